/*
 * Cubic ease-out: t=0 gives 0 and t=d gives c; e.g. t=d/2 gives 0.875c.
 */
package com.mivorio.dev354518.app372336;

public final class EaseOutCubic {
  public static float easeOutCubic(float t, float c, float d) {
    t = t / d - 1.0F;
    return (t * (t * t) + 1.0F) * c + 0.0F;
  }
}
