// Stand-in for michaelye EasyDialog (com.michael.easydialog, not served by Maven Central): a
// popup Dialog that fills the screen with the outside colour and shows the given layout in a
// rounded box (id R.id.llContent) below (gravity 1) or above (gravity 0) an attached view or a
// given point, fading in and out with the given alpha animations. A touch outside the box
// dismisses it when allowed, and the show and dismiss listeners are called.
package com.michael.easydialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import krk.joker.jokerkeyboard.R;

public class EasyDialog {

    public static final int GRAVITY_TOP = 0;
    public static final int GRAVITY_BOTTOM = 1;

    /** Called once the popup is shown. */
    public interface OnEasyDialogShow {
        void onShow();
    }

    /** Called once the popup has been dismissed. */
    public interface OnEasyDialogDismissed {
        void onDismissed();
    }

    private final Context context;
    private final Dialog dialog;
    private final FrameLayout root;
    private final LinearLayout llContent;
    private final GradientDrawable contentBackground = new GradientDrawable();
    private View attachedView;
    private int[] location;
    private int gravity = GRAVITY_BOTTOM;
    private boolean touchOutsideDismiss = true;
    private boolean matchParent = true;
    private int marginLeft, marginRight, marginTop, marginBottom;
    private long showDuration, dismissDuration;
    private float[] showAlpha, dismissAlpha;
    private Runnable showListener, dismissListener;
    private boolean dismissing;

    public EasyDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        llContent = new LinearLayout(context);
        llContent.setId(R.id.llContent);
        llContent.setOrientation(LinearLayout.VERTICAL);
        // Touches on the box itself never count as outside touches.
        llContent.setClickable(true);
        contentBackground.setColor(Color.WHITE);
        contentBackground.setCornerRadius(4 * context.getResources().getDisplayMetrics().density);
        llContent.setBackground(contentBackground);
        root = new FrameLayout(context) {
            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {
                super.onLayout(changed, l, t, r, b);
                placeContent();
            }
        };
        root.addView(llContent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && touchOutsideDismiss) {
                    dismiss();
                }
                return true;
            }
        });
        dialog.setContentView(root);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dismissListener != null) {
                    dismissListener.run();
                }
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public EasyDialog setLayout(View layout) {
        if (layout.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        llContent.removeAllViews();
        llContent.addView(layout);
        return this;
    }

    /** Colour of the box around the layout. */
    public EasyDialog setBackgroundColor(int color) {
        contentBackground.setColor(color);
        return this;
    }

    public EasyDialog setLocationByAttachedView(View view) {
        this.attachedView = view;
        this.location = null;
        return this;
    }

    /** Screen point {x, y} the box is placed at, centred on x. */
    public EasyDialog setLocation(int[] location) {
        this.location = location;
        this.attachedView = null;
        return this;
    }

    /** {@link #GRAVITY_BOTTOM} puts the box below the anchor, {@link #GRAVITY_TOP} above it. */
    public EasyDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public EasyDialog setAnimationAlphaShow(int duration, float... values) {
        showDuration = duration;
        showAlpha = values;
        return this;
    }

    public EasyDialog setAnimationAlphaDismiss(int duration, float... values) {
        dismissDuration = duration;
        dismissAlpha = values;
        return this;
    }

    public EasyDialog setTouchOutsideDismiss(boolean dismiss) {
        touchOutsideDismiss = dismiss;
        return this;
    }

    /** Whether the box spans the screen width (less the side margins). */
    public EasyDialog setMatchParent(boolean matchParent) {
        this.matchParent = matchParent;
        return this;
    }

    public EasyDialog setOnEasyDialogShow(final OnEasyDialogShow listener) {
        showListener = listener == null ? null : new Runnable() {
            @Override
            public void run() {
                listener.onShow();
            }
        };
        return this;
    }

    public EasyDialog setOnEasyDialogDismissed(final OnEasyDialogDismissed listener) {
        dismissListener = listener == null ? null : new Runnable() {
            @Override
            public void run() {
                listener.onDismissed();
            }
        };
        return this;
    }

    /** Side margins in dp. */
    public EasyDialog setMarginLeftAndRight(int left, int right) {
        float density = context.getResources().getDisplayMetrics().density;
        marginLeft = (int) (left * density);
        marginRight = (int) (right * density);
        return this;
    }

    /** Gap in dp kept between the anchor and the box (top for gravity bottom, else bottom). */
    public EasyDialog setMarginTopAndBottom(int top, int bottom) {
        float density = context.getResources().getDisplayMetrics().density;
        marginTop = (int) (top * density);
        marginBottom = (int) (bottom * density);
        return this;
    }

    /** Colour drawn over the rest of the screen while the popup is up. */
    public EasyDialog setOutsideColor(int color) {
        root.setBackgroundColor(color);
        return this;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public EasyDialog show() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) llContent.getLayoutParams();
        lp.width = matchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.leftMargin = marginLeft;
        lp.rightMargin = marginRight;
        llContent.setLayoutParams(lp);
        dismissing = false;
        dialog.show();
        if (showAlpha != null && showAlpha.length > 0) {
            ObjectAnimator.ofFloat(llContent, View.ALPHA, showAlpha).setDuration(showDuration).start();
        }
        if (showListener != null) {
            showListener.run();
        }
        return this;
    }

    /** Fades the box out with the dismiss animation, then closes the dialog. */
    public void dismiss() {
        if (!dialog.isShowing() || dismissing) {
            return;
        }
        dismissing = true;
        if (dismissAlpha == null || dismissAlpha.length == 0) {
            dialog.dismiss();
            return;
        }
        ObjectAnimator fade = ObjectAnimator.ofFloat(llContent, View.ALPHA, dismissAlpha).setDuration(dismissDuration);
        fade.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dialog.dismiss();
            }
        });
        fade.start();
    }

    /** Moves the box next to the anchor, kept inside the window. */
    private void placeContent() {
        int[] rootOnScreen = new int[2];
        root.getLocationOnScreen(rootOnScreen);
        int anchorX;
        int anchorTop;
        int anchorBottom;
        if (attachedView != null) {
            int[] onScreen = new int[2];
            attachedView.getLocationOnScreen(onScreen);
            anchorX = onScreen[0] + attachedView.getWidth() / 2;
            anchorTop = onScreen[1];
            anchorBottom = onScreen[1] + attachedView.getHeight();
        } else if (location != null) {
            anchorX = location[0];
            anchorTop = location[1];
            anchorBottom = location[1];
        } else {
            return;
        }
        anchorX -= rootOnScreen[0];
        anchorTop -= rootOnScreen[1];
        anchorBottom -= rootOnScreen[1];
        int w = llContent.getWidth();
        int h = llContent.getHeight();
        int left = matchParent ? marginLeft : anchorX - w / 2;
        left = Math.max(marginLeft, Math.min(left, root.getWidth() - marginRight - w));
        int top = gravity == GRAVITY_TOP ? anchorTop - h - marginBottom : anchorBottom + marginTop;
        top = Math.max(0, Math.min(top, root.getHeight() - h));
        llContent.setX(left);
        llContent.setY(top);
    }
}
