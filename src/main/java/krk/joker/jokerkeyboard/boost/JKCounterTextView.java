/*
 * A TextView that counts through numbers with a ValueAnimator, rebuilding its text on every frame
 * from the optional decimal format, prefix and suffix. Callers set the format and suffix first,
 * then call animateTo or animateToWithListener. Each call cancels the running animation before
 * starting a new one, so only one counter animation drives the text at a time.
 */
package krk.joker.jokerkeyboard.boost;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.DecimalFormat;

/*
 * Text view that animates a numeric counter
 */

public class JKCounterTextView extends AppCompatTextView {

    private ValueAnimator animator;
    public String prefix;
    public String suffix;
    public DecimalFormat decimalFormat;

    public JKCounterTextView(Context context) {
        super(context);
        setType(context);
    }

    public JKCounterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(context);
    }

    public JKCounterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setType(context);
    }

    /**
     * All three constructors end here, so each instance draws with the typeface loaded from the
     * app's asset file.
     */
    private void setType(Context context) {
        Typeface type = Typeface.createFromAsset(getContext().getAssets(), "rotunda_regular.otf");
        setTypeface(type);
    }

    public void setDecimalFormat(DecimalFormat decimalFormat) {
        this.decimalFormat = decimalFormat;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    /**
     * The items are keyframes handed straight to ValueAnimator.ofFloat; for example, (2000, 0f,
     * 4.5f) counts from 0 to 4.5 over two seconds.
     */
    public void animateTo(long duration, float... items) {
        animateToWithListener(null, duration, items);
    }

    public void animateToWithListener(Animator.AnimatorListener listener, long duration, float... items) {
        cancelAnimation();
        animator = ValueAnimator.ofFloat(items);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator val) {
                float value = (float) val.getAnimatedValue();
                // Without a format the raw float text is shown, e.g. "4.5"; with format "0.0" and
                // suffix "°C", the same value becomes "4.5°C".
                String numberString = decimalFormat != null ? decimalFormat.format(value) : String.valueOf(value);
                if (prefix != null) {
                    numberString = prefix + numberString;
                }
                if (suffix != null) {
                    numberString = numberString + suffix;
                }
                setText(numberString);
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    /**
     * Does nothing before the first animation, because animator is still null then; a cancelled
     * counter keeps the text from its last frame.
     */
    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
        }
    }
}
