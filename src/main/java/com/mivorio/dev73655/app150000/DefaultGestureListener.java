/*
 * GestureListener that accepts every scale event by returning true.
 */
package com.mivorio.dev73655.app150000;

public class DefaultGestureListener
  implements GestureListener
{
  @Override
  public boolean onScale(TwoFingerGestureDetector paramTwoFingerGestureDetector)
  {
    return true;
  }
}
