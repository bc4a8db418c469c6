package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Configuration that contains various data passed to mediation adapters that they can use to load
 * ads.
 */
@Keep
public class MediationConfiguration {
  /**
   * Result codes. MediationAdInfo declares RESULT_ constants with these same values: 1, 0 and -1.
   */
  public static final int CODE_SUCCESS = 1;
  public static final int CODE_NONE = 0;
  public static final int CODE_ERROR = -1;

  /**
   * SOURCE retention means the compiler drops this annotation, so reflection never sees it at
   * runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface Marker {}

  /**
   * The context in which the ad will be loaded.
   */
  private final Context context;

  /**
   * The ad unit ID configured on the mediation server.
   */
  private final String adUnitId;

  /**
   * The requested ad size.
   */
  private final int requestedWidth, requestedHeight;

  /**
   * A Bundle containing your mediation adapter's class name and parameter string configured on the
   * mediation server.
   */
  private final Bundle serverParameters;

  /**
   * A Bundle that contains additional information about the request made by the publisher, such as
   * content URL.
   */
  private final Bundle mediationExtras;

  /**
   * Whether the ad will be in test mode.
   */
  private final boolean testRequest;

  /**
   * The location requested for the ad, if any.
   */
  private final @Nullable Location location;

  private final @Nullable String agentString;

  private final String requestId;

  public MediationConfiguration(@NonNull Context context, @NonNull String adUnitId,
                                @NonNull Bundle serverParameters,
                                @NonNull Bundle mediationExtras, boolean testRequest,
                                @Nullable Location location, int requestedWidth, int requestedHeight,
                                @Nullable String agentString, @NonNull String requestId) {
    // Values are stored as given, with no null or range checks. A zero or negative width or height
    // is kept unchanged.
    this.adUnitId = adUnitId;
    this.mediationExtras = mediationExtras;
    this.serverParameters = serverParameters;
    this.context = context;
    this.testRequest = testRequest;
    this.location = location;
    this.requestedWidth = requestedWidth;
    this.requestedHeight = requestedHeight;
    this.agentString = agentString;
    this.requestId = requestId;
  }

  @NonNull
  public String getAdUnitId() {
    return adUnitId;
  }

  @NonNull
  public Context getContext() {
    return context;
  }

  @Nullable
  public Location getLocation() {
    return location;
  }

  @Nullable
  public String getAgentString() {
    return agentString;
  }

  @NonNull
  public Bundle getServerParameters() {
    // This returns the stored Bundle itself, not a copy, so a change made through any caller is
    // seen by every holder of this configuration.
    return serverParameters;
  }

  @NonNull
  public Bundle getMediationExtras() {
    return mediationExtras;
  }

  @NonNull
  public String getRequestId() {
    return requestId;
  }

  /**
   * @return whether the ad is requested in test mode
   */
  public boolean isTestRequest() {
    return testRequest;
  }

  public int getRequestedWidth() {
    return requestedWidth;
  }

  public int getRequestedHeight() {
    return requestedHeight;
  }
}
