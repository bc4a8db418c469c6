package ads;

import androidx.annotation.NonNull;

/**
 * This is a single-method interface, so a lambda can implement it.
 */
public interface AdLoadListener {

  /**
   * Receives the loaded ad.
   */
  void onAdLoaded(@NonNull l5.b_2 nativeAd);

}
