/*
 * One gallery screen: it passes viewer option 1 to GalleryActivity and supplies its own pager
 * adapter, its live-page lookup and its wallpaper receiver.
 */
package com.mivorio.dev73655.app150000;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

public final class Gallery7000 extends GalleryActivity
{
  public Gallery7000()
  {
    super(1);
  }

  @Override
  final FragmentStatePagerAdapter createAdapter()
  {
    return new Gallery7000PagerAdapter(this, getSupportFragmentManager());
  }

  @Override
  final Fragment getLivePage(int paramInt)
  {
    // The cast means createAdapter must return a Gallery7000PagerAdapter.
    return ((Gallery7000PagerAdapter)this.adapter).getExistingFragment(paramInt);
  }

  @Override
  final BroadcastReceiver createWallpaperReceiver()
  {
    return new Gallery7000WallpaperReceiver(this);
  }
}
