package com.mivorio.dev73655.app150000;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class Gallery7002WallpaperReceiver extends BroadcastReceiver
{
  final Gallery7002 gallery;

  private Gallery7002WallpaperReceiver(Gallery7002 paramGallery)
  {
    this.gallery = paramGallery;
  }

  Gallery7002WallpaperReceiver(Gallery7002 paramGallery, byte paramByte)
  {
    this(paramGallery);
  }

  @Override
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    // Acts only when the gallery flagged a wallpaper request. access$2400 receives the message
    // before access$2800 runs, and all other broadcasts are ignored.
    if (this.gallery.wallpaperRequested)
    {
      Gallery7002.access$2400(this.gallery, "Wallpaper set successfully.");
      Gallery7002.access$2800(this.gallery);
    }
  }
}
