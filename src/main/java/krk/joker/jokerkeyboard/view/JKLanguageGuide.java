/*
 * A full-size overlay that inflates the language guide layout and, when more than one input
 * language is turned on, slides a gesture image sideways while a label steps through the enabled
 * languages. The enabled set is the current subtypes from Settings, filtered by the per-locale
 * boolean preferences that isLanguageEnabled reads. startLanguageAnimation builds the animation
 * and its listener once. The listener then sets languageView when the animation starts and on each
 * repeat, using currentPosition as a cursor into the enabled list. Detaching the view from its
 * window cancels the animation.
 */
package krk.joker.jokerkeyboard.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.inputmethod.latin.RichInputMethodSubtype;
import com.android.inputmethod.latin.settings.Settings;
import com.android.inputmethod.latin.utils.AdditionalSubtypeUtils;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;

public class JKLanguageGuide extends RelativeLayout {

    private Context context;
    private ImageView gestureImage;
    public TextView languageView;
    private TextView tipView;
    private Animation tipAnimation;
    /**
     * Briefly holds an index into all subtypes, then an index into the enabled list; -1 when the
     * current subtype is not enabled.
     */
    public int currentPosition;

    public JKLanguageGuide(Context context) {
        super(context);
        initViews(context);
    }

    public JKLanguageGuide(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public JKLanguageGuide(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {

        this.context = context;

        // This local shadows the tipView field, which is assigned through this.tipView below.
        RelativeLayout tipView = (RelativeLayout) View.inflate(context, R.layout.jk_keyboard_language_guide, null);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(tipView, lp);

        gestureImage = (ImageView) tipView.findViewById(R.id.gesture);
        languageView = (TextView) tipView.findViewById(R.id.language);
        this.tipView = (TextView) tipView.findViewById(R.id.tip);
    }

    /**
     * Reads the key "language_enabled_" plus the locale; false when the key has never been stored.
     */
    public static boolean isLanguageEnabled(CharSequence locale) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MyKeyboardApplication.getContext());

        return preferences.getBoolean("language_enabled_" + locale, false);
    }

    /**
     * With three subtypes of which only one is enabled, this returns false. With fewer than two
     * subtypes it returns false without reading any flags.
     */
    public static boolean hasMultipleEnabledLanguages() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MyKeyboardApplication.getContext());
        InputMethodSubtype[] allSubtypes = AdditionalSubtypeUtils.createAdditionalSubtypesArray(
                Settings.readCurrentSubtypes(preferences, MyKeyboardApplication.getContext().getResources()));

        if (allSubtypes == null || allSubtypes.length < 2) {
            return false;
        }

        ArrayList<InputMethodSubtype> enabledSubtypes = new ArrayList<>();

        for (InputMethodSubtype subtype : allSubtypes) {

            if (isLanguageEnabled(subtype.getLocale())) {
                enabledSubtypes.add(subtype);
            }
        }

        return enabledSubtypes.size() > 1;
    }

    public void startLanguageAnimation(float fromX, float toX) {

        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MyKeyboardApplication.getContext());
        InputMethodSubtype[] allSubtypes = AdditionalSubtypeUtils.createAdditionalSubtypesArray(
                Settings.readCurrentSubtypes(preferences, MyKeyboardApplication.getContext()
                        .getResources()));

        if (allSubtypes == null || allSubtypes.length < 2) {
            return;
        }

        final ArrayList<InputMethodSubtype> enabledSubtypes = new ArrayList<>();

        for (InputMethodSubtype subtype : allSubtypes) {

            if (isLanguageEnabled(subtype.getLocale())) {
                enabledSubtypes.add(subtype);
            }
        }

        if (enabledSubtypes.size() > 1) {
            currentPosition = Settings.readCurrentSubtypesPosition(preferences, MyKeyboardApplication.getContext()
                    .getResources());

            // The label starts on the current subtype even when that subtype is not in the enabled
            // list.
            final RichInputMethodSubtype currSubtype = new RichInputMethodSubtype(allSubtypes[currentPosition]);
            // If the current subtype is not enabled, indexOf gives -1, so the first repeat moves
            // to 0, the first enabled language.
            currentPosition = enabledSubtypes.indexOf(allSubtypes[currentPosition]);

            // The animation and its listener are built only on the first qualifying call. Later
            // calls replay it with the first call's fromX and toX, and its listener keeps that
            // call's currSubtype and enabledSubtypes.
            if (tipAnimation == null) {
                // Moves horizontally only, for 1500 ms per pass, repeating until cancelled.
                tipAnimation = new TranslateAnimation(fromX, toX, 0, 0);
                tipAnimation.setDuration(1500);
                tipAnimation.setRepeatCount(Animation.INFINITE);
                tipAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                        if (languageView != null) {
                            languageView.setText(currSubtype.getMiddleDisplayName());
                        }

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                        if (languageView != null) {
                            // Wraps around, e.g. with 3 enabled languages the cursor goes 1, 2, 0,
                            // 1 on successive repeats.
                            if (++currentPosition >= enabledSubtypes.size()) currentPosition = 0;
                            RichInputMethodSubtype richSubtype = new RichInputMethodSubtype(enabledSubtypes.get(currentPosition));
                            languageView.setText(richSubtype.getMiddleDisplayName());
                        }
                    }
                });
            }

            gestureImage.startAnimation(tipAnimation);
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (tipAnimation != null) {
            tipAnimation.cancel();
        }
    }

    /**
     * A null or empty text leaves the current tip unchanged.
     */
    public void setTipText(String text) {
        if (!TextUtils.isEmpty(text)) {
            tipView.setText(text);
        }
    }
}
