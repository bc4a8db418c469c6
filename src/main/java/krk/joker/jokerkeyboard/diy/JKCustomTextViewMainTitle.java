package krk.joker.jokerkeyboard.diy;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A title in the DIY screens, set in the app's title face (assets/rotunda_medium.otf).
 * Without that font the system face is kept.
 */
public class JKCustomTextViewMainTitle extends AppCompatTextView {

    public JKCustomTextViewMainTitle(Context context) {
        super(context);
        applyFont(context);
    }

    public JKCustomTextViewMainTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public JKCustomTextViewMainTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    private void applyFont(Context context) {
        try {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "rotunda_medium.otf"));
        } catch (RuntimeException missingFont) {
            // The font asset is not in this build: keep the default face.
        }
    }
}
