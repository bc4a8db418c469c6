/*
 * Builds a settings page as a four-column grid of menu tiles, where toggle tiles show an on or off
 * icon and other tiles pass their code to a click handler. initLayout fills the item list, binds
 * it to a RecyclerView through SettingAdapter, and the first time it ever runs it plays a short
 * scroll animation. Each SettingViewHolder reads its tile's state in bind. That state comes from
 * shared preferences for keyboard options, or from per-theme AddOnFileWriter state for sound and
 * visual effects. onClick flips the same state and swaps the icon in place without rebinding.
 * onDetachedFromWindow stops the animation if it is still running.
 */
package krk.joker.jokerkeyboard.setting;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.settings.Settings;

import java.util.ArrayList;
import java.util.List;

import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.addons.theme.JKKeyboardThemeAddOn;
import krk.joker.jokerkeyboard.addons.theme.JKSettingPalettesViewParam;
import krk.joker.jokerkeyboard.effects.JKTapEffectController;
import krk.joker.jokerkeyboard.utils.ListUtils;
import krk.joker.jokerkeyboard.utils.AddOnFileWriter;

import helper.SettingClickHandler;

public class JKSettingPageView extends SettingPageBaseView  {
    public JKSettingPageView(Context context) {
        super(context);
    }

    public JKSettingPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JKSettingPageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Loaded lazily on the first initLayout call and kept for later calls; the adapter and its
     * view holders write toggles through this same instance.
     */
    private SharedPreferences prefs;
    /**
     * Rebuilt on every initLayout call, so holding a reference across calls can leave a caller
     * with a stale adapter.
     */
    public SettingAdapter adapter;
    private RecyclerView recycler;
    /**
     * The same list object is passed to the adapter, so clearing and refilling it here also
     * changes what the adapter shows.
     */
    private List<MenuItem> items = new ArrayList<>();


    /**
     * Returns the raw animation fraction and ignores startValue and endValue, so the animated
     * value runs from 0 to 1 under the linear interpolator.
     */
    public static class FloatEvaluator implements TypeEvaluator<Float> {
        @Override
        public Float evaluate(float fraction, Float startValue, Float endValue) {
            return fraction;
        }
    }

    /**
     * Held so onDetachedFromWindow can cancel it; it stays null when the one-time scroll animation
     * is skipped.
     */
    private ValueAnimator animator;
    /**
     * Static accessor used by the anonymous update listener in initLayout to reach the recycler
     * through the outer instance.
     */
    public static RecyclerView getRecyclerView(JKSettingPageView jkSettingPageView) {return  jkSettingPageView.recycler;}

    /**
     * Can run more than once: the item list is cleared and rebuilt, and the RecyclerView gets a
     * new grid layout manager and a new adapter each time.
     */
    @Override
    public void initLayout(Context context) {
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        // Clearing first keeps repeated calls from duplicating menu entries.
        items.clear();
        items.addAll(SettingsMenuBuilder.buildMenuItems(context));

        // The font size tile with code -10016 appears only in portrait and is inserted at index 5,
        // so the built menu must hold at least five items or add throws IndexOutOfBoundsException.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            items.add(5, new MenuItem(context.getString(R.string.str_kb_menu_font_size), R.drawable.kb_menu_font_size, -10016));
        }

        // Four columns; SettingAdapter.isLastRow uses the same width of 4, so both values must
        // change together.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        recycler = (RecyclerView) findViewById(R.id.setting_page_content);
        recycler.setLayoutManager(gridLayoutManager);
        // latinIme, settingsHost, attached and paletteParam are inherited from
        // SettingPageBaseView; attached becomes the adapter's spaced flag.
        adapter = new SettingAdapter(context, items, latinIme, settingsHost, prefs, attached, paletteParam);
        recycler.setAdapter(adapter);

