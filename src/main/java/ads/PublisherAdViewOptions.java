package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.client.AppEventListenerStub;
import com.google.android.gms.ads.internal.client.IAppEventListener;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.ads.IShouldDelayBannerRenderingListener;
import com.google.android.gms.internal.ads.ShouldDelayBannerRenderingListenerStub;

/**
 * Parcelable container for ad view options: the manual impressions flag, an app event listener
 * and a delayed banner ad listener.
 */
@Deprecated
@SafeParcelable.Class(creator = "PublisherAdViewOptionsCreator")
public final class PublisherAdViewOptions extends AbstractSafeParcelable {
  /**
   * The creator reads ids 1 to 3, which must match those written in writeToParcel.
   */
  @NonNull
  public static final Parcelable.Creator<PublisherAdViewOptions> CREATOR =
      new PublisherAdViewOptionsCreator();

  /**
   * Whether impressions are counted manually.
   */
  @SafeParcelable.Field(getter = "getManualImpressionsEnabled",
      id = 1)
  private final boolean manualImpressionsEnabled;

  /**
   * The app event listener.
   */
  @SafeParcelable.Field(getter = "getAppEventListenerBinder",
      id = 2,
      type = "android.os.IBinder")
  @Nullable
  private final IAppEventListener appEventListener;

  /**
   * The delayed banner ad listener binder.
   */
  @SafeParcelable.Field(getter = "getDelayedBannerAdListenerBinder", id = 3)
  @Nullable
  private final IBinder delayedBannerAdListenerBinder;


  /**
   * The app event listener binder is converted once here. The delayed listener binder is kept raw
   * and converted only in its getter.
   */
  @SafeParcelable.Constructor
  public PublisherAdViewOptions(@SafeParcelable.Param(id = 1) boolean manualImpressionsEnabled,
      @SafeParcelable.Param(id = 2) @Nullable IBinder appEventListener,
      @SafeParcelable.Param(id = 3) @Nullable IBinder delayedBannerAdListenerBinder) {
    this.manualImpressionsEnabled = manualImpressionsEnabled;
    // A null binder stays null. The field holds the converted form, so writeToParcel turns it back
    // with asBinder.
    this.appEventListener =
        appEventListener != null ? AppEventListenerStub.asInterface(appEventListener) : null;
    this.delayedBannerAdListenerBinder = delayedBannerAdListenerBinder;
  }


  /**
   * Returns the app event listener.
   */
  @Nullable
  public final IAppEventListener getAppEventListener() {
    return this.appEventListener;
  }


  /**
   * Returns the delayed banner ad listener, or null if none was set.
   */
  @Nullable
  public final IShouldDelayBannerRenderingListener getDelayedBannerAdListener() {
    // Returns null when field 3 was absent or null.
    return this.delayedBannerAdListenerBinder == null
        ? null
        : ShouldDelayBannerRenderingListenerStub.asInterface(this.delayedBannerAdListenerBinder);
  }


  /**
   * Returns whether this ad should use manual impression counting.
   */
  public final boolean getManualImpressionsEnabled() {
    return this.manualImpressionsEnabled;
  }


  /**
   * Writes the PublisherAdViewOptions to a parcel.
   */
  @Override
  public final void writeToParcel(@NonNull Parcel out, int flags) {
    int headerPosition = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeBoolean(out, 1, this.manualImpressionsEnabled);
    // asBinder restores the raw binder. With false, a null listener is skipped and the creator
    // keeps its null default.
    SafeParcelWriter.writeIBinder(out, 2, this.appEventListener == null ? null : this.appEventListener.asBinder(),
        false);
    // Written exactly as received in the constructor.
    SafeParcelWriter.writeIBinder(out, 3, this.delayedBannerAdListenerBinder, false);
    SafeParcelWriter.finishObjectHeader(out, headerPosition);
  }

  /**
   * A builder for PublisherAdViewOptions instances.
   */
  @Deprecated
  public static final class Builder {

    /**
     * Null until setDelayedBannerAdListener is called.
     */
    @Nullable
    private BannerRenderingDelegate delayedBannerAdListener;

    /**
     * Sets the delayed banner ad listener.
     *
     * @param delayedBannerAdListener the delayed banner ad listener.
     */
    @KeepForSdk
    @NonNull
    public Builder setDelayedBannerAdListener(@NonNull BannerRenderingDelegate delayedBannerAdListener) {
      this.delayedBannerAdListener = delayedBannerAdListener;
      return this;
    }
  }
}
