package mediation;

import com.google.android.gms.ads.internal.client.u2_2;

/**
 * Provider interface for a {@link u2_2} if the
 * adaptee supports it
 */
public interface VideoControllerProvider {
    /**
     * The result carries no nullness annotation, unlike ViewProvider.getView.
     */
    u2_2 getVideoController();
}
