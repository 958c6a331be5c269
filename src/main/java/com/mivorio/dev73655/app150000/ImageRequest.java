/*
 * One queued load: the asset path and the callback for its drawable.
 */
package com.mivorio.dev73655.app150000;

final class ImageRequest
{
  public DrawableCallback callback;
  public String url;
  final ImageLoader owner;

  ImageRequest(ImageLoader paramImageLoader)
  {
    this.owner = paramImageLoader;
  }
}
