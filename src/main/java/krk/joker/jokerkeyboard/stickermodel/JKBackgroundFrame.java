/*
 * Pairs a file name with its background frame category; the file's location and the JSON form both
 * come from the category.
 */
package krk.joker.jokerkeyboard.stickermodel;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One image file of a JKBackgroundFrameCategory, kept in the category's working folder.
 */
public class JKBackgroundFrame {

    public String filename;
    public JKBackgroundFrameCategory category;

    public JKBackgroundFrame(String filename, JKBackgroundFrameCategory category) {
        this.filename = filename;
        this.category = category;
    }

    public String getFilename() {
        return filename;
    }

    public JKBackgroundFrameCategory getCategory() {
        return category;
    }

    /**
     * Resolves against the category's working folder, so the path follows the category's id.
     */
    public File getFile() {
        return new File(category.getWorkingFolder(), filename);
    }

    /** {"filename": ..., "backgroundFrameCategoryId": ...}, as the layers read it back. */
    public JSONObject toJsonObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("filename", filename);
        jsonObject.put("backgroundFrameCategoryId", category.getId());
        return jsonObject;
    }

    @Override
    public String toString() {
        return filename;
    }
}
