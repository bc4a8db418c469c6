/*
 * Holds one effect entry. The constructor stores the id, name, preview and Lottie JSON path, and
 * the class exposes only getters, so an item cannot change after it is built.
 */
package krk.joker.jokerkeyboard.diy.models;

/**
 * A new-style (Lottie JSON) key effect of the server's list ("eff_id", "eff_name", "eff_preview",
 * "eff_jsonpath").
 */
public class JKEffectNewThemeModel {
    private String id;
    private String name;
    private String preview;
    private String jsonFilePath;

    public JKEffectNewThemeModel(String id, String name, String preview, String jsonFilePath) {
        this.id = id;
        this.name = name;
        this.preview = preview;
        this.jsonFilePath = jsonFilePath;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPreview() {
        return preview;
    }

    public String getJsonFilePath() {
        return jsonFilePath;
    }
}
