/*
 * Builds an enlarged preview of a pressed key and places it above the key on the placer view. The
 * preview is an ImageView of the key's icon when the icon set has one, else a TextView of its
 * label, on a rounded coloured background taken from the params. Each presenter records which view
 * shows each key's preview, so showing a key again or dismissing it finds the view to remove. A
 * static weak set of all presenters lets callers without a presenter dismiss one key's preview, or
 * every preview, across all presenters. showEffect is separate: it plays a one-shot Lottie
 * animation centred on the key and removes its view when the animation ends.
 */
package com.android.inputmethod.keyboard.internal;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.inputmethod.keyboard.Key;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shows the preview of a pressed key (its label or icon, enlarged, above the key) and the
 * theme's key effects (a Lottie animation over the key) on a {@link DrawingPreviewPlacerView}.
 */
public final class KeyPreviewPresenter {
    /** Every presenter, so the timers can dismiss a key's preview by its key. */
    private static final WeakHashMap<KeyPreviewPresenter, Boolean> sPresenters = new WeakHashMap<>();

    /**
     * Supplies the preview's sizes, colours, offset and dismiss duration; showKeyPreview also
     * writes the visible size and offset back into it.
     */
    private final KeyPreviewParams mParams;
    /**
     * At most one view per key, because showKeyPreview dismisses the key's old preview before
     * putting the new one.
     */
    private final Map<Key, View> mShowingPreviews = new HashMap<>();

    public KeyPreviewPresenter(final KeyPreviewParams params) {
        mParams = params;
        // A WeakHashMap holds the presenter only weakly, so a presenter with no other references
        // can be collected and then drops out of the set.
        sPresenters.put(this, Boolean.TRUE);
    }

    public static void dismissPreviewOf(final Key key) {
        for (final KeyPreviewPresenter presenter : sPresenters.keySet()) {
            presenter.dismissKeyPreview(key, false);
        }
    }

    public static void dismissAllPreviews() {
        for (final KeyPreviewPresenter presenter : sPresenters.keySet()) {
            // The keys are copied to an array first because dismissKeyPreview removes entries from
            // this map, and removing while iterating its key set would throw
            // ConcurrentModificationException.
            for (final Key key : presenter.mShowingPreviews.keySet().toArray(new Key[0])) {
                presenter.dismissKeyPreview(key, false);
            }
        }
    }

    public void showKeyPreview(final Key key, final KeyboardIconsSet iconsSet, final boolean shifted,
            final KeyDrawParams drawParams, final int keyboardViewWidth, final int[] keyboardOrigin,
            final DrawingPreviewPlacerView placerView, final boolean withAnimation) {
        final int width = mParams.getPreviewWidth(key.getDrawWidth());
        final int height = mParams.getPreviewHeight();
        final View preview;
        final android.graphics.drawable.Drawable icon = iconsSet.getIconDrawable(key.getIconName());
        // An icon takes precedence over the label; a null icon name also yields null, so the label
        // is used.
        if (icon != null) {
            final ImageView imageView = new ImageView(placerView.getContext());
            imageView.setImageDrawable(icon);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            preview = imageView;
        } else {
            final TextView textView = new TextView(placerView.getContext());
            // The letter the key types: upper case on shifted keys, as KeyboardView.drawKey draws it.
            textView.setText(shifted && key.isLetter() ? key.getLabel().toUpperCase() : key.getLabel());
            textView.setTextColor(mParams.getTextColor());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mParams.getTextSize());
            textView.setTypeface(drawParams.typeface);
            textView.setGravity(Gravity.CENTER);
            preview = textView;
        }
        // A new drawable for each preview, so setting its colour and radius touches no other view.
        final GradientDrawable background = new GradientDrawable();
        background.setColor(mParams.getBackgroundColor());
        background.setCornerRadius(mParams.getCornerRadius());
        preview.setBackground(background);

        // Without this step the put below would overwrite the map entry and leave the old view on
        // screen with nothing to remove it.
        dismissKeyPreview(key, false);
        // The preview is centred over the key, then clamped into the keyboard. Example: drawX 300,
        // drawWidth 100, width 140 and keyboard width 360 give 300 + (100 - 140) / 2 = 280, which
        // is clamped to 360 - 140 = 220. A negative result becomes 0.
        final int x = Math.max(0, Math.min(keyboardViewWidth - width, key.getDrawX() + (key.getDrawWidth() - width) / 2));
        // The preview's bottom lies getPreviewOffset pixels below the key's top edge. For example,
        // key y 200, height 120 and offset 20 give y = 100.
        final int y = key.getDrawY() - height + mParams.getPreviewOffset();
        placerView.placeChild(preview, x, y, width, height);
        mParams.setVisibleSize(width, height);
        mParams.setVisibleOffset(-height + mParams.getPreviewOffset());
        mShowingPreviews.put(key, preview);
    }

    /**
     * Removes the key's preview, fading it out first when asked.
     */
    public void dismissKeyPreview(final Key key, final boolean withAnimation) {
        // The entry leaves the map at once, even when fading, so a new preview of the same key can
        // show while this one fades out.
        final View preview = mShowingPreviews.remove(key);
        if (preview == null) {
            return;
        }
        if (withAnimation) {
            preview.animate().alpha(0f).setDuration(mParams.getDismissDuration())
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            removeFromParent(preview);
                        }
                    });
        } else {
            removeFromParent(preview);
        }
    }

    /**
     * Plays an effect animation (Lottie JSON) width by height, centred on the key, and removes it
     * when it ends.
     */
    public void showEffect(final Key key, final int keyboardViewWidth, final int[] keyboardOrigin,
            final DrawingPreviewPlacerView placerView, final int width, final int height, final String animationJson) {
        // A missing animation or a non-positive size shows nothing.
        if (animationJson == null || width <= 0 || height <= 0) {
            return;
        }
        final LottieAnimationView effectView = new LottieAnimationView(placerView.getContext());
        effectView.setAnimationFromJson(animationJson, null);
        effectView.setRepeatCount(0);
        // Centred on the key and not clamped. For example, a key at x 40 with width 80 and an
        // effect 200 wide gives 40 + 40 - 100 = -20, so the effect can reach past the keyboard's
        // edges.
        final int x = key.getDrawX() + key.getDrawWidth() / 2 - width / 2;
        final int y = key.getDrawY() + key.getDrawHeight() / 2 - height / 2;
        placerView.placeChild(effectView, x, y, width, height);
        effectView.addAnimatorListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final android.animation.Animator animation) {
                removeFromParent(effectView);
            }
        });
        effectView.playAnimation();
    }

    private static void removeFromParent(final View view) {
        // A view that is already detached is skipped, so removing twice does no harm.
        final ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }
}
