package krk.joker.jokerkeyboard.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.KeyDetector;
import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.android.inputmethod.latin.common.Constants;

/**
 * Tells the keyboard view whether a touch is a typing gesture: a tap or a slide over the keys
 * is; a fling, or a finger lifted after a long press, is not, and the key is then not typed. A
 * long press on the space bar switches the language.
 */
public class KeyboardGestureListener implements GestureDetector.OnGestureListener {
    private KeyDetector keyDetector;
    private KeyboardActionListener listener = KeyboardActionListener.EMPTY_LISTENER;

    public void setKeyDetector(final KeyDetector keyDetector) {
        this.keyDetector = keyDetector;
    }

    public void setKeyboardActionListener(final KeyboardActionListener listener) {
        this.listener = listener;
    }

    private Key keyAt(final MotionEvent e) {
        return keyDetector == null ? null : keyDetector.detectHitKey((int) e.getX(), (int) e.getY());
    }

    @Override
    public boolean onDown(final MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(final MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(final MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
        return true;
    }

    @Override
    public void onLongPress(final MotionEvent e) {
        final Key key = keyAt(e);
        if (key != null && key.getCode() == Constants.CODE_SPACE) {
            listener.onCodeInput(Constants.CODE_LANGUAGE_SWITCH, Constants.NOT_A_COORDINATE,
                    Constants.NOT_A_COORDINATE, false);
        }
    }

    @Override
    public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
        return false;
    }
}
