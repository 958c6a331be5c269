package com.mivorio.dev73655.app150000;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class Gallery7002WallpaperReceiver extends BroadcastReceiver
{
  final Gallery7002 gallery;

  Gallery7002WallpaperReceiver(Gallery7002 paramGallery)
  {
    this.gallery = paramGallery;
  }

  @Override
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    // Acts only when the gallery flagged a wallpaper request, and clears the flag; all other
    // broadcasts are ignored.
    if (this.gallery.wallpaperRequested)
    {
      this.gallery.showToast("Wallpaper set successfully.");
      this.gallery.wallpaperRequested = false;
    }
  }
}
