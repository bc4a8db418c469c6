/*
 * Holds an ad format and an extras Bundle, both fixed at construction. The getters return the same
 * Bundle instance, so changes to it are shared with every holder.
 */
package mediation;

import android.os.Bundle;

import com.google.android.gms.ads.AdFormat;

import androidx.annotation.NonNull;

public class AdRequestParams {

    /**
     * Public key constant that nothing in this class reads.
     */
    @NonNull
    public static final String PARAMETER_KEY = "parameter";

    @NonNull
    private final AdFormat adFormat;

    @NonNull
    private final Bundle extras;

    public AdRequestParams(@NonNull AdFormat adFormat, @NonNull Bundle extras) {
        this.adFormat = adFormat;
        this.extras = extras;
    }

    @NonNull
    public AdFormat getAdFormat() {
        return adFormat;
    }

    @NonNull
    public Bundle getExtras() {
        return extras;
    }
}
