/*
 * Runs the app's home screen, where the user launches the keyboard's customization screens, types
 * into a test field with the soft keyboard, and is offered an exit dialog. onCreate loads
 * preferences and the ad helpers, binds the views and the sticker fragment, and checks the launch
 * state. That check either sends the user to setup or data-copy screens or applies a theme intent
 * waiting in DiyConstants.pendingThemeIntent. onCreate then builds the toolbar and sliding drawer,
 * prepares the exit dialog after a short delay, and preloads click ads. Root-view layout changes
 * decide whether the soft keyboard is up, and scroll and content callbacks slide the show-keyboard
 * button aside and back.
 */
package krk.joker.jokerkeyboard.ui;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.KeyboardButtonCallback;
import callbacks.PageChangeCallback;

import com.android.inputmethod.latin.setup.ActivatingLoadingDialog;
import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.talnovik.JKCopyDataActivity;
import com.talnovik.JKWelcomeActivity;
import com.velbevik.boilerplate.utils.AppStorage;
import com.jktutorial.JKHelpActivity;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import krk.joker.jokerkeyboard.AdManager;
import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.AppPreferences;
import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.about.JKAboutUsActivity;
import krk.joker.jokerkeyboard.addons.theme.JKKeyboardThemeFactory;
import krk.joker.jokerkeyboard.animation.JKAnimationListActivity;
import krk.joker.jokerkeyboard.bigmoji.JKBigmojiDownloadActivity;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.DiyPrefs;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.drawer.DrawerAdapter;
import krk.joker.jokerkeyboard.drawer.DrawerHeaderItem;
import krk.joker.jokerkeyboard.drawer.DrawerItem;
import krk.joker.jokerkeyboard.drawer.DrawerItemBuilder;
import krk.joker.jokerkeyboard.effects.JKEffectListActivity;
import krk.joker.jokerkeyboard.effects.new_effects.JKNewEffectsActivity;
import krk.joker.jokerkeyboard.falling.JKFallingListActivity;
import krk.joker.jokerkeyboard.fonts.JKFontsActivity;
import krk.joker.jokerkeyboard.quicktext.emojiart.JKEmojiArtOnlineActivity;
import krk.joker.jokerkeyboard.setting.JKSettingsMainActivity;
import krk.joker.jokerkeyboard.sounds.JKSoundListActivity;
import krk.joker.jokerkeyboard.ui.setting.JKLanguageManageActivity;
import joker.jokerkeyboard.ui.sticker.JKStickerFragment2;
import krk.joker.jokerkeyboard.ui.themes.my_themes.JKMyThemesActivity;
import krk.joker.jokerkeyboard.ui.themes.online_themes.JKThemesActivity;
import krk.joker.jokerkeyboard.utils.AddOnFileWriter;
import krk.joker.jokerkeyboard.utils.DialogUtils;
import krk.joker.jokerkeyboard.utils.DisplayUtils;
import krk.joker.jokerkeyboard.utils.ListUtils;
import krk.joker.jokerkeyboard.utils.Logger;
import krk.joker.jokerkeyboard.wallpapers.JKWallpaperActivity;

import stickerpack.StickerPackUtils;

public class KeyboardMainActivity extends BaseActivity implements android.view.View.OnLayoutChangeListener, PageChangeCallback, listeners.PageChangeCallback, listeners.IdleListener, KeyboardButtonCallback, DrawerAdapter.DrawerListener {


    /**
     * Intent extra read in onCreate; when true a loading dialog is shown once and the extra is
     * removed from the intent.
     */
    public static final String EXTRA_SHOW_LOADING = "show_loading";
    /**
     * Set in onCreate and cleared in onDestroy.
     */
    public static KeyboardMainActivity instance;
    public static final String TAG = "KeyboardMainActivity";
    /**
     * While true, onBackPressed shows a wait toast and does nothing else; onCreate resets it to
     * false.
     */
    public static boolean downloadInProgress;
    public ImageView hideKeyboardImage;
    public EditText inputText;
    public boolean inputActive;
    public JKStickerFragment2 stickerFragment;
    public SharedPreferences appPrefs;
    /**
     * Shared editor for the ad-rotation flags; loadMainBannerAd and showFullAd write through it.
     */
    public SharedPreferences.Editor appPrefsEditor;
    public AdManager adManager;
    /**
     * Supplies the click counters that maybeShowFullAd uses to space out full-screen ads.
     */
    public AppPreferences adCounter;
    public Toolbar toolbar;
    public SharedPreferences defaultPrefs;
    public LinearLayout bottomBar;
    public ImageView stickerButton;
    public ImageView fontsButton;
    public ImageView themesButton;
    public ImageView wallpaperButton;
    public ImageView settingsButton;
    public ImageView myThemesButton;
    private FragmentManager fragmentManager;
    private InputMethodManager inputMethodManager;
    private View rootView;
    private RelativeLayout inputTextLayout;
    private ImageView showKeyboardButton;
    private boolean keyboardShown;
    /**
     * Minimum change in the root view's bottom edge, in pixels, that onLayoutChange treats as the
     * keyboard opening or closing; bindViews sets it to a quarter of the screen width.
     */
    private int keyboardHeightThreshold = 0;
    /**
     * Rebuilt on each requestStoragePermissions call with only the permissions not yet granted.
     */
    private List<String> pendingPermissions = new ArrayList<>();
    private String[] requiredPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Indexed by the DRAWER_ITEM_* values, so the icon and title arrays need at least 20 entries.
     */
    private Drawable[] drawerIcons;
    private String[] drawerTitles;
    private SlidingRootNav slidingRootNav;

