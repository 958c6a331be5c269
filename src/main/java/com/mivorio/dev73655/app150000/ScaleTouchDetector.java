/*
 * TouchDetector backed by the platform ScaleGestureDetector: events go straight to it, its
 * in-progress state is reported unchanged, and scale steps reach scaleListener through
 * ScaleGestureListener.
 */
package com.mivorio.dev73655.app150000;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

final class ScaleTouchDetector extends TouchDetector {
    private ScaleGestureDetector detector;

    public ScaleTouchDetector(Context context) {
        this.detector = new ScaleGestureDetector(context, new ScaleGestureListener(this));
    }

    public final boolean isInProgress() {
        return this.detector.isInProgress();
    }

    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return this.detector.onTouchEvent(motionEvent);
    }
}
