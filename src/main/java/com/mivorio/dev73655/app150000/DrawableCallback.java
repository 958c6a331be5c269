/*
 * Receives the drawable for an image ImageLoader loaded in the background.
 */
package com.mivorio.dev73655.app150000;

import android.graphics.drawable.BitmapDrawable;

public abstract interface DrawableCallback
{
  public abstract void onDrawableLoaded(BitmapDrawable paramBitmapDrawable);
}
