package krk.joker.jokerkeyboard.diy.models;

/**
 * A saved theme opened for editing: its name, the path of its background (an image or a
 * ".gif"), the folder (package) name it is stored under, the still image of a GIF background and
 * its top menu colour settings.
 */
public class JKStaticThemeModel {
    public String name;
    public String itemPath;
    public String packName;
    public String gif_bg_image;
    public boolean menu_color_check_save;
    public int menu_color_final;

    public JKStaticThemeModel(String name, String itemPath, String packName, String gif_bg_image,
                              boolean menu_color_check_save, int menu_color_final) {
        this.name = name;
        this.itemPath = itemPath;
        this.packName = packName;
        this.gif_bg_image = gif_bg_image;
        this.menu_color_check_save = menu_color_check_save;
        this.menu_color_final = menu_color_final;
    }

    public String getName() {
        return name;
    }
}
