// Stand-in for adroitandroid ChipCloud (com.adroitandroid:chipcloud, not served by Maven Central):
// a FlowLayout of chips (rounded TextViews) built from labels by ChipCloud.Configure. In SINGLE
// mode a tap selects a chip and deselects the previous one, and a tap on the selected chip
// deselects it; the ChipListener is told each change.
package com.adroitandroid.chipcloud;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class ChipCloud extends FlowLayout {

    public enum Mode {
        /**
         * This stub has only SINGLE, while the library's Mode also has MULTI, REQUIRED and NONE.
         */
        SINGLE
    }

    /**
     * Chip colours are fixed in this stub, whereas the library's Configure accepts selected and
     * deselected chip and font colours.
     */
    private static final int SELECTED_COLOR = 0xFFE91E63;
    private static final int UNSELECTED_COLOR = 0xFFE0E0E0;

    private ChipListener chipListener;
    private int selectedIndex = -1;

    public ChipCloud(Context context) {
        super(context);
    }

    public ChipCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void addChip(String label, int index, boolean allCaps, int textSizePx, Typeface typeface) {
        float density = getResources().getDisplayMetrics().density;
        final TextView chip = new TextView(getContext());
        chip.setText(label);
        chip.setAllCaps(allCaps);
        if (textSizePx > 0) {
            chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        }
        if (typeface != null) {
            chip.setTypeface(typeface);
        }
        chip.setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
        chip.setTag(index);
        chip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChipClicked((Integer) v.getTag());
            }
        });
        addView(chip);
        paint(chip, false);
    }

    private void onChipClicked(int index) {
        int previous = selectedIndex;
        if (previous == index) {
            selectedIndex = -1;
            paint((TextView) getChildAt(index), false);
            if (chipListener != null) {
                chipListener.chipDeselected(index);
            }
            return;
        }
        if (previous >= 0) {
            paint((TextView) getChildAt(previous), false);
            if (chipListener != null) {
                chipListener.chipDeselected(previous);
            }
        }
        selectedIndex = index;
        paint((TextView) getChildAt(index), true);
        if (chipListener != null) {
            chipListener.chipSelected(index);
        }
    }

    private void paint(TextView chip, boolean selected) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        background.setColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
        chip.setBackground(background);
        chip.setTextColor(selected ? Color.WHITE : 0xFF424242);
    }

    public static class Configure {
        private ChipCloud chipCloud;
        private String[] labels = new String[0];
        private Mode mode = Mode.SINGLE;
        private boolean allCaps;
        private FlowLayout.Gravity gravity = FlowLayout.Gravity.LEFT;
        private int textSize;
        private int verticalSpacing;
        private int minHorizontalSpacing;
        private Typeface typeface;
        private ChipListener chipListener;

        public Configure chipCloud(ChipCloud chipCloud) {
            this.chipCloud = chipCloud;
            return this;
        }

        public Configure labels(String[] labels) {
            this.labels = labels;
            return this;
        }

        public Configure mode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public Configure allCaps(boolean allCaps) {
            this.allCaps = allCaps;
            return this;
        }

        public Configure gravity(FlowLayout.Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        /** Chip text size in px. */
        public Configure textSize(int textSizePx) {
            this.textSize = textSizePx;
            return this;
        }

        /** Gap between rows in px. */
        public Configure verticalSpacing(int verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
            return this;
        }

        /** Least gap between chips in a row in px. */
        public Configure minHorizontalSpacing(int minHorizontalSpacing) {
            this.minHorizontalSpacing = minHorizontalSpacing;
            return this;
        }

        public Configure typeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Configure chipListener(ChipListener chipListener) {
            this.chipListener = chipListener;
            return this;
        }

        /** Replaces the cloud's chips with one chip per label. */
        public void build() {
            chipCloud.removeAllViews();
            chipCloud.selectedIndex = -1;
            chipCloud.chipListener = chipListener;
            chipCloud.setGravity(gravity);
            chipCloud.setVerticalSpacing(verticalSpacing);
            chipCloud.setMinHorizontalSpacing(minHorizontalSpacing);
            for (int i = 0; i < labels.length; i++) {
                chipCloud.addChip(labels[i], i, allCaps, textSize, typeface);
            }
        }
    }
}
