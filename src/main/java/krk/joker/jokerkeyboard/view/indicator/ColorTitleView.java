/*
 * Tab title driven by a navigator. onSelected and onDeselected set one of the two colours
 * outright, while onEnter and onLeave blend between them by the fraction passed in, so during a
 * swipe one title fades in as the other fades out. Both colours are 0 until set. setNormalColor
 * also paints the text at once; setSelectedColor only takes effect on the next callback.
 */
package krk.joker.jokerkeyboard.view.indicator;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import navigator.TitleView;

/**
 * A tab title whose text colour goes from the normal colour to the selected colour as its page
 * comes in, and back as it goes out.
 */
public class ColorTitleView extends AppCompatTextView implements TitleView {

    private int normalColor;
    private int selectedColor;
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    public ColorTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // The 10 dp side padding is converted to pixels, for example 20 px at density 2.
        int padding = Math.round(10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // A fraction of 0 gives the normal colour and 1 gives the selected colour. At 0.5 each
        // ARGB channel is halfway between them.
        setTextColor((Integer) argbEvaluator.evaluate(enterPercent, normalColor, selectedColor));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // The colours are in the opposite order, so a growing leave fraction moves the text back
        // toward the normal colour.
        setTextColor((Integer) argbEvaluator.evaluate(leavePercent, selectedColor, normalColor));
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }
}
