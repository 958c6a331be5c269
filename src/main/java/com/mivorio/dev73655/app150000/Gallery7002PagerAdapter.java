/*
 * Gives a ViewPager one PhotoViewerFragment per entry in the Gallery7002 photo file array. Each
 * fragment is built from the matching title and caption and the gallery's current controls and
 * viewer settings. Each fragment returned by instantiateItem is kept as a weak reference keyed by
 * position, and destroyItem clears it. As a result, getExistingFragment gives the live fragment at
 * a position, or null once that fragment is destroyed or collected.
 */
package com.mivorio.dev73655.app150000;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class Gallery7002PagerAdapter extends FragmentStatePagerAdapter
{
  /**
   * Maps a position to a WeakReference. Entries are cleared but not removed, so a key can hold an
   * empty reference.
   */
  private Map fragmentRefs = new HashMap();
  final Gallery7002 gallery;

  public Gallery7002PagerAdapter(Gallery7002 paramGallery, FragmentManager paramFragmentManager)
  {
    super(paramFragmentManager);
    this.gallery = paramGallery;
  }

  public final Fragment getExistingFragment(int paramInt)
  {
    WeakReference localWeakReference = (WeakReference)this.fragmentRefs.get(Integer.valueOf(paramInt));
    Fragment localFragment = null;
    if (localWeakReference != null)
      localFragment = (Fragment)localWeakReference.get();
    return localFragment;
  }

  @Override
  public final int getCount()
  {
    // The count follows the files array alone. The titles and captions arrays must be at least as
    // long, or getItem throws ArrayIndexOutOfBoundsException.
    return this.gallery.getResources().getStringArray(R.array.Gallery7002_photo_files).length;
  }

  @Override
  public final Fragment getItem(int paramInt)
  {
    PhotoViewerFragment localPhotoViewerFragment = null;
    Resources localResources = this.gallery.getResources();
    if (localResources != null)
    {
      String[] arrayOfString = localResources.getStringArray(R.array.Gallery7002_photo_files);
      String[] arrayOfString2 = localResources.getStringArray(R.array.Gallery7002_photo_titles);
      String[] arrayOfString3 = localResources.getStringArray(R.array.Gallery7002_photo_captions);
      // The gallery's asset folder is put in front of each file name, so entry x.jpg becomes
      // Gallery7002/gallery_150000_73655_7002/x.jpg.
      if ((arrayOfString != null) && (arrayOfString2 != null) && (arrayOfString3 != null))
        localPhotoViewerFragment = PhotoViewerFragment.newInstance("Gallery7002/gallery_150000_73655_7002/" + arrayOfString[paramInt],
            arrayOfString2[paramInt], arrayOfString3[paramInt], this.gallery.controlsVisible, this.gallery.viewerOption);
    }
    return localPhotoViewerFragment;
  }

  @Override
  public final void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject)
  {
    // The superclass removes and saves the fragment first; clearing the reference afterwards keeps
    // getExistingFragment from returning it.
    super.destroyItem(paramViewGroup, paramInt, paramObject);
    WeakReference localWeakReference = (WeakReference)this.fragmentRefs.get(Integer.valueOf(paramInt));
    if (localWeakReference != null)
      localWeakReference.clear();
  }

  @Override
  public final Object instantiateItem(ViewGroup paramViewGroup, int paramInt)
  {
    // The superclass may hand back a fragment restored from saved state without calling getItem,
    // so the fragment is recorded here rather than in getItem.
    Object localObject1 = super.instantiateItem(paramViewGroup, paramInt);
    if ((localObject1 != null))
    {
      // Safe only because getItem builds nothing but PhotoViewerFragment instances.
      PhotoViewerFragment localPhotoViewerFragment = (PhotoViewerFragment)localObject1;
      WeakReference localWeakReference = (WeakReference)this.fragmentRefs.get(Integer.valueOf(paramInt));
      if (localWeakReference != null)
        localWeakReference.clear();
      this.fragmentRefs.put(Integer.valueOf(paramInt), new WeakReference(localPhotoViewerFragment));
    }
    return localObject1;
  }
}
