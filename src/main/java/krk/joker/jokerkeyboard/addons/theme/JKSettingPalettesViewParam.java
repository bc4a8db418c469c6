package krk.joker.jokerkeyboard.addons.theme;

/**
 * The colours of the keyboard's companion panels (quick text, settings page, clipboard,
 * translator), read from the enabled theme's setting palette style by each panel.
 */
public class JKSettingPalettesViewParam {
    public int backgroundColor;
    public int contentColor;
    /** The fill of a content bubble (e.g. the clipboard item's action pointer). */
    public int contentBackgroundColor;
    /** The content colour at about half opacity. */
    public int contentDisabledColor;
    public int contentPressedColor;
    public int darkNormalBackgroundColor;
    public int lightNormalBackgroundColor;
    /** The alpha of a selected tab icon. */
    public float normalAlpha = 1.0f;
    /** The alpha of the other tab icons. */
    public float tabDisableAlpha = 0.5f;
}
