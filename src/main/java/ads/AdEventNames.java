/*
 * Holds string codes for ad lifecycle and video events as public static constants, so callers
 * compare incoming event strings against these fields instead of literals; each field has its own
 * distinct code.
 */
package ads;

import androidx.annotation.NonNull;

@Deprecated
public class AdEventNames {

  /**
   * The constructor is public, so the class can be instantiated even though every member is
   * static.
   */
  public AdEventNames() {}

  @NonNull
  public static final String EVENT_AD_LOADED = "3001";

  @NonNull
  public static final String EVENT_AD_FAILED_TO_LOAD = "3002";

  @NonNull
  public static final String EVENT_AD_OPENED = "3003";

  @NonNull
  public static final String EVENT_AD_CLOSED = "3004";

  @NonNull
  public static final String EVENT_AD_CLICKED = "3005";

  @NonNull
  public static final String EVENT_AD_IMPRESSION = "3006";

  @NonNull
  public static final String EVENT_AD_LEFT_APPLICATION = "3007";

  @NonNull
  public static final String EVENT_VIDEO_START = "3008";

  @NonNull
  public static final String EVENT_VIDEO_END = "3009";

  @NonNull
  public static final String EVENT_VIDEO_PAUSE = "3010";

  @NonNull
  public static final String EVENT_VIDEO_MUTE = "3011";
}
