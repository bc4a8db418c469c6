/*
 * Steps the keyboard height, in pixels, up or down from a starting value and reports each new
 * height. setup must run first, once the layout's children exist, because it finds the buttons and
 * the text and shows the starting share. Each click then works out the step and the limits again
 * from the standard height, clamps the new height between them, and calls the listener only when
 * the height really changes.
 */
package krk.joker.jokerkeyboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.inputmethod.latin.utils.ResourceUtils;

import callbacks.OnKeyboardHeightChangeListener;
import krk.joker.jokerkeyboard.R;

/**
 * The keyboard's height bar: "−" and "+" make the keyboard a tenth of its standard height lower or
 * taller, between 70% and 150% of it, and tell the listener each new height; "OK" ends.
 */
public class JKResizeView extends LinearLayout implements View.OnClickListener {
    public static final float MIN_SHARE = 0.7f;
    public static final float MAX_SHARE = 1.5f;
    public static final float STEP_SHARE = 0.1f;

    private OnKeyboardHeightChangeListener listener;
    private int height;
    private TextView heightText;

    public JKResizeView(Context context) {
        super(context);
    }

    public JKResizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnKeyboardHeightChangeListener(OnKeyboardHeightChangeListener l) {
        listener = l;
    }

    /** Starts from the keyboard's current height in pixels. */
    public void setup(int height) {
        this.height = height;
        heightText = findViewById(R.id.resize_height_text);
        findViewById(R.id.resize_lower).setOnClickListener(this);
        findViewById(R.id.resize_taller).setOnClickListener(this);
        findViewById(R.id.resize_done).setOnClickListener(this);
        showHeight();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.resize_done) {
            if (listener != null) {
                listener.onKeyboardHeightChangeFinished();
            }
            return;
        }
        // The standard height is read on every click, so the step and the limits follow it if it
        // changes.
        int standard = ResourceUtils.getDefaultKeyboardHeight(getResources());
        // For example, a standard height of 300 px gives a step of 30 px, a lower limit of 210 px
        // and an upper limit of 450 px.
        int step = Math.round(standard * STEP_SHARE);
        // Any button other than taller and done counts as lower.
        int wanted = height + (id == R.id.resize_taller ? step : -step);
        // For example, at 440 px a taller click wants 470, which is clamped to 450. At 450 another
        // taller click gives 450 again.
        wanted = Math.max(Math.round(standard * MIN_SHARE), Math.min(Math.round(standard * MAX_SHARE), wanted));
        // At a limit the clamped value equals the current height, so nothing is redrawn and the
        // listener is not called again.
        if (wanted != height) {
            height = wanted;
            showHeight();
            if (listener != null) {
                listener.onKeyboardHeightChanged(height);
            }
        }
    }

    private void showHeight() {
        int standard = ResourceUtils.getDefaultKeyboardHeight(getResources());
        // Shown as a share of the standard height, for example 450 of 300 px shows "150%".
        heightText.setText(Math.round(height * 100f / standard) + "%");
    }
}
