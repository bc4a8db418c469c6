package krk.joker.jokerkeyboard.stickermodel;

import com.velbevik.boilerplate.utils.AppStorage;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Template category: {"id": 1, "displayName": "...", "isInstant": false}. Its templates are the
 * files "<filename>.json" (configuration) and "<filename>.mtmi" (thumbnail) in the folder
 * "<templates dir>/<id>" (getTemplateFile).
 */
public class JKTemplateCategory {

    public long id;
    public String displayName;
    public boolean instantTemplate;

    public JKTemplateCategory(long id, String displayName, boolean instantTemplate) {
        this.id = id;
        this.displayName = displayName;
        this.instantTemplate = instantTemplate;
    }

    public static JKTemplateCategory from(JSONObject jsonObject) throws JSONException {
        return new JKTemplateCategory(jsonObject.getLong("id"), jsonObject.optString("displayName"),
                jsonObject.optBoolean("isInstant", false));
    }

    public long getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isInstantTemplate() {
        return instantTemplate;
    }

    public File getWorkingFolder() {
        return new File(AppStorage.getTemplateDir(), "" + id);
    }

    /** Configuration file of the template with that file name. */
    public File getTemplateFile(String filename) {
        return new File(getWorkingFolder(), filename + ".json");
    }

    /** The template saved under that file name in this category, or null if it can't be read. */
    public JKTemplate getTemplate(String filename) {
        try {
            String json = new String(java.nio.file.Files.readAllBytes(getTemplateFile(filename).toPath()), "UTF-8");
            return new JKTemplate(filename, new JSONObject(json), this);
        } catch (Exception e) {
            return null;
        }
    }

    public JSONObject toJsonObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("displayName", displayName);
        jsonObject.put("isInstant", instantTemplate);
        return jsonObject;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JKTemplateCategory && ((JKTemplateCategory) o).id == id;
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
