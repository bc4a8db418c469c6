package mediation;

import com.google.android.gms.ads.VideoController;

/**
 * Provider interface for a {@link VideoController} if the
 * adaptee supports it
 */
public interface VideoControllerProvider {
    /**
     * The result carries no nullness annotation, unlike ViewProvider.getView.
     */
    VideoController getVideoController();
}
