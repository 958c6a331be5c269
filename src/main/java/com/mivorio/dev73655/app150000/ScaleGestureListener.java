/*
 * Forwards each step of the platform ScaleGestureDetector to the owning ScaleTouchDetector's
 * scaleListener with the factor and focus, and returns the callback's result to the platform
 * detector.
 */
package com.mivorio.dev73655.app150000;

import android.view.ScaleGestureDetector;

final class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final ScaleTouchDetector owner;

    ScaleGestureListener(ScaleTouchDetector scaleTouchDetector) {
        this.owner = scaleTouchDetector;
    }

    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        // scaleListener is read on every step, so it must be set before a pinch begins, or the
        // call throws.
        ScaleCallback callback = this.owner.scaleListener;
        return callback.onScale(scaleGestureDetector.getScaleFactor(), scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
    }
}
