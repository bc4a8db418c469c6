/*
 * Hosts an in-keyboard settings panel as a FrameLayout that shows a root menu page and, on demand,
 * one sub-page at a time over it. The constructor computes a palette of colors from the enabled
 * theme once, and every page added later receives that same palette object before its setup call.
 * Pages get this container as their SettingClickHandler in setup, so their codes come back through
 * handleSettingCode. That method either inflates a sub-page and swaps it in for the hidden root,
 * starts a separate activity, or feeds input codes to the LatinIME. closePage reverses the swap,
 * reset drops both pages, and showResizePopup stacks a resize view along the bottom edge.
 */
package krk.joker.jokerkeyboard.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.common.Constants;
import com.android.inputmethod.latin.utils.AThemeSdCard;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.AppSettings.KeyboardStyleables;
import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.addons.AddOn;
import krk.joker.jokerkeyboard.addons.theme.JKKeyboardThemeAddOn;
import krk.joker.jokerkeyboard.addons.theme.JKSettingPalettesViewParam;
import krk.joker.jokerkeyboard.animation.JKAnimationListActivity;
import krk.joker.jokerkeyboard.boost.JKBatteryBoostActivity;
import krk.joker.jokerkeyboard.boost.JKCpuCoolActivity;
import krk.joker.jokerkeyboard.boost.JKRamBoostActivity;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.effects.JKEffectListActivity;
import krk.joker.jokerkeyboard.effects.new_effects.JKNewEffectsActivity;
import krk.joker.jokerkeyboard.falling.JKFallingListActivity;
import krk.joker.jokerkeyboard.fancy_fonts.JKSettingPageCoolFontView;
import krk.joker.jokerkeyboard.fonts.JKFontsActivity;
import krk.joker.jokerkeyboard.sounds.JKSoundListActivity;
import krk.joker.jokerkeyboard.sparkle.JKSparkleListActivity;
import krk.joker.jokerkeyboard.ui.setting.JKLanguageManageActivity;
import krk.joker.jokerkeyboard.utils.StyleAttributeReader;
import krk.joker.jokerkeyboard.view.JKResizeView;

import callbacks.OnKeyboardHeightChangeListener;
import helper.SettingClickHandler;

public class JKSettingPageViewContainer extends FrameLayout implements SettingClickHandler {
    /**
     * Menu page built by showRootPage; it is hidden rather than removed while a sub-page is open,
     * so closePage can make it visible again.
     */
    private JKSettingPageView rootPage;
    /**
     * Sub-page last chosen in handleSettingCode; closePage removes its view but keeps the
     * reference, and only reset clears it.
     */
    private SettingPageBaseView2 currentPage;

    /**
     * Colors computed once in the constructor and handed to every page, so all pages share one
     * instance.
     */
    private JKSettingPalettesViewParam palettesParam;

