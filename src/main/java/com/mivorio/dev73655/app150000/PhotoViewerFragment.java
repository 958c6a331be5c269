/*
 * Builds one gallery page from its arguments bundle. onCreateView fills in the title and caption,
 * sets the panel from the controls flag, starts the photo load through the gallery's ImageLoader
 * and wraps the photo view in a PhotoPagerController. The pager marks the current page through
 * setMenuVisibility. A page marked before its view exists keeps the mark in current and becomes
 * current at the end of onCreateView. The page reaches its gallery by casting getActivity, so it
 * works only inside a GalleryActivity.
 */
package com.mivorio.dev73655.app150000;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One page of a gallery: the photo, loaded from assets, over a sliding panel with its title and
 * caption. A tap on the photo asks the gallery to show or hide its controls.
 */
public class PhotoViewerFragment extends Fragment implements View.OnClickListener
{
  private SlidingPanel panel;
  private PhotoPagerController controller;
  private boolean current;

  /**
   * Everything goes into the arguments so that the framework can rebuild the page with the
   * no-argument constructor.
   */
  public static PhotoViewerFragment newInstance(String paramAssetPath, String paramTitle, String paramCaption,
      boolean paramControlsVisible, int paramViewerOption)
  {
    Bundle localBundle = new Bundle();
    localBundle.putString("assetPath", paramAssetPath);
    localBundle.putString("title", paramTitle);
    localBundle.putString("caption", paramCaption);
    localBundle.putBoolean("controlsVisible", paramControlsVisible);
    localBundle.putInt("viewerOption", paramViewerOption);
    PhotoViewerFragment localPhotoViewerFragment = new PhotoViewerFragment();
    localPhotoViewerFragment.setArguments(localBundle);
    return localPhotoViewerFragment;
  }

  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    Bundle localBundle = getArguments();
    View localView = paramLayoutInflater.inflate(R.layout.photo_page, paramViewGroup, false);
    ((TextView)localView.findViewById(R.id.title)).setText(localBundle.getString("title"));
    ((TextView)localView.findViewById(R.id.caption)).setText(localBundle.getString("caption"));
    this.panel = (SlidingPanel)localView.findViewById(R.id.panel);
    this.panel.setOpen(localBundle.getBoolean("controlsVisible"), false);
    PhotoPagerImageView localImageView = (PhotoPagerImageView)localView.findViewById(R.id.photo);
    // Set before any bitmap is shown, because fitting the photo reads it.
    localImageView.viewerOption = localBundle.getInt("viewerOption");
    localImageView.setOnClickListener(this);
    // The tag marks which photo the view waits for; the callback drops a load for another one.
    String str = localBundle.getString("assetPath");
    localImageView.setTag(str);
    // A non-null result is shown at once; otherwise the photo is left to the callback.
    BitmapDrawable localBitmapDrawable = ((GalleryActivity)getActivity()).imageLoader.load(str, new PhotoBitmapCallback(localImageView, str));
    if (localBitmapDrawable != null)
      localImageView.setImageBitmapReset(localBitmapDrawable.getBitmap());
    // The page's container is taken to be the PhotoViewPager, so this cast holds only inside that
    // pager.
    this.controller = new PhotoPagerController((PhotoViewPager)paramViewGroup);
    this.controller.setView(localImageView);
    // Handles a setMenuVisibility(true) that arrived before the view existed.
    if (this.current)
      becomeCurrent();
    return localView;
  }

  /** The pager marks its current page through the menu visibility. */
  @Override
  public void setMenuVisibility(boolean paramBoolean)
  {
    super.setMenuVisibility(paramBoolean);
    this.current = paramBoolean;
    // Before onCreateView there is no controller, so only the flag is kept.
    if (this.controller == null)
      return;
    if (paramBoolean)
      becomeCurrent();
    else
      this.controller.hideView();
  }

  private void becomeCurrent()
  {
    this.controller.showView();
    ((GalleryActivity)getActivity()).setCurrentPhoto(getArguments().getString("assetPath"));
  }

  @Override
  public void onStart()
  {
    super.onStart();
    // A page rebuilt from older saved state follows the gallery's controls as they are now.
    setControlsVisible(((GalleryActivity)getActivity()).controlsVisible);
  }

  final void setControlsVisible(boolean paramBoolean)
  {
    // panel is set in onCreateView, so this must not run before it.
    this.panel.setOpen(paramBoolean, true);
  }

  @Override
  public void onClick(View paramView)
  {
    ((GalleryActivity)getActivity()).toggleControls();
  }
}
