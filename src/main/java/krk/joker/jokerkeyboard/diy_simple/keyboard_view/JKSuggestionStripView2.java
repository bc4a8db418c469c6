/*
 * Draws the preview's suggestion bar. The constructor fills it with three equal-width sample
 * words. applyTheme then recolours the bar's background, its transparency and the word colour from
 * resources built for the current scheme.
 */
package krk.joker.jokerkeyboard.diy_simple.keyboard_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import krk.joker.jokerkeyboard.diy.models.JKKeyboardThemeResources;
import krk.joker.jokerkeyboard.diy_simple.JKCustomThemeScheme;

/**
 * The top bar of the simple theme editor's preview: three sample suggestions on the top bar
 * background, in the theme's top bar text colour and transparency.
 */
public class JKSuggestionStripView2 extends LinearLayout {
    private static final String[] SAMPLES = {"Hello", "Joker", "Keyboard"};

    public JKSuggestionStripView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Each word gets zero width and weight 1, so the three samples split the bar's width
        // equally whatever its size.
        for (String sample : SAMPLES) {
            TextView word = new TextView(context);
            word.setText(sample);
            word.setGravity(Gravity.CENTER);
            addView(word, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void applyTheme(JKKeyboardThemeResources resources, JKCustomThemeScheme scheme) {
        setBackground(resources.topbar.background);
        // The top bar background may be null; the check keeps setAlpha from being called on a
        // missing drawable.
        if (getBackground() != null) {
            // TopTrans goes straight into Drawable.setAlpha, so it is read as an alpha from 0
            // (clear) to 255 (opaque).
            getBackground().setAlpha(resources.TopTrans);
        }
        // Every child is a TextView added by the constructor, so the cast holds only while no
        // other view is added to the strip.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(resources.topbar.topbarTextColor);
        }
    }
}
