package ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.MediaContent;

/**
 * {@link MediaView2} holds the media content and the image scale type set on it.
 */
@Deprecated
public class MediaView2 extends FrameLayout {

  /**
   * Null until setImageScaleType is called.
   */
  private ImageView.ScaleType imageScaleType;
  /**
   * Null until setMediaContent is called.
   */
  private MediaContent mediaContent;

  /**
   * Each constructor passes its arguments straight to FrameLayout.
   */
  public MediaView2(@NonNull Context context) {
    super(context);
  }

  public MediaView2(@NonNull Context context, @NonNull AttributeSet attrs) {
    super(context, attrs);
  }

  public MediaView2(
      @NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * The four-argument FrameLayout constructor exists only from API 21, hence the target
   * annotation.
   */
  @TargetApi(21)
  public MediaView2(
      @NonNull Context context,
      @NonNull AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Sets the scale type for images.
   *
   * @param scaleType the ScaleType to store.
   */
  public void setImageScaleType(@NonNull ImageView.ScaleType scaleType) {
    this.imageScaleType = scaleType;
  }

  /** Sets the media content. */
  public void setMediaContent(@NonNull MediaContent mediaContent) {
    this.mediaContent = mediaContent;
  }
}
