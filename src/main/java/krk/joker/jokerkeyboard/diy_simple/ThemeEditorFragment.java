/*
 * Hosts the theme editor: a pager of eight editing pages, a row of eight icon tabs that select and
 * mirror the current page, and a live preview made of a keyboard view, a suggestion strip and
 * background layouts. onCreateView inflates the layout, wires the views and builds the preview
 * from the current KeyboardPreferences theme scheme, then copies saved settings into the static
 * fields and applies them to the preview keyboard. refreshTheme rebuilds theme resources from the
 * scheme and reapplies them to every preview view, and to the running keyboard when one is set.
 * saveAndExit and exitToKeyboard end the session by saving or discarding the changes and finishing
 * the activity.
 */
package krk.joker.jokerkeyboard.diy_simple;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.inputmethod.keyboard.KeyboardId;
import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.utils.ResourceUtils;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyPrefs;
import krk.joker.jokerkeyboard.diy.models.JKKeyboardThemeResources;
import app.joker.jokerkeyboard.diy_simple.fragments.BackgroundColorFragment;
import app.joker.jokerkeyboard.diy_simple.fragments.BackgroundImageFragment;
import app.joker.jokerkeyboard.diy_simple.fragments.FontColorFragment;
import app.joker.jokerkeyboard.diy_simple.fragments.FontColorFragment2;
import app.joker.jokerkeyboard.diy_simple.fragments.KeyColorFragment;
import app.joker.jokerkeyboard.diy_simple.fragments.KeyShapeFragment;
import app.joker.jokerkeyboard.diy_simple.fragments.LedEffectFragment;
import app.joker.jokerkeyboard.diy_simple.fragments.RgbFragment;
import krk.joker.jokerkeyboard.diy_simple.keyboard_view.JKMainKeyboardView2;
import krk.joker.jokerkeyboard.diy_simple.keyboard_view.JKSuggestionStripView2;
import krk.joker.jokerkeyboard.diy_simple.keyboard_view.ThemeResourcesFactory;

public class ThemeEditorFragment extends Fragment implements ViewPager.OnPageChangeListener {
    public ThemePagerAdapter pagerAdapter;
    private View rootView;
    public JKMainKeyboardView2 keyboardView;
    private JKSuggestionStripView2 suggestionStrip;
    private RelativeLayout keyboardContainer;
    public ViewPager viewPager;
    public ArrayList<Integer> selectedList;
    /**
     * These, with savedValueZ, tileMode and keyboardHeight below, are static, so all instances and
     * other classes share one copy; the initial values hold only until onCreateView overwrites
     * them from KeyboardPreferences.
     */
    public static int savedValueA = 50, savedValueC = 20, savedValueD, savedValueE, savedValueF, savedValueG, savedValueH;
    public static int savedValueZ = 0;
    public static Shader.TileMode tileMode = Shader.TileMode.MIRROR;
    public static int keyboardHeight;
    /**
     * Set by the one-argument constructor or, when still null, by onAttach.
     */
    public JKCustomActivity activity;
    public LinearLayout imagePreview;
    private LinearLayout llKbBg;

    public ThemeEditorFragment(JKCustomActivity activity) {
        this.activity = activity;
    }

