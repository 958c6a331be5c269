/*
 * Maps single-finger gestures onto an ImageViewTouch. A double tap animates to a new scale, a
 * fling or scroll moves the image, a long press fires a long click, and a confirmed single tap
 * fires a click. Fling and scroll are refused when more than one pointer is down or the view's
 * scale detector is in progress, and scroll also when the scale is exactly 1.
 */
package com.mivorio.dev73655.app150000;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class GestureListener2 extends GestureDetector.SimpleOnGestureListener {
    final ImageViewTouch touch;

    GestureListener2(ImageViewTouch imageViewTouch) {
        this.touch = imageViewTouch;
    }

    public final boolean onDoubleTap(MotionEvent motionEvent) {
        float scale = this.touch.getScale();
        float targetScale = this.touch.computeDoubleTapScale(scale, this.touch.getMaxZoom());
        // The computed target is clamped between 0.9 and the maximum zoom; for example, a target
        // of 5 with a maximum of 3 gives 3, and 0.5 gives 0.9.
        float newScale = Math.min(this.touch.getMaxZoom(), Math.max(targetScale, 0.9f));
        // currentScale is updated before the animation, so later pinch steps in TouchScaleHandler
        // multiply from this value.
        this.touch.currentScale = newScale;
        this.touch.zoomToAnimated(newScale, motionEvent.getX(), motionEvent.getY(), 200.0f);
        this.touch.invalidate();
        return super.onDoubleTap(motionEvent);
    }

    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        if (motionEvent.getPointerCount() > 1 || motionEvent2.getPointerCount() > 1) {
            return false;
        }
        if (this.touch.scaleDetector.isInProgress()) {
            return false;
        }
        // Velocities are cut to a third before flingBy; for example, 900 px/s becomes 300.
        this.touch.flingBy(f / 3.0f, f2 / 3.0f);
        this.touch.invalidate();
        return super.onFling(motionEvent, motionEvent2, f, f2);
    }

    public final void onLongPress(MotionEvent motionEvent) {
        super.onLongPress(motionEvent);
        // The long click is skipped while the scaling flag set by TouchScaleHandler is on.
        if (!this.touch.scaling) {
            this.touch.performLongClick();
            ImageViewTouch.onLongPressHandled();
        }
    }

    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        if (motionEvent == null || motionEvent2 == null || motionEvent.getPointerCount() > 1 || motionEvent2.getPointerCount() > 1) {
            return false;
        }
        if (this.touch.scaleDetector.isInProgress()) {
            return false;
        }
        if (this.touch.getScale() == 1.0f) {
            return false;
        }
        // The distances are negated because onScroll reports the previous position minus the
        // current one, so the image follows the finger.
        this.touch.scrollImageBy(-f, -f2);
        this.touch.invalidate();
        return super.onScroll(motionEvent, motionEvent2, f, f2);
    }

    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        // If performClick handles the tap, the tap is reported as consumed without calling the
        // superclass.
        if (this.touch.performClick()) {
            return true;
        }
        return super.onSingleTapConfirmed(motionEvent);
    }
}
