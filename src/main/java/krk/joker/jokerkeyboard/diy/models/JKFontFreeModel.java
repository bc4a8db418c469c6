package krk.joker.jokerkeyboard.diy.models;

/**
 * A font of the server's "font_list": its name, where it comes from ("online"), the URL of its
 * preview image and the URL of its font file.
 */
public class JKFontFreeModel {
    private String name;
    private String type;
    private String preview_img;
    private String font_file;

    public JKFontFreeModel(String name, String type, String preview_img, String font_file) {
        this.name = name;
        this.type = type;
        this.preview_img = preview_img;
        this.font_file = font_file;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getPreview_img() {
        return preview_img;
    }

    public String getFont_file() {
        return font_file;
    }
}
