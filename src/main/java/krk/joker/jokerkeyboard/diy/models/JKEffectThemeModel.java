package krk.joker.jokerkeyboard.diy.models;

/**
 * A key press effect of the server's effect list ("eff_id", "eff_name", "eff_preview",
 * "eff_zippath"); the zip holds the effect's frames.
 */
public class JKEffectThemeModel {
    private String id;
    private String name;
    private String preview;
    private String zipPath;

    public JKEffectThemeModel(String id, String name, String preview, String zipPath) {
        this.id = id;
        this.name = name;
        this.preview = preview;
        this.zipPath = zipPath;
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

    public String getZipPath() {
        return zipPath;
    }
}
