package krk.joker.jokerkeyboard.whatsstk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

/**
 * Asks WhatsApp about the packs that {@link StickerContentProvider} hands it.
 */
public class WhatsAppUtils {

    public static final String WHATSAPP_PACKAGE = "com.whatsapp";
    /** WhatsApp's provider that tells whether a pack of another app's provider was added. */
    public static final String WHITELIST_CHECK_AUTHORITY = WHATSAPP_PACKAGE + ".provider.sticker_whitelist_check";
    public static final String QUERY_PATH_IS_WHITELISTED = "is_whitelisted";
    public static final String QUERY_RESULT_COLUMN = "result";
    public static final String AUTHORITY_QUERY_PARAM = "authority";
    public static final String IDENTIFIER_QUERY_PARAM = "identifier";

    /**
     * True when WhatsApp is installed and its whitelist check answers that the pack with this
     * identifier, from this app's sticker provider, has been added (its "result" column is 1).
     * False when WhatsApp or its check provider is not there, or it answers nothing.
     */
    public static boolean isPackAdded(Context context, String identifier) {
        PackageManager packageManager = context.getPackageManager();
        ProviderInfo provider = packageManager.resolveContentProvider(WHITELIST_CHECK_AUTHORITY, PackageManager.GET_META_DATA);
        if (provider == null) {
            return false;
        }
        Uri uri = new Uri.Builder()
                .scheme("content")
                .authority(WHITELIST_CHECK_AUTHORITY)
                .appendPath(QUERY_PATH_IS_WHITELISTED)
                .appendQueryParameter(AUTHORITY_QUERY_PARAM, StickerContentProvider.AUTHORITY)
                .appendQueryParameter(IDENTIFIER_QUERY_PARAM, identifier)
                .build();
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow(QUERY_RESULT_COLUMN)) == 1;
        } finally {
            cursor.close();
        }
    }
}
