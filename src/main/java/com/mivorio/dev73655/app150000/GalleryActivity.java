package com.mivorio.dev73655.app150000;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * What the three galleries share: a pager over the gallery's photos, the loader that reads them
 * from assets, and the controls (action bar and each page's caption panel) that a tap on a photo
 * shows or hides together.
 */
public abstract class GalleryActivity extends SherlockFragmentActivity
{
  boolean controlsVisible = true;
  int viewerOption;
  ImageLoader imageLoader;
  PhotoViewPager pager;
  FragmentStatePagerAdapter adapter;

  GalleryActivity(int paramViewerOption)
  {
    this.viewerOption = paramViewerOption;
  }

  /** The gallery's own adapter over its photo arrays. */
  abstract FragmentStatePagerAdapter createAdapter();

  /** The live page at a position, or null, through the adapter's weak references. */
  abstract Fragment getLivePage(int paramInt);

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    if (paramBundle != null)
      this.controlsVisible = paramBundle.getBoolean("controlsVisible", true);
    setContentView(R.layout.gallery);
    this.imageLoader = ImageLoader.create(this);
    this.pager = (PhotoViewPager)findViewById(R.id.pager);
    this.adapter = createAdapter();
    this.pager.setAdapter(this.adapter);
    showActionBar(this.controlsVisible);
    // The hint on how to reach the controls fades out after a while, then leaves the layout.
    View localView = findViewById(R.id.hint);
    Animation localAnimation = AnimationUtils.loadAnimation(this, R.anim.fade);
    localAnimation.setAnimationListener(new HideOnAnimationEnd(localView));
    localView.postDelayed(new DelayedAnimationStarter(localView, localAnimation), 3000L);
  }

  @Override
  protected void onSaveInstanceState(Bundle paramBundle)
  {
    super.onSaveInstanceState(paramBundle);
    paramBundle.putBoolean("controlsVisible", this.controlsVisible);
  }

  /** Shows or hides the action bar and the caption panel of every live page. */
  final void toggleControls()
  {
    this.controlsVisible = !this.controlsVisible;
    showActionBar(this.controlsVisible);
    for (int i = 0; i < this.adapter.getCount(); i++)
    {
      Fragment localFragment = getLivePage(i);
      if (localFragment != null)
        ((PhotoViewerFragment)localFragment).setControlsVisible(this.controlsVisible);
    }
  }

  private void showActionBar(boolean paramBoolean)
  {
    if (paramBoolean)
      getSupportActionBar().show();
    else
      getSupportActionBar().hide();
  }
}
