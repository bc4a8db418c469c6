package krk.joker.jokerkeyboard.ui.themes.my_themes;

/**
 * Told by My Themes' page (ThemeListFragment) what the user does: the host screen
 * (JKMyThemesActivity) shows its try-the-keyboard field when a theme is picked, and slides its
 * show-keyboard button aside while the list scrolls.
 */
public interface PageChangeCallback {
    boolean isKeyboardVisible();

    void hideKeyboard();

    void showKeyboard();

    void animateShowButton();
}
