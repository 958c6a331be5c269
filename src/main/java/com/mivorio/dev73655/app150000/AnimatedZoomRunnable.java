/*
 * Runs a zoom animation on an ImageViewTouchBase, each run setting the scale for the elapsed time
 * around a fixed focus point and reposting itself on the base's handler until the duration has
 * passed.
 */
package com.mivorio.dev73655.app150000;

final class AnimatedZoomRunnable implements Runnable {
    final ImageViewTouchBase base;
    final float duration;
    final float focusX;
    final float focusY;
    final float scaleDelta;
    final float startScale;
    final long startTime;

    AnimatedZoomRunnable(ImageViewTouchBase imageViewTouchBase, float duration, long startTime, float startScale,
            float scaleDelta, float focusX, float focusY) {
        this.base = imageViewTouchBase;
        this.duration = duration;
        this.startTime = startTime;
        this.startScale = startScale;
        this.scaleDelta = scaleDelta;
        this.focusX = focusX;
        this.focusY = focusY;
    }

    public final void run() {
        // scaleDelta is a rate per millisecond, since it multiplies elapsed milliseconds: with
        // startScale 1, scaleDelta 0.005 and duration 200, the last step zooms to 1 + 0.005 × 200
        // = 2.
        float min = Math.min(this.duration, (float) (System.currentTimeMillis() - this.startTime));
        this.base.zoomTo(this.startScale + (this.scaleDelta * min), this.focusX, this.focusY);
        if (min < this.duration) {
            this.base.handler.post(this);
        }
    }
}
