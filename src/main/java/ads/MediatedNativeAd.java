/*
 * Abstract contract for a mediated native ad that subclasses fill in. They expose the ad's assets
 * (text, images, icon, rating, store, media and extras), lifecycle hooks, and click and impression
 * handling. Two nested interfaces carry results outward: MediatedNativeAdLoader hands over a
 * finished ad through onLoaded, and MediatedNativeAdListener receives custom and unconfirmed
 * clicks once registered with setClickListener. Nothing here holds state or fixes a call order;
 * every rule lives in the subclass.
 */
package ads;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd.AdChoicesInfo;
import com.google.android.gms.ads.nativead.NativeAd.Image;
import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.List;

@Deprecated
public abstract class MediatedNativeAd {
  /**
   * Returns the underlying ad object.
   */
  @NonNull
  public abstract Object getUnderlyingObject();

  /**
   * @param bundle ad asset, view id or other properties.
   */
  @KeepForSdk
  public abstract void handleClick(@NonNull Bundle bundle);

  /**
   * resume, pause and release are bare lifecycle hooks, and any ordering between them is left to
   * the subclass.
   */
  public abstract void resume();

  public abstract void pause();

  public abstract void release();

  @NonNull
  public abstract NativeAdMapper.NativeAdContent getAdContent();

  @NonNull
  public abstract String getHeadline();
  @NonNull
  public abstract String getBody();
  @NonNull
  public abstract String getCallToAction();
  @NonNull
  public abstract NativeAdMapper.NativeAdImage getIcon();
  @NonNull
  public abstract List<NativeAdMapper.NativeAdImage> getImages();
  @NonNull
  public abstract String getAdvertiser();
  /**
   * The rating is a boxed Double declared non-null, so implementations must return an object, not
   * null.
   */
  @NonNull
  public abstract Double getStarRating();
  @NonNull
  public abstract String getStore();
  @NonNull
  public abstract Bundle getExtras();

  /**
   * Registers the listener whose onCustomClick and onUnconfirmedClick callbacks report clicks on
   * this ad.
   */
  public abstract void setClickListener(@NonNull MediatedNativeAdListener mediatedNativeAdListener);

  public abstract void setAdChoicesInfo(@Nullable AdChoicesInfo adChoicesInfo);
  @Nullable
  public abstract AdChoicesInfo getAdChoicesInfo();
  public abstract boolean getOverrideImpressionRecording();
  public abstract boolean getOverrideClickHandling();

  public abstract void setAdListener(@NonNull AdListener adListener);

  @NonNull
  public abstract MediaContent getMediaContent();

  @Deprecated
  @NonNull
  public abstract VideoController getVideoController();

  public abstract void setIcon(@NonNull Image icon);
  @NonNull
  public abstract List<Image> getAdChoices();
  @NonNull
  public abstract String getAdUnitId();
  @Deprecated
  @NonNull
  public abstract String getMediationAdapterClassName();


  /**
   * Callback that receives a mediated ad once it has finished loading.
   */
  @Deprecated
  public interface MediatedNativeAdLoader {

    void onLoaded(@NonNull MediatedNativeAd mediatedNativeAd);
  }

  @Deprecated
  public interface MediatedNativeAdListener {
    void onCustomClick(@NonNull String customEvent);

    void onUnconfirmedClick();
  }

  /**
   * Pairs with MediatedNativeAdListener#onUnconfirmedClick, withdrawing a click that was reported
   * as unconfirmed.
   */
  public abstract void cancelUnconfirmedClick();
  /**
   * Takes the impression data as a Bundle and returns a boolean result decided by the subclass.
   */
  @KeepForSdk
  public abstract boolean recordImpression(@NonNull Bundle data);
  @KeepForSdk
  public abstract void collectSignals(@NonNull Bundle signals);
}