    /**
     * The framework recreates fragments through this constructor, leaving activity to onAttach.
     */
    public ThemeEditorFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (activity == null && context instanceof JKCustomActivity) {
            activity = (JKCustomActivity) context;
        }
    }

    /**
     * Tab icons in page order 0 to 7; bindImageViews fills them and gives each a click listener.
     */
    public ImageView ivBgColor, ivBgImage, ivFontColor, ivKeyShape, ivKeyColor, ivFuncFontColor, ivLedEffect, ivRgb;

    /**
     * Needs rootView already inflated, so it is called from onCreateView right after inflation.
     */
    private void initViews() {
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        // Pages go into the fragment's own child manager.
        pagerAdapter = new ThemePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        // Marks the first tab, matching the pager's starting page 0, before any selection event
        // has fired.
        highlightTab(R.id.iv_simple_bg_color);
        bindImageViews();

        imagePreview = (LinearLayout) rootView.findViewById(R.id.image_keyboard_preview);
        // The preview is as tall as the default keyboard height plus the diy_top_height dimension.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (ResourceUtils.getDefaultKeyboardHeight(getResources()) + getResources()
                        .getDimension(R.dimen.diy_top_height)));
        imagePreview.setLayoutParams(layoutParams);
        suggestionStrip = (JKSuggestionStripView2) rootView.findViewById(R.id.suggestion_strip_view);
        keyboardContainer = (RelativeLayout) rootView.findViewById(R.id.keyboard_container);
        llKbBg = (LinearLayout) rootView.findViewById(R.id.ll_kb_bg);
        keyboardView = (JKMainKeyboardView2) rootView.findViewById(R.id.keyboard_view);
        // The letters the running keyboard shows. Touches go to the keys of the keyboard set last:
        // refreshTheme below sets the running keyboard's again.
        keyboardView.setKeyboard(KeyboardSwitcher.createKeyboard(getContext(), KeyboardId.ELEMENT_ALPHABET));
        JKCustomThemeScheme themeScheme = KeyboardPreferences.getInstance().getThemeScheme();
        JKKeyboardThemeResources keyboardThemeResources = ThemeResourcesFactory.create(getContext(), themeScheme);
        keyboardView.setKeyboardTheme(keyboardThemeResources);
        // Sets the theme again from the same scheme and also styles the suggestion strip and both
        // background layouts.
        refreshTheme();
        // Hardware layers exist from API 11 on, so older platforms skip this.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
            keyboardView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.jk_fragment_custom_keyboard, container, false);

        // Must run before applySavedSettings below, which needs the keyboardView found in
        // initViews.
        initViews();
        KeyboardPreferences keyboardPreferences = KeyboardPreferences.getInstance();
        savedValueD = keyboardPreferences.savedValueD;
        savedValueF = keyboardPreferences.savedValueF;
        savedValueE = keyboardPreferences.savedValueE;
        savedValueH = keyboardPreferences.savedValueH;
        savedValueG = keyboardPreferences.savedValueG;
        keyboardHeight = keyboardPreferences.getKeyboardHeight();
        savedValueC = keyboardPreferences.getSavedValueC();
        savedValueA = keyboardPreferences.getSavedValueA();
        savedValueZ = keyboardPreferences.getSavedValueZ();
        tileMode = keyboardPreferences.getTileMode();
        selectedList = keyboardPreferences.getSelectedList();
        // Pushes the values just loaded into the preview keyboard so it opens with the saved
        // height, tile mode and selections.
        keyboardView.applySavedSettings(keyboardHeight, tileMode, savedValueC, savedValueA, savedValueZ, selectedList);
        return rootView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        viewPager.setCurrentItem(position);
        // Positions outside 0 to 7 fall back to the first tab. The position-to-icon order here
        // must match bindImageViews, ThemePagerAdapter.getItem and the array in highlightTab, or a
        // tab would light up over the wrong page.
        int imageViewId = R.id.iv_simple_bg_color;
        switch (position) {
            case 0:
                imageViewId = R.id.iv_simple_bg_color;
                break;
            case 1:
                imageViewId = R.id.iv_simple_bg_image;
                break;
            case 2:
                imageViewId = R.id.iv_simple_font_color;
                break;
            case 3:
                imageViewId = R.id.iv_simple_key_color;
                break;
            case 4:
                imageViewId = R.id.iv_simple_key_shape;
                break;
            case 5:
                imageViewId = R.id.iv_simple_func_font_color;
                break;
            case 6:
                imageViewId = R.id.iv_simple_led_effect;
                break;
            case 7:
                imageViewId = R.id.iv_simple_rgb;
                break;
        }
        highlightTab(imageViewId);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each listener highlights its icon at once and moves the pager; when the page actually
     * changes, onPageSelected highlights the same icon again.
     */
    public void bindImageViews() {
        ivBgColor = (ImageView) rootView.findViewById(R.id.iv_simple_bg_color);
        ivBgImage = (ImageView) rootView.findViewById(R.id.iv_simple_bg_image);
        ivFontColor = (ImageView) rootView.findViewById(R.id.iv_simple_font_color);
        ivKeyColor = (ImageView) rootView.findViewById(R.id.iv_simple_key_color);
        ivKeyShape = (ImageView) rootView.findViewById(R.id.iv_simple_key_shape);
        ivFuncFontColor = (ImageView) rootView.findViewById(R.id.iv_simple_func_font_color);
        ivLedEffect = (ImageView) rootView.findViewById(R.id.iv_simple_led_effect);
        ivRgb = (ImageView) rootView.findViewById(R.id.iv_simple_rgb);

        ivBgColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightTab(R.id.iv_simple_bg_color);
                viewPager.setCurrentItem(0);
            }
        });

        ivBgImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightTab(R.id.iv_simple_bg_image);
                viewPager.setCurrentItem(1);
            }
        });

        ivFontColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightTab(R.id.iv_simple_font_color);
                viewPager.setCurrentItem(2);
            }
        });

        ivKeyColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightTab(R.id.iv_simple_key_color);
                viewPager.setCurrentItem(3);
            }
        });

        ivKeyShape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightTab(R.id.iv_simple_key_shape);
                viewPager.setCurrentItem(4);
            }
        });

        ivFuncFontColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightTab(R.id.iv_simple_func_font_color);
                viewPager.setCurrentItem(5);
            }
        });

        ivLedEffect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightTab(R.id.iv_simple_led_effect);
                viewPager.setCurrentItem(6);
            }
        });

        ivRgb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightTab(R.id.iv_simple_rgb);
                viewPager.setCurrentItem(7);
            }
        });
    }

    /**
     * FragmentPagerAdapter keeps the pages it creates in the child fragment manager and calls
     * getItem only for a position that has none yet, so each page is normally built once. Every
     * page receives this fragment and its context.
     */
    public class ThemePagerAdapter extends FragmentPagerAdapter {

        public ThemePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // Returns the editor page for the given tab position
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new BackgroundColorFragment(ThemeEditorFragment.this, getContext());
                case 1:
                    return new BackgroundImageFragment(ThemeEditorFragment.this, getContext());
                case 2:
                    return new FontColorFragment(ThemeEditorFragment.this, getContext());
                case 3:
                    return new KeyColorFragment(ThemeEditorFragment.this, getContext());
                case 4:
                    return new KeyShapeFragment(ThemeEditorFragment.this, getContext());
                case 5:
                    return new FontColorFragment2(ThemeEditorFragment.this, getContext());
                case 6:
                    return new LedEffectFragment(ThemeEditorFragment.this, getContext());
                case 7:
                    return new RgbFragment(ThemeEditorFragment.this, getContext());
            }
            // getCount limits positions to 0 to 7, so this fallback only covers a position outside
            // that range.
            return new BackgroundColorFragment(ThemeEditorFragment.this, getContext());
        }

        @Override
        public int getCount() {
            // Must equal the number of tab icons and getItem cases.
            return 8;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Pages are chosen through the icon row, so titles stay empty.
            return "";
        }
    }

    /**
     * Drops the unsaved edits, reloads the theme in the running keyboard, and finishes the
     * activity without setting a result.
     */
    public void exitToKeyboard() {
        KeyboardPreferences keyboardPreferences = KeyboardPreferences.getInstance();
        keyboardPreferences.discardChanges();
        KeyboardSwitcher.instance.reloadKeyboardTheme();
        // When the static JKCustomActivity.fromKeyboard flag is set, the main activity is started
        // with FLAG_ACTIVITY_CLEAR_TOP, so an existing instance in the task comes forward and the
        // activities above it close.
        if (JKCustomActivity.fromKeyboard) {
            Intent mainIntent = new Intent().setClassName(getActivity(), "krk.joker.jokerkeyboard.ui.KeyboardMainActivity");
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
        }
        getActivity().finish();
    }

    public void saveAndExit() {
        // Clears the isSwipeColorExternal preference before the theme is saved.
        DiyPrefs.putBoolean(getContext(),"isSwipeColorExternal",false);
        KeyboardPreferences keyboardPreferences = KeyboardPreferences.getInstance();
        // saveTheme receives the preview layout, whose background refreshTheme keeps in the
        // scheme's lightColor.
        keyboardPreferences.saveTheme(imagePreview);
        Intent intent = new Intent();
        // RESULT_OK with an empty intent tells the caller the theme was saved; the same
        // fromKeyboard branch as in exitToKeyboard follows.
        getActivity().setResult(Activity.RESULT_OK, intent);
        if (JKCustomActivity.fromKeyboard) {
            Intent mainIntent = new Intent().setClassName(getActivity(), "krk.joker.jokerkeyboard.ui.KeyboardMainActivity");
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
        }
        getActivity().finish();
    }

    /**
     * Tints the icon whose id matches with led_tab_sel_color using SRC_IN, which keeps the icon's
     * shape but replaces its colours, and clears the filter on the other seven; an id not in the
     * list clears all eight.
     */
    public void highlightTab(int id) {
        int selCol = R.color.led_tab_sel_color;
        int iconsIdList[] = {R.id.iv_simple_bg_color, R.id.iv_simple_bg_image, R.id.iv_simple_font_color, R.id.iv_simple_key_color, R.id.iv_simple_key_shape, R.id.iv_simple_func_font_color, R.id.iv_simple_led_effect, R.id.iv_simple_rgb};
        for (int i = 0; i < iconsIdList.length; i++) {
            if (id == iconsIdList[i]) {
                ((ImageView) rootView.findViewById(iconsIdList[i])).setColorFilter(new PorterDuffColorFilter(getResources().getColor(selCol), PorterDuff.Mode.SRC_IN));
            } else {
                ((ImageView) rootView.findViewById(iconsIdList[i])).clearColorFilter();
            }
        }
    }

    /**
     * Builds fresh theme resources from the current scheme on every call, so the preview always
     * shows the scheme as it stands now.
     */
    public void refreshTheme() {
        JKCustomThemeScheme currentThemeScheme = KeyboardPreferences.getInstance().getThemeScheme();
        JKKeyboardThemeResources keyboardThemeResources = ThemeResourcesFactory.create(getContext(), currentThemeScheme);
        keyboardView.setKeyboardTheme(keyboardThemeResources);
        suggestionStrip.applyTheme(keyboardThemeResources, currentThemeScheme);
        // The outer preview layout always takes the scheme's lightColor, while the keyboard area
        // takes either the background image or baseColor.
        imagePreview.setBackgroundColor(currentThemeScheme.background.lightColor);
        if (currentThemeScheme.background.isBackgroundImage()) {
            llKbBg.setBackground(currentThemeScheme.background.backgroundImage);
        } else {
            llKbBg.setBackgroundColor(currentThemeScheme.background.baseColor);
        }
        // When LatinIME.lIme is set, the running keyboard reloads as well; otherwise only the
        // preview changes.
        if (LatinIME.lIme != null) LatinIME.lIme.loadKB();
    }
}
