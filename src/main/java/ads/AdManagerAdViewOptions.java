package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.client.BannerRenderingDelegateBinder;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.ads.IShouldDelayBannerRenderingListener;
import com.google.android.gms.internal.ads.ShouldDelayBannerRenderingListenerStub;

/**
 * Parcelable container for ad view options: the manual impressions flag and an optional delayed
 * banner ad listener.
 */
@SafeParcelable.Class(creator = "AdManagerAdViewOptionsCreator")
public final class AdManagerAdViewOptions extends AbstractSafeParcelable {
  /**
   * The creator reads fields by id, so the ids written in writeToParcel and read in
   * AdManagerAdViewOptionsCreator must stay in step.
   */
  @NonNull
  public static final Parcelable.Creator<AdManagerAdViewOptions> CREATOR =
      new AdManagerAdViewOptionsCreator();

  /** Whether impressions are counted manually. */
  @SafeParcelable.Field(getter = "getManualImpressionsEnabled", id = 1)
  private final boolean manualImpressionsEnabled;

  /** Binder wrapping the delayed banner ad listener, or null if none was set. */
  @SafeParcelable.Field(getter = "getDelayedBannerAdListenerBinder", id = 2)
  @Nullable
  private final IBinder delayedBannerAdListenerBinder;

  /**
   * Private constructor taking a {@link Builder}.
   */
  private AdManagerAdViewOptions(Builder builder) {
    // Builder values are copied once here, so later changes to the builder do not reach an
    // instance already built.
    manualImpressionsEnabled = Builder.getManualImpressionsEnabled(builder);
    // The listener is wrapped only when set. A builder without a listener yields a null binder,
    // and field 2 is then left out of the parcel.
    delayedBannerAdListenerBinder =
        (Builder.getDelayedBannerAdListener(builder) != null)
            ? new BannerRenderingDelegateBinder(Builder.getDelayedBannerAdListener(builder))
            : null;
  }

  /**
   * Used by the creator when reading a parcel. The binder is stored as received, with no wrapping.
   */
  @SafeParcelable.Constructor
  public AdManagerAdViewOptions(
      @SafeParcelable.Param(id = 1) boolean manualImpressionsEnabled,
      @SafeParcelable.Param(id = 2) @Nullable IBinder delayedBannerAdListenerBinder) {
    this.manualImpressionsEnabled = manualImpressionsEnabled;
    this.delayedBannerAdListenerBinder = delayedBannerAdListenerBinder;
  }


  /**
   * Returns whether this ad will use manual impression counting.
   */
  public boolean getManualImpressionsEnabled() {
    return manualImpressionsEnabled;
  }


  /**
   * Returns the delayed banner ad listener, or null if none was set.
   */
  @Nullable
  public final IShouldDelayBannerRenderingListener getDelayedBannerAdListener() {
    // A null binder maps to null. Otherwise the stored binder is converted on every call.
    return this.delayedBannerAdListenerBinder == null
        ? null
        : ShouldDelayBannerRenderingListenerStub.asInterface(this.delayedBannerAdListenerBinder);
  }

  /** Writes the AdManagerAdViewOptions to a parcel. */
  @Override
  public final void writeToParcel(@NonNull Parcel out, int flags) {
    // The returned position must reach finishObjectHeader, which fills in the object size once all
    // fields are written.
    int headerPosition = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeBoolean(out, 1, getManualImpressionsEnabled());
    // With false, a null binder is skipped rather than written as a null entry, so the creator
    // keeps its null default.
    SafeParcelWriter.writeIBinder(
        out,
        2,
        this.delayedBannerAdListenerBinder,
        false);
    SafeParcelWriter.finishObjectHeader(out, headerPosition);
  }

  /**
   * A builder for AdManagerAdViewOptions instances.
   */
  public static final class Builder {

    /**
     * Manual impression flag; see AdManagerAdViewOptions#getManualImpressionsEnabled.
     */
    private boolean manualImpressionsEnabled = false;
    /**
     * Null until setDelayedBannerAdListener is called.
     */
    @Nullable
    private BannerRenderingDelegate delayedBannerAdListener;

    /**
     * Static accessors read by the private outer constructor.
     */
    public static BannerRenderingDelegate getDelayedBannerAdListener(Builder builder) {
      return builder.delayedBannerAdListener;
    }

    public static boolean getManualImpressionsEnabled(Builder builder) {
      return builder.manualImpressionsEnabled;
    }

    /**
     * Sets the manual impression flag.
     *
     * @param manualImpressionsEnabled true to enable manual impression counting for this ad.
     */
    @NonNull
    public Builder setManualImpressionsEnabled(boolean manualImpressionsEnabled) {
      this.manualImpressionsEnabled = manualImpressionsEnabled;
      return this;
    }

    /**
     * Sets the delayed banner ad listener.
     */
    @KeepForSdk
    @NonNull
    public Builder setDelayedBannerAdListener(@NonNull BannerRenderingDelegate delayedBannerAdListener) {
      this.delayedBannerAdListener = delayedBannerAdListener;
      return this;
    }

    /** Creates an AdManagerAdViewOptions instance based on the options set in this builder. */
    @NonNull
    public AdManagerAdViewOptions build() {
      return new AdManagerAdViewOptions(this);
    }
  }
}
