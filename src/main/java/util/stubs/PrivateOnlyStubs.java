/*
 * Holds two private methods, and each throws UnsupportedOperationException with the same message
 * whenever it is called.
 */
package util.stubs;

public final class PrivateOnlyStubs {
  private static final void denyFirst(Object obj) {
    throw new UnsupportedOperationException("This function can only be used privately");
  }

  private static final void denySecond(Object obj) {
    throw new UnsupportedOperationException("This function can only be used privately");
  }

}
