package callbacks;

/**
 * A screen with a try-the-keyboard text field that the show/hide keyboard button drives.
 */
public interface KeyboardButtonCallback {
    boolean isKeyboardShown();

    void hideKeyboard();

    void showKeyboard();
}
