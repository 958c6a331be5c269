/*
 * Base for pinch detectors: subclasses consume touch events, report whether a gesture is in
 * progress, and call the shared scaleListener on each scale step.
 */
package com.mivorio.dev73655.app150000;

import android.view.MotionEvent;

public abstract class TouchDetector {
    ScaleCallback scaleListener;

    public abstract boolean isInProgress();

    public abstract boolean onTouchEvent(MotionEvent motionEvent);
}
