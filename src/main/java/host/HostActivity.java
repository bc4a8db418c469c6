package host;

import base.BaseActivity;

/**
 * The screen that hosts the image editor's layers: their option dialogs go to its fragment
 * manager, and long work (exporting, converting) shows its progress dialog.
 */
public abstract class HostActivity extends BaseActivity {

    /**
     * Shows the modal progress dialog with this title and message.
     */
    public void showProgress(String title, String message) {
        showProgressDialog(title, message);
    }

    /**
     * Shows the progress dialog with the percentage done added to the message, e.g. "Almost done
     * (75%)"; called from the export threads through runOnUiThread.
     */
    public void updateProgress(String title, String message, int percent) {
        showProgressDialog(title, message + " (" + percent + "%)");
    }

    public void hideProgress() {
        dismissProgressDialog();
    }

    public void dismissProgress() {
        dismissProgressDialog();
    }
}
