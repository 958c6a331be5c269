/*
 * Delivers a loaded bitmap to a PhotoPagerImageView held through a soft reference, but only while
 * that view's tag still equals, ignoring case, the string given at construction. After setting the
 * bitmap it clears the tag, so any further delivery for that view is ignored.
 */
package com.mivorio.dev73655.app150000;

import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.SoftReference;

public final class PhotoBitmapCallback implements DrawableCallback {
    private final SoftReference viewRef;
    private final String expectedTag;

    public PhotoBitmapCallback(PhotoPagerImageView view, String tag) {
        this.viewRef = new SoftReference(view);
        this.expectedTag = tag;
    }

    public final void onDrawableLoaded(BitmapDrawable drawable) {
        PhotoPagerImageView photoPagerImageView = (PhotoPagerImageView) this.viewRef.get();
        if (photoPagerImageView != null) {
            Object tag = photoPagerImageView.getTag();
            // A collected view, a non-String tag or a different tag means the bitmap is dropped.
            if (tag instanceof String && ((String) tag).equalsIgnoreCase(this.expectedTag)) {
                photoPagerImageView.setImageBitmapReset(drawable.getBitmap());
                photoPagerImageView.setTag(null);
            }
        }
    }
}
