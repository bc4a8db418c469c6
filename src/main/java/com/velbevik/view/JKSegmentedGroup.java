/*
 * Restyles its RadioButton children as outlined segments whenever the children or the tint change.
 * After inflation, after each added child and after setTintColor, updateBackground rebuilds every
 * button's background and text colours from tintColor, so a later tint replaces the earlier
 * styling.
 */
package com.velbevik.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Horizontal RadioGroup drawn as a segmented control: each RadioButton child gets an outlined
 * segment background that fills when the button is checked.
 */
public class JKSegmentedGroup extends RadioGroup {

    private int tintColor = Color.parseColor("#2E94B8");

    public JKSegmentedGroup(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public JKSegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        updateBackground();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        updateBackground();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        updateBackground();
    }

    /** Gives every RadioButton child its segment background and text colors. */
    public void updateBackground() {
        float density = getResources().getDisplayMetrics().density;
        // Outline width in pixels, about 1 dp but never 0: density 2.75 gives 2, and density 0.75
        // gives 1.
        int stroke = Math.max(1, (int) density);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof RadioButton)) {
                continue;
            }
            RadioButton button = (RadioButton) child;
            GradientDrawable checked = new GradientDrawable();
            checked.setColor(tintColor);
            checked.setStroke(stroke, tintColor);
            GradientDrawable unchecked = new GradientDrawable();
            unchecked.setColor(Color.TRANSPARENT);
            unchecked.setStroke(stroke, tintColor);
            // The checked entry goes in first because a StateListDrawable uses the first entry
            // that matches; the empty state set catches every other case.
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_checked}, checked);
            background.addState(new int[]{}, unchecked);
            button.setBackground(background);
            // Removes the radio circle so that only the segment shows.
            button.setButtonDrawable(null);
            // White text on a filled segment, tint-coloured text on an outlined one.
            button.setTextColor(new android.content.res.ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                    new int[]{Color.WHITE, tintColor}));
        }
    }
}
