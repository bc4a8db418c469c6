package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Specialized MediationConfiguration class that contains the information and tools necessary for
 * mediation adapters to load a native ad.
 */
@Keep
public class NativeConfiguration extends MediationConfiguration {

  /**
   * An object containing the options to be used when mapping native ad components.
   */
  @NonNull
  private final NativeAdOptions nativeAdMapper;

  /**
   * Constructs a NativeConfiguration object.
   *
   * @param context the context in which the ad will be loaded
   * @param adUnitId the ad unit id configured on the server
   * @param serverParameters a Bundle containing your mediation adapter's class name and the
   *     parameter string that you've configured on the mediation server
   * @param mediationExtras a Bundle that contains additional information about the request passed in
   *     by the publisher, such as content URL
   * @param isTesting whether the ad is in test mode
   * @param nativeAdMapper an object containing options that should be used when mapping native ad
   *     assets
   */
  public NativeConfiguration(@NonNull Context context, @NonNull String adUnitId,
                      @NonNull Bundle serverParameters, @NonNull Bundle mediationExtras, boolean isTesting,
                      @Nullable Location location, int requestedWidth, int requestedHeight, @NonNull String agentString,
                      @NonNull NativeAdOptions nativeAdMapper, @NonNull String requestId) {
    // agentString is @NonNull here, but the super constructor accepts null and stores it in the
    // same field. Unlike the other configurations, nativeAdMapper comes before requestId, which
    // stays last.
    super(context, adUnitId, serverParameters, mediationExtras, isTesting, location,
          requestedWidth, requestedHeight, agentString, requestId);
    // This is assigned after super because Java requires the super call first. getNativeAdMapper
    // returns this same object.
    this.nativeAdMapper = nativeAdMapper;
  }

  /**
   * @return the object containing options that should be used when mapping native ad assets
   */
  @NonNull
  public NativeAdOptions getNativeAdMapper() {
    return nativeAdMapper;
  }
}
