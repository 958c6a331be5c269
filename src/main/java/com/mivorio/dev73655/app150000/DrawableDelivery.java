/*
 * Posted to ImageLoader's handler after a fresh decode; passes the drawable already built to the
 * request's callback, and drops it when there is no callback.
 */
package com.mivorio.dev73655.app150000;

import android.graphics.drawable.BitmapDrawable;

final class DrawableDelivery
  implements Runnable
{
  final LoadQueueRunnable loader;
  final ImageRequest request;
  final BitmapDrawable bd;

  DrawableDelivery(LoadQueueRunnable paramLoadQueueRunnable, ImageRequest paramImageRequest, BitmapDrawable paramBitmapDrawable)
  {
    this.loader = paramLoadQueueRunnable;
    this.request = paramImageRequest;
    this.bd = paramBitmapDrawable;
  }

  @Override
  public final void run()
  {
    if (this.request.callback != null)
    {
      this.request.callback.onDrawableLoaded(this.bd);
    }
  }
}