    //drawer
    private static final int DRAWER_ITEM_HOME = 0;
    private static final int DRAWER_ITEM_THEMES = 1;
    private static final int DRAWER_ITEM_DIY = 2;
    private static final int DRAWER_ITEM_LANGUAGE = 3;
    private static final int DRAWER_ITEM_FONTS = 4;
    private static final int DRAWER_ITEM_SOUNDS = 5;
    private static final int DRAWER_ITEM_EFFECTS = 6;
    private static final int DRAWER_ITEM_NEW_EFFECTS = 7;
    private static final int DRAWER_ITEM_ANIMATIONS = 8;
    private static final int DRAWER_ITEM_FALLING = 9;
    private static final int DRAWER_ITEM_BIGMOJI = 10;
    private static final int DRAWER_ITEM_EMOJI_ART = 11;
    private static final int DRAWER_ITEM_SETTINGS = 12;
    private static final int DRAWER_ITEM_WALLPAPERS = 13;
    private static final int DRAWER_ITEM_APPLY_THEME = 14;
    private static final int DRAWER_ITEM_BACKUP = 16;
    private static final int DRAWER_ITEM_RATE = 17;
    private static final int DRAWER_ITEM_ABOUT = 18;
    private static final int DRAWER_ITEM_HELP = 19;

    /**
     * Presents the dialog prepared by showExitDialog. Nothing happens while exitDialog is still
     * null, which is the case during the first 400 ms after onCreate or after a build failure. If
     * showing throws, the activity is closed.
     */
    private void dismissExitDialog() {
        try {
            if (exitDialog != null) {
                exitDialog.show();
            }
        } catch (Exception e) {
            exitApp();
        }
    }

    /**
     * Shows a full-screen ad when the running total is a multiple of the configured count, then
     * bumps the total. With a count of 3, totals 0, 3 and 6 trigger an ad and totals 1, 2, 4 and 5
     * do not.
     */
    private void maybeShowFullAd() {
        if ((adCounter.getTotalClickCount() % adCounter.getClickCount()) == 0) {
            showFullAd();
        }
        adCounter.incrementTotalClickCount();
    }

    /**
     * Static accessors let the anonymous listeners and runnables reach private members through an
     * explicit activity argument.
     */
    public static SlidingRootNav getSlidingRootNav(KeyboardMainActivity keyboardMainActivity) {
        return keyboardMainActivity.slidingRootNav;
    }

    public static void openExitDialog(KeyboardMainActivity keyboardMainActivity) {
        keyboardMainActivity.showExitDialog();
    }

    public static void maybeShowFullAdFor(KeyboardMainActivity keyboardMainActivity) {
        keyboardMainActivity.maybeShowFullAd();
    }

    public static AnimatorSet getIconAnimator(KeyboardMainActivity keyboardMainActivity) {
        return keyboardMainActivity.iconAnimator;
    }

    public static AnimatorSet setIconAnimator(KeyboardMainActivity keyboardMainActivity, AnimatorSet animatorSet) {
        keyboardMainActivity.iconAnimator = animatorSet;
        return animatorSet;
    }

    public static ImageView getShowKeyboardButton(KeyboardMainActivity keyboardMainActivity) {
        return keyboardMainActivity.showKeyboardButton;
    }

    public static void exitAppFor(KeyboardMainActivity keyboardMainActivity) {
        keyboardMainActivity.exitApp();
    }

