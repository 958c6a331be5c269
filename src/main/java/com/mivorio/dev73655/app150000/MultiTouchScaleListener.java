/*
 * Turns TwoFingerGestureDetector scale steps into calls on the owning MultiTouchDetector's
 * ScaleCallback, passing the factor and the detector's focus point.
 */
package com.mivorio.dev73655.app150000;

final class MultiTouchScaleListener extends DefaultGestureListener {
    final MultiTouchDetector owner;

    MultiTouchScaleListener(MultiTouchDetector multiTouchDetector) {
        this.owner = multiTouchDetector;
    }

    public final boolean onScale(TwoFingerGestureDetector twoFingerGestureDetector) {
        ScaleCallback callback = this.owner.scaleListener;
        // A scaleFactor of -1 marks a factor not yet computed; it is then set to the current span
        // over the previous span, so spans of 300 and 200 give 1.5.
        if (twoFingerGestureDetector.scaleFactor == -1.0f) {
            twoFingerGestureDetector.scaleFactor = twoFingerGestureDetector.getCurrentSpan() / twoFingerGestureDetector.getPreviousSpan();
        }
        return callback.onScale(twoFingerGestureDetector.scaleFactor, twoFingerGestureDetector.focusX, twoFingerGestureDetector.focusY);
    }
}
