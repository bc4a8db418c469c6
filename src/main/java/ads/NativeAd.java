package ads;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.VideoController;

import java.util.List;

/**
 * Asset lookups, clicks and text are all addressed by asset name strings.
 */
@Deprecated
public interface NativeAd {

  /** Returns the image asset with the given name. */
  @NonNull
  NativeAdMapper.NativeAdImage getImage(@NonNull String assetName);

  @NonNull
  String getMediationAdapterClassName();

  @NonNull
  VideoController getVideoController();

  /**
   * Returns the media view holding the ad's media content.
   */
  @NonNull
  MediaView2 getMediaView();

  void recordImpression();

  /** Performs a click on the given asset. */
  void performClick(@NonNull String assetName);

  /**
   * Ends use of the ad.
   */
  void destroy();

  /**
   * Receives the ad together with the name of the clicked asset.
   */
  interface OnCustomClickListener {
    /**
     * Called when a click is received on an asset.
     *
     * @param nativeAd The ad that was clicked.
     * @param assetName The name of the asset clicked.
     */
    void onCustomClick(@NonNull NativeAd nativeAd, @NonNull String assetName);
  }

  /**
   * Receives the ad once its content has loaded.
   */
  interface OnContentLoadedListener {

    /**
     * @param nativeAd The ad that has been loaded.
     */
    void onContentLoaded(@NonNull NativeAd nativeAd);
  }

  /**
   * Asset name of the video media view.
   */
  @NonNull
  String VIDEO_MEDIA_VIEW_KEY = "_videoMediaView";

  /** Returns the text of the asset with the given name. */
  @NonNull
  CharSequence getText(@NonNull String key);
  @NonNull
  List<String> getAvailableAssetNames();

  @NonNull
  VideoLifecycleHandler getVideoLifecycleHandler();

  /**
   * Attaches a view and starts video. start reports through its return value whether starting
   * succeeded.
   */
  interface VideoLifecycleHandler {
    void attachView(@NonNull View view);

    /**
     * @return Returns whether or not starting succeeded.
     */
    boolean start();
  }
}
