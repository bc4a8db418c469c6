/*
 * Linear interpolation: with a = 2 and b = 6, t = 0.5 gives 4.
 */
package ui.slidingroot;

public abstract class MathUtils {
  public static float lerp(float t, float a, float b) {
    return a + t * (b - a);
  }
}
