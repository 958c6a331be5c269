/*
 * Callback that receives the TwoFingerGestureDetector holding the current two-pointer geometry.
 */
package com.mivorio.dev73655.app150000;

public abstract interface GestureListener
{
  public abstract boolean onScale(TwoFingerGestureDetector paramTwoFingerGestureDetector);
}
