package krk.joker.jokerkeyboard.diy.models;

/**
 * A sound, sparkle, animation or falling item of the content server's lists: its name, the URL
 * of its preview image and the URL (or local path) of its file. An item whose fields are all
 * empty is the "none" row the lists put first.
 */
public class JKSoundThemeModel {
    private String name;
    private String preview;
    private String filePath;

    public JKSoundThemeModel(String name, String preview, String filePath) {
        this.name = name;
        this.preview = preview;
        this.filePath = filePath;
    }

    public String getName() {
        return name;
    }

    public String getPreview() {
        return preview;
    }

    public String getFilePath() {
        return filePath;
    }
}
