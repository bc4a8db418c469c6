package krk.joker.jokerkeyboard.stickermodel;

import com.velbevik.boilerplate.utils.AppStorage;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clip art category: {"id": 1, "displayName": "..."}. Its files are kept in the folder
 * "clipArts/<id>" next to the editor's templates folder; it counts as downloaded once that folder holds
 * files.
 */
public class JKClipArtCategory {

    public long id;
    public String displayName;

    public JKClipArtCategory(long id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public static JKClipArtCategory from(JSONObject jsonObject) throws JSONException {
        return new JKClipArtCategory(jsonObject.getLong("id"), jsonObject.optString("displayName"));
    }

    public long getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public File getWorkingFolder() {
        return new File(new File(AppStorage.getTemplateDir().getParentFile(), "clipArts"), "" + id);
    }

    public boolean isDownloaded() {
        File[] files = getWorkingFolder().listFiles();
        return files != null && files.length > 0;
    }

    public JSONObject toJsonObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("displayName", displayName);
        return jsonObject;
    }

    /** Categories are the same when their ids are. */
    @Override
    public boolean equals(Object o) {
        return o instanceof JKClipArtCategory && ((JKClipArtCategory) o).id == id;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public String toString() {
        return displayName;
    }
}
