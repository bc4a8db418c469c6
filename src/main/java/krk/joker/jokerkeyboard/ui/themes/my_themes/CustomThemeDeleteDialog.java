/*
 * Shows a yes/no AlertDialog over a theme preview image. The caller constructs it, may set the
 * title and the two listeners, and then calls show, which builds the dialog and keeps it for
 * getDialog. In show the preview comes from one of three sources, tried in order. Each button
 * press is passed to its listener with this wrapper as the argument, so the listener can reach
 * getDialog.
 */
package krk.joker.jokerkeyboard.ui.themes.my_themes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Asks whether to delete a saved custom theme, showing its preview; Delete and Cancel are
 * reported to their listeners.
 */
public class CustomThemeDeleteDialog {

    public interface OnConfirmListener {
        void onConfirm(CustomThemeDeleteDialog bottomDialog);
    }

    public interface OnCancelListener {
        void onCancel(CustomThemeDeleteDialog simpleThemeDeleteDialog);
    }

    private final Activity activity;
    private final String imagePath;
    private final String message;
    private final boolean cancelable;
    private final int placeholderResId;
    private final Drawable preview;
    /**
     * Read only inside show, so setTitle takes effect only when it is called before show.
     */
    private String title;
    private OnConfirmListener onConfirmListener;
    private OnCancelListener onCancelListener;
    /**
     * Null until show runs. Each call to show replaces it with a newly built dialog.
     */
    private AlertDialog dialog;

    /**
     * @param imagePath preview file shown; when it can't be read, preview or else the placeholder
     * @param message   text under the title; empty for the default question
     */
    public CustomThemeDeleteDialog(Activity activity, String imagePath, String message, boolean cancelable,
                                   int placeholderResId, Drawable preview) {
        this.activity = activity;
        this.imagePath = imagePath;
        this.message = message;
        this.cancelable = cancelable;
        this.placeholderResId = placeholderResId;
        this.preview = preview;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        onConfirmListener = listener;
    }

    public void setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
    }

    /**
     * Returns null when show has not been called yet.
     */
    public AlertDialog getDialog() {
        return dialog;
    }

    public void show() {
        // The image view is built in code. setAdjustViewBounds keeps the picture's aspect ratio
        // when it is scaled to fit the dialog.
        ImageView image = new ImageView(activity);
        image.setAdjustViewBounds(true);
        // A null path skips decoding. decodeFile also returns null for a missing or unreadable
        // file, so both cases fall through to preview, and to placeholderResId when preview is
        // null as well.
        Bitmap bitmap = imagePath == null ? null : BitmapFactory.decodeFile(imagePath);
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        } else if (preview != null) {
            image.setImageDrawable(preview);
        } else {
            image.setImageResource(placeholderResId);
        }
        // A null or empty message falls back to the fixed question. The listener fields are read
        // when a button is pressed, not when the dialog is built, so a listener set after show
        // still gets the event. With no listener set, a press only closes the dialog.
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message != null && message.length() > 0 ? message : "Delete this theme?")
                .setView(image)
                .setCancelable(cancelable)
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (onConfirmListener != null) {
                            onConfirmListener.onConfirm(CustomThemeDeleteDialog.this);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (onCancelListener != null) {
                            onCancelListener.onCancel(CustomThemeDeleteDialog.this);
                        }
                    }
                })
                .show();
    }
}
