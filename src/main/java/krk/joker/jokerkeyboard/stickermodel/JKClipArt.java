/*
 * Pairs a file name with its clip art category; the file's location and the JSON form both come
 * from the category.
 */
package krk.joker.jokerkeyboard.stickermodel;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One image file of a JKClipArtCategory, kept in the category's working folder.
 */
public class JKClipArt {

    public String filename;
    public JKClipArtCategory category;

    public JKClipArt(String filename, JKClipArtCategory category) {
        this.filename = filename;
        this.category = category;
    }

    public String getFilename() {
        return filename;
    }

    public JKClipArtCategory getCategory() {
        return category;
    }

    /**
     * The path is the category's working folder plus the file name; nothing here checks that the
     * file exists.
     */
    public File getFile() {
        return new File(category.getWorkingFolder(), filename);
    }

    /** {"filename": ..., "clipArtCategoryId": ...}, as the layers read it back. */
    public JSONObject toJsonObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("filename", filename);
        jsonObject.put("clipArtCategoryId", category.getId());
        return jsonObject;
    }

    @Override
    public String toString() {
        return filename;
    }
}
