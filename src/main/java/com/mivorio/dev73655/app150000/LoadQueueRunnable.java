/*
 * Runs on ImageLoader's background thread and takes requests from the front of the shared queue
 * one at a time. A request that is already cached is posted as a CachedDelivery. Any other request
 * has its asset decoded and cached, and the drawable is posted as a DrawableDelivery. The loop
 * ends when the queue is empty.
 */
package com.mivorio.dev73655.app150000;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class LoadQueueRunnable
  implements Runnable
{
  final ImageLoader owner;

  LoadQueueRunnable(ImageLoader paramImageLoader)
  {
    this.owner = paramImageLoader;
  }

  @Override
  public final void run()
  {
    // The same runnable backs every loader thread, so this lock stops two threads from working on
    // the queue at once.
    synchronized (this)
    {
      while (true)
      {
        ImageRequest localImageRequest;
        synchronized (this.owner.pendingRequests)
        {
          // An empty queue leaves a fresh thread for the next load to start: this one may not
          // have ended yet when that load looks at it.
          if (this.owner.pendingRequests.size() == 0)
          {
            this.owner.loaderThread = new Thread(this);
            return;
          }
          localImageRequest = (ImageRequest)this.owner.pendingRequests.remove(0);
        }
        if ((this.owner.cache.containsBitmap(localImageRequest.url)) && (this.owner.cache.getBitmap(localImageRequest.url) != null))
        {
          this.owner.handler.post(new CachedDelivery(this, localImageRequest));
          continue;
        }
        Context localContext = null;
        if (this.owner.contextRef != null)
          localContext = (Context)this.owner.contextRef.get();
        // Once the context is collected, the request is dropped and its callback is never called.
        if (localContext == null)
          continue;
        // A missing or unreadable asset is skipped without notice, and its callback never runs.
        try
        {
          // Images are read from the app's assets
          InputStream localInputStream = localContext.getResources().getAssets().open(localImageRequest.url);
          BitmapDrawable localBitmapDrawable;
          try
          {
            localBitmapDrawable = new BitmapDrawable(localContext.getResources(), localInputStream);
          }
          finally
          {
            localInputStream.close();
          }
          this.owner.cache.putBitmap(localImageRequest.url, localBitmapDrawable.getBitmap());
          this.owner.handler.post(new DrawableDelivery(this, localImageRequest, localBitmapDrawable));
        }
        catch (IOException localIOException)
        {
        }
      }
    }
  }
}
