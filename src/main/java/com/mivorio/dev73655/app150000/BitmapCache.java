/*
 * Bitmap store keyed by string; a key that is present can still give a null bitmap, so callers
 * check both.
 */
package com.mivorio.dev73655.app150000;

import android.graphics.Bitmap;

public abstract interface BitmapCache
{
  public abstract Bitmap getBitmap(String paramString);

  public abstract void putBitmap(String paramString, Bitmap paramBitmap);

  public abstract boolean containsBitmap(String paramString);
}
