/*
 * Runs the user's themes screen. It hosts a ViewPager with a single ThemeListFragment page, plus a
 * text field for typing with the keyboard, opened and closed through a floating show-keyboard
 * button. onCreate runs setContentView, then initViews, then initViewPager, and only after those
 * fetches the InputMethodManager that hideKeyboard and the delayed showKeyboard step rely on.
 * Soft-keyboard visibility is inferred from how far the root CoordinatorLayout's bottom edge moves
 * between layouts, compared against a quarter of the screen height. While the keyboard is hidden,
 * animateShowButton slides and fades the button aside, and a Handler-posted ShowButtonRunnable
 * brings it back 1.5 s later.
 */
package krk.joker.jokerkeyboard.ui.themes.my_themes;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.ui.BaseActivity;
import krk.joker.jokerkeyboard.utils.DisplayUtils;
import krk.joker.jokerkeyboard.utils.ListUtils;

public class JKMyThemesActivity extends BaseActivity implements View.OnLayoutChangeListener, PageChangeCallback {
    private ViewPager viewPager;
    public EditText inputText;
    public ImageView hideKeyboardImage;
    private AddonChangeReceiver addonReceiver;
    private ImageView showKeyboardImage;
    /**
     * Holds whichever AnimatorSet last moved the show-keyboard button, whether animateShowButton
     * or ShowButtonRunnable set it, so onDestroy can cancel a running one.
     */
    private AnimatorSet bounceAnimator;
    /**
     * Assigned only in onLayoutChange: true after a large shrink of the root view, false after a
     * large growth.
     */
    private boolean keyboardVisible;
    private RelativeLayout inputLayout;
    /**
     * A quarter of the screen height in pixels, set in initViews; layout moves no larger than this
     * count as ordinary relayouts, not as the keyboard appearing or leaving.
     */
    private int keyboardHeightThreshold;
    private InputMethodManager inputMethodManager;
    private Handler handler;
    private Runnable showButtonRunnable;
    /**
     * Assigned only here, so the 1500 ms idle check in animateShowButton waits out only the first
     * 1.5 s after the activity is constructed.
     */
    private long lastInteractionTime;

    public JKMyThemesActivity() {
        // A no-argument Handler binds to the constructing thread's looper, which for an activity
        // is the main thread, so the runnables it posts may touch views.
        this.handler = new Handler();
        this.keyboardHeightThreshold = 0;
        this.showButtonRunnable = new ShowButtonRunnable();
        this.lastInteractionTime = System.currentTimeMillis();
    }

