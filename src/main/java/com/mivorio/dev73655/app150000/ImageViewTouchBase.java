/*
 * Places a bitmap in an ImageView as baseMatrix followed by suppMatrix. baseMatrix is rebuilt from
 * the view size on every layout and every new bitmap. suppMatrix changes only through zoom, pan
 * and a reset, so the user's zoom and pan survive a resize. getScale reads suppMatrix alone, which
 * makes 1 mean the fitted photo whatever the bitmap's size. After each change the two matrices are
 * joined into displayMatrix and passed to setImageMatrix.
 */
package com.mivorio.dev73655.app150000;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws its bitmap through two matrices: the base matrix fits the photo into
 * the view, the supplementary matrix holds the user's zoom and pan on top of it.
 */
public class ImageViewTouchBase extends ImageView
{
  /**
   * Created with the view, so it posts to the thread that built the view; the subclass queues its
   * animation steps here.
   */
  final Handler handler = new Handler();
  final Matrix baseMatrix = new Matrix();
  final Matrix suppMatrix = new Matrix();
  /**
   * Reused on every call so that layout and touch handling allocate nothing. getImageViewMatrix
   * returns this same object, so callers must not keep it.
   */
  private final Matrix displayMatrix = new Matrix();
  private final float[] matrixValues = new float[9];
  /**
   * Starts with a null bitmap, so onLayout skips fitting until a photo is set.
   */
  RotatedBitmap bitmapDisplayed = new RotatedBitmap(null, 0);
  /** 0 fits every photo to the view; 1 fits only a photo larger than the view. */
  int viewerOption;
  private Runnable onLayoutRunnable;

  public ImageViewTouchBase(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    // The MATRIX scale type makes ImageView draw with the matrix from setImageMatrix; any other
    // type would ignore these matrices.
    setScaleType(ImageView.ScaleType.MATRIX);
  }

