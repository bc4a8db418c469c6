// Stand-in for Crowdfire CFAlertDialog (com.crowdfire.cfalertdialog, not served by Maven Central):
// a plain android.app.Dialog shown as a bottom sheet with the header view, title, message, the
// buttons and the footer view that the builder was given. Each button calls its listener with
// this dialog and the button's index.
package com.crowdfire.cfalertdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CFAlertDialog extends Dialog {

    /**
     * Only BOTTOM_SHEET exists in this stub, so create() always docks the sheet at the bottom; the
     * library also offers ALERT and NOTIFICATION styles.
     */
    public enum CFAlertStyle {
        BOTTOM_SHEET
    }

    public enum CFAlertActionStyle {
        POSITIVE, NEGATIVE
    }

    /**
     * Only JUSTIFIED exists here, so every button spans the sheet's width; the library also has
     * START, END and CENTER alignments.
     */
    public enum CFAlertActionAlignment {
        JUSTIFIED
    }

    CFAlertDialog(Context context) {
        super(context);
    }

    private static final class Action {
        final String text;
        final int textColor;
        final int backgroundColor;
        final CFAlertActionAlignment alignment;
        final DialogInterface.OnClickListener listener;

        Action(String text, int textColor, int backgroundColor, CFAlertActionAlignment alignment,
               DialogInterface.OnClickListener listener) {
            this.text = text;
            this.textColor = textColor;
            this.backgroundColor = backgroundColor;
            this.alignment = alignment;
            this.listener = listener;
        }
    }

    public static class Builder {
        private final Context context;
        private CFAlertStyle style = CFAlertStyle.BOTTOM_SHEET;
        private View headerView;
        private View footerView;
        private CharSequence title;
        private CharSequence message;
        private boolean cancelable = true;
        private int textGravity = Gravity.START;
        private float cornerRadius;
        private final List<Action> actions = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDialogStyle(CFAlertStyle style) {
            this.style = style;
            return this;
        }

        /** Sets the view shown above the title. */
        public Builder setHeaderView(View headerView) {
            this.headerView = headerView;
            return this;
        }

        /** Sets the view shown below the buttons. */
        public Builder setFooterView(View footerView) {
            this.footerView = footerView;
            return this;
        }

        /** Sets the title. */
        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Sets the title from a string resource. */
        public Builder setTitle(int titleRes) {
            return setTitle(context.getString(titleRes));
        }

        /** Sets the message. */
        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /** Sets the message from a string resource. */
        public Builder setMessage(int messageRes) {
            return setMessage(context.getString(messageRes));
        }

        /** Whether back and a touch outside close the dialog. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Sets the gravity of the title and message text. */
        public Builder setTextGravity(int gravity) {
            this.textGravity = gravity;
            return this;
        }

        /** Sets the corner radius of the sheet in dp. */
        public Builder setCornerRadius(float radiusDp) {
            this.cornerRadius = radiusDp;
            return this;
        }

        public Builder addButton(String text, int textColor, int backgroundColor, CFAlertActionStyle style,
                                 CFAlertActionAlignment alignment, DialogInterface.OnClickListener listener) {
            // The stub drops the CFAlertActionStyle argument, so a button's look comes only from
            // the text and background colours given; in the library the action style also sets the
            // button's default appearance.
            actions.add(new Action(text, textColor, backgroundColor, alignment, listener));
            return this;
        }

        /** Creates the dialog without showing it. */
        public CFAlertDialog create() {
            final CFAlertDialog dialog = new CFAlertDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (16 * density);

            LinearLayout sheet = new LinearLayout(context);
            sheet.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            float r = cornerRadius * density;
            background.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
            sheet.setBackground(background);

            if (headerView != null) {
                detach(headerView);
                sheet.addView(headerView);
            }
            if (title != null) {
                sheet.addView(text(title, 20, pad, pad, 0xFF212121));
            }
            if (message != null) {
                sheet.addView(text(message, 15, pad, pad / 2, 0xFF616161));
            }
            for (int i = 0; i < actions.size(); i++) {
                final Action action = actions.get(i);
                final int which = i;
                TextView button = new TextView(context);
                button.setText(action.text);
                button.setTextColor(action.textColor);
                button.setGravity(Gravity.CENTER);
                button.setPadding(pad, pad * 3 / 4, pad, pad * 3 / 4);
                GradientDrawable buttonBg = new GradientDrawable();
                buttonBg.setColor(action.backgroundColor);
                buttonBg.setCornerRadius(6 * density);
                button.setBackground(buttonBg);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        action.alignment == CFAlertActionAlignment.JUSTIFIED
                                ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(pad, pad / 2, pad, pad / 2);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (action.listener != null) {
                            action.listener.onClick(dialog, which);
                        }
                    }
                });
                sheet.addView(button, lp);
            }
            if (footerView != null) {
                detach(footerView);
                sheet.addView(footerView);
            }
            sheet.setPadding(0, 0, 0, pad / 2);

            ScrollView scroll = new ScrollView(context);
            scroll.addView(sheet);
            dialog.setContentView(scroll);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                if (style == CFAlertStyle.BOTTOM_SHEET) {
                    window.setGravity(Gravity.BOTTOM);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
            return dialog;
        }

        /** Creates the dialog and shows it. */
        public CFAlertDialog show() {
            CFAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }

        private TextView text(CharSequence value, int sizeSp, int pad, int top, int color) {
            TextView view = new TextView(context);
            view.setText(value);
            view.setTextSize(sizeSp);
            view.setTextColor(color);
            view.setGravity(textGravity);
            view.setPadding(pad, top, pad, 0);
            return view;
        }

        private static void detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }
}
