package base;

import android.app.ProgressDialog;

/**
 * Base of the image editor's activities: the app's BaseActivity plus a modal progress dialog
 * for long work (blurring, exporting).
 */
public abstract class BaseActivity extends krk.joker.jokerkeyboard.ui.BaseActivity {

    private ProgressDialog progressDialog;

    /**
     * Shows a spinner with the title and message that the user can't dismiss; a dialog already
     * showing gets the new texts.
     */
    public void showProgressDialog(String title, String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds the screen once its layout is set: the editor calls it from onCreate. The steps
     * below are its parts; each does nothing until overridden.
     */
    public void setupViews() {
    }

    public void setupEditorWrapper() {
    }

    public void setupFragments() {
    }

    @Override
    public void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }
}
