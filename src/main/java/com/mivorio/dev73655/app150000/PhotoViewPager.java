/*
 * Decides for each drag whether the pager or the current page's photo gets the touch.
 * setImageViewActive records the view of the current page. onInterceptTouchEvent settles, at the
 * first horizontal move, who owns the drag, and keeps that until the next down. photoTakesDrag
 * asks the photo for its scale and its edges.
 */
package com.mivorio.dev73655.app150000;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A ViewPager that leaves a drag to the current page's photo while that photo is zoomed and can
 * still move that way; at the photo's edge, or unzoomed, the drag turns the page.
 */
public class PhotoViewPager extends ViewPager
{
  /**
   * Only one view is active at a time. A view going inactive clears this only if it is still the
   * active one, so a late hide from an old page cannot clear the new page's view.
   */
  private ImageView activeView;
  private float downX;
  /**
   * Null until the drag's first horizontal move decides it.
   */
  private Boolean photoOwnsDrag;

  public PhotoViewPager(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public final void setImageViewActive(ImageView paramImageView, boolean paramBoolean)
  {
    if (paramBoolean)
      this.activeView = paramImageView;
    else if (this.activeView == paramImageView)
      this.activeView = null;
  }

  /** Whether the photo takes the drag is settled at the drag's first move, for the whole drag. */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent)
  {
    if (paramMotionEvent.getActionMasked() == MotionEvent.ACTION_DOWN)
    {
      this.downX = paramMotionEvent.getX();
      this.photoOwnsDrag = null;
    }
    else if (paramMotionEvent.getActionMasked() == MotionEvent.ACTION_MOVE && paramMotionEvent.getX() != this.downX)
    {
      // Moves that stay at downX pass on with nothing decided, since the direction is not yet
      // known. A finger moving left, with x below downX, is a drag toward the next page.
      if (this.photoOwnsDrag == null)
        this.photoOwnsDrag = Boolean.valueOf(photoTakesDrag(paramMotionEvent.getX() < this.downX ? PageDirection.TO_NEXT : PageDirection.TO_PREVIOUS));
      // Returning false keeps the rest of the drag going to the child, the photo.
      if (this.photoOwnsDrag.booleanValue())
        return false;
    }
    // The pager still sees the down event and any drag the photo does not own, so it can page.
    return super.onInterceptTouchEvent(paramMotionEvent);
  }

  /**
   * A drag to the next page moves the photo to the left, so it is the photo's right edge that
   * stops it; to the previous page, its left edge.
   */
  final boolean photoTakesDrag(PageDirection paramPageDirection)
  {
    if (!(this.activeView instanceof ImageViewTouchBase))
      return false;
    ImageViewTouchBase localImageView = (ImageViewTouchBase)this.activeView;
    // An unzoomed photo never takes the drag, so at scale 1 a swipe always turns the page.
    if (localImageView.getScale() <= 1.0F)
      return false;
    EdgeSide localEdgeSide = localImageView.getEdgeSide(paramPageDirection);
    // For example, zoomed to 2 with the right edge on the view's border, a drag to the next page
    // gives RIGHT, so the pager takes it.
    return localEdgeSide != (paramPageDirection == PageDirection.TO_NEXT ? EdgeSide.RIGHT : EdgeSide.LEFT);
  }
}
