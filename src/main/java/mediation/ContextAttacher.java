/*
 * Single-method contract that hands a non-null Android Context to an implementor.
 */
package mediation;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextAttacher {
  void attach(@NonNull Context context);
}
