package ads;

import androidx.annotation.NonNull;

/**
 * This is a single-method interface, so a lambda can implement it.
 */
public interface AdLoadListener {

  /**
   * Receives the loaded ad.
   */
  void onAdLoaded(@NonNull com.google.android.gms.ads.nativead.NativeAd nativeAd);

}