    /**
     * From Lollipop on, finishAndRemoveTask also drops the task from the recents list; older
     * versions only finish the activity.
     */
    private void exitApp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        } else {
            finish();
        }
    }

    @ColorInt
    private int getColorFromRes(@ColorRes int color) {
        return ContextCompat.getColor(this, color);
    }

    /**
     * The index selects both the icon and the title, so it must lie inside both resource arrays;
     * unselected rows use the drawer text color and the checked row uses the accent color.
     */
    private DrawerItem createDrawerItem(int icon) {
        return new DrawerItemBuilder(drawerIcons[icon], drawerTitles[icon])
                .withIconTint(getColorFromRes(R.color.dr_txt_color))
                .withTextTint(getColorFromRes(R.color.dr_txt_color))
                .withSelectedIconTint(getColorFromRes(R.color.colorAccent))
                .withSelectedTextTint(getColorFromRes(R.color.colorAccent));
    }

    @SuppressLint("ResourceType")
    private void applyIncomingTheme() {
        // The theme intent is held in a static field so a later onNewIntent or delayed run can
        // pick it up. Without show_keyboard this method clears it once applied; otherwise the
        // delayed show-keyboard runnable clears it.
        if (DiyConstants.pendingThemeIntent != null) {
            boolean show_keyboard = DiyConstants.pendingThemeIntent.getBooleanExtra("show_keyboard", false);
            if (show_keyboard) {
                // A theme applied together with a keyboard request switches the external
                // swipe-color flag off first.
                DiyPrefs.putBoolean(this, "isSwipeColorExternal", false);
            }
            JKKeyboardThemeFactory jkKeyboardThemeFactory = MyKeyboardApplication.getKeyboardThemeFactory(this);
            // All add-ons are loaded before the id is enabled, and getEnabledAddOn is read only
            // after the enable call.
            jkKeyboardThemeFactory.loadAllAddOn();
            if (!TextUtils.isEmpty(DiyConstants.pendingThemeIntent.getStringExtra("theme_id"))) {
                jkKeyboardThemeFactory.setAddOnEnabled(DiyConstants.pendingThemeIntent.getStringExtra("theme_id"), true);
                Context themeContext = MyKeyboardApplication.getKeyboardThemeFactory(this).getEnabledAddOn().getPackageContext();
                // Only themes that ship an "effect" raw resource get an effect file. The effect is
                // then enabled only when the theme's apk sound is non-empty.
                if (themeContext != null && themeContext.getResources().getIdentifier("effect", "raw", themeContext.getPackageName()) != 0) {
                    AddOnFileWriter.writeEffectFile(this, "apk effect", DiyConstants.pendingThemeIntent.getStringExtra("theme_id"));
                    AddOnFileWriter.setEffectEnabled(this, !AddOnFileWriter.getApkSound(this, DiyConstants.pendingThemeIntent.getStringExtra("theme_id")).equals(""), DiyConstants.pendingThemeIntent.getStringExtra("theme_id"));
                }
                String keyboardAssetPackage;
                // A theme without a package context returns here, skipping the sound and package
                // writes and the delayed showKeyboard; the pending intent is cleared.
                if (themeContext == null) {
                    DiyConstants.pendingThemeIntent = null;
                    return;
                }
                // A theme with its own "keyboard_theme_sound" resource turns keyboard sound on and
                // makes the theme package the asset source. Without it, the sound source is
                // blanked and this app's package is used instead.
                if (themeContext.getResources().getIdentifier("keyboard_theme_sound", "raw", themeContext.getPackageName()) != 0) {
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                    final SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean(getString(R.string.settings_key_sound_on), true);
                    editor.apply();
                    AddOnFileWriter.writeSoundFile(this, "", DiyConstants.pendingThemeIntent.getStringExtra("theme_id"));
                    AddOnFileWriter.writeSoundSource(themeContext, "default_system_sound");
                    keyboardAssetPackage = themeContext.getPackageName();
                } else {
                    AddOnFileWriter.writeSoundFile(this, "", DiyConstants.pendingThemeIntent.getStringExtra("theme_id"));
                    AddOnFileWriter.writeSoundSource(themeContext, "");
                    keyboardAssetPackage = this.getPackageName();
                }
                AddOnFileWriter.writeThemePackage(this, keyboardAssetPackage);
            }
            if (show_keyboard) {
                // Waits one second before raising the keyboard; the pending intent stays set until
                // then.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showKeyboard();
                        DiyConstants.pendingThemeIntent = null;
                    }
                }, 1000);
            } else {
                DiyConstants.pendingThemeIntent = null;
            }
        }
    }

    /**
     * Built by showExitDialog and shown from dismissExitDialog on back press; null until the first
     * build finishes or after a build error.
     */
    public CFAlertDialog.Builder exitDialog = null;

    private void showExitDialog() {

        // Each build inflates a fresh header and loads a new native ad into it, so every rebuild
        // also requests another ad.
        View mView = View.inflate(getApplicationContext(), R.layout.jk_exit_header, null);
        RelativeLayout adContainer = mView.findViewById(R.id.ad_container);
        loadMainBannerAd(adContainer);

        try {
            exitDialog = new CFAlertDialog.Builder(KeyboardMainActivity.this)
                    .setDialogStyle(CFAlertDialog.CFAlertStyle.BOTTOM_SHEET)
                    .setHeaderView(mView)
                    .setTitle("Exit Dialog")
                    .setMessage("Are You Want to Exit?")
                    .setCancelable(false)
                    .addButton("Yes", -1, getResources().getColor(R.color.yellow_clr), CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, (di, which) -> onExitConfirmed(di, which))
                    .addButton("No", -1, getResources().getColor(R.color.green_clr), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, (di, which) -> onExitCancelled(di, which))
                    .addButton("Rate Us", -1, getResources().getColor(R.color.red_clr), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, (di, which) -> onRateUsClicked(di, which));
            // A build failure leaves exitDialog null, so a later back press shows nothing instead
            // of crashing.
            exitDialog.create();

        } catch (Exception e) {
            exitDialog = null;
        }
    }

    /**
     * Wires the bottom bar, the test-input field and the show-keyboard button. It must run after
     * setContentView and before anything calls showKeyboard or hideKeyboard, which use these
     * views.
     */
    private void bindViews() {
        showKeyboardButton = findViewById(R.id.show_keyboard);
        showKeyboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard();
            }
        });

        // Example: on a 1080 px wide screen the threshold is 270 px.
        keyboardHeightThreshold = DisplayUtils.getScreenWidth(this) / 4;

        bottomBar = findViewById(R.id.ll_btm);
        stickerButton = findViewById(R.id.iv_sticker);
        fontsButton = findViewById(R.id.iv_fonts);
        themesButton = findViewById(R.id.iv_themes);
        wallpaperButton = findViewById(R.id.iv_wall);
        settingsButton = findViewById(R.id.iv_setting);
        myThemesButton = findViewById(R.id.iv_my_themes);

        fontsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent fonts = new Intent(KeyboardMainActivity.this, JKFontsActivity.class);
                startActivity(fonts);
            }
        });
        themesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent themes = new Intent(KeyboardMainActivity.this, JKThemesActivity.class);
                startActivity(themes);
                // Themes, wallpapers and my-themes count toward the full-ad counter; fonts and
                // settings do not.
                maybeShowFullAdFor(KeyboardMainActivity.this);
            }
        });
        wallpaperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent wallpaper = new Intent(KeyboardMainActivity.this, JKWallpaperActivity.class);
                startActivity(wallpaper);
                maybeShowFullAdFor(KeyboardMainActivity.this);
            }
        });
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent settings = new Intent(KeyboardMainActivity.this, JKSettingsMainActivity.class);
                settings.putExtra("isFromKb", false);
                startActivity(settings);
            }
        });
        myThemesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent settings = new Intent(KeyboardMainActivity.this, JKMyThemesActivity.class);
                startActivity(settings);
                maybeShowFullAdFor(KeyboardMainActivity.this);
            }
        });

        rootView = findViewById(R.id.root_view);
        rootView.addOnLayoutChangeListener(this);

        inputTextLayout = findViewById(R.id.input_text_rel);
        hideKeyboardImage = findViewById(R.id.hide_keyboard_img);
        inputText = findViewById(R.id.input_text);
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear-text icon appears only while the field holds text and hides again when
                // it is emptied.
                if (inputText.getText().toString().length() > 0) {
                    hideKeyboardImage.setVisibility(View.VISIBLE);
                } else {
                    hideKeyboardImage.setVisibility(View.GONE);
                }
            }
        });
        hideKeyboardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputText.setText(null);
            }
        });

        showKeyboardButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    throw null;
                } catch (Exception e) {
                    Logger.error(TAG, "I have caught the NPE" + e.getMessage());
                }
                // Returning true marks the long press as handled.
                return true;
            }
        });
    }

    /**
     * The 300 ms delay lets the dismissed sheet leave the screen before the task is closed.
     */
    private void onExitConfirmed(DialogInterface di, int which) {
        di.dismiss();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                exitAppFor(KeyboardMainActivity.this);
            }
        }, 300);
    }

    /**
     * Rebuilds the dialog so the next back press shows a fresh header with a new ad.
     */
    private void onExitCancelled(DialogInterface di, int which) {
        di.dismiss();
        showExitDialog();
    }

    private void onRateUsClicked(DialogInterface di, int which) {
        di.dismiss();
        NetworkUtils.rateApp(this, getPackageName());
        showExitDialog();
    }


    /**
     * Chooses the native ad network from the "MainBackNative" preference. "ad-adx" alternates
     * between networks through the stored "MainBackNativeAds" flag. With the flag false, a call
     * loads AdMob and stores true, and the next call loads AdX and stores false. Any other value
     * hides the container.
     */
    private void loadMainBannerAd(RelativeLayout ad_container) {
        if (appPrefs.getString("MainBackNative", "admob").equals("admob")) {
            adManager.loadAdmobNativeFull(getApplicationContext(), this, ad_container, false);
        } else if (appPrefs.getString("MainBackNative", "admob").equals("adx")) {
            adManager.loadAdxNativeFull(getApplicationContext(), this, ad_container, false);
        } else if (appPrefs.getString("MainBackNative", "admob").equals("ad-adx")) {
            if (appPrefs.getBoolean("MainBackNativeAds", false)) {
                adManager.loadAdxNativeFull(getApplicationContext(), this, ad_container, false);
                appPrefsEditor.putBoolean("MainBackNativeAds", false);
            } else {
                adManager.loadAdmobNativeFull(getApplicationContext(), this, ad_container, false);
                appPrefsEditor.putBoolean("MainBackNativeAds", true);
            }
            appPrefsEditor.commit();
            appPrefsEditor.apply();
        } else {
            ad_container.setVisibility(View.GONE);
        }
    }

    /**
     * Starts preloading the full-screen ad named by "FunctionClickFull"; "ad-adx" preloads both
     * networks, and "none" or an unknown value preloads nothing.
     */
    private void loadClickFullAd() {
        if (appPrefs.getString("FunctionClickFull", "none").equals("admob")) {
            adManager.scheduleAdmobPreload(this, this);
        } else if (appPrefs.getString("FunctionClickFull", "none").equals("adx")) {
            adManager.scheduleAdxPreload(this, this);
        } else if (appPrefs.getString("FunctionClickFull", "none").equals("ad-adx")) {
            adManager.scheduleAdmobPreload(this, this);
            adManager.scheduleAdxPreload(this, this);
        }
    }

    /**
     * Resource ids of 0 leave a null icon at that index. The typed array is recycled before
     * returning because it holds pooled resources.
     */
    private Drawable[] loadActivityIcons() {
        TypedArray typedArray = getResources().obtainTypedArray(R.array.ld_activityScreenIcons);
        Drawable[] icons = new Drawable[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            int id = typedArray.getResourceId(i, 0);
            if (id != 0) {
                icons[i] = ContextCompat.getDrawable(this, id);
            }
        }
        typedArray.recycle();
        return icons;
    }

    private String[] loadActivityTitles() {
        return getResources().getStringArray(R.array.ld_activityScreenTitles);
    }

    /**
     * Confirming marks the permission as asked and then requests it; the negative button only
     * dismisses the dialog.
     */
    private void showPermissionRationale() {
        DialogUtils.showPermissionDialog(this, (dialogInterface) -> {
            AddOnFileWriter.markPermissionAsked(MyKeyboardApplication.getContext());
            requestStoragePermissions();
        }, (dialogInterface, which) -> {
            if (dialogInterface != null) {
                dialogInterface.dismiss();
            }
        });
    }

    /**
     * Shows the preloaded full-screen ad for the configured network. For "ad-adx" the
     * "FunctionClickFullAds" flag, true by default, picks AdMob first and is flipped each time so
     * the next call uses AdX.
     */
    private void showFullAd() {
        if (appPrefs.getString("FunctionClickFull", "none").equals("admob")) {
            adManager.postAdmobPreload();
        } else if (appPrefs.getString("FunctionClickFull", "none").equals("adx")) {
            adManager.postAdxPreload();
        } else if (appPrefs.getString("FunctionClickFull", "none").equals("ad-adx")) {
            if (appPrefs.getBoolean("FunctionClickFullAds", true)) {
                appPrefsEditor.putBoolean("FunctionClickFullAds", false);
                adManager.postAdmobPreload();
            } else {
                appPrefsEditor.putBoolean("FunctionClickFullAds", true);
                adManager.postAdxPreload();
            }
            appPrefsEditor.commit();
            appPrefsEditor.apply();
        }
    }

    private ActivatingLoadingDialog loadingDialog;

    /**
     * The null check keeps the dialog from being created twice; onDestroy dismisses it and clears
     * the field.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ActivatingLoadingDialog(this);
            loadingDialog.show();
        }
    }

    /**
     * Hides the sticker fragment and shows the given one in one transaction.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(stickerFragment);
        transaction.show(fragment);
        transaction.commit();
    }

    /**
     * If the write permission is missing and AddOnFileWriter says a rationale should be shown, the
     * request goes out directly; otherwise the rationale dialog runs first. When write is already
     * granted, requestStoragePermissions still runs and asks only for whatever is missing.
     */
    public void checkContactsPermission() {
        int permissionStatus = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
            if (AddOnFileWriter.shouldShowRationale(MyKeyboardApplication.getContext())) {
                requestStoragePermissions();
            } else {
                showPermissionRationale();
            }
        } else {
            requestStoragePermissions();
        }
    }

    /**
     * A theme intent is stored before the redirect checks, so it stays pending if the activity
     * hands off to setup or data copy.
     */
    public void checkLaunchState() {
        if (getIntent().getBooleanExtra("ThemeFromApk", false)) {
            DiyConstants.pendingThemeIntent = getIntent();
        }
        String[] StringList = new String[0];
        try {
            // Uses the name of the first font shipped under assets/TextStickerFonts as a marker
            // for whether the sticker fonts were already copied out.
            StringList = getAssets().list("TextStickerFonts");
        } catch (IOException e) {
            e.printStackTrace();
        }
        String fontName = new File(StringList[0]).getName();

        // Checks run in order: unfinished setup goes to the welcome screen. A missing sticker font
        // or font file goes to the copy screen. Both finish this activity. Only when both checks
        // pass is the pending theme applied.
        if (!DiyConstants.isSetupComplete(this)) {
            Intent intent = new Intent(this, JKWelcomeActivity.class);
            startActivity(intent);
            finish();
        } else if (!new File(AppPaths.getTextStickerDir(), fontName).exists() || AppPaths.getFontPath() == null || !new File(AppPaths.getFontPath()).exists()) {
            Intent intent = new Intent(this, JKCopyDataActivity.class);
            startActivity(intent);
            finish();
        } else {
            applyIncomingTheme();
        }
    }

    public void openDiyEditor() {
        Intent intent = new Intent(KeyboardMainActivity.this, JKDiyActivity.class);
        intent.putExtra("thmeEdit", false);
        intent.putExtra("isFromKb", false);
        startActivity(intent);
    }

    /**
     * Only fetches the application's theme factory; the result is not kept.
     */
    public void initThemeFactory() {
        MyKeyboardApplication.getKeyboardThemeFactory(this);
    }


    public void setupDrawer() {
        drawerIcons = loadActivityIcons();
        drawerTitles = loadActivityTitles();

        // Twenty rows whose positions match the DRAWER_ITEM_* constants, with a header at position
        // 15 between the apply-theme and backup rows. Only the home row starts out checked.
        DrawerAdapter adapter = new DrawerAdapter(Arrays.asList(
                createDrawerItem(DRAWER_ITEM_HOME).setChecked(true),
                createDrawerItem(DRAWER_ITEM_THEMES),
                createDrawerItem(DRAWER_ITEM_DIY),
                createDrawerItem(DRAWER_ITEM_LANGUAGE),
                createDrawerItem(DRAWER_ITEM_FONTS),
                createDrawerItem(DRAWER_ITEM_SOUNDS),
                createDrawerItem(DRAWER_ITEM_EFFECTS),
                createDrawerItem(DRAWER_ITEM_NEW_EFFECTS),
                createDrawerItem(DRAWER_ITEM_ANIMATIONS),
                createDrawerItem(DRAWER_ITEM_FALLING),
                createDrawerItem(DRAWER_ITEM_BIGMOJI),
                createDrawerItem(DRAWER_ITEM_EMOJI_ART),
                createDrawerItem(DRAWER_ITEM_SETTINGS),
                createDrawerItem(DRAWER_ITEM_WALLPAPERS),
                createDrawerItem(DRAWER_ITEM_APPLY_THEME),
                new DrawerHeaderItem(15),
                createDrawerItem(DRAWER_ITEM_BACKUP),
                createDrawerItem(DRAWER_ITEM_RATE),
                createDrawerItem(DRAWER_ITEM_ABOUT),
                createDrawerItem(DRAWER_ITEM_HELP)
        ));

        adapter.setListener(this);

        RecyclerView list = findViewById(R.id.list);
        // Nested scrolling is turned off for the list inside the drawer menu layout.
        list.setNestedScrollingEnabled(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public boolean isKeyboardShown() {
        // Kept up to date by onLayoutChange from root-view height changes, not by asking the input
        // method.
        return keyboardShown;
    }

    @Override
    public void hideKeyboard() {
        // Does nothing unless every view and the input manager are bound. Making the field
        // unfocusable keeps a later tap from reopening the keyboard until showKeyboard restores
        // focus.
        if (showKeyboardButton != null && inputTextLayout != null && inputText != null && inputMethodManager != null && bottomBar != null) {
            showKeyboardButton.setVisibility(View.VISIBLE);
            inputTextLayout.setVisibility(View.GONE);
            inputMethodManager.hideSoftInputFromWindow(inputText.getWindowToken(),
                    0);
            inputText.setFocusable(false);
            inputText.setFocusableInTouchMode(false);
            inputText.clearFocus();
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showKeyboard() {
        // Acts only when ListUtils reports this keyboard as enabled; otherwise the tap does
        // nothing.
        if (ListUtils.isKeyboardEnabled(this)) {
            showKeyboardButton.setVisibility(View.GONE);
            inputText.setText(null);
            inputText.setFocusable(true);
            inputText.setFocusableInTouchMode(true);
            inputText.requestFocus();
            inputTextLayout.setVisibility(View.VISIBLE);
            // Flag value 2 is InputMethodManager.SHOW_FORCED, which asks for the keyboard even
            // without a user touch on the field.
            inputMethodManager.showSoftInput(inputText, 2);
            bottomBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDrawerItemSelected(int position) {
        // The menu is closed for every row. The home row and any position without a case do
        // nothing else.
        slidingRootNav.closeMenu();

        switch (position) {
            case DRAWER_ITEM_THEMES:
                startActivity(new Intent(KeyboardMainActivity.this, JKThemesActivity.class));
                break;

            case DRAWER_ITEM_DIY:
                openDiyEditor();
                break;

            case DRAWER_ITEM_LANGUAGE:
                Intent lang = new Intent(KeyboardMainActivity.this, JKLanguageManageActivity.class);
                startActivity(lang);
                // Language, sounds, effects, new effects, animations, falling, bigmoji and
                // settings also feed the full-ad counter.
                maybeShowFullAd();
                break;

            case DRAWER_ITEM_FONTS:
                startActivity(new Intent(KeyboardMainActivity.this, JKFontsActivity.class));
                break;

            case DRAWER_ITEM_SOUNDS:
                Intent sounds = new Intent(KeyboardMainActivity.this, JKSoundListActivity.class);
                sounds.putExtra("isFromKb", false);
                startActivity(sounds);
                maybeShowFullAd();
                break;

            case DRAWER_ITEM_EFFECTS:
                Intent effects = new Intent(KeyboardMainActivity.this, JKEffectListActivity.class);
                effects.putExtra("isFromKb", false);
                startActivity(effects);
                maybeShowFullAd();
                break;

            case DRAWER_ITEM_NEW_EFFECTS:
                Intent newEffects = new Intent(KeyboardMainActivity.this, JKNewEffectsActivity.class);
                newEffects.putExtra("isFromKb", false);
                startActivity(newEffects);
                maybeShowFullAd();
                break;

            case DRAWER_ITEM_ANIMATIONS:
                Intent animation = new Intent(KeyboardMainActivity.this, JKAnimationListActivity.class);
                animation.putExtra("isFromKb", false);
                startActivity(animation);
                maybeShowFullAd();
                break;

            case DRAWER_ITEM_FALLING:
                Intent falling = new Intent(KeyboardMainActivity.this, JKFallingListActivity.class);
                falling.putExtra("isFromKb", false);
                startActivity(falling);
                maybeShowFullAd();
                break;

            case DRAWER_ITEM_BIGMOJI:
                Intent bigmoji = new Intent(KeyboardMainActivity.this, JKBigmojiDownloadActivity.class);
                bigmoji.putExtra("isFromKb", false);
                startActivity(bigmoji);
                maybeShowFullAd();
                break;

            case DRAWER_ITEM_EMOJI_ART:
                Intent emojiArt = new Intent(KeyboardMainActivity.this, JKEmojiArtOnlineActivity.class);
                emojiArt.putExtra("isFromKb", false);
                startActivity(emojiArt);
                break;

            case DRAWER_ITEM_SETTINGS:
                Intent settings = new Intent(KeyboardMainActivity.this, JKSettingsMainActivity.class);
                settings.putExtra("isFromKb", false);
                startActivity(settings);
                maybeShowFullAd();
                break;

            case DRAWER_ITEM_WALLPAPERS:
                Intent wallpaper = new Intent(KeyboardMainActivity.this, JKWallpaperActivity.class);
                startActivity(wallpaper);
                break;

            case DRAWER_ITEM_APPLY_THEME:
                // Hands the default preferences to NetworkUtils to apply the theme.
                NetworkUtils.applyTheme(this, defaultPrefs, false);
                break;

            case DRAWER_ITEM_BACKUP:
                NetworkUtils.openBackup(this);
                break;

            case DRAWER_ITEM_RATE:
                NetworkUtils.rateApp(this, getPackageName());
                break;

            case DRAWER_ITEM_ABOUT:
                Intent about = new Intent(getApplicationContext(), JKAboutUsActivity.class);
                startActivity(about);
                break;

            case DRAWER_ITEM_HELP:
                Intent help = new Intent(getApplicationContext(), JKHelpActivity.class);
                startActivity(help);
                break;
        }
    }

    /**
     * Asks only for permissions not yet granted, under request code 1; when both are granted no
     * dialog appears.
     */
    public void requestStoragePermissions() {
        pendingPermissions.clear();
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                pendingPermissions.add(permission);
            }
        }
        if (!pendingPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, pendingPermissions.toArray(new String[pendingPermissions.size()]), 1);
        }
    }

    /**
     * Only index 0 is handled: it marks the sticker button selected, clears the settings button
     * and shows the sticker fragment.
     */
    public void selectTab(int index) {
        if (index == 0) {
            stickerButton.setSelected(true);
            settingsButton.setSelected(false);
            showFragment(stickerFragment);
        }
    }

    @Override
    public void onBackPressed() {
        if (!downloadInProgress) {
            if (slidingRootNav.isMenuOpened()) {
                slidingRootNav.closeMenu();

            } else if (inputTextLayout != null && inputTextLayout.getVisibility() == View.VISIBLE) {
                // Only the views are swapped here; any open soft keyboard is left to
                // onLayoutChange to detect.
                inputTextLayout.setVisibility(View.GONE);
                bottomBar.setVisibility(View.VISIBLE);
                showKeyboardButton.setVisibility(View.VISIBLE);

            } else if (stickerFragment.isLocalReady()) {

            } else {
                dismissExitDialog();
            }
        } else {
            Toast.makeText(this, "Please Wait! Download In Progress", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Failures from locking portrait or keeping the screen on are ignored so startup
            // continues.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
        }
        if (getIntent().getBooleanExtra("show_loading", false)) { //show loading dialog when the launching intent asks for it
            showLoadingDialog();
            // Removing the extra keeps a later read of the same intent from showing the dialog
            // again.
            getIntent().removeExtra("show_loading");
        }

        downloadInProgress = false;
        setContentView(R.layout.jk_melons_activity_main);
        // Preferences and the ad helpers are set up before bindViews, because bottom-bar clicks
        // use adCounter and appPrefs.
        appPrefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        appPrefsEditor = appPrefs.edit();
        adManager = new AdManager(getApplicationContext());
        adCounter = new AppPreferences(getApplicationContext());
        fragmentManager = getSupportFragmentManager();
        instance = this;
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        AppStorage.init(getApplicationContext());
        StickerPackUtils.init(getApplicationContext());
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        bindViews();
        // The sticker fragment must exist before selectTab(0), which shows it, and before
        // onBackPressed queries it.
        stickerFragment = (JKStickerFragment2) fragmentManager.findFragmentById(R.id.fragment_sticker);
        stickerFragment.bindTabButtons();
        // checkLaunchState may call finish(), but onCreate still runs to the end, building the
        // drawer and scheduling the exit dialog.
        checkLaunchState();
        initThemeFactory();
        selectTab(0);

        //drawer
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_drawer_menu);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The listener reads slidingRootNav only on a click, after the assignment below has run.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardMainActivity.getSlidingRootNav(KeyboardMainActivity.this).openMenu();
            }
        });

        // The drawer restores its open or closed state from savedInstanceState when the activity
        // is recreated.
        slidingRootNav = new SlidingRootNavBuilder(this)
                .withMenuOpened(false)
                .withMenuLocked(false)
                .withSavedState(savedInstanceState)
                .withMenuLayout(R.layout.jk_menu_left_drawer)
                .inject();


        setupDrawer();


        Handler handler = new Handler();
        // The exit dialog is built 400 ms after creation, so a back press before then finds
        // exitDialog still null.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openExitDialog(KeyboardMainActivity.this);
            }
        }, 400);

        loadClickFullAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // The check keeps a newer activity stored in instance from being cleared by an older one's
        // destroy.
        if (instance == this) {
            instance = null;
        }
        // Only a running animation is cancelled and dropped; a finished one keeps its reference.
        if (iconAnimator != null && iconAnimator.isRunning()) {
            iconAnimator.cancel();
            iconAnimator = null;
        }
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right,
                               int bottom, int oldLeft, int oldTop, int oldRight,
                               int oldBottom) {
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) >
                keyboardHeightThreshold) {
            keyboardShown = true;
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) >
                keyboardHeightThreshold) {
            keyboardShown = false;
            hideKeyboard();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so the theme flag and extras are read
        // from it.
        setIntent(intent);
        if (getIntent().getBooleanExtra("ThemeFromApk", false)) {
            DiyConstants.pendingThemeIntent = getIntent();
        }
        // Unlike onCreate, no setup or copy checks run here; a pending theme is applied directly.
        applyIncomingTheme();
        initThemeFactory();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the input views on every pause, whether or not the keyboard was detected as open.
        hideKeyboard();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (keyboardShown) {
            hideKeyboard();
        }
    }

    /**
     * Runs the delayed keyboard show for incoming themes and the button-restore runnable.
     */
    private Handler handler = new Handler();
    /**
     * Set when the activity object is created; animateShowButton acts only once 1500 ms have
     * passed since then.
     */
    private long lastInteractionTime = System.currentTimeMillis();

    @Override
    public void onIdle() {
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // setContentView calls this before bindViews has found the button.
        if (showKeyboardButton != null) {
            animateShowButton();
        }
    }

    @Override
    public void onScrollChanged() {
        // Each scroll change tries to slide the show-keyboard button aside, subject to the checks
        // in animateShowButton.
        animateShowButton();
    }

    private AnimatorSet iconAnimator;

    @Override
    public void animateShowButton() {
        if (!keyboardShown && (System.currentTimeMillis() - lastInteractionTime) >=
                1500) {
            if (showKeyboardButton.getAlpha() < 1.0f) {
                // Removing the queued restore first keeps a single pending restore, which always
                // runs 1500 ms after the latest trigger.
                handler.removeCallbacks(hintRunnable);
                handler.postDelayed(hintRunnable, 1500);
                return;
            }
            final float distanceToHide = showKeyboardButton.getWidth() / 2 +
                    DisplayUtils.dpToPx(this, 10.0f);
            iconAnimator = new AnimatorSet();
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(showKeyboardButton,
                    "translationX", distanceToHide);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(showKeyboardButton, "alpha",
                    0.4f);
            iconAnimator.setDuration(500);
            iconAnimator.play(objectAnimator).with(alpha);
            iconAnimator.start();
            handler.removeCallbacks(hintRunnable);
            handler.postDelayed(hintRunnable, 1500);
        }
    }


    /**
     * Shared runnable, so removeCallbacks in animateShowButton can find and cancel the queued
     * restore.
     */
    private Runnable hintRunnable = new ShowButtonRunnable();

    // Slides the show-keyboard button back into place and restores its opacity
    public final class ShowButtonRunnable implements Runnable {

        @Override
        public void run() {
            // Replacing iconAnimator lets onDestroy cancel whichever slide or restore animation
            // started most recently.
            iconAnimator = new AnimatorSet();
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(showKeyboardButton,
                    "translationX", 0);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(showKeyboardButton, "alpha",
                    1.0f);
            iconAnimator.setDuration(500);
            iconAnimator.play(objectAnimator).with(alpha);
            iconAnimator.start();
        }
    }


}
