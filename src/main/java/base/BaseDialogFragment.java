package base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.velbevik.boilerplate.utils.AppLogger;

/**
 * Base of the image editor's dialogs. A dialog builds its view through its own choice of the
 * steps below (inflate into rootView, then set up); each step does nothing until overridden. The
 * back key goes to onBackPressed, which closes the dialog unless overridden.
 */
public abstract class BaseDialogFragment extends DialogFragment implements AppLogger {

    public View rootView;
    /** A custom title view, for dialogs built through an AlertDialog builder. */
    public View titleView;

    /** Debug log under the dialog's class name. */
    public void log(String msg) {
        logDebug(msg);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), getTheme()) {
            @Override
            public void onBackPressed() {
                BaseDialogFragment.this.onBackPressed();
            }
        };
    }

    public void onBackPressed() {
        dismiss();
    }

    public View createRootView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public View inflateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void initialize() {
    }

    public void initControllers() {
    }

    public void initData() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initializeViews() {
    }

    public void initListeners() {
    }

    public void initCharacters() {
    }

    public void bindButtons() {
    }

    public void loadLayerState() {
    }
}
