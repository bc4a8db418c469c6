package krk.joker.jokerkeyboard.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import krk.joker.jokerkeyboard.R;

/**
 * The app's small confirmation and hint dialogs.
 */
public class DialogUtils {

    /**
     * Explains why storage access is asked for. "Allow" closes the dialog and runs onAllow (which
     * makes the system request); "Not now" runs onDeny, which closes it.
     */
    public static AlertDialog showPermissionDialog(Context context, final DialogInterface.OnDismissListener onAllow,
                                                   DialogInterface.OnClickListener onDeny) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_utils_permission_title)
                .setMessage(context.getString(R.string.dialog_utils_permission_message, context.getString(R.string.app_name)))
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_utils_allow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        onAllow.onDismiss(dialogInterface);
                    }
                })
                .setNegativeButton(R.string.dialog_utils_not_now, onDeny)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Asks before a sticker pack is removed; onDelete runs only on "Delete", "Cancel" just closes.
     */
    public static AlertDialog showDeleteDialog(Context context, DialogInterface.OnClickListener onDelete) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_utils_delete_title)
                .setMessage(R.string.dialog_utils_delete_message)
                .setPositiveButton(R.string.dialog_utils_delete, onDelete)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Tells how edit mode works: drag the handle to reorder packs, tap the bin to delete one.
     */
    public static AlertDialog showEditHintDialog(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_utils_edit_hint_title)
                .setMessage(R.string.dialog_utils_edit_hint_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.show();
        return dialog;
    }
}
