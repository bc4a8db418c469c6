package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.internal.ads.RequestNativeAdOptions;

/**
 * Specialized MediationConfiguration class that contains the information and tools necessary for
 * mediation adapters to load a native ad.
 */
@Keep
public class NativeMediationConfiguration extends MediationConfiguration {

    /**
     * Source object from which the ad mapper is created.
     */
    @Nullable
    private final RequestNativeAdOptions adMapper;

    public NativeMediationConfiguration(
            Context context,
            String adUnit,
            Bundle settings,
            Bundle extras,
            boolean testRequest,
            @Nullable Location location,
            int width,
            int height,
            @Nullable String agentString,
            String requestId,
            @Nullable RequestNativeAdOptions adMapper
    ) {
        // Same order as MediationConfiguration: width comes before height, and requestId comes
        // before adMapper.
        super(context, adUnit, settings, extras, testRequest, location, width, height, agentString, requestId);
        this.adMapper = adMapper;
    }

    @NonNull
    public NativeAdOptions getAdMapper() {
        // This passes the possibly null field to RequestNativeAdOptions.toNativeAdOptions on every
        // call. The result is not cached.
        return RequestNativeAdOptions.toNativeAdOptions(adMapper);
    }
}
