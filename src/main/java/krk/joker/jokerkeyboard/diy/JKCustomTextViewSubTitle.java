package krk.joker.jokerkeyboard.diy;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A caption in the DIY screens (percentages, sound names), set in the app's text face (assets/rotunda_regular.otf).
 * Without that font the system face is kept.
 */
public class JKCustomTextViewSubTitle extends AppCompatTextView {

    public JKCustomTextViewSubTitle(Context context) {
        super(context);
        applyFont(context);
    }

    public JKCustomTextViewSubTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public JKCustomTextViewSubTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    private void applyFont(Context context) {
        try {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "rotunda_regular.otf"));
        } catch (RuntimeException missingFont) {
            // The font asset is not in this build: keep the default face.
        }
    }
}
