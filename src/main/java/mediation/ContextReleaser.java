/*
 * Single-method contract that gives an implementor a non-null Android Context to release.
 */
package mediation;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextReleaser {
  void release(@NonNull Context context);
}
