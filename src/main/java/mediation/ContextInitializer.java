/*
 * Single-method contract that initializes an implementor with a non-null Android Context.
 */
package mediation;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextInitializer {
  void initialize(@NonNull Context context);
}
