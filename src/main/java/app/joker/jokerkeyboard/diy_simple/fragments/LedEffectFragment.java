/*
 * Builds the LED effect page of the theme editor, where the user picks an effect type (none,
 * linear, radial or sweep) and a tile mode (mirror or repeat), and sets speed, color range, angle
 * and key transparency. Each effect control writes its value both to a static field on
 * ThemeEditorFragment and to KeyboardPreferences. applyEffect then passes those static fields,
 * with the editor's selectedList, to keyboardView.updateEffect. onCreateView binds every card and
 * control first and only then restores the tile mode and the effect type, because selecting an
 * effect toggles cards that must already be bound. settings must be set before the view is
 * created, since restoring values already calls into it.
 */
package app.joker.jokerkeyboard.diy_simple.fragments;

import android.content.Context;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.JKCustomTextViewMainTitle;
import krk.joker.jokerkeyboard.diy_simple.KeyTransparencyHelper;
import krk.joker.jokerkeyboard.diy_simple.KeyboardPreferences;
import krk.joker.jokerkeyboard.diy_simple.ThemeEditorFragment;

public class LedEffectFragment extends Fragment {
    /**
     * Option cards shown or hidden by selectEffect; cardEffectType itself is never hidden.
     */
    public CardView cardEffectType, cardEffectMode, cardEffectSpeed, cardEffectColorRange, cardEffectAngle,cardKeyTransparency;
    public ImageView effectNoneIcon, effectLinearIcon, effectRadialIcon, effectSweepIcon, modeMirrorIcon, modeRepeatIcon;
    public SeekBar keyTransparencySeekBar,speedSeekBar, colorRangeSeekBar, angleSeekBar;
    public JKCustomTextViewMainTitle keyTransparencyValue,speedValue, colorRangeValue, angleValue;

    public View view;
    public Context context;
    /**
     * Owning editor used for refreshTheme and for its keyboardView and selectedList; set by the
     * constructor or by onAttach.
     */
    public ThemeEditorFragment settings;


