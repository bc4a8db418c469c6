package ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Each of trackViews, handleClick and untrackViews receives its data in a bundle.
 */
@Deprecated
public abstract class NativeAdMapper {

  @Deprecated
  public abstract void trackViews(@NonNull Bundle bundle);

  @Deprecated
  public abstract boolean handleClick(@NonNull Bundle bundle);

  @Deprecated
  public abstract void untrackViews(@NonNull Bundle bundle);

  /**
   * Describes an image asset.
   */
  @Deprecated
  public abstract static class NativeAdImage {
    /** Returns a drawable to be used in an ImageView. */
    @NonNull
    public abstract Drawable getDrawable();

    /** Returns the URI pointing to the image. */
    @NonNull
    public abstract Uri getUri();

    /** Returns the scale of the image. */
    public abstract double getScale();

    /**
     * Returns the width of the image, or -1 if it is unknown.
     */
    public int getWidth() {
      // A return of -1 means unknown. Subclasses override this when the size is known.
      return -1;
    }

    /**
     * Returns the height of the image, or -1 if it is unknown.
     */
    public int getHeight() {
      return -1;
    }
  }

  /**
   * Groups the body text and image list of one ad.
   */
  @Deprecated
  public abstract static class NativeAdContent {
    /**
     * Returns the body of the ad.
     */
    @NonNull
    public abstract CharSequence getBody();

    /**
     * Returns the images of the ad.
     */
    @NonNull
    public abstract List<NativeAdImage> getImages();
  }

  /**
   * This is a compile-time constant, so its value is inlined into callers, and changing it
   * requires them to be rebuilt.
   */
  @NonNull
  public static final String ASSET_ID = "1098";
}
