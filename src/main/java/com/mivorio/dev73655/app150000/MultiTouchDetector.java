/*
 * Recognizes two-finger pinches by hand through a TwoFingerGestureDetector and sends scale steps
 * through MultiTouchScaleListener to the scaleListener callback. When nothing is active and a
 * second pointer goes down, it sets screen-edge limits, resets the detector and stores a copy of
 * the event as the baseline. The gesture then starts at once, unless a position check against the
 * edge slop fails, in which case it stays pending and later moves are rechecked until both checks
 * pass. While a gesture is active, moves call onScale, and pointer-up or cancel resets the
 * detector.
 */
package com.mivorio.dev73655.app150000;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

final class MultiTouchDetector extends TouchDetector {
    private TwoFingerGestureDetector detector;

    public MultiTouchDetector(Context context) {
        new DefaultGestureListener();
        this.detector = new TwoFingerGestureDetector(context, new MultiTouchScaleListener(this));
    }

    public final boolean isInProgress() {
        // True only while the active flag is set, not while a gesture is merely pending.
        return this.detector.active;
    }

    public final boolean onTouchEvent(MotionEvent event) {
        int pointerIndex = 0;
        TwoFingerGestureDetector twoFingerGestureDetector = this.detector;
        int action = event.getAction();
        if (!twoFingerGestureDetector.active) {
            // getAction keeps the pointer index in its upper bits, so the start only matches the
            // pointer-down forms for index 0 (ACTION_POINTER_DOWN) or index 1
            // (ACTION_POINTER_2_DOWN), and it also needs at least two pointers.
            if (action != MotionEvent.ACTION_POINTER_DOWN && action != MotionEvent.ACTION_POINTER_2_DOWN
                    || event.getPointerCount() < 2) {
                if (action == MotionEvent.ACTION_MOVE && twoFingerGestureDetector.pending) {
                    float edgeSlop = twoFingerGestureDetector.edgeSlop;
                    float rightLimit = twoFingerGestureDetector.rightLimit;
                    float bottomLimit = twoFingerGestureDetector.bottomLimit;
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    float focusX = TwoFingerGestureDetector.computeFocusX(event);
                    float focusY = TwoFingerGestureDetector.computeFocusY(event);
                    // firstOutside tests the first pointer's raw screen position against the slop
                    // band, and secondOutside tests the computeFocusX/Y values. With edgeSlop 20
                    // and rightLimit 1060, for example, a rawX of 10 makes firstOutside true.
                    boolean firstOutside = rawX < edgeSlop || rawY < edgeSlop || rawX > rightLimit || rawY > bottomLimit;
                    boolean secondOutside = focusX < edgeSlop || focusY < edgeSlop || focusX > rightLimit || focusY > bottomLimit;
                    // If both checks fail, focus becomes -1,-1. If only the first fails, focus
                    // comes from pointer index 1; if only the second fails, from index 0. In each
                    // of these cases the gesture stays pending.
                    if (firstOutside && secondOutside) {
                        twoFingerGestureDetector.focusX = -1.0f;
                        twoFingerGestureDetector.focusY = -1.0f;
                    } else if (firstOutside) {
                        twoFingerGestureDetector.focusX = event.getX(1);
                        twoFingerGestureDetector.focusY = event.getY(1);
                    } else if (secondOutside) {
                        twoFingerGestureDetector.focusX = event.getX(0);
                        twoFingerGestureDetector.focusY = event.getY(0);
                    } else {
                        // This is the only place where a pending gesture becomes active, and it
                        // needs both checks to pass on a move.
                        twoFingerGestureDetector.pending = false;
                        twoFingerGestureDetector.active = true;
                    }
                } else if ((action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_POINTER_2_UP)
                        && twoFingerGestureDetector.pending) {
                    // The lifted pointer's index is decoded from the action bits, and the focus
                    // moves to the other pointer; ACTION_POINTER_2_UP, for example, decodes to 1
                    // and leaves pointerIndex at 0.
                    if ((action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                            >> MotionEvent.ACTION_POINTER_INDEX_SHIFT == 0) {
                        pointerIndex = 1;
                    }
                    twoFingerGestureDetector.focusX = event.getX(pointerIndex);
                    twoFingerGestureDetector.focusY = event.getY(pointerIndex);
                }
            } else {
                // The limits are recomputed on each start from the current display size minus the
                // slop; 1080×1920 with slop 20, for example, gives 1060 and 1900.
                DisplayMetrics displayMetrics = twoFingerGestureDetector.context.getResources().getDisplayMetrics();
                twoFingerGestureDetector.rightLimit = displayMetrics.widthPixels - twoFingerGestureDetector.edgeSlop;
                twoFingerGestureDetector.bottomLimit = displayMetrics.heightPixels - twoFingerGestureDetector.edgeSlop;
                twoFingerGestureDetector.reset();
                // MotionEvent.obtain keeps its own copy as the baseline, independent of the event
                // the caller passed in; reset comes first and updateState reads the event
                // afterwards.
                twoFingerGestureDetector.previousEvent = MotionEvent.obtain(event);
                twoFingerGestureDetector.timeDelta = 0L;
                twoFingerGestureDetector.updateState(event);
                float edgeSlop = twoFingerGestureDetector.edgeSlop;
                float rightLimit = twoFingerGestureDetector.rightLimit;
                float bottomLimit = twoFingerGestureDetector.bottomLimit;
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                float focusX = TwoFingerGestureDetector.computeFocusX(event);
                float focusY = TwoFingerGestureDetector.computeFocusY(event);
                boolean firstOutside = rawX < edgeSlop || rawY < edgeSlop || rawX > rightLimit || rawY > bottomLimit;
                boolean secondOutside = focusX < edgeSlop || focusY < edgeSlop || focusX > rightLimit || focusY > bottomLimit;
                // A pointer inside the edge slop keeps the gesture pending instead of starting it
                if (firstOutside && secondOutside) {
                    twoFingerGestureDetector.focusX = -1.0f;
                    twoFingerGestureDetector.focusY = -1.0f;
                    twoFingerGestureDetector.pending = true;
                } else if (firstOutside) {
                    twoFingerGestureDetector.focusX = event.getX(1);
                    twoFingerGestureDetector.focusY = event.getY(1);
                    twoFingerGestureDetector.pending = true;
                } else if (secondOutside) {
                    twoFingerGestureDetector.focusX = event.getX(0);
                    twoFingerGestureDetector.focusY = event.getY(0);
                    twoFingerGestureDetector.pending = true;
                } else {
                    // Both checks pass, so the gesture starts immediately, with no pending phase.
                    twoFingerGestureDetector.active = true;
                }
            }
        } else {
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    twoFingerGestureDetector.updateState(event);
                    // A step is sent only while pressureSum stays above 0.67 of
                    // previousPressureSum; for example, 0.5 over 0.8 is 0.625 and is skipped. Only
                    // an accepted step replaces the baseline, so after a rejection the next ratio
                    // is measured across several moves.
                    if (twoFingerGestureDetector.pressureSum / twoFingerGestureDetector.previousPressureSum > 0.67f && twoFingerGestureDetector.listener.onScale(twoFingerGestureDetector)) {
                        // The old baseline copy is recycled before it is replaced, since it came
                        // from MotionEvent.obtain.
                        twoFingerGestureDetector.previousEvent.recycle();
                        twoFingerGestureDetector.previousEvent = MotionEvent.obtain(event);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    twoFingerGestureDetector.reset();
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_POINTER_2_UP:
                    twoFingerGestureDetector.updateState(event);
                    if ((action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                            >> MotionEvent.ACTION_POINTER_INDEX_SHIFT == 0) {
                        pointerIndex = 1;
                    }
                    // The remaining pointer becomes the focus before reset ends the gesture.
                    twoFingerGestureDetector.focusX = event.getX(pointerIndex);
                    twoFingerGestureDetector.focusY = event.getY(pointerIndex);
                    twoFingerGestureDetector.reset();
                    break;
                default:
                    break;
            }
        }
        // The event is reported as consumed even for actions that change nothing.
        return true;
    }
}
