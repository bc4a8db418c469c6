package base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velbevik.boilerplate.utils.AppLogger;

/**
 * Base of the image editor's fragments. A fragment builds its view in onCreateView through its
 * own choice of the steps below (inflate the layout into rootView, then bind and set up the
 * views); each step does nothing until overridden.
 */
public abstract class BaseFragment extends krk.joker.jokerkeyboard.ui.BaseFragment implements AppLogger {

    public View rootView;

    /** Debug log under the fragment's class name. */
    public void log(String msg) {
        logDebug(msg);
    }

    public View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public View inflateRootView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public View inflateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void initialize() {
    }

    public void initComponents() {
    }

    public void initListeners() {
    }

    public void initViews() {
    }

    public void bindViews() {
    }

    public void setupViews() {
    }

    /**
     * The host activity offers back presses here first: true when the fragment used it (e.g. to
     * cancel an edit), false to let the activity handle it.
     */
    public boolean handleBackPressed() {
        return false;
    }
}
