package mediation;

import androidx.annotation.NonNull;

/**
 * Listener notified when loading succeeds or fails.
 */
 public interface MediationListener {
  void onAdLoaded();
  /**
   * A failure carries only a message string, with no error code.
   */
  void onAdFailed(@NonNull String message);
}
