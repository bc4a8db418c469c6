package krk.joker.jokerkeyboard.diy.models;

/**
 * A background image of the server's list ("bg_name", "bg_thumb", "bg", "cat_name"). The paths
 * are relative to the content server's base URL. isDownloaded is true once the image is saved
 * under DIYBackground.
 */
public class JKBackgroundThemeModel {
    public String name;
    public String preview;
    public String background;
    public String category;
    public boolean isDownloaded;

    public JKBackgroundThemeModel(String name, String preview, String background, String category, boolean isDownloaded) {
        this.name = name;
        this.preview = preview;
        this.background = background;
        this.category = category;
        this.isDownloaded = isDownloaded;
    }

    public String getName() {
        return name;
    }

    public String getPreview() {
        return preview;
    }

    public String getBackground() {
        return background;
    }

    public String getCategory() {
        return category;
    }
}