        // The flag defaults to false, so the jump-and-scroll animation runs only until the flag
        // has been saved once.
        boolean settingPageAnimated = prefs.getBoolean("animation_setting_page", false);
        if (!settingPageAnimated) {
            // scroll to last item
            recycler.scrollToPosition(adapter.getItemCount() - 1);
            // The update listener drives the scrolling directly from the animated value; the
            // single key value 0F is ignored because FloatEvaluator returns only the fraction.
            animator = ValueAnimator.ofObject(new FloatEvaluator(), 0F);
            animator.setDuration(500);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // With FloatEvaluator this is the linear fraction of the 500 ms run, from 0 up
                    // to 1.
                    float v = (float) (animation.getAnimatedValue());
                    // Each frame scrolls up by fraction times the recycler height, for example
                    // 0.25 × 800 px = 200 px; these offsets add up across frames, and scrolling
                    // stops at the top of the list.
                    int distance = (int) (v * getRecyclerView(JKSettingPageView.this).getHeight());
                    getRecyclerView(JKSettingPageView.this).scrollBy(0, -distance);
                }
            });
            animator.start();
            // Saved when the animation starts, not when it ends, so a cancelled or interrupted
            // animation still counts as shown.
            prefs.edit().putBoolean("animation_setting_page", true).apply();
        }

        // Colors the grid from the theme palette, which the view holders also use to tint icons
        // and text.
        recycler.setBackgroundColor(paletteParam.backgroundColor);
        findViewById(R.id.setting_page_back).setVisibility(GONE);
    }

    /**
     * Inner, non-static adapter that passes the shared item list, preferences, click handler and
     * palette to each view holder.
     */
    public class SettingAdapter extends RecyclerView.Adapter<SettingViewHolder> {
        private LayoutInflater inflater;
        private List<MenuItem> items;
        private LatinIME latinIme;
        private SettingClickHandler clickHandler;
        private SharedPreferences prefs;
        private boolean spaced;
        private Context context;
        private JKSettingPalettesViewParam palette;

        public SettingAdapter(Context context, List<MenuItem> items, LatinIME latinIme, SettingClickHandler settingClickHandler,
                              SharedPreferences prefs, boolean spaced, JKSettingPalettesViewParam palette) {
            this.inflater = LayoutInflater.from(context);
            this.context = context;
            this.items = items;
            this.latinIme = latinIme;
            this.clickHandler = settingClickHandler;
            this.prefs = prefs;
            this.spaced = spaced;
            this.palette = palette;
        }

        /**
         * True for positions in the final, possibly partial row of a 4-wide grid. With size 10,
         * mod is 2 and lineStart is 8, so positions 8 and 9 match. With size 8, mod is 0, a full
         * row of 4 is assumed, lineStart is 4, and positions 4 to 7 match.
         */
        private boolean isLastRow(int size, int position) {
            int mod = size % 4;
            int lineStart = size - (mod==0?4:mod);
            return position >= lineStart;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(SettingViewHolder holder, int position) {
            // The bound holder also keeps the item, IME, handler and prefs for its own onClick, so
            // clicks act on whatever item was bound last.
            holder.bind(items.get(position), latinIme, clickHandler, prefs, isLastRow(items.size(), position));
        }

        @Override
        public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each holder gets the adapter's spaced flag and palette once, when it is created, not
            // on every bind.
            return new SettingViewHolder(this.context, inflater.inflate(R.layout.jk_setting_page_item_layout, parent, false), spaced, palette);
        }
    }

    /**
     * Holds one tile and keeps the state from its last bind, so onClick can toggle that item and
     * update the icon without a full rebind.
     */
    public class SettingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private MenuItem item;
        private TextView nameView;
        private AppCompatImageView iconView;
        private LatinIME latinIme;
        private SharedPreferences prefs;
        private SettingClickHandler clickHandler;
        private boolean spaced;
        private Context context;
        public JKKeyboardThemeAddOn themeAddOn;

        private JKSettingPalettesViewParam palette;

        public SettingViewHolder(Context context, View itemView, boolean spaced, JKSettingPalettesViewParam palette) {
            super(itemView);
            this.context = context;
            this.spaced = spaced;
            this.palette = palette;

            nameView = (TextView) itemView.findViewById(R.id.setting_name);
            iconView = (AppCompatImageView) itemView.findViewById(R.id.setting_icon);
            itemView.setOnClickListener(this);
            // The enabled theme is read once, when the holder is built; a reused holder keeps
            // using this theme id for effect state even if the enabled theme changes later.
            themeAddOn = MyKeyboardApplication.getKeyboardThemeFactory(context).getEnabledAddOn();
        }

        /**
         * Sets margins, text and icon for the item, choosing an off drawable when the tile's
         * stored state is false. Items with no matching code keep their own icon.
         */
        @SuppressLint("RestrictedApi")
        public void bind(MenuItem item, LatinIME latinIME, SettingClickHandler clickHandler, SharedPreferences prefs, boolean lastRow) {
            this.item = item;
            this.latinIme = latinIME;
            this.prefs = prefs;
            this.clickHandler = clickHandler;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nameView.getLayoutParams();
            // Margins scale with screen density: at density 2.0 the top margin is 10 px, and
            // last-row tiles also get a 44 px bottom margin.
            int baseMargin = (int) (context.getResources().getDisplayMetrics().density * 5.0f);
            params.setMargins(0, baseMargin, 0, lastRow?(int) (context.getResources().getDisplayMetrics().density * 22.0f):0);
            nameView.setLayoutParams(params);

            nameView.setText(item.getTitle());

            Drawable drawableIcon = ContextCompat.getDrawable(context, item.getIconRes());
            // Holds the fallback value used when a preference is missing. Sound and the theme
            // effects fall back to off, quick fix and next-word fall back to on, and vibration
            // falls back to the value Settings.readVibrationEnabled reports.
            boolean soundOn = true;
            int settingKey = 0;
            // Menu icon state
            switch (item.getCode()) {
                case -10008:
                    soundOn = false;
                    settingKey = R.string.settings_key_sound_on;
                    break;
                case -10031:
                    soundOn = false;
                    settingKey = R.string.settings_key_effect1_on;
                    break;
                case -10033:
                    soundOn = false;
                    settingKey = R.string.settings_key_effect2_on;
                    break;
                case -10035:
                    soundOn = false;
                    settingKey = R.string.settings_key_sparkle_on;
                    break;
                case -10037:
                    soundOn = false;
                    settingKey = R.string.settings_key_anim_on;
                    break;
                case -10039:
                    soundOn = false;
                    settingKey = R.string.settings_key_falling_on;
                    break;
                // Vibration's fallback follows the keyboard's general vibration setting, so the
                // icon matches when the tile's own preference has never been written.
                case -10009:
                    soundOn = Settings.readVibrationEnabled(PreferenceManager.getDefaultSharedPreferences(context), context.getResources());
                    settingKey = R.string.settings_key_vibrate_on_key_press_duration;
                    break;
                case -10006:
                    settingKey = R.string.settings_key_quick_fix;
                    break;
                case -10010:
                    settingKey = R.string.settings_key_next_word_dictionary_type;
                    break;
            }
            // Only codes given a settingKey above show on/off state; any other code skips straight
            // to tinting with its default icon.
            if (settingKey != 0) {
                String themeId = themeAddOn.getId().toString();
                // Effect, sparkle, animation and falling state is stored per theme by
                // AddOnFileWriter, so these five codes ignore the preference key and its fallback.
                if (item.getCode()==-10031) {
                    soundOn = AddOnFileWriter.isEffect1Enabled(context, themeId);
                } else if (item.getCode()==-10033) {
                    soundOn = AddOnFileWriter.isEffect2Enabled(context, themeId);
                } else if (item.getCode()==-10035) {
                    soundOn = AddOnFileWriter.isSparkleEnabled(context, themeId);
                } else if (item.getCode()==-10037) {
                    soundOn = AddOnFileWriter.isAnimEnabled(context, themeId);
                } else if (item.getCode()==-10039) {
                    soundOn = AddOnFileWriter.isFallingEnabled(context, themeId);
                } else {
                    // Sound, vibration, quick fix and next-word state comes from shared
                    // preferences, using the fallback chosen in the switch.
                    soundOn = prefs.getBoolean(context.getString(settingKey), soundOn);
                }

                // Only the off state swaps the drawable; when the state is on, the item's own icon
                // resource is shown.
                if (!soundOn) {
                    switch (item.getCode()) {
                        case -10008:
                            drawableIcon = context.getResources().getDrawable(R.drawable.kb_menu_sound_off);
                            break;
                        case -10009:
                            drawableIcon = context.getResources().getDrawable(R.drawable.kb_menu_vibrate_off);
                            break;
                        case -10031:
                            drawableIcon = context.getResources().getDrawable(R.drawable.kb_menu_effect1_off);
                            break;
                        case -10033:
                            drawableIcon = context.getResources().getDrawable(R.drawable.kb_menu_effect2_off);
                            break;
                        case -10035:
                            drawableIcon = context.getResources().getDrawable(R.drawable.kb_menu_sparkle_off);
                            break;
                        case -10037:
                            drawableIcon = context.getResources().getDrawable(R.drawable.kb_menu_anim_off);
                            break;
                        case -10039:
                            drawableIcon = context.getResources().getDrawable(R.drawable.kb_menu_falling_off);
                            break;
                        case -10006:
                            drawableIcon = context.getResources().getDrawable(R.drawable.kb_menu_auto_correct_off);
                            break;
                        case -10010:
                            drawableIcon = context.getResources().getDrawable(R.drawable.kb_menu_suggestion_off);
                            break;
                    }
                }
            }

            // One color list tints both the icon and the label, so they change color together with
            // the view's state.
            ColorStateList colorStateList = ListUtils.createColorStateList(palette.contentColor, palette.contentDisabledColor);
            iconView.setImageDrawable(drawableIcon);
            iconView.setSupportImageTintList(colorStateList);
            nameView.setTextColor(colorStateList);
        }

        @Override
        public void onClick(View view) {
            // Non-zero only for codes handled here as toggles; 0 marks a code passed to the click
            // handler, which skips the icon update below.
            int settingKey;
            // stays true (icon shows "off") when nothing was toggled
            boolean enabled = true;
            boolean current;
            Drawable drawableIcon = null;
            // For each toggle, enabled ends up holding the state before the flip, and the icon
            // update below shows the off drawable when that earlier state was true.
            switch (item.getCode()) {
                case -10008:
                    settingKey = R.string.settings_key_sound_on;
                    // Uses the same false fallback as bind, so the first tap on a never-set sound
                    // tile turns sound on.
                    current = prefs.getBoolean(context.getString(settingKey), false);

                    // Declared in this first case and reused by later cases, because a switch body
                    // shares one scope; each later case assigns it before use.
                    String themeId = themeAddOn.getId().toString();
                    String uri = AddOnFileWriter.getSoundUri(context, themeId);
                    // Sound can be turned on or off only after the theme has a chosen sound;
                    // otherwise a toast is shown and nothing is stored.
                    if (uri.equals("")) {
                        Toast toast = Toast.makeText(context, "Select sound from list...!", Toast.LENGTH_SHORT);
                        toast.show();
                    } else {
                        prefs.edit().putBoolean(context.getString(settingKey), !current).apply();
                        enabled = current;
                    }
                    break;
                case -10031:
                    settingKey = R.string.settings_key_effect1_on;
                    themeId = themeAddOn.getId().toString();
                    current = AddOnFileWriter.isEffect1Enabled(context, themeId);
                    uri = AddOnFileWriter.getEffect1Uri(context, themeId);
                    if (uri.equals("")) {
                        Toast toast = Toast.makeText(context, "Select effect from list...!", Toast.LENGTH_SHORT);
                        toast.show();
                    } else {
                        AddOnFileWriter.setEffect1Enabled(context, !current, themeId);
                        enabled = current;
                    }
                    break;
                case -10033:
                    settingKey = R.string.settings_key_effect2_on;
                    themeId = themeAddOn.getId().toString();
                    current = AddOnFileWriter.isEffect2Enabled(context, themeId);
                    uri = AddOnFileWriter.getEffect2Uri(context, themeId);
                    if (uri.equals("")) {
                        Toast toast = Toast.makeText(context, "Select effect from list...!", Toast.LENGTH_SHORT);
                        toast.show();
                    } else {
                        AddOnFileWriter.setEffect2Enabled(context, !current, themeId);
                        enabled = current;
                    }
                    break;
                case -10035:
                    settingKey = R.string.settings_key_sparkle_on;
                    themeId = themeAddOn.getId().toString();
                    current = AddOnFileWriter.isSparkleEnabled(context, themeId);
                    uri = AddOnFileWriter.getSparkleUri(context, themeId);
                    if (uri.equals("")) {
                        Toast toast = Toast.makeText(context, "Select sparkle from list...!", Toast.LENGTH_SHORT);
                        toast.show();
                    } else {
                        AddOnFileWriter.setSparkleEnabled(context, !current, themeId);
                        // Sparkle, animation and falling also tell the running IME instance
                        // through the static LatinIME.lIme, so the change applies at once.
                        LatinIME.lIme.notifySparkle();
                        enabled = current;
                    }
                    break;
                case -10037:
                    settingKey = R.string.settings_key_anim_on;
                    themeId = themeAddOn.getId().toString();
                    current = AddOnFileWriter.isAnimEnabled(context, themeId);
                    uri = AddOnFileWriter.getAnimUri(context, themeId);
                    if (uri.equals("")) {
                        Toast toast = Toast.makeText(context, "Select animation from list...!", Toast.LENGTH_SHORT);
                        toast.show();
                    } else {
                        AddOnFileWriter.setAnimEnabled(context, !current, themeId);
                        LatinIME.lIme.notifyAnim();
                        enabled = current;
                    }
                    break;
                case -10039:
                    settingKey = R.string.settings_key_falling_on;
                    themeId = themeAddOn.getId().toString();
                    current = AddOnFileWriter.isFallingEnabled(context, themeId);
                    uri = AddOnFileWriter.getFallingUri(context, themeId);
                    if (uri.equals("")) {
                        Toast toast = Toast.makeText(context, "Select falling from list...!", Toast.LENGTH_SHORT);
                        toast.show();
                    } else {
                        AddOnFileWriter.setFallingEnabled(context, !current, themeId);
                        LatinIME.lIme.notifyFalling();
                        enabled = current;
                    }
                    break;
                case -10009:
                    settingKey = R.string.settings_key_vibrate_on_key_press_duration;
                    // Reads with the same fallback bind uses, then stores the inverse; enabled is
                    // the state before the tap.
                    enabled = prefs.getBoolean(context.getString(settingKey),
                            Settings.readVibrationEnabled(PreferenceManager.getDefaultSharedPreferences(context), context.getResources()));
                    prefs.edit().putBoolean(context.getString(settingKey), !enabled).apply();
                    break;
                case -10006:
                    settingKey = R.string.settings_key_quick_fix;
                    enabled = prefs.getBoolean(context.getString(settingKey), true);
                    prefs.edit().putBoolean(context.getString(settingKey), !enabled).apply();
                    break;
                case -10010:
                    settingKey = R.string.settings_key_next_word_dictionary_type;
                    enabled = prefs.getBoolean(context.getString(settingKey), true);
                    prefs.edit().putBoolean(context.getString(settingKey), !enabled).apply();
                    break;
                // Toggles the top-row preference with a default of true, but no icon case below
                // matches -10005, so this tile's icon does not change.
                case -10005:
                    settingKey = R.string.settings_key_top_row_addon;
                    enabled = prefs.getBoolean(context.getString(settingKey), true);
                    prefs.edit().putBoolean(context.getString(settingKey), !enabled).apply();
                    break;
                // Any other code, such as the portrait font size tile, is passed to the click
                // handler along with the IME.
                default:
                    settingKey = 0;
                    clickHandler.handleSettingCode(latinIme, item.getCode());
            }

            // Runs for every toggle code, including a sound or effect tap that only showed a
            // toast, so the icon is set again even when nothing was stored.
            if (settingKey != 0) {
                // Any exception from refresh is caught and dropped, so a failing tap-effect
                // refresh never stops the icon update.
                try {
                    JKTapEffectController.instance.refresh();
                } catch (Exception e) {
                }
                switch (item.getCode()) {
                    case -10008:
                        drawableIcon = context.getResources().getDrawable(enabled?R.drawable.kb_menu_sound_off:R.drawable.kb_menu_sound_on);
                        break;
                    case -10009:
                        drawableIcon = context.getResources().getDrawable(enabled?R.drawable.kb_menu_vibrate_off:R.drawable.kb_menu_vibrate_on);
                        break;
                    case -10031:
                        drawableIcon = context.getResources().getDrawable(enabled?R.drawable.kb_menu_effect1_off:R.drawable.kb_menu_effect1_on);
                        break;
                    case -10033:
                        drawableIcon = context.getResources().getDrawable(enabled?R.drawable.kb_menu_effect2_off:R.drawable.kb_menu_effect2_on);
                        break;
                    case -10035:
                        drawableIcon = context.getResources().getDrawable(enabled?R.drawable.kb_menu_sparkle_off:R.drawable.kb_menu_sparkle_on);
                        break;
                    case -10037:
                        drawableIcon = context.getResources().getDrawable(enabled?R.drawable.kb_menu_anim_off:R.drawable.kb_menu_anim_on);
                        break;
                    case -10039:
                        drawableIcon = context.getResources().getDrawable(enabled?R.drawable.kb_menu_falling_off:R.drawable.kb_menu_falling_on);
                        break;
                    case -10006:
                        drawableIcon = context.getResources().getDrawable(enabled?R.drawable.kb_menu_auto_correct_off:R.drawable.kb_menu_auto_correct_on);
                        break;
                    case -10010:
                        drawableIcon = context.getResources().getDrawable(enabled?R.drawable.kb_menu_suggestion_off:R.drawable.kb_menu_suggestion_on);
                        break;
                }
                // Stays null for codes without a case, -10005 among them, so the current icon is
                // kept.
                if (drawableIcon != null)
                    iconView.setImageDrawable(drawableIcon);
            }
        }
    }

    /**
     * Stops a running scroll animation so it no longer scrolls the recycler after the view leaves
     * the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // An animator that has already finished is left in place; only a running one is cancelled
        // and cleared.
        if (animator!=null && animator.isRunning()) {
            animator.cancel();
            animator = null;
        }
    }
}
