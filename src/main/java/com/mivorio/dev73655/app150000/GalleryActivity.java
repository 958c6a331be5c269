/*
 * Runs a photo gallery screen. Subclasses choose the pager adapter, the way to reach a live page
 * and the wallpaper receiver, while this class holds the shared state. onCreate must set the
 * adapter before toggleControls walks its pages. The wallpaper receiver registered in onCreate is
 * unregistered in onDestroy. The current page reports its asset path through setCurrentPhoto, and
 * both the share intent and the wallpaper item read that path; onCreateOptionsMenu replays it
 * because a page can become current before the menu exists.
 */
package com.mivorio.dev73655.app150000;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.ads.AdView;
import com.mobclix.android.sdk.Mobclix;

import java.io.IOException;
import java.io.InputStream;

/**
 * What the three galleries share: a pager over the gallery's photos, the loader that reads them
 * from assets, and the controls (action bar and each page's caption panel) that a tap on a photo
 * shows or hides together; its menu shares the current photo or sets it as the wallpaper.
 */
public abstract class GalleryActivity extends SherlockFragmentActivity implements ShareCondition
{
  /**
   * Starts true, so a first launch shows the controls. It is restored from the bundle on
   * recreation and read by each page in its onStart.
   */
  boolean controlsVisible = true;
  /**
   * Set only by the subclass constructor; the galleries pass 0 or 1.
   */
  int viewerOption;
  ImageLoader imageLoader;
  PhotoViewPager pager;
  FragmentStatePagerAdapter adapter;
  /** The asset path of the current page's photo, once that page is up. */
  String currentPhoto;
  boolean wallpaperRequested;
  private BroadcastReceiver wallpaperReceiver;
  private ShareActionProvider shareProvider;

  GalleryActivity(int paramViewerOption)
  {
    this.viewerOption = paramViewerOption;
  }

  /** The gallery's own adapter over its photo arrays. */
  abstract FragmentStatePagerAdapter createAdapter();

  /** The live page at a position, or null, through the adapter's weak references. */
  abstract Fragment getLivePage(int paramInt);

  /** The gallery's own receiver for the system's wallpaper-changed broadcast. */
  abstract BroadcastReceiver createWallpaperReceiver();

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    AnalyticsTracker.getInstance().init(this);
    // Only a recreated activity gets a bundle. A bundle without the key still gives the default of
    // true.
    if (paramBundle != null)
      this.controlsVisible = paramBundle.getBoolean("controlsVisible", true);
    setContentView(R.layout.gallery);
    requestAds();
    this.imageLoader = ImageLoader.create(this);
    this.pager = (PhotoViewPager)findViewById(R.id.pager);
    this.adapter = createAdapter();
    this.pager.setAdapter(this.adapter);
    // The action bar is matched to the restored flag before any page exists; each page matches its
    // own panel to the flag in its onStart.
    showActionBar(this.controlsVisible);
    // The hint on how to reach the controls fades out after a while, then leaves the layout.
    View localView = findViewById(R.id.hint);
    Animation localAnimation = AnimationUtils.loadAnimation(this, R.anim.fade);
    localAnimation.setAnimationListener(new HideOnAnimationEnd(localView));
    localView.postDelayed(new DelayedAnimationStarter(localView, localAnimation), 3000L);
    this.wallpaperReceiver = createWallpaperReceiver();
    // Registered here and unregistered in onDestroy, so the registration spans the activity's
    // whole life. The subclass's receiver must therefore not be null.
    registerReceiver(this.wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
  }

  /** With ads on, asks both ad services for an ad; the listeners hide what does not come. */
  private void requestAds()
  {
    AdView localAdView = (AdView)findViewById(R.id.adView);
    // With ads off, the banner view is removed from the layout and neither ad service is asked for
    // an ad.
    if (!AdHelper.isAdsEnabled(this))
    {
      localAdView.setVisibility(View.GONE);
      return;
    }
    View localView = findViewById(R.id.gallery);
    localAdView.setAdListener(new AdBannerListener(localView));
    localAdView.loadAd();
    Mobclix.requestAd(new MobclixAdListener(localView));
  }

  @Override
  protected void onStart()
  {
    super.onStart();
    AnalyticsTracker.getInstance().trackPage(getClass().getSimpleName());
  }

  @Override
  protected void onDestroy()
  {
    // Unregistering a receiver that was never registered throws, so this pairs strictly with the
    // registration in onCreate.
    unregisterReceiver(this.wallpaperReceiver);
    super.onDestroy();
  }

  @Override
  protected void onSaveInstanceState(Bundle paramBundle)
  {
    super.onSaveInstanceState(paramBundle);
    // Saved so that after recreation the controls come back hidden or shown as they were.
    paramBundle.putBoolean("controlsVisible", this.controlsVisible);
  }

  /** Shows or hides the action bar and the caption panel of every live page. */
  final void toggleControls()
  {
    // The flag flips first, so the action bar and every page get the same new value.
    this.controlsVisible = !this.controlsVisible;
    showActionBar(this.controlsVisible);
    // Walks every position, not only the visible ones. getLivePage gives null where no fragment is
    // alive, and such a page picks up the flag in its onStart. Every live page is cast to
    // PhotoViewerFragment, so an adapter must hold nothing else.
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

  /** Called by the page that has become the current one. */
  final void setCurrentPhoto(String paramString)
  {
    this.currentPhoto = paramString;
    // Before the menu is inflated there is no provider, so only the path is kept. The stream uri
    // points at PhotoProvider, which lets the receiving app read a cached copy of the asset.
    if (this.shareProvider != null)
      this.shareProvider.setShareIntent(new Intent(Intent.ACTION_SEND).setType("image/*")
          .putExtra(Intent.EXTRA_STREAM, PhotoProvider.uriFor(paramString)));
  }

  @Override
  public boolean canShare()
  {
    // Sharing is refused once the activity is finishing.
    return !isFinishing();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu paramMenu)
  {
    getSupportMenuInflater().inflate(R.menu.gallery, paramMenu);
    this.shareProvider = (ShareActionProvider)paramMenu.findItem(R.id.menu_share).getActionProvider();
    this.shareProvider.setShareCondition(this);
    // Applies a path that a page reported before the menu existed.
    if (this.currentPhoto != null)
      setCurrentPhoto(this.currentPhoto);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem paramMenuItem)
  {
    if (paramMenuItem.getItemId() == R.id.menu_settings)
    {
      startActivity(new Intent(this, SettingsActivity.class));
      return true;
    }
    // Any other item goes to the default handling, and so does the wallpaper item when no page has
    // reported its photo yet.
    if (paramMenuItem.getItemId() != R.id.menu_wallpaper || this.currentPhoto == null)
      return super.onOptionsItemSelected(paramMenuItem);
    // The receiver tells the user once the system reports the change.
    this.wallpaperRequested = true;
    try
    {
      InputStream localInputStream = getAssets().open(this.currentPhoto);
      try
      {
        // setStream reads the asset stream, and the finally block closes the stream even when
        // setStream throws.
        WallpaperManager.getInstance(this).setStream(localInputStream);
      }
      finally
      {
        localInputStream.close();
      }
    }
    catch (IOException localIOException)
    {
      // After a failed read or write, the request no longer counts as pending.
      this.wallpaperRequested = false;
    }
    return true;
  }

  final void showToast(String paramString)
  {
    Toast.makeText(this, paramString, Toast.LENGTH_SHORT).show();
  }
}
