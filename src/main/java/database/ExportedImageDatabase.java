/*
 * Keeps one SQLite row per exported editor image and maps rows to JKExportedEditorImage objects.
 * open must run before insert, delete, getAll or findById, since they all use the db field it
 * sets. Rows are keyed by the id the caller passes, created_at is stamped at insert time, and
 * fromCursor reads the columns by position in COLUMNS order.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velbevik.boilerplate.utils.ImageSize;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.stickermodel.JKExportedEditorImage;

/**
 * SQLite table of the images exported from the editor: one row per image, keyed by its id (the
 * custom id given at export), with its unique id, size, editor id and creation time.
 */
public class ExportedImageDatabase extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "exported_editor_images.db";
    /**
     * Raising this number makes onUpgrade run the next time the database is opened.
     */
    public static final int DATABASE_VERSION = 1;

    public static final String TABLE = "exported_images";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_UNIQUE_ID = "unique_id";
    public static final String COLUMN_WIDTH = "width";
    public static final String COLUMN_HEIGHT = "height";
    public static final String COLUMN_EDITOR_ID = "editor_id";
    public static final String COLUMN_CREATED_AT = "created_at";

    private static final String[] COLUMNS = {COLUMN_ID, COLUMN_UNIQUE_ID, COLUMN_WIDTH, COLUMN_HEIGHT,
            COLUMN_EDITOR_ID, COLUMN_CREATED_AT};

    private SQLiteDatabase db;

    public ExportedImageDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // INTEGER PRIMARY KEY makes _id the rowid, so the id chosen by the caller is the row's key
        // and must be unique.
        db.execSQL("CREATE TABLE " + TABLE + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY, "
                + COLUMN_UNIQUE_ID + " TEXT NOT NULL, "
                + COLUMN_WIDTH + " INTEGER, "
                + COLUMN_HEIGHT + " INTEGER, "
                + COLUMN_EDITOR_ID + " INTEGER, "
                + COLUMN_CREATED_AT + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, so every stored row is lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public void open() {
        db = getWritableDatabase();
    }

    /** Inserts a row; throws SQLException when a row with that id is already there. */
    public long insert(String uniqueId, ImageSize imageSize, long editorId, long id) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ID, id);
        values.put(COLUMN_UNIQUE_ID, uniqueId);
        values.put(COLUMN_WIDTH, imageSize.getWidth());
        values.put(COLUMN_HEIGHT, imageSize.getHeight());
        values.put(COLUMN_EDITOR_ID, editorId);
        // Milliseconds since the epoch; getAll sorts on this value.
        values.put(COLUMN_CREATED_AT, System.currentTimeMillis());
        // Returns the new row id, which equals id.
        return db.insertOrThrow(TABLE, null, values);
    }

    /** Inserts a row and gives it back as an image; throws when the id is taken. */
    public JKExportedEditorImage insertImage(String uniqueId, ImageSize imageSize, long editorId, long id) {
        // Reads the row back so that the caller also gets the stored created_at.
        insert(uniqueId, imageSize, editorId, id);
        return findById(id);
    }

    public void delete(JKExportedEditorImage image) {
        // Deletes by id only; when no row matches, nothing happens.
        db.delete(TABLE, COLUMN_ID + " = ?", new String[]{String.valueOf(image.getId())});
    }

    /** Newest first. */
    public ArrayList<JKExportedEditorImage> getAll() {
        ArrayList<JKExportedEditorImage> images = new ArrayList<>();
        Cursor cursor = db.query(TABLE, COLUMNS, null, null, null, null, COLUMN_CREATED_AT + " DESC");
        try {
            // An empty table gives an empty list, and the cursor is closed even if reading a row
            // throws.
            while (cursor.moveToNext()) {
                images.add(fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return images;
    }

    public JKExportedEditorImage findById(long id) {
        Cursor cursor = db.query(TABLE, COLUMNS, COLUMN_ID + " = ?", new String[]{String.valueOf(id)}, null, null, null);
        try {
            // null when no row has that id.
            return cursor.moveToFirst() ? fromCursor(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Indexes 0 to 5 follow COLUMNS: id, unique id, width, height, editor id, created at;
     * reordering COLUMNS breaks this mapping.
     */
    private static JKExportedEditorImage fromCursor(Cursor cursor) {
        return new JKExportedEditorImage(
                cursor.getLong(0),
                cursor.getString(1),
                new ImageSize(cursor.getInt(2), cursor.getInt(3)),
                cursor.getLong(4),
                cursor.getLong(5));
    }
}
