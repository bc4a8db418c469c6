/*
 * Deprecated read-only view of a native ad request. It adds native flags, two option types, an
 * aspect ratio and an asset map to MediationAdInfo.
 */
package mediation;

import androidx.annotation.NonNull;

import ads.NativeAdOptions;

import java.util.Map;

/**
 * Extends {@link MediationAdInfo} with information about the requested native ad.
 */
@Deprecated
public interface ExtendedMediationInfo extends MediationAdInfo {

    boolean isNativeAd();

    @NonNull
    com.google.android.gms.ads.nativead.NativeAdOptions getMediaContent();

    @Deprecated
    @NonNull
    NativeAdOptions getNativeAdOptions();

    boolean hasVideo();

    boolean isCustomClickHandling();

    float getAspectRatio();

    /**
     * The Map is a raw type, so its keys and values are unchecked Objects.
     */
    @NonNull
    Map getAssetValues();
}
