/*
 * Holds a bitmap with its rotation and an animate flag, and when run passes the bitmap, its
 * rotation modulo 360 and the flag to setRotatedBitmap on the ImageViewTouchBase.
 */
package com.mivorio.dev73655.app150000;

final class ImageSetRunnable implements Runnable {
    final boolean animate;
    final ImageViewTouchBase base;
    final RotatedBitmap image;

    ImageSetRunnable(ImageViewTouchBase imageViewTouchBase, RotatedBitmap rotatedBitmap, boolean animate) {
        this.base = imageViewTouchBase;
        this.image = rotatedBitmap;
        this.animate = animate;
    }

    public final void run() {
        this.base.setRotatedBitmap(this.image.bitmap, this.image.getRotation(), this.animate);
    }
}
