package callbacks;

/**
 * Told by the resize view when the user changes the keyboard's height, and when the user is done.
 */
public interface OnKeyboardHeightChangeListener {
    void onKeyboardHeightChanged(int height);

    void onKeyboardHeightChangeFinished();
}
