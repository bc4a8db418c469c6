package krk.joker.jokerkeyboard.diy;

import android.content.Context;
import android.util.AttributeSet;

import krk.joker.jokerkeyboard.diy.views.MovableFloatingActionButton;

/**
 * The DIY screen's preview and edit buttons: floating buttons the user can drag along the screen
 * edge, a short touch still clicking.
 */
public class JKMovableFloatingActionButton extends MovableFloatingActionButton {

    public JKMovableFloatingActionButton(Context context) {
        super(context);
    }

    public JKMovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
