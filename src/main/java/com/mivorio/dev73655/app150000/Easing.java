/*
 * Cubic ease-out from 0 to c over d: t=0 gives 0, t=d gives c, and t=d/2 gives 0.875c.
 */
package com.mivorio.dev73655.app150000;

public final class Easing
{
  public static float easeOutCubic(float paramFloat1, float paramFloat2, float paramFloat3)
  {
    float f = paramFloat1 / paramFloat3 - 1.0F;
    return 0.0F + paramFloat2 * (f * (f * f) + 1.0F);
  }
}
