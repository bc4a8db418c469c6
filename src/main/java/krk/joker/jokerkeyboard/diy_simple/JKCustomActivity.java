/*
 * Hosts the theme editor fragment and wraps saving and leaving the editor with ad loading.
 * onCreate wires the back and save images, shows the editor fragment and reads and resets the
 * stored text shadow value. 400 ms later it builds a bottom-sheet discard dialog whose header
 * holds a native ad. The back key only shows that sheet; confirming it shows a full-screen ad and
 * exits through the fragment, declining rebuilds it. String preferences pick which ad loader runs,
 * and in "ad-adx" mode a stored boolean flips on each call so the two loaders alternate.
 */
package krk.joker.jokerkeyboard.diy_simple;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.preference.PreferenceManager;

import com.crowdfire.cfalertdialog.CFAlertDialog;

import krk.joker.jokerkeyboard.AdManager;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyPrefs;

public class JKCustomActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * True from onCreate or onResume until onPause or onDestroy; being static, it reflects
     * whichever instance changed it last.
     */
    public static boolean isResumed = false;
    /**
     * Set in onCreate; onDestroy clears it only if it still points at the destroyed instance, so
     * an older instance destroyed late does not clear a newer one.
     */
    public static JKCustomActivity currentInstance;
    public static float textShadowValue = 0.0f;
    /**
     * Taken from the "isFromKb" intent extra, false when the extra is absent.
     */
    public static boolean fromKeyboard = false;
    public AdManager adManager;
    public ImageView backButton, saveButton;
    public ThemeEditorFragment themeFragment;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Null until the delayed build in showExitDialog succeeds; while it is null the back key has
     * no effect.
     */
    public CFAlertDialog.Builder exitDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure to lock portrait orientation is ignored so the rest of creation still runs.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch(Exception e){}
        setContentView(R.layout.jk_activity_custom);
        currentInstance = this;
        isResumed = true;

        try {
            fromKeyboard = getIntent().getBooleanExtra("isFromKb", false);
        }catch(Exception e){}

        backButton = (ImageView) findViewById(R.id.iv_custom_back);
        saveButton = (ImageView) findViewById(R.id.iv_custom_save);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Preloads and then shows the full-screen ad before asking the fragment to save and exit;
        // any exception from these steps is ignored.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    loadThemeFullAd();
                    showThemeFullAd();
                    themeFragment.saveAndExit();
                }catch(Exception e){

                }
            }
        });

        if (themeFragment == null) {
            themeFragment = new ThemeEditorFragment(this);
        }

        // replace puts the editor into the placeholder, removing any fragment already shown there.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_placeholder, themeFragment)
                .commit();

        // Read the stored text shadow value, then reset the stored one to the default
        textShadowValue = DiyPrefs.getFloat(getApplicationContext(), "text_shadow_value", 0.0f);
        DiyPrefs.putFloat(getApplicationContext(), "text_shadow_value", 0.0f);

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // A single editor is kept for the activity and reused by both ad methods to write their
        // alternation flags.
        prefsEditor = prefs.edit();

        adManager = new AdManager(getApplicationContext());

        // The discard sheet is built 400 ms after creation; back shows it (dismissExitDialog).
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showExitDialog();
            }
        }, 400);
    }

    /**
     * Builds the discard sheet with a native ad in its header; back shows it. If building fails,
     * exitDialog stays null, and back then does nothing.
     */
    private void showExitDialog() {
        View headerView =  View.inflate(getApplicationContext(), R.layout.jk_exit_header, null);
        RelativeLayout exitAdContainer = headerView.findViewById(R.id.ad_container);
        // The ad load starts before the dialog exists; for an unknown preference value the
        // container is hidden instead.
        loadBannerAd(exitAdContainer);

        try {
            exitDialog = new CFAlertDialog.Builder(JKCustomActivity.this)
                    .setDialogStyle(CFAlertDialog.CFAlertStyle.BOTTOM_SHEET)
                    .setHeaderView(headerView)
                    .setTitle("Quit without saving.")
                    .setMessage("Do you want to discard your created theme?")
                    .setCancelable(false)
                    .addButton("Yes",
                            -1,
                            getResources().getColor(R.color.yellow_clr),
                            CFAlertDialog.CFAlertActionStyle.POSITIVE,
                            CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                            (dialog, which) -> onExitConfirmed(dialog,which))
                    .addButton("No",
                            -1,
                            getResources().getColor(R.color.green_clr),
                            CFAlertDialog.CFAlertActionStyle.NEGATIVE,
                            CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                            (dialog, which) -> onExitCancelled(dialog,which));
            exitDialog.create();
        } catch (Exception e) {
            exitDialog = null;
        }
    }

    /**
     * Dismisses the sheet first, then after 300 ms preloads and shows the full-screen ad and
     * finishes editing through the fragment.
     */
    private void onExitConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadThemeFullAd();
                showThemeFullAd();
                finishThemeEditing();
                dialog.dismiss();
            }
        }, 300);
    }

    /**
     * Declining dismisses the sheet and stays in the editor. A new sheet, which loads another
     * header ad, is built for the next back press; it is not shown until then.
     */
    private void onExitCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
        showExitDialog();
    }

    /**
     * Picks the native ad loader from the "LEDDiyBackNative" preference, defaulting to "admob".
     * With "ad-adx" the "LEDDiyBackNativeAds" flag (false by default) decides and is flipped on
     * each call. The first call uses loadAdmobNativeFull and stores true, the next uses
     * loadAdxNativeFull and stores false, and so on. Any other value hides the container.
     */
    private void loadBannerAd (RelativeLayout adContainer) {
        if(prefs.getString("LEDDiyBackNative", "admob").equals("admob")) {
            adManager.loadAdmobNativeFull(getApplicationContext(), this, adContainer, false);
        } else if(prefs.getString("LEDDiyBackNative", "admob").equals("adx")) {
            adManager.loadAdxNativeFull(getApplicationContext(), this, adContainer, false);
        } else if(prefs.getString("LEDDiyBackNative", "admob").equals("ad-adx")) {
            if(prefs.getBoolean("LEDDiyBackNativeAds", false)) {
                adManager.loadAdxNativeFull(getApplicationContext(), this, adContainer, false);
                prefsEditor.putBoolean("LEDDiyBackNativeAds", false);
            } else {
                adManager.loadAdmobNativeFull(getApplicationContext(), this, adContainer, false);
                prefsEditor.putBoolean("LEDDiyBackNativeAds", true);
            }
            prefsEditor.commit();
            prefsEditor.apply();
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Schedules a full-screen preload according to "LEDDiyThemeFull"; the default "none" or an
     * unknown value schedules nothing. "ad-adx" schedules both because showThemeFullAd uses only
     * one of them per call.
     */
    private void loadThemeFullAd() {
        if(prefs.getString("LEDDiyThemeFull", "none").equals("admob")) {
            adManager.scheduleAdmobPreload(this, this);
        } else if(prefs.getString("LEDDiyThemeFull", "none").equals("adx")) {
            adManager.scheduleAdxPreload(this, this);
        } else if(prefs.getString("LEDDiyThemeFull", "none").equals("ad-adx")) {
            adManager.scheduleAdmobPreload(this, this);
            adManager.scheduleAdxPreload(this, this);
        }
    }

    /**
     * Shows the discard sheet when one has been built; if showing throws, editing is finished
     * directly without asking.
     */
    private void dismissExitDialog() {
        try {
            if (exitDialog != null) {
                exitDialog.show();
            }
        } catch (Exception e) {
            finishThemeEditing();
        }
    }

    /**
     * Shows the preloaded full-screen ad chosen by "LEDDiyThemeFull". In "ad-adx" mode the
     * "LEDDiyThemeFullAds" flag (true by default) alternates the choice: true calls
     * postAdmobPreload and stores false, false calls postAdxPreload and stores true. Other values
     * show nothing.
     */
    private void showThemeFullAd() {
        if(prefs.getString("LEDDiyThemeFull", "none").equals("admob")) {
            adManager.postAdmobPreload();
        } else if(prefs.getString("LEDDiyThemeFull", "none").equals("adx")) {
            adManager.postAdxPreload();
        } else if(prefs.getString("LEDDiyThemeFull", "none").equals("ad-adx")) {
            if(prefs.getBoolean("LEDDiyThemeFullAds", true)) {
                prefsEditor.putBoolean("LEDDiyThemeFullAds", false);
                adManager.postAdmobPreload();
            } else {
                prefsEditor.putBoolean("LEDDiyThemeFullAds", true);
                adManager.postAdxPreload();
            }
            prefsEditor.commit();
            prefsEditor.apply();
        }
    }

    /**
     * Leaves through the fragment's exitToKeyboard. The activity calls finish itself only if that
     * throws, and nothing happens when there is no fragment.
     */
    public void finishThemeEditing() {
        try {
            if (themeFragment != null) {
                themeFragment.exitToKeyboard();
            }
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * super is not called, so back never closes the activity directly; leaving goes through the
     * discard sheet.
     */
    @Override
    public void onBackPressed() {
        dismissExitDialog();
    }

    @Override
    public void onDestroy() {
        isResumed = false;
        if (currentInstance == this) {
            currentInstance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        isResumed = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        isResumed = true;
        super.onResume();
    }

}
