/*
 * Immutable options for native ad requests, assembled through Builder. Each setter stores one
 * value and returns the builder for chaining. build() passes the builder to the private
 * constructor, which copies every pending value into final fields through the builder's static
 * accessors, and the getters simply return those fields. The integer constants list the accepted
 * values for aspect ratio, the deprecated orientation and ad choices placement, but no setter
 * checks its argument against them.
 */
package ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.VideoOptions;

/**
 * Wrapper class used as a container for ad configuration options.
 */
@Deprecated
public final class NativeAdOptions {
  /**
   * The orientation and aspect ratio families share numbers with different meanings: 1 is portrait
   * orientation but landscape aspect ratio, and 2 is landscape orientation but portrait aspect
   * ratio, so keep the two apart.
   */
  @Deprecated public static final int ORIENTATION_UNKNOWN = 0;
  public static final int ASPECT_RATIO_ANY = 0;
  @Deprecated public static final int ORIENTATION_PORTRAIT = 1;
  public static final int ASPECT_RATIO_LANDSCAPE = 1;

  @Deprecated public static final int ORIENTATION_LANDSCAPE = 2;
  public static final int ASPECT_RATIO_PORTRAIT = 2;

  public static final int ASPECT_RATIO_SQUARE = 3;
  public static final int ASPECT_RATIO_UNKNOWN = 4;

  /**
   * Ad choices corners run from 0 to 3, and 0, top right, is the builder default.
   */
  public static final int ADCHOICES_TOP_RIGHT = 0;

  public static final int ADCHOICES_TOP_LEFT = 1;

  public static final int ADCHOICES_BOTTOM_RIGHT = 2;

  public static final int ADCHOICES_BOTTOM_LEFT = 3;

  private final boolean returnUrlsForImageAssets;
  private final int imageOrientation;
  private final int mediaAspectRatio;
  private final int adChoicesPlacement;

  private final VideoOptions videoOptions;
  private final boolean requestMultipleImages;
  private final boolean customControlsRequested;

  /**
   * Builder state is read once, at build time, so later setter calls on the same builder leave
   * this instance unchanged; only the VideoOptions reference is shared.
   */
  private NativeAdOptions(Builder builder) {
    returnUrlsForImageAssets = Builder.getReturnUrlsForImageAssets(builder);
    imageOrientation = Builder.getImageOrientation(builder);
    mediaAspectRatio = Builder.getMediaAspectRatio(builder);
    adChoicesPlacement = Builder.getAdChoicesPlacement(builder);
    videoOptions = Builder.getVideoOptions(builder);
    requestMultipleImages = Builder.getRequestMultipleImages(builder);
    customControlsRequested = Builder.getCustomControlsRequested(builder);
  }

  /**
   * Returns the preferred aspect ratio for media returned in a native ad.
   */
  public int getMediaAspectRatio() {
    return mediaAspectRatio;
  }

  @Deprecated
  public int getImageOrientation() {
    return imageOrientation;
  }

  /**
   * Returns the preferred position of the ad choices icon.
   */
  public int getAdChoicesPlacement() {
    return adChoicesPlacement;
  }

  /**
   * Returns the video options, or {@code null} if none were set.
   */
  @Nullable
  public VideoOptions getVideoOptions() {
    return videoOptions;
  }

  public boolean getRequestMultipleImages() {
    return requestMultipleImages;
  }

  public boolean getReturnUrlsForImageAssets() {
    return returnUrlsForImageAssets;
  }

  /**
   * Returns whether custom click and impression handling was requested.
   */
  public final boolean getCustomControlsRequested() {
    return this.customControlsRequested;
  }

  /**
   * Marker annotations on the setMediaAspectRatio and setAdChoicesPlacement parameters; they
   * declare no members, so the accepted values are recorded only by the constants above.
   */
  public @interface NativeMediaAspectRatio {
  }

  public @interface NativeAdChoicesPlacement {
  }

  /**
   * Builder for NativeAdOptions objects.
   */
  public static final class Builder {
    private boolean returnUrlsForImageAssets = false;
    /**
     * Defaults to -1, which matches no ORIENTATION constant, so getImageOrientation returns -1
     * unless setImageOrientation was called.
     */
    private int imageOrientation = -1;
    /**
     * The default of 1 equals ASPECT_RATIO_LANDSCAPE, as the setter's comment states.
     */
    private int mediaAspectRatio = 1;
    /**
     * The default of 0 equals ADCHOICES_TOP_RIGHT.
     */
    private int adChoicesPlacement = 0;
    /**
     * Stays null until setVideoOptions is called, which is why getVideoOptions is nullable.
     */
    private VideoOptions videoOptions;
    private boolean requestMultipleImages = false;
    private boolean customControlsRequested = false;

    @NonNull
    public Builder setReturnUrlsForImageAssets(boolean returnUrls) {
      returnUrlsForImageAssets = returnUrls;
      return this;
    }

    /**
     * Sets the preferred aspect ratio for media returned in this native ad. Defaults to
     * {@link NativeAdOptions#ASPECT_RATIO_LANDSCAPE}.
     */
    @NonNull
    public Builder setMediaAspectRatio(@NativeMediaAspectRatio int aspectRatio) {
      this.mediaAspectRatio = aspectRatio;
      return this;
    }

    @Deprecated
    @NonNull
    public Builder setImageOrientation(int orientation) {
      imageOrientation = orientation;
      return this;
    }

    /**
     * Sets the preferred position of the ad choices icon.
     */
    @NonNull
    public Builder setAdChoicesPlacement(@NativeAdChoicesPlacement int adChoicesPlacement) {
      this.adChoicesPlacement = adChoicesPlacement;
      return this;
    }

    /**
     * Sets whether custom click and impression handling is requested.
     */
    @NonNull
    public Builder setCustomControlsRequested(boolean customControlsRequested) {
      this.customControlsRequested = customControlsRequested;
      return this;
    }

    /**
     * Sets video options.
     */
    @NonNull
    public Builder setVideoOptions(@NonNull VideoOptions videoOptions) {
      this.videoOptions = videoOptions;
      return this;
    }

    @NonNull
    public Builder setRequestMultipleImages(boolean requestMultipleImages) {
      this.requestMultipleImages = requestMultipleImages;
      return this;
    }

    /**
     * Creates a NativeAdOptions object based on the given parameters.
     */
    @NonNull
    public NativeAdOptions build() {
      // Every call creates a fresh instance, so one builder can be reused: build once, call
      // setAdChoicesPlacement(ADCHOICES_BOTTOM_LEFT), then build again, and the second object
      // reports 3 while the first still reports 0.
      return new NativeAdOptions(this);
    }

    /**
     * These static accessors let the outer constructor read builder fields; being public, they
     * also let any holder of a builder read its pending values.
     */
    public static int getMediaAspectRatio(Builder builder) {
      return builder.mediaAspectRatio;
    }

    public static int getImageOrientation(Builder builder) {
      return builder.imageOrientation;
    }

    public static int getAdChoicesPlacement(Builder builder) {
      return builder.adChoicesPlacement;
    }

    public static VideoOptions getVideoOptions(Builder builder) {
      return builder.videoOptions;
    }

    public static boolean getRequestMultipleImages(Builder builder) {
      return builder.requestMultipleImages;
    }

    public static boolean getCustomControlsRequested(Builder builder) {
      return builder.customControlsRequested;
    }

    public static boolean getReturnUrlsForImageAssets(Builder builder) {
      return builder.returnUrlsForImageAssets;
    }
  }
}
