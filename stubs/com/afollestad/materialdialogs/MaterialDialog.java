// Stand-in for afollestad material-dialogs (the served 0.9.6.0 is built on android.support, which
// AndroidX lacks): a plain android.app.Dialog showing the content text with a negative and a
// positive button on its right; each button calls its callback with the dialog and its action,
// then closes the dialog.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    MaterialDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence content;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(int textRes) {
            this.positiveText = context.getText(textRes);
            return this;
        }

        public Builder negativeText(int textRes) {
            this.negativeText = context.getText(textRes);
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public MaterialDialog build() {
            final MaterialDialog dialog = new MaterialDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(pad, pad, pad, pad / 3);
            // The stub always paints a white sheet with fixed grey content text and teal buttons,
            // whereas the library takes these colours from its light or dark theme.
            layout.setBackgroundColor(Color.WHITE);
            if (content != null) {
                TextView text = new TextView(context);
                text.setText(content);
                text.setTextColor(0xFF616161);
                text.setTextSize(16);
                layout.addView(text);
            }
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            buttons.setPadding(0, pad / 2, 0, 0);
            addButton(dialog, buttons, negativeText, DialogAction.NEGATIVE, onNegative);
            addButton(dialog, buttons, positiveText, DialogAction.POSITIVE, onPositive);
            layout.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            return dialog;
        }

        private void addButton(final MaterialDialog dialog, LinearLayout row, CharSequence label,
                               final DialogAction action, final SingleButtonCallback callback) {
            if (label == null) {
                return;
            }
            TextView button = new TextView(context);
            button.setText(label);
            button.setAllCaps(true);
            button.setTextColor(0xFF009688);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            button.setPadding(pad, pad, pad, pad);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onClick(dialog, action);
                    }
                    // As in the library, a button press closes the dialog after its callback.
                    dialog.dismiss();
                }
            });
            row.addView(button);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
