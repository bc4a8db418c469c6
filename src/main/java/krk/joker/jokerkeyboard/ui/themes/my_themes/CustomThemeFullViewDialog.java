/*
 * Shows a theme preview in an AlertDialog whose buttons depend on the arguments. Cancel, in the
 * neutral slot, is always present. Apply appears only when show is asked to offer it and the theme
 * is not applied. Edit appears unless the constructor's hideEdit is true. The caller constructs
 * the dialog, sets the title and listeners, then calls show. Each press goes to its listener, or
 * only closes the dialog when none is set. The applied flag lives in a static field, so all
 * instances share one value.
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
 * Shows a saved custom theme's preview full width with Apply (only when it is not applied yet),
 * Edit and Close buttons, each reported to its listener.
 */
public class CustomThemeFullViewDialog {

    public interface OnApplyListener {
        void onApply(CustomThemeFullViewDialog bottomDialog);
    }

    public interface OnEditListener {
        void onEdit(CustomThemeFullViewDialog bottomDialog);
    }

    /**
     * Told when the neutral Cancel button is pressed.
     */
    public interface OnNoopListener {
        void onNoop(CustomThemeFullViewDialog bottomDialog);
    }

    /** Whether the theme last shown in this dialog was the applied one. */
    public static boolean alreadyApplied;

    private final Activity activity;
    private final String imagePath;
    private final String message;
    private final boolean cancelable;
    private final boolean hideEdit;
    private final int placeholderResId;
    private final Drawable preview;
    private String title;
    private OnApplyListener onApplyListener;
    private OnEditListener onEditListener;
    private OnNoopListener onNoopListener;
    /**
     * Null until show runs. Each show replaces it with a new dialog.
     */
    private AlertDialog dialog;

    /**
     * @param imagePath        preview file shown; when it can't be read, preview or else the
     *                         placeholder is shown
     * @param message          text under the title; empty for none
     * @param hideEdit         true leaves the Edit button out
     */
    public CustomThemeFullViewDialog(Activity activity, String imagePath, String message, boolean cancelable,
                                     boolean hideEdit, int placeholderResId, Drawable preview) {
        this.activity = activity;
        this.imagePath = imagePath;
        this.message = message;
        this.cancelable = cancelable;
        this.hideEdit = hideEdit;
        this.placeholderResId = placeholderResId;
        this.preview = preview;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Writes the static flag, so it changes the value for every instance, not only this one. The
     * next show overwrites it with its own applied argument.
     */
    public void setApplied(boolean applied) {
        alreadyApplied = applied;
    }

    public void setOnApplyListener(OnApplyListener listener) {
        onApplyListener = listener;
    }

    public void setOnEditListener(OnEditListener listener) {
        onEditListener = listener;
    }

    public void setOnNoopListener(OnNoopListener listener) {
        onNoopListener = listener;
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    /**
     * applied both sets the shared flag and, together with showApply, decides the Apply button.
     * Only showApply true with applied false adds Apply. For example, show(true, true) offers only
     * Cancel, plus Edit when it is not hidden.
     */
    public void show(boolean applied, boolean showApply) {
        alreadyApplied = applied;
        ImageView image = new ImageView(activity);
        image.setAdjustViewBounds(true);
        // A null path or an undecodable file gives no bitmap. The preview drawable is used next,
        // then the placeholder resource when preview is null too.
        Bitmap bitmap = imagePath == null ? null : BitmapFactory.decodeFile(imagePath);
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        } else if (preview != null) {
            image.setImageDrawable(preview);
        } else {
            image.setImageResource(placeholderResId);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(image)
                .setCancelable(cancelable)
                .setNeutralButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (onNoopListener != null) {
                            onNoopListener.onNoop(CustomThemeFullViewDialog.this);
                        }
                    }
                });
        // There is no default text here: a null or empty message leaves the dialog without a
        // message.
        if (message != null && message.length() > 0) {
            builder.setMessage(message);
        }
        if (showApply && !applied) {
            builder.setPositiveButton("Apply", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (onApplyListener != null) {
                        onApplyListener.onApply(CustomThemeFullViewDialog.this);
                    }
                }
            });
        }
        // Edit takes the negative button slot, so it shows beside Apply and Cancel without
        // replacing either.
        if (!hideEdit) {
            builder.setNegativeButton("Edit", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (onEditListener != null) {
                        onEditListener.onEdit(CustomThemeFullViewDialog.this);
                    }
                }
            });
        }
        // builder.show creates and displays the dialog in one step. The result is kept so
        // getDialog can return it.
        dialog = builder.show();
    }
}
