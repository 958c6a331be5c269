/*
 * Keeps each bitmap behind a SoftReference, so memory pressure can free a bitmap while its key
 * stays; every method locks the instance.
 */
package com.mivorio.dev73655.app150000;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class SoftBitmapCache
  implements BitmapCache
{
  private final HashMap cache = new HashMap();

  @Override
  public final synchronized Bitmap getBitmap(String paramString)
  {
    // A key that was never put throws NullPointerException, and a freed bitmap returns null.
    return (Bitmap)((SoftReference)this.cache.get(paramString)).get();
  }

  @Override
  public final synchronized void putBitmap(String paramString, Bitmap paramBitmap)
  {
    this.cache.put(paramString, new SoftReference(paramBitmap));
  }

  @Override
  public final synchronized boolean containsBitmap(String paramString)
  {
    return this.cache.containsKey(paramString);
  }
}
