/*
 * Supplies a ViewPager with PhotoViewerFragment pages built from three parallel string arrays in
 * resources (files, titles and captions), indexed by page position. The page count is the length
 * of the files array. instantiateItem records each fragment under its position as a weak
 * reference, getCachedFragment reads it back, and destroyItem clears it, so lookups return null
 * once a page is destroyed or collected. Each new fragment also receives the gallery's current
 * controlsVisible and viewerOption values.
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

public final class GalleryPagerAdapter extends FragmentStatePagerAdapter {

    final Gallery8161 gallery;
    /**
     * Maps an Integer position to a WeakReference to that page's fragment, so the map itself does
     * not keep a fragment reachable.
     */
    private Map fragmentRefs;

    public GalleryPagerAdapter(Gallery8161 ownerGallery, FragmentManager fm) {
        super(fm);
        this.fragmentRefs = new HashMap();
        this.gallery = ownerGallery;
    }

    public final Fragment getCachedFragment(int position) {
        Fragment fragment = null;
        // Returns null when the position was never instantiated, was destroyed, or its fragment
        // was collected.
        WeakReference weakRef = (WeakReference) this.fragmentRefs.get(position);
        if (weakRef != null) {
            fragment = (Fragment) weakRef.get();
        }
        return fragment;
    }

    public final void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // The map entry stays, but its reference is cleared, so getCachedFragment returns null for
        // this position afterwards.
        WeakReference weakRef = (WeakReference) this.fragmentRefs.get(position);
        if (weakRef != null) {
            weakRef.clear();
        }
    }

    public final int getCount() {
        // The array is read from resources on every call, not cached.
        return this.gallery.getResources().getStringArray(R.array.Gallery8161_photo_files).length;
    }

    public final Fragment getItem(int position) {
        PhotoViewerFragment fragment = null;
        Resources res = this.gallery.getResources();
        if (res != null) {
            String[] files = res.getStringArray(R.array.Gallery8161_photo_files);
            String[] titles = res.getStringArray(R.array.Gallery8161_photo_titles);
            String[] captions = res.getStringArray(R.array.Gallery8161_photo_captions);
            // If any array is null the method returns null; titles and captions must be at least
            // as long as files, or indexing by position throws.
            if (!(files == null || titles == null || captions == null)) {
                // Each file name is prefixed with a fixed asset folder path before it is passed to
                // the fragment.
                fragment = PhotoViewerFragment.newInstance("Gallery8161/gallery_150000_73655_8161/" + files[position], titles[position], captions[position], this.gallery.controlsVisible, this.gallery.viewerOption);
            }
        }
        return fragment;
    }

    public final Object instantiateItem(ViewGroup container, int position) {
        Object object = super.instantiateItem(container, position);
        if (object != null) {
            // The cast relies on getItem building only PhotoViewerFragment pages.
            PhotoViewerFragment fragment = (PhotoViewerFragment) object;
            // Any older reference for this position is cleared before the new one replaces it.
            WeakReference weakRef = (WeakReference) this.fragmentRefs.get(position);
            if (weakRef != null) {
                weakRef.clear();
            }
            this.fragmentRefs.put(position, new WeakReference(fragment));
        }
        return object;
    }
}
