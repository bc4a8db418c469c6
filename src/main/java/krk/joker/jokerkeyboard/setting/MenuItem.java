package krk.joker.jokerkeyboard.setting;

/**
 * One item of the keyboard's menu: its label, its icon and the code that a tap hands on.
 */
public class MenuItem {
    private final String title;
    private final int iconRes;
    private final int code;

    public MenuItem(String title, int iconRes, int code) {
        this.title = title;
        this.iconRes = iconRes;
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getCode() {
        return code;
    }
}
