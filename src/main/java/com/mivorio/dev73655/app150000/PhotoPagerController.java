/*
 * Holds a PhotoViewPager and a weakly referenced ImageView, and through showView and hideView asks
 * the pager to mark that view active or inactive. Both do nothing when no view is set, the view
 * has been collected, or the pager is null. setView replaces the reference, and the constructor
 * starts with an empty one.
 */
package com.mivorio.dev73655.app150000;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class PhotoPagerController {
    PhotoViewPager pager;
    private WeakReference view;

    public PhotoPagerController(PhotoViewPager photoViewPager) {
        this.pager = photoViewPager;
        setView(null);
    }

    private ImageView getView() {
        return this.view != null ? (ImageView) this.view.get() : null;
    }

    public final void showView() {
        ImageView view = getView();
        if (view != null && this.pager != null) {
            this.pager.setImageViewActive(view, true);
        }
    }

    public final void setView(ImageView imageView) {
        this.view = new WeakReference(imageView);
    }

    public final void hideView() {
        ImageView view = getView();
        if (view != null && this.pager != null) {
            this.pager.setImageViewActive(view, false);
        }
    }
}