    public JKSettingPageViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ResourceType")
    public JKSettingPageViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        JKKeyboardThemeAddOn currentTheme = MyKeyboardApplication.getKeyboardThemeFactory(context)
                .getEnabledAddOn();
        JKKeyboardThemeAddOn fallbackTheme = MyKeyboardApplication.getKeyboardThemeFactory(getContext())
                .getFallbackTheme();
        // A resource id of 0 means the enabled theme defines no palette style, which selects the
        // built-in colors below.
        final int settingPaletteViewResId = currentTheme.getSettingPaletteViewResId();
        final boolean hasPalette = settingPaletteViewResId != 0;
        palettesParam = new JKSettingPalettesViewParam();
        palettesParam.darkNormalBackgroundColor = context.getResources()
                .getColor(R.color.default_dark_setting_background_color);
        palettesParam.lightNormalBackgroundColor = context.getResources()
                .getColor(R.color.default_light_setting_background_color);
        if (hasPalette) {
            AddOn.AddOnResourceMapping resourceMapping = currentTheme.getResourceMapping();
            // The theme's own attributes are read through its resource mapping, while the fallback
            // theme uses the local attribute array directly; both arrays are passed to the color
            // reader and recycled afterwards.
            TypedArray a = currentTheme.getPackageContext().obtainStyledAttributes(
                    currentTheme.getSettingPaletteViewResId(),
                    resourceMapping.getRemoteStyleableArrayFromLocal(KeyboardStyleables.SETTING_PALETTE_ATTRS));
            TypedArray fa = fallbackTheme.getPackageContext().obtainStyledAttributes(
                    fallbackTheme.getSettingPaletteViewResId(), KeyboardStyleables.SETTING_PALETTE_ATTRS);
            // Themes loaded from storage keep their palette as color strings on
            // AppPaths.sdCardTheme instead of styled attributes. An empty string gives 0, which is
            // fully transparent, and any other text goes through Color.parseColor, which throws
            // IllegalArgumentException if it cannot parse it.
            if (currentTheme.from.equals("sdcard")) {
                AThemeSdCard mAThemeSdCard = AppPaths.sdCardTheme;
                palettesParam.backgroundColor = mAThemeSdCard.paletteBgColor.equals("") ? 0
                        : Color.parseColor(mAThemeSdCard.paletteBgColor);
                palettesParam.contentColor = mAThemeSdCard.paletteContentColor.equals("") ? 0
                        : Color.parseColor(mAThemeSdCard.paletteContentColor);
            } else {
                // Indexes 0 and 1 are positions in SETTING_PALETTE_ATTRS, with 0 as the default
                // color.
                palettesParam.backgroundColor = StyleAttributeReader.getColor(a, fa, 0, 0);
                palettesParam.contentColor = StyleAttributeReader.getColor(a, fa, 1, 0);
            }
            a.recycle();
            fa.recycle();
        } else {
            palettesParam.backgroundColor = context.getResources()
                    .getColor(R.color.light_translucent_setting_background_color);
            palettesParam.contentColor = context.getResources().getColor(android.R.color.black);
        }
        // This keeps the RGB bits of the content color and forces alpha to 0x7f, which is about
        // half opacity. For example, black 0xff000000 becomes 0x7f000000. The pressed color below
        // is derived the same way, so both states look identical.
        palettesParam.contentDisabledColor = palettesParam.contentColor & 0xffffff | 0x7f000000;
        palettesParam.contentPressedColor = palettesParam.contentColor & 0xffffff | 0x7f000000;
    }

    /**
     * Rebuilds the menu from scratch. removeAllViews drops any open sub-page or resize popup
     * first.
     */
    public void showRootPage(LatinIME latinIme) {
        removeAllViews();
        // Inflating with this container as parent but without attaching gives the view FrameLayout
        // layout params, and addView attaches it once.
        rootPage = (JKSettingPageView) LayoutInflater.from(getContext()).inflate(
                R.layout.jk_setting_page_root_layout, this, false);
        addView(rootPage);
        // The palette is set before setup, and handleSettingCode keeps the same order for
        // sub-pages.
        rootPage.setSettingPaletteViewParam(palettesParam);
        rootPage.setup(latinIme, this);
    }

    /**
     * Slides the root page back in and slides the current sub-page out. The root part is skipped
     * once reset has cleared rootPage.
     */
    @Override
    public void closePage() {
        if (rootPage != null) {
            Animation inAnim = AnimationUtils.loadAnimation(getContext(), R.anim.view_in_top_to_bottom);
            rootPage.setAnimation(inAnim);
            inAnim.start();
            rootPage.setVisibility(VISIBLE);
        }
        Animation outAnim = AnimationUtils.loadAnimation(getContext(), R.anim.view_out_top_to_bottom);
        currentPage.setAnimation(outAnim);
        outAnim.start();
        removeView(currentPage);
    }

    /**
     * Drops both page references as well as the views. After this, closePage cannot restore a root
     * page, and the default branch of handleSettingCode has no page to show.
     */
    public void reset() {
        rootPage = null;
        currentPage = null;
        removeAllViews();
    }

    /**
     * Each case sets up one of three things. Page cases assign currentPage and break to the shared
     * show step below, which hides the root page. Activity cases and input-code cases return
     * early, so the root page stays as it is.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void handleSettingCode(LatinIME latinIme, int code) {
        switch (code) {
            case -10001:
                currentPage = (JKSettingPageThemeView) LayoutInflater.from(getContext()).inflate(
                        R.layout.jk_setting_page_theme_root_layout, this, false);
                break;
            case -10007:
                currentPage = (JKSettingPageSelectorView) LayoutInflater.from(getContext()).inflate(
                        R.layout.jk_setting_page_selector_utility_layout, this, false);
                // Only the selector page is sized to the container's current height, which is 0 if
                // the container has not been laid out yet.
                currentPage.setHeight(getHeight());
                break;
            case -10017:
                currentPage = (JKSettingPageClipboardView) LayoutInflater.from(getContext()).inflate(
                        R.layout.jk_setting_page_clipboard_layout, this, false);
                break;
            case -10002:
                currentPage = (JKSettingPageCoolFontView) LayoutInflater.from(getContext()).inflate(
                        R.layout.jk_setting_page_font_root_layout, this, false);
                break;
            case -10032:
                // The activity is started from the input-method service rather than from an
                // activity, so FLAG_ACTIVITY_NEW_TASK is required. The isFromKb extra is set on
                // every activity launched here.
                latinIme.startActivity(new Intent(latinIme, JKEffectListActivity.class).putExtra("isFromKb", true).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case -10034:
                latinIme.startActivity(new Intent(latinIme, JKNewEffectsActivity.class).putExtra("isFromKb", true).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case -10011:
                latinIme.startActivity(new Intent(latinIme, JKLanguageManageActivity.class).putExtra("isFromKb", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case -10041:
                latinIme.startActivity(new Intent(latinIme, JKFontsActivity.class).putExtra("isFromKb", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case -10004:
                latinIme.startActivity(new Intent(latinIme, JKSoundListActivity.class).putExtra("isFromKb", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case -10040:
                latinIme.startActivity(new Intent(latinIme, JKFallingListActivity.class).putExtra("isFromKb", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case -10036:
                latinIme.startActivity(new Intent(latinIme, JKSparkleListActivity.class).putExtra("isFromKb", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case -10012:
                Intent intent = new Intent(latinIme, JKSettingsMainActivity.class);
                intent.putExtra("isFromKb", true);
                // This is the only launch that also adds CLEAR_TOP, and it uses addFlags rather
                // than setFlags.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                latinIme.startActivity(intent);
                return;
            case -10042:
                latinIme.startActivity(new Intent(latinIme, JKCpuCoolActivity.class).putExtra("isFromKb", true).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case -10043:
                latinIme.startActivity(new Intent(latinIme, JKRamBoostActivity.class).putExtra("isFromKb", true).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case -10044:
                latinIme.startActivity(new Intent(latinIme, JKBatteryBoostActivity.class).putExtra("isFromKb", true)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case -10016:
                // Two codes are sent in order: the first switches back to the alphabet keyboard,
                // then the second opens its feature. Case -10014 follows the same pattern for
                // resizing.
                latinIme.onCodeInput(Constants.CODE_ALPHA_FROM_EMOJI, Constants.NOT_A_COORDINATE, Constants.NOT_A_COORDINATE, false);
                latinIme.onCodeInput(Constants.CODE_TRANSLATOR, Constants.NOT_A_COORDINATE, Constants.NOT_A_COORDINATE, false);
                return;
            case -10015:
                latinIme.onCodeInput(Constants.CODE_SHORTCUT, Constants.NOT_A_COORDINATE, Constants.NOT_A_COORDINATE, false);
                return;
            case -10014:
                latinIme.onCodeInput(Constants.CODE_ALPHA_FROM_EMOJI, Constants.NOT_A_COORDINATE, Constants.NOT_A_COORDINATE, false);
                latinIme.onCodeInput(Constants.CODE_RESIZE_KEYBOARD, Constants.NOT_A_COORDINATE, Constants.NOT_A_COORDINATE, false);
                return;
            case -10038:
                latinIme.startActivity(new Intent(latinIme, JKAnimationListActivity.class).putExtra("isFromKb", true)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case -10013:
                NetworkUtils.openAppPage(getContext(), getContext().getPackageName());
                return;
            default:
                // unknown codes still hide the root page and show the last opened page again
                break;
        }

        // The root page is hidden with GONE rather than removed, so it keeps its state and
        // closePage can show it again.
        if (rootPage != null) {
            Animation outAnim = AnimationUtils.loadAnimation(getContext(), R.anim.view_out_bottom_to_top);
            rootPage.setAnimation(outAnim);
            outAnim.start();
            rootPage.setVisibility(GONE);
        }
        if (currentPage != null) {
            Animation inAnim = AnimationUtils.loadAnimation(getContext(), R.anim.view_in_bottom_to_top);
            currentPage.setAnimation(inAnim);
            inAnim.start();
            // The page is attached before the palette and setup calls, so setup runs on a view
            // that already has a parent.
            addView(currentPage);
            currentPage.setSettingPaletteViewParam(palettesParam);
            currentPage.setup(latinIme, this);
        }
    }

    /**
     * Only the sub-page is released. The root page is not, and a null currentPage is a no-op.
     */
    public void releasePage() {
        if (currentPage != null)
            currentPage.release();
    }

    /**
     * Each call inflates and adds a new resize view on top of the current page. It is removed only
     * by removeAllViews in showRootPage or reset.
     */
    public void showResizePopup(OnKeyboardHeightChangeListener l, int height) {
        final JKResizeView resizeView = (JKResizeView) LayoutInflater.from(getContext()).inflate(
                R.layout.jk_keyboard_resize_popup_layout, this, false);
        addView(resizeView);
        // The cast works because inflating with this FrameLayout as parent produced
        // FrameLayout.LayoutParams. Gravity BOTTOM pins the popup to the lower edge.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) resizeView.getLayoutParams();
        lp.gravity = Gravity.BOTTOM;
        resizeView.setLayoutParams(lp);
        // The listener is attached before setup receives the starting height.
        resizeView.setOnKeyboardHeightChangeListener(l);
        resizeView.setup(height);
    }
}