    private void initViews() {
        this.findViewById(R.id.iv_back_mythemes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JKMyThemesActivity.this.onBackPressed();
            }
        });

        this.viewPager = (ViewPager) this.findViewById(R.id.viewpager);
        this.inputLayout = (RelativeLayout) this.findViewById(R.id.input_text_rel);
        this.showKeyboardImage = (ImageView) this.findViewById(R.id.show_keyboard);
        this.hideKeyboardImage = this.findViewById(R.id.hide_keyboard_img);
        this.inputText = this.findViewById(R.id.input_text);
        this.inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // The clear button is visible only while the field holds text.
                if (JKMyThemesActivity.this.inputText.getText().toString().length() > 0) {
                    JKMyThemesActivity.this.hideKeyboardImage.setVisibility(View.VISIBLE);
                } else {
                    JKMyThemesActivity.this.hideKeyboardImage.setVisibility(View.GONE);
                }
            }
        });

        this.hideKeyboardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Setting null text empties the field, which fires afterTextChanged and hides this
                // clear button again.
                JKMyThemesActivity.this.inputText.setText((CharSequence) null);
            }
        });
        this.showKeyboardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                JKMyThemesActivity.this.showKeyboard();
            }
        });
        int screenHeight = DisplayUtils.getScreenHeight(this);
        // For example, a 2000 px tall screen gives a 500 px threshold.
        keyboardHeightThreshold = (screenHeight / 4);
        ((CoordinatorLayout) this.findViewById(R.id.root_view)).addOnLayoutChangeListener(this);
    }

    private void initViewPager() {
        try {
            ArrayList<Fragment> fragments = new ArrayList<Fragment>();
            // Only one page is added, so the pager shows a single ThemeListFragment and never
            // pages.
            ThemeListFragment themeListFragment = (ThemeListFragment) Fragment.instantiate(this, ThemeListFragment.class.getName(), null);
            fragments.add(themeListFragment);
            ThemePagerAdapter themePagerAdapter = new ThemePagerAdapter(this.getSupportFragmentManager(), (List<Fragment>) fragments);
            this.viewPager.setAdapter(themePagerAdapter);
        } catch (Exception e) {
            Log.e("aa", e.getMessage());
        }
    }

    @Override
    public boolean isKeyboardVisible() {
        return this.keyboardVisible;
    }

    @Override
    public void hideKeyboard() {
        // Reverses showKeyboard: hides the input row and the soft keyboard, turns off focusability
        // so a tap cannot bring the keyboard back, and shows the button again. It needs
        // inputMethodManager, which onCreate sets.
        this.inputLayout.setVisibility(View.GONE);
        this.inputMethodManager.hideSoftInputFromWindow(this.inputText.getWindowToken(), 0);
        this.inputText.setFocusable(false);
        this.inputText.setFocusableInTouchMode(false);
        this.inputText.clearFocus();
        this.showKeyboardImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showKeyboard() {
        // Does nothing unless ListUtils.isKeyboardActive returns true, and the input row then
        // stays hidden.
        if (ListUtils.isKeyboardActive(this)) {
            // The steps run 300 ms later on the calling thread's looper: the field is emptied,
            // made focusable again because hideKeyboard turned that off, and focused before
            // showSoftInput is asked to open the keyboard for it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    JKMyThemesActivity.this.inputText.setText((CharSequence) null);
                    JKMyThemesActivity.this.inputText.setFocusable(true);
                    JKMyThemesActivity.this.inputText.setFocusableInTouchMode(true);
                    JKMyThemesActivity.this.inputText.requestFocus();
                    getInputLayout(JKMyThemesActivity.this).setVisibility(View.VISIBLE);
                    // The flag value 2 is InputMethodManager.SHOW_FORCED.
                    getInputMethodManager(JKMyThemesActivity.this).showSoftInput(JKMyThemesActivity.this.inputText, 2);
                    getShowKeyboardImage(JKMyThemesActivity.this).setVisibility(View.GONE);
                }
            }, 300);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        try {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ex) {
        }

        this.setContentView(R.layout.jk_activity_my_themes);
        this.initViews();
        this.initViewPager();
        this.inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The receiver is kept in a field so that onDestroy can unregister this same instance.
        this.registerReceiver(this.addonReceiver = new AddonChangeReceiver(), new IntentFilter("action.addon.changed"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a running animator is cancelled and cleared; a finished one stays referenced.
        if (this.bounceAnimator != null && this.bounceAnimator.isRunning()) {
            this.bounceAnimator.cancel();
            this.bounceAnimator = null;
        }
        if (this.addonReceiver != null) {
            this.unregisterReceiver(this.addonReceiver);
        }
    }

    @Override
    public void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        boolean keyboardVisible = false;
        // With a 500 px threshold: a bottom moving from 1900 to 1100 shrinks by 800, so the
        // keyboard counts as shown; moving back from 1100 to 1900 grows by 800, so hideKeyboard
        // runs and the flag becomes false. A move of 300 either way, or a zero bottom on either
        // side, returns early and leaves the flag unchanged.
        if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > this.keyboardHeightThreshold) {
            keyboardVisible = true;
        } else {
            if (oldBottom == 0) {
                return;
            }
            if (bottom == 0) {
                return;
            }
            if (bottom - oldBottom <= this.keyboardHeightThreshold) {
                return;
            }
            this.hideKeyboard();
        }
        this.keyboardVisible = keyboardVisible;
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it instead of the one that started
        // the activity.
        this.setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // hideKeyboard runs on every pause, so the input row never stays open after the user
        // leaves the screen.
        this.hideKeyboard();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The button is GONE only while the input row is open, so hideKeyboard runs here only in
        // that state.
        if (this.showKeyboardImage != null && this.showKeyboardImage.getVisibility() == View.GONE) {
            this.hideKeyboard();
        }
    }

    @Override
    public void animateShowButton() {
        // Nothing happens while the keyboard is up or within 1500 ms of lastInteractionTime.
        if (!this.keyboardVisible && System.currentTimeMillis() - this.lastInteractionTime >= 1500L) {
            // Alpha below 1 means the button is still pushed aside, so the restore is only
            // rescheduled, not the slide redone; removeCallbacks keeps at most one restore
            // pending.
            if (this.showKeyboardImage.getAlpha() < 1.0f) {
                this.handler.removeCallbacks(this.showButtonRunnable);
                this.handler.postDelayed(this.showButtonRunnable, 1500L);
            } else {
                this.bounceAnimator = new AnimatorSet();
                // Slides the button right by half its width plus 10 dp while fading it to 0.4
                // alpha over 500 ms; getWidth() / 2 is integer division, so a 101 px button
                // contributes 50 px.
                final ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(this.showKeyboardImage, "translationX", new float[]{this.showKeyboardImage.getWidth() / 2 + DisplayUtils.dpToPx(this, 10.0f)});
                final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this.showKeyboardImage, "alpha", new float[]{0.4f});
                this.bounceAnimator.setDuration(500L);
                this.bounceAnimator.play(translateAnimator).with(alphaAnimator);
                this.bounceAnimator.start();
                this.handler.removeCallbacks(this.showButtonRunnable);
                this.handler.postDelayed(this.showButtonRunnable, 1500L);
            }
        }
    }

    /**
     * Serves a fixed list of ready-made fragments; getItem hands back the stored instance instead
     * of creating a new one.
     */
    public static class ThemePagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public ThemePagerAdapter(final FragmentManager fragmentManager, final List<Fragment> fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(final int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }
    }

    public class AddonChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String stringExtra = intent.getStringExtra("meta_data");
            if (!TextUtils.isEmpty((CharSequence) stringExtra) && stringExtra.equals("com.sticker.melons.keyboard.emoji.EMOJI_NAME")) ;
        }
    }

    /**
     * Returns the show-keyboard button to its resting position and full alpha over 500 ms; storing
     * the new set in bounceAnimator lets onDestroy cancel it.
     */
    public final class ShowButtonRunnable implements Runnable {
        @Override
        public void run() {
            setAnimatorSet(JKMyThemesActivity.this, new AnimatorSet());
            final ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(getShowKeyboardImage(JKMyThemesActivity.this), "translationX", new float[]{0.0f});
            final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(getShowKeyboardImage(JKMyThemesActivity.this), "alpha", new float[]{1.0f});
            getAnimatorSet(JKMyThemesActivity.this).setDuration(500L);
            getAnimatorSet(JKMyThemesActivity.this).play(translateAnimator).with(alphaAnimator);
            getAnimatorSet(JKMyThemesActivity.this).start();
        }
    }

    /**
     * These static accessors let inner classes and anonymous runnables reach private fields of the
     * activity.
     */
    public static AnimatorSet setAnimatorSet(JKMyThemesActivity activity, AnimatorSet animatorSet) {
        activity.bounceAnimator = animatorSet;
        return animatorSet;
    }

    public static RelativeLayout getInputLayout(JKMyThemesActivity jkMyThemesActivity) {
        return jkMyThemesActivity.inputLayout;
    }

    public static InputMethodManager getInputMethodManager(JKMyThemesActivity jkMyThemesActivity) {
        return jkMyThemesActivity.inputMethodManager;
    }

    public static ImageView getShowKeyboardImage(JKMyThemesActivity jkMyThemesActivity) {
        return jkMyThemesActivity.showKeyboardImage;
    }

    public static AnimatorSet getAnimatorSet(JKMyThemesActivity jkMyThemesActivity) {
        return jkMyThemesActivity.bounceAnimator;
    }

}
