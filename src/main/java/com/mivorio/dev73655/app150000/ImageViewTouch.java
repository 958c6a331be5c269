package com.mivorio.dev73655.app150000;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Adds the touch gestures to ImageViewTouchBase: pinch (through a TouchDetector), double tap,
 * drag and fling (through a GestureDetector with a GestureListener2).
 */
public class ImageViewTouch extends ImageViewTouchBase
{
  /** The scale that the next pinch step multiplies. */
  float currentScale = 1.0F;
  /** Set once a pinch has scaled the photo in the current gesture; long presses are then skipped. */
  boolean scaling;
  /** 1 once a pinch step has been taken in the current gesture, else 0. */
  int scaleState;
  final TouchDetector scaleDetector;
  private final GestureDetector gestureDetector;

  public ImageViewTouch(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    // The platform's ScaleGestureDetector came with Froyo; before it, the own detector.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
      this.scaleDetector = new ScaleTouchDetector(paramContext);
    else
      this.scaleDetector = new MultiTouchDetector(paramContext);
    // The listener is set after the detector is chosen, so both kinds of detector report to the
    // same TouchScaleHandler.
    this.scaleDetector.scaleListener = new TouchScaleHandler(this);
    // With a null handler, the GestureDetector uses the looper of the thread that creates it.
    this.gestureDetector = new GestureDetector(paramContext, new GestureListener2(this), null, true);
  }

  @Override
  public void setRotatedBitmap(Bitmap paramBitmap, int paramInt, boolean paramBoolean)
  {
    super.setRotatedBitmap(paramBitmap, paramInt, paramBoolean);
    // currentScale is resynced after every new bitmap, so the next pinch starts from the photo's
    // present scale; after a reset that has taken effect, that scale is 1.
    this.currentScale = getScale();
  }

  @Override
  public boolean onTouchEvent(MotionEvent paramMotionEvent)
  {
    int i = paramMotionEvent.getActionMasked();
    if (i == MotionEvent.ACTION_DOWN)
    {
      this.scaling = false;
      this.scaleState = 0;
    }
    this.scaleDetector.onTouchEvent(paramMotionEvent);
    if (!this.scaleDetector.isInProgress())
      this.gestureDetector.onTouchEvent(paramMotionEvent);
    // A photo pinched below its fitted size settles back to it when the fingers lift.
    if ((i == MotionEvent.ACTION_UP || i == MotionEvent.ACTION_CANCEL) && getScale() < 1.0F)
    {
      this.currentScale = 1.0F;
      zoomToAnimated(1.0F, getWidth() / 2.0F, getHeight() / 2.0F, 50.0F);
    }
    return true;
  }

  /** Each double tap doubles the scale until max zoom would be passed, then goes back to 1. */
  final float computeDoubleTapScale(float paramFloat1, float paramFloat2)
  {
    // With max zoom 4, repeated taps from 1 give 2, then 4, then 1, because 8 > 4. From 3, the
    // next tap gives 1, because 6 > 4.
    return paramFloat1 * 2.0F <= paramFloat2 ? paramFloat1 * 2.0F : 1.0F;
  }

  final void zoomToAnimated(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4)
  {
    float f = getScale();
    // The runnable gets the duration, the start time, the start scale and the change in scale per
    // unit of duration. For example, going from 2.5 back to 1 over 50 gives a rate of (1 - 2.5) /
    // 50 = -0.03.
    this.handler.post(new AnimatedZoomRunnable(this, paramFloat4, System.currentTimeMillis(), f,
        (paramFloat1 - f) / paramFloat4, paramFloat2, paramFloat3));
  }

  final void flingBy(float paramFloat1, float paramFloat2)
  {
    // Posted rather than run, so the first step of the fling comes after the current touch event
    // returns.
    this.handler.post(new AnimatedCenterRunnable(this, System.currentTimeMillis(), paramFloat1, paramFloat2));
  }

  /** Called after a long press has been passed on as a long click; nothing more is due then. */
  static void onLongPressHandled()
  {
  }
}
