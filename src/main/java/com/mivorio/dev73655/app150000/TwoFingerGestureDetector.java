/*
 * Stores the geometry of a two-pointer gesture. updateState compares a new event with
 * previousEvent to find the vectors from pointer 0 to pointer 1, their midpoint, the time gap and
 * the pressure sums. getCurrentSpan and getPreviousSpan then work out the span lengths lazily.
 * previousEvent must be set before updateState; reset recycles both stored events and clears the
 * flags.
 */
package com.mivorio.dev73655.app150000;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class TwoFingerGestureDetector
{
  MotionEvent previousEvent;
  float focusX;
  float focusY;
  float previousPressureSum;
  float rightLimit;
  float bottomLimit;
  float scaleFactor;
  private MotionEvent currentEvent;
  long timeDelta;
  GestureListener listener;
  float edgeSlop;
  private float spanX;
  private float spanY;
  float pressureSum;
  private float prevSpanY;
  private float prevSpanX;
  private float spanLength;
  private float prevSpanLength;
  Context context;
  boolean active;
  boolean pending;

  public TwoFingerGestureDetector(Context paramContext, GestureListener paramGestureListener)
  {
    ViewConfiguration localViewConfiguration = ViewConfiguration.get(paramContext);
    this.context = paramContext;
    this.listener = paramGestureListener;
    this.edgeSlop = localViewConfiguration.getScaledEdgeSlop();
  }

  static float computeFocusX(MotionEvent paramMotionEvent)
  {
    // Screen x of pointer 1: pointer 0's raw-minus-local offset plus pointer 1's local x; raw 500,
    // local 100 and pointer 1 at 300 give 700.
    return paramMotionEvent.getRawX() - paramMotionEvent.getX() + paramMotionEvent.getX(1);
  }

  static float computeFocusY(MotionEvent paramMotionEvent)
  {
    return paramMotionEvent.getRawY() - paramMotionEvent.getY() + paramMotionEvent.getY(1);
  }

  final void reset()
  {
    if (this.previousEvent != null)
    {
      this.previousEvent.recycle();
      this.previousEvent = null;
    }
    if (this.currentEvent != null)
    {
      this.currentEvent.recycle();
      this.currentEvent = null;
    }
    this.pending = false;
    this.active = false;
  }

  public final float getCurrentSpan()
  {
    // -1 marks a span that has not been computed yet
    if (this.spanLength == -1.0F)
    {
      float f1 = this.spanX;
      float f2 = this.spanY;
      // For example, spanX 30 and spanY 40 give 50; the result is kept until updateState sets it
      // back to -1.
      this.spanLength = (float)Math.sqrt(f1 * f1 + f2 * f2);
    }
    return this.spanLength;
  }

  public final float getPreviousSpan()
  {
    if (this.prevSpanLength == -1.0F)
    {
      float f1 = this.prevSpanX;
      float f2 = this.prevSpanY;
      this.prevSpanLength = (float)Math.sqrt(f1 * f1 + f2 * f2);
    }
    return this.prevSpanLength;
  }

  final void updateState(MotionEvent paramMotionEvent)
  {
    if (this.currentEvent != null)
      this.currentEvent.recycle();
    // Keeps its own copy because the caller's event may be recycled after dispatch; the previous
    // copy is recycled first.
    this.currentEvent = MotionEvent.obtain(paramMotionEvent);
    this.spanLength = -1.0F;
    this.prevSpanLength = -1.0F;
    this.scaleFactor = -1.0F;
    // previousEvent must be non-null, and both events need at least two pointers, or the index-1
    // reads throw.
    MotionEvent localMotionEvent = this.previousEvent;
    float f1 = localMotionEvent.getX(0);
    float f2 = localMotionEvent.getY(0);
    float f3 = localMotionEvent.getX(1);
    float f4 = localMotionEvent.getY(1);
    float f5 = paramMotionEvent.getX(0);
    float f6 = paramMotionEvent.getY(0);
    float f7 = paramMotionEvent.getX(1);
    float f8 = paramMotionEvent.getY(1);
    float f9 = f7 - f5;
    float f10 = f8 - f6;
    this.prevSpanX = (f3 - f1);
    this.prevSpanY = (f4 - f2);
    this.spanX = f9;
    this.spanY = f10;
    // The focus is the midpoint of the pointers: pointer 0 at x 100 and pointer 1 at x 300 give
    // 200.
    this.focusX = (f5 + f9 * 0.5F);
    this.focusY = (f6 + f10 * 0.5F);
    this.timeDelta = (paramMotionEvent.getEventTime() - localMotionEvent.getEventTime());
    this.pressureSum = (paramMotionEvent.getPressure(0) + paramMotionEvent.getPressure(1));
    float f11 = localMotionEvent.getPressure(0);
    this.previousPressureSum = (f11 + localMotionEvent.getPressure(1));
  }
}
