/*
 * One gallery screen: it passes viewer option 0 to GalleryActivity and uses GalleryPagerAdapter
 * and WallpaperSetReceiver.
 */
package com.mivorio.dev73655.app150000;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

public final class Gallery8161 extends GalleryActivity
{
  public Gallery8161()
  {
    super(0);
  }

  @Override
  final FragmentStatePagerAdapter createAdapter()
  {
    return new GalleryPagerAdapter(this, getSupportFragmentManager());
  }

  @Override
  final Fragment getLivePage(int paramInt)
  {
    // The cast means createAdapter must return a GalleryPagerAdapter.
    return ((GalleryPagerAdapter)this.adapter).getCachedFragment(paramInt);
  }

  @Override
  final BroadcastReceiver createWallpaperReceiver()
  {
    return new WallpaperSetReceiver(this);
  }
}
