/*
 * Single-method contract that binds a non-null Android Context to an implementor.
 */
package mediation;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextBinder {
  void bindContext(@NonNull Context context);
}
