package mediation;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Provider interface for an adaptee to provide a
 * {@link View} if the adaptee it implements
 * supports it
 */
public interface ViewProvider {
    @NonNull
    View getView();
}
