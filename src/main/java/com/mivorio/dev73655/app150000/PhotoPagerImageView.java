/*
 * A page's photo view. It adds one entry point that shows a loaded bitmap unrotated and with zoom
 * and pan reset, and it keeps ImageViewTouch's touch handling unchanged.
 */
package com.mivorio.dev73655.app150000;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

/**
 * The photo on a gallery page.
 */
public class PhotoPagerImageView extends ImageViewTouch
{
  public PhotoPagerImageView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  /** Shows a new photo fitted into the view, with no zoom or pan left from the one before. */
  public final void setImageBitmapReset(Bitmap paramBitmap)
  {
    setRotatedBitmap(paramBitmap, 0, true);
  }
}
