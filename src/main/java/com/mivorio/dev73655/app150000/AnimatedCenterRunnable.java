/*
 * Moves the image of an ImageViewTouchBase by a target offset over 500 ms with cubic ease-out, one
 * frame per run. It reposts itself on the view's handler until the time is used up, then scrolls
 * by any left or top offset that getCenter reports.
 */
package com.mivorio.dev73655.app150000;

import android.graphics.RectF;

final class AnimatedCenterRunnable implements Runnable {
    final ImageViewTouchBase base;
    /**
     * currentX and currentY hold the offset already applied, so each frame translates only by the
     * difference from the previous frame.
     */
    float currentX;
    float currentY;
    final float duration;
    final long startTime;
    final float targetX;
    final float targetY;

    AnimatedCenterRunnable(ImageViewTouchBase imageViewTouchBase, long startTime, float targetX, float targetY) {
        this.base = imageViewTouchBase;
        this.duration = 500.0f;
        this.startTime = startTime;
        this.targetX = targetX;
        this.targetY = targetY;
        this.currentX = 0.0f;
        this.currentY = 0.0f;
    }

    public final void run() {
        float currentTimeMillis = (float) (System.currentTimeMillis() - this.startTime);
        // Elapsed time is clamped to the duration, so a late final run still uses the end point of
        // the easing curve.
        float min = Math.min(this.duration, currentTimeMillis);
        float x = Easing.easeOutCubic(min, this.targetX, this.duration);
        float y = Easing.easeOutCubic(min, this.targetY, this.duration);
        this.base.translateImageBy(x - this.currentX, y - this.currentY);
        this.currentX = x;
        this.currentY = y;
        // Reposting queues the next frame; once the clamped time reaches 500 the animation stops
        // reposting and moves on to the centering correction.
        if (min < this.duration) {
            this.base.handler.post(this);
            return;
        }
        RectF center = this.base.getCenter();
        // The scroll is skipped when getCenter reports a zero left and top offset.
        if (center.left != 0.0f || center.top != 0.0f) {
            this.base.scrollImageBy(center.left, center.top);
        }
    }
}