    public LedEffectFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A constructor-supplied context or editor takes priority; onAttach fills only what is
        // still null, which covers recreation through the empty constructor.
        if (this.context == null) {
            this.context = context;
        }
        Object parent = getParentFragment();
        if (this.settings == null && parent instanceof ThemeEditorFragment) {
            this.settings = (ThemeEditorFragment) parent;
        }
    }

    public LedEffectFragment(ThemeEditorFragment settings, Context context) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.jk_simple_led_effect_fragment, container, false);

        // All init methods must run before the two restore steps below, because selectEffect
        // touches every card field and each seek bar's restore can already call applyEffect.
        initEffectTypeViews();
        initKeyTransparency();
        initSpeedViews();
        initModeViews();
        initColorRangeViews();
        initAngleViews();
        
        // Update mode selection state
        updateModeSelection();

        // Remember last selection
        restoreEffectSelection();
        return view;
    }
    
    /**
     * Any tile mode other than MIRROR, including null, selects repeat, and selectMode then writes
     * REPEAT back; for example, a stored CLAMP becomes REPEAT here.
     */
    public void updateModeSelection() {
        // Set initial selection based on current tile mode
        if (ThemeEditorFragment.tileMode == Shader.TileMode.MIRROR) {
            selectMode(R.id.iv_mode_mirror);
        } else {
            selectMode(R.id.iv_mode_repeat);
        }
    }

    public void applyEffect() {
        // Pushes the current effect state from the static fields, as written by the listeners in
        // this class: keyboardHeight holds the effect type index 0 to 3, savedValueC the speed,
        // savedValueA the color range and savedValueZ the angle.
        settings.keyboardView.updateEffect(ThemeEditorFragment.keyboardHeight, ThemeEditorFragment.tileMode, ThemeEditorFragment.savedValueC, ThemeEditorFragment.savedValueA, ThemeEditorFragment.savedValueZ, settings.selectedList);
    }

    public void initEffectTypeViews() {
        cardEffectType = view.findViewById(R.id.cv_effect_type);
        effectNoneIcon = view.findViewById(R.id.iv_effect_none);
        effectLinearIcon = view.findViewById(R.id.iv_effect_linear);
        effectRadialIcon = view.findViewById(R.id.iv_effect_radial);
        effectSweepIcon = view.findViewById(R.id.iv_effect_sweep);

        effectNoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectEffect(R.id.iv_effect_none);
            }
        });

        effectLinearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectEffect(R.id.iv_effect_linear);
            }
        });

        effectRadialIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectEffect(R.id.iv_effect_radial);
            }
        });

        effectSweepIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectEffect(R.id.iv_effect_sweep);
            }
        });
    }

    public void initKeyTransparency() {
        cardKeyTransparency = view.findViewById(R.id.cv_key_trans);
        keyTransparencySeekBar = view.findViewById(R.id.sb_key_trans);
        keyTransparencyValue = view.findViewById(R.id.txt_key_trans);

        // Same transparency handling as the key shape page (label, helper, preference, then
        // refreshTheme); both pages write the same preference, so they share one value.
        keyTransparencySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                keyTransparencyValue.setText(Integer.toString(progress));

                // Use the transparency apply method
                KeyTransparencyHelper.applyTransparency(progress);
                KeyboardPreferences.getInstance().setKeyTransparency(progress);

                settings.refreshTheme();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // No action needed
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // No action needed
            }

        });
        // Set after the listener so that a saved value different from the bar's current progress
        // runs the listener once and updates the label and the theme.
        keyTransparencySeekBar.setProgress(KeyboardPreferences.getInstance().getKeyTransparency());
    }

    public void initSpeedViews() {
        cardEffectSpeed = view.findViewById(R.id.cv_effect_speed);
        speedSeekBar = view.findViewById(R.id.sb_effect_speed);
        speedValue = view.findViewById(R.id.txt_speed);

        speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Speed goes into savedValueC and the preferences before applyEffect, which reads
                // the static field, so this order matters.
                ThemeEditorFragment.savedValueC = progress;
                KeyboardPreferences.getInstance().setSpeed(progress);
                speedValue.setText(progress + "");
                applyEffect();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // This restore can call applyEffect before the mode and effect type are restored; it uses
        // whatever static values are current at that moment.
        speedSeekBar.setProgress(KeyboardPreferences.getInstance().getSpeed());
    }

    public void initModeViews() {
        cardEffectMode = view.findViewById(R.id.cv_effect_mode);
        modeMirrorIcon = view.findViewById(R.id.iv_mode_mirror);
        modeRepeatIcon = view.findViewById(R.id.iv_mode_repeat);

        modeMirrorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMode(R.id.iv_mode_mirror);
            }
        });

        modeRepeatIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMode(R.id.iv_mode_repeat);
            }
        });
    }

    public void initColorRangeViews() {
        cardEffectColorRange = view.findViewById(R.id.cv_effect_color_range);
        colorRangeSeekBar = view.findViewById(R.id.sb_color_range);
        colorRangeValue = view.findViewById(R.id.txt_color_range);

        colorRangeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Color range goes into savedValueA; its card is shown only for the radial effect,
                // but the value is passed on every applyEffect call.
                ThemeEditorFragment.savedValueA = progress;
                KeyboardPreferences.getInstance().setColorRange(progress);
                colorRangeValue.setText(progress + "");
                applyEffect();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        colorRangeSeekBar.setProgress(KeyboardPreferences.getInstance().getColorRange());
    }

    public void initAngleViews() {
        cardEffectAngle = view.findViewById(R.id.cv_effect_angle);
        angleSeekBar = view.findViewById(R.id.sb_angle);
        angleValue = view.findViewById(R.id.txt_angle);

        angleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Angle goes into savedValueZ; its card is shown only for the linear effect, but
                // the value is always passed to applyEffect.
                ThemeEditorFragment.savedValueZ = progress;
                KeyboardPreferences.getInstance().setAngle(progress);
                angleValue.setText(progress + "");
                applyEffect();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        angleSeekBar.setProgress(KeyboardPreferences.getInstance().getAngle());
    }

    /**
     * Marks exactly the matching icon as selected and clears the other three. It then stores the
     * effect index in both the static keyboardHeight and the preferences, shows only the cards
     * that apply, and reapplies the effect. An id that is none of the four leaves every icon
     * unselected and changes no card or stored value, but applyEffect still runs.
     */
    public void selectEffect(int viewId) {
        // Reset all selections
        int[] viewIds = {R.id.iv_effect_none, R.id.iv_effect_linear, R.id.iv_effect_radial, R.id.iv_effect_sweep};
        for (int i = 0; i < viewIds.length; i++) {
            if (viewId == viewIds[i])
                view.findViewById(viewIds[i]).setSelected(true);
            else
                view.findViewById(viewIds[i]).setSelected(false);
        }

        // Update visibility of cards based on effect type
        switch (viewId) {
            // None hides all five option cards, leaving only the effect type row.
            case R.id.iv_effect_none:
                ThemeEditorFragment.keyboardHeight = 0;
                KeyboardPreferences.getInstance().setEffectType(0);
                cardKeyTransparency.setVisibility(View.GONE);
                cardEffectMode.setVisibility(View.GONE);
                cardEffectSpeed.setVisibility(View.GONE);
                cardEffectColorRange.setVisibility(View.GONE);
                cardEffectAngle.setVisibility(View.GONE);
                break;

            // Linear uses transparency, mode, speed and angle; color range is hidden.
            case R.id.iv_effect_linear:
                ThemeEditorFragment.keyboardHeight = 1;
                KeyboardPreferences.getInstance().setEffectType(1);
                cardKeyTransparency.setVisibility(View.VISIBLE);
                cardEffectMode.setVisibility(View.VISIBLE);
                cardEffectSpeed.setVisibility(View.VISIBLE);
                cardEffectColorRange.setVisibility(View.GONE);
                cardEffectAngle.setVisibility(View.VISIBLE);
                break;

            // Radial uses transparency, speed and color range; mode and angle are hidden.
            case R.id.iv_effect_radial:
                ThemeEditorFragment.keyboardHeight = 2;
                KeyboardPreferences.getInstance().setEffectType(2);
                cardKeyTransparency.setVisibility(View.VISIBLE);
                cardEffectMode.setVisibility(View.GONE);
                cardEffectSpeed.setVisibility(View.VISIBLE);
                cardEffectColorRange.setVisibility(View.VISIBLE);
                cardEffectAngle.setVisibility(View.GONE);
                break;

            // Sweep shows only transparency and speed.
            case R.id.iv_effect_sweep:
                ThemeEditorFragment.keyboardHeight = 3;
                KeyboardPreferences.getInstance().setEffectType(3);
                cardKeyTransparency.setVisibility(View.VISIBLE);
                cardEffectMode.setVisibility(View.GONE);
                cardEffectSpeed.setVisibility(View.VISIBLE);
                cardEffectColorRange.setVisibility(View.GONE);
                cardEffectAngle.setVisibility(View.GONE);
                break;
        }
        applyEffect();
    }

    /**
     * Selects one of the two mode icons and stores the matching Shader.TileMode both statically
     * and in the preferences before reapplying the effect; an unknown id clears both icons and
     * changes nothing else.
     */
    public void selectMode(int viewId) {
        // Reset all selections
        int[] viewIds = {R.id.iv_mode_mirror, R.id.iv_mode_repeat};
        for (int i = 0; i < viewIds.length; i++) {
            if (viewId == viewIds[i])
                view.findViewById(viewIds[i]).setSelected(true);
            else
                view.findViewById(viewIds[i]).setSelected(false);
        }

        // Set new tile mode
        switch (viewId) {
            case R.id.iv_mode_mirror:
                ThemeEditorFragment.tileMode = Shader.TileMode.MIRROR;
                KeyboardPreferences.getInstance().setTileMode(Shader.TileMode.MIRROR);
                break;

            case R.id.iv_mode_repeat:
                ThemeEditorFragment.tileMode = Shader.TileMode.REPEAT;
                KeyboardPreferences.getInstance().setTileMode(Shader.TileMode.REPEAT);
                break;
        }
        applyEffect();
    }
    
    /**
     * Maps the stored effect index back to its icon; for example, 2 selects the radial icon.
     * Values outside 0 to 3 return early, so no icon is selected and the cards keep the visibility
     * set in the layout.
     */
    public void restoreEffectSelection() {
        int viewId;
        switch (ThemeEditorFragment.keyboardHeight) {
            case 0:
                viewId = R.id.iv_effect_none;
                break;
            case 1:
                viewId = R.id.iv_effect_linear;
                break;
            case 2:
                viewId = R.id.iv_effect_radial;
                break;
            case 3:
                viewId = R.id.iv_effect_sweep;
                break;
            default:
                return;
        }
        selectEffect(viewId);
    }
}
