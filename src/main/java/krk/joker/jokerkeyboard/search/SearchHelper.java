package krk.joker.jokerkeyboard.search;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import krk.joker.jokerkeyboard.diy.models.JKBigmojiModel;

/**
 * SQLite table of the downloaded bigmojis, one row per emoji, with its image and its enlarge and
 * send sounds (paths relative to the app's storage folder). BigmojiSender.loadBigmojis fills it
 * from the unzipped pack; the keyboard looks a long-pressed emoji up in it.
 */
public class SearchHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "bigmoji_search.db";
    public static final String TABLE = "bigmoji";

    public SearchHelper(Context context) {
        super(context.getApplicationContext(), DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (emoji TEXT PRIMARY KEY, img_url TEXT, enlarge_audio TEXT, send_audio TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long getCount() {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE);
    }

    public void insert(String emoji, String imgUrl, String enlargeAudio, String sendAudio) {
        ContentValues values = new ContentValues();
        values.put("emoji", emoji);
        values.put("img_url", imgUrl);
        values.put("enlarge_audio", enlargeAudio);
        values.put("send_audio", sendAudio);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The bigmoji of that emoji, or null when the pack has none. */
    public JKBigmojiModel findByEmoji(String emoji) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, "emoji = ?", new String[]{emoji}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new JKBigmojiModel(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
        }
    }
}
