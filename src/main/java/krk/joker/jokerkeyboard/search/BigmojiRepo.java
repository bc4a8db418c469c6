package krk.joker.jokerkeyboard.search;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import krk.joker.jokerkeyboard.diy.models.JKBigmojiModel;

/**
 * The installed bigmojis, one row per emoji, in the app's "bigmoji.db". Filled by
 * {@link krk.joker.jokerkeyboard.bigmoji.BigmojiSender#loadBigmojis} from the downloaded pack.
 */
public class BigmojiRepo extends SQLiteOpenHelper {
    private static final String TABLE = "bigmoji";

    public BigmojiRepo(Context context) {
        super(context.getApplicationContext(), "bigmoji.db", null, 1);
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

    /** Adds the bigmoji, or replaces the one stored for the same emoji. */
    public void insert(JKBigmojiModel model) {
        ContentValues values = new ContentValues();
        values.put("emoji", model.getEmoji());
        values.put("img_url", model.getImg_url());
        values.put("enlarge_audio", model.getEnlargeAudioURL());
        values.put("send_audio", model.getSendAudioURL());
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The bigmoji of the emoji, or null when none is installed. */
    public JKBigmojiModel findByEmoji(String emoji) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, "emoji = ?", new String[]{emoji}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new JKBigmojiModel(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
        }
    }
}
