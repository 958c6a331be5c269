/*
 * Loads images from the app's assets on one background thread and keeps them in a soft cache. load
 * returns a drawable at once on a cache hit. Otherwise it queues a request, returns null, and
 * later delivers the drawable to the callback through the handler. pendingRequests is also the
 * lock LoadQueueRunnable uses when it takes requests.
 */
package com.mivorio.dev73655.app150000;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ImageLoader
{
  final ArrayList pendingRequests;
  private final LoadQueueRunnable loader;
  Thread loaderThread;
  final BitmapCache cache;
  final Handler handler;
  WeakReference contextRef;

  private ImageLoader(BitmapCache paramBitmapCache, Context paramContext)
  {
    // new Handler() binds to the current thread's looper, so create must be called on a thread
    // that has one, and callbacks run on that thread.
    this.handler = new Handler();
    this.loader = new LoadQueueRunnable(this);
    this.loaderThread = new Thread(this.loader);
    this.cache = paramBitmapCache;
    this.pendingRequests = new ArrayList();
    this.contextRef = new WeakReference(paramContext);
  }

  public static ImageLoader create(Context paramContext)
  {
    return new ImageLoader(new SoftBitmapCache(), paramContext);
  }

  public final BitmapDrawable load(String paramString, DrawableCallback paramDrawableCallback)
  {
    if (this.cache.containsBitmap(paramString))
    {
      Bitmap localBitmap = this.cache.getBitmap(paramString);
      if (localBitmap != null)
        return new BitmapDrawable(localBitmap);
    }
    // Not cached: queue the request and make sure the loader thread runs
    ImageRequest localImageRequest = new ImageRequest(this);
    localImageRequest.url = paramString;
    localImageRequest.callback = paramDrawableCallback;
    // The loader thread takes requests under the same lock.
    synchronized (this.pendingRequests)
    {
      this.pendingRequests.add(localImageRequest);
      // A Thread can start only once, so a finished one is replaced. A running thread will take
      // the new request from the queue itself.
      if (this.loaderThread.getState() == Thread.State.NEW)
      {
        this.loaderThread.start();
      }
      else if (this.loaderThread.getState() == Thread.State.TERMINATED)
      {
        this.loaderThread = new Thread(this.loader);
        this.loaderThread.start();
      }
    }
    return null;
  }
}
