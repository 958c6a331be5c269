/*
 * Posted to ImageLoader's handler for a queued request that was already cached. At run time it
 * reads the bitmap from the cache again. It builds a new drawable for the callback only when the
 * request has a callback and the bitmap is still there.
 */
package com.mivorio.dev73655.app150000;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class CachedDelivery
  implements Runnable
{
  final LoadQueueRunnable loader;
  final ImageRequest request;

  CachedDelivery(LoadQueueRunnable paramLoadQueueRunnable, ImageRequest paramImageRequest)
  {
    this.loader = paramLoadQueueRunnable;
    this.request = paramImageRequest;
  }

  @Override
  public final void run()
  {
    if (this.request.callback != null)
    {
      Bitmap localBitmap = this.loader.owner.cache.getBitmap(this.request.url);
      if (localBitmap != null)
      {
        BitmapDrawable localBitmapDrawable = new BitmapDrawable(localBitmap);
        this.request.callback.onDrawableLoaded(localBitmapDrawable);
      }
    }
  }
}
