package krk.joker.jokerkeyboard.diy.models;

/**
 * A key set of the diy key grid: its name (also the folder it unpacks into), its preview image
 * and key_data, the URL of the zip holding the key images and icons.
 */
public class JKKeysThemeModel {
    public String name;
    public String preview;
    public String key_data;

    public JKKeysThemeModel(String name, String preview, String key_data) {
        this.name = name;
        this.preview = preview;
        this.key_data = key_data;
    }
}
