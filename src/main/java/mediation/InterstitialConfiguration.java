package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Specialized MediationConfiguration class that contains the information and tools necessary for
 * mediation adapters to load an interstitial ad.
 */
@Keep
public class InterstitialConfiguration extends MediationConfiguration {
  /**
   * Constructs an InterstitialConfiguration object.
   *
   * @param context the context in which the ad will be loaded
   * @param adUnitId the ad unit id configured on the server
   * @param serverParameters a Bundle containing your mediation adapter's class name and the
   *     parameter string that you've configured on the mediation server
   * @param mediationExtras a Bundle that contains additional information about the request passed in
   *     by the publisher, such as content URL
   * @param isTesting whether the ad is in test mode
   * @param requestId the id of the request
   */
  public InterstitialConfiguration(@NonNull Context context, @NonNull String adUnitId,
                            @NonNull Bundle serverParameters, @NonNull Bundle mediationExtras, boolean isTesting,
                            @Nullable Location location, int requestedWidth, int requestedHeight, @Nullable String agentString,
                            @NonNull String requestId) {
    // The argument order is the same as the super constructor's. Swapping requestedWidth with
    // requestedHeight, or any two String arguments, still compiles, so the compiler cannot catch
    // such a mistake.
    super(context, adUnitId, serverParameters, mediationExtras, isTesting, location,
          requestedWidth, requestedHeight, agentString, requestId);
  }
}