  @Override
  protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3, paramInt4);
    // The pending runnable is taken and cleared before it runs, so it runs once even if running it
    // causes another layout.
    Runnable localRunnable = this.onLayoutRunnable;
    this.onLayoutRunnable = null;
    if (localRunnable != null)
      localRunnable.run();
    else if (this.bitmapDisplayed.bitmap != null)
    {
      // Otherwise every layout refits the base matrix to the new size, while suppMatrix keeps the
      // zoom.
      fitBaseMatrix(this.bitmapDisplayed, this.baseMatrix);
      setImageMatrix(getImageViewMatrix());
    }
  }

  /**
   * Shows a bitmap with its rotation. Until the view has a size the call waits, as an
   * ImageSetRunnable, for the first layout. reset drops the user's zoom and pan.
   */
  public void setRotatedBitmap(Bitmap paramBitmap, int paramInt, boolean paramBoolean)
  {
    // getWidth is 0 before the first layout. A second call before layout replaces the parked one,
    // so only the last bitmap is shown.
    if (getWidth() <= 0)
    {
      this.onLayoutRunnable = new ImageSetRunnable(this, new RotatedBitmap(paramBitmap, paramInt), paramBoolean);
      return;
    }
    setImageBitmap(paramBitmap);
    this.bitmapDisplayed = new RotatedBitmap(paramBitmap, paramInt);
    fitBaseMatrix(this.bitmapDisplayed, this.baseMatrix);
    if (paramBoolean)
      this.suppMatrix.reset();
    setImageMatrix(getImageViewMatrix());
  }

  /** Centres the rotated photo and scales it to fit the view (with option 1, only down). */
  final void fitBaseMatrix(RotatedBitmap paramRotatedBitmap, Matrix paramMatrix)
  {
    paramMatrix.reset();
    if (paramRotatedBitmap.bitmap == null)
      return;
    float f1 = getWidth();
    float f2 = getHeight();
    // For example, a 2000x1000 photo in a 500x800 view gets min(0.25, 0.8) = 0.25. With option 1,
    // a 200x100 photo gets min(2.5, 8) = 2.5, which is capped to 1.
    float f3 = Math.min(f1 / paramRotatedBitmap.rotatedWidth, f2 / paramRotatedBitmap.rotatedHeight);
    if (this.viewerOption == 1)
      f3 = Math.min(f3, 1.0F);
    // The order matters. The bitmap's centre goes to the origin so that rotation and scale turn
    // about it, and only then does it move to the view's centre. The first step uses the unrotated
    // size; the fit above uses the rotated one.
    paramMatrix.postTranslate(-paramRotatedBitmap.width / 2.0F, -paramRotatedBitmap.height / 2.0F);
    paramMatrix.postRotate(paramRotatedBitmap.getRotation());
    paramMatrix.postScale(f3, f3);
    paramMatrix.postTranslate(f1 / 2.0F, f2 / 2.0F);
  }

  final Matrix getImageViewMatrix()
  {
    this.displayMatrix.set(this.baseMatrix);
    // postConcat applies suppMatrix after baseMatrix, so zoom and pan act in view coordinates.
    this.displayMatrix.postConcat(this.suppMatrix);
    return this.displayMatrix;
  }

  /** The user's zoom: 1 is the fitted photo. */
  public float getScale()
  {
    this.suppMatrix.getValues(this.matrixValues);
    // Only the x scale is read; zoomTo scales both axes alike, so it stands for both.
    return this.matrixValues[Matrix.MSCALE_X];
  }

  public float getMaxZoom()
  {
    return 4.0F;
  }

  /** Where the photo stands in the view's coordinates. */
  final RectF getDisplayRect()
  {
    // Uses the unrotated bitmap size because the matrices already include the rotation.
    RectF localRectF = new RectF(0.0F, 0.0F, this.bitmapDisplayed.width, this.bitmapDisplayed.height);
    getImageViewMatrix().mapRect(localRectF);
    return localRectF;
  }

  /**
   * The move (in left and top) that brings the photo back into place: centred along a side where
   * it is smaller than the view, else with no gap between its edge and the view's.
   */
  final RectF getCenter()
  {
    RectF localRectF = getDisplayRect();
    return new RectF(centerDelta(localRectF.left, localRectF.right, getWidth()),
        centerDelta(localRectF.top, localRectF.bottom, getHeight()), 0.0F, 0.0F);
  }

  private static float centerDelta(float paramFloat1, float paramFloat2, float paramFloat3)
  {
    // Take a view 500 wide. A photo from 100 to 400 is 300 wide and gets (500 - 300) / 2 - 100 =
    // 0, as it is already centred. A photo from 50 to 1050 leaves a gap on the left and gets -50.
    // A photo from -600 to 400 gets 500 - 400 = 100 to close the gap on the right.
    if (paramFloat2 - paramFloat1 <= paramFloat3)
      return (paramFloat3 - (paramFloat2 - paramFloat1)) / 2.0F - paramFloat1;
    if (paramFloat1 > 0.0F)
      return -paramFloat1;
    if (paramFloat2 < paramFloat3)
      return paramFloat3 - paramFloat2;
    return 0.0F;
  }

  /**
   * Which edge of the photo touches the view's side. A photo no wider than the view touches both,
   * and then the side the drag goes to is the one reported.
   */
  final EdgeSide getEdgeSide(PageDirection paramPageDirection)
  {
    RectF localRectF = getDisplayRect();
    // The 1-pixel slack keeps rounding in the matrices from hiding an edge that sits on the
    // border.
    boolean bool1 = localRectF.left >= -1.0F;
    boolean bool2 = localRectF.right <= getWidth() + 1.0F;
    // When both edges are inside, the side returned is the one PhotoViewPager checks for that
    // direction, so the page turns either way.
    if (bool1 && bool2)
      return paramPageDirection == PageDirection.TO_NEXT ? EdgeSide.RIGHT : EdgeSide.LEFT;
    if (bool1)
      return EdgeSide.LEFT;
    return bool2 ? EdgeSide.RIGHT : EdgeSide.NONE;
  }

  /** Zooms to an absolute scale about a point, then puts the photo back into place. */
  void zoomTo(float paramFloat1, float paramFloat2, float paramFloat3)
  {
    // Dividing by the current scale turns the absolute target into the relative step that
    // postScale needs. For example, going from 2 to 3 is a step of 1.5 about the given point.
    float f = paramFloat1 / getScale();
    this.suppMatrix.postScale(f, f, paramFloat2, paramFloat3);
    center();
  }

  /** Moves the photo with no bounds, as a fling's frames do. */
  final void translateImageBy(float paramFloat1, float paramFloat2)
  {
    this.suppMatrix.postTranslate(paramFloat1, paramFloat2);
    setImageMatrix(getImageViewMatrix());
  }

  /** Moves the photo, stopping at its edges. */
  final void scrollImageBy(float paramFloat1, float paramFloat2)
  {
    this.suppMatrix.postTranslate(paramFloat1, paramFloat2);
    center();
  }

  private void center()
  {
    RectF localRectF = getCenter();
    this.suppMatrix.postTranslate(localRectF.left, localRectF.top);
    setImageMatrix(getImageViewMatrix());
  }
}
