package krk.joker.jokerkeyboard.diy;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import com.bumptech.glide.Glide;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import krk.joker.jokerkeyboard.AdManager;
import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.custom_views.JKMySimAnimView;
import krk.joker.jokerkeyboard.custom_views.JKMySnowLayout;
import krk.joker.jokerkeyboard.custom_views.Twinkle;
import krk.joker.jokerkeyboard.diy.models.JKKeyboardThemeResources;
import krk.joker.jokerkeyboard.effects.EffectController;
import krk.joker.jokerkeyboard.ui.KeyboardMainActivity;

/**
 * Editor screen for building a keyboard theme, also used as the touch listener for the preview
 * keys. onCreate stores the running instance in the static field, and many views are static, so
 * they outlive a single activity object.
 */
public class JKDiyActivity extends FragmentActivity implements View.OnTouchListener {
    public static JKDiyActivity instance;
    public static boolean isActive;
    public static boolean isResumed;
    public static boolean compactMode;
    public static SharedPreferences.Editor prefsEditor;
    public static Bitmap backgroundBitmap;
    private File cacheFile;
    public int alphaLevel = 100;
    private PowerManager.WakeLock wakeLock;
    private PowerManager powerManager;
    private SensorManager sensorManager;
    public Context context;
    private Display display;
    public WindowManager windowManager2;
    public SharedPreferences prefs2;
    public SharedPreferences.Editor prefsEditor2;
    public AdManager adController;
    public AssetManager assetManager;
    public Typeface typeface;
    public boolean modified;
    public PopupWindow popupWindow;
    public Boolean fromKeyboard = Boolean.FALSE;
    private int pendingPosition;
    public EffectController effectsHelper;
    public JKKeyboardThemeResources themeResources;
    public NinePatchDrawable keyPressedPatch;
    public Bitmap originalBitmap, croppedBitmap, scaledBitmap, keyBitmap, keyPressedBitmap, tempBitmap, overlayBitmap, cachedBitmap, workBitmap;
    public TextView titleText, subtitleText, infoText, hintText;
    private TextView labelText;
    public RelativeLayout previewPanel, rootLayout, editPanel, adContainer;
    public JKMovableFloatingActionButton editButton, closeFab;
    public static RelativeLayout mainPanel, kbSparkleLayout;
    public static ImageView keyboardBackgroundView;
    public static ImageView keyboardSparkleView;
    public JKMySnowLayout snowLayout;
    public Twinkle twinkleEffect;
    public JKMySimAnimView simAnimView;
    public static ImageView menuIcon, emojiIcon, voiceIcon, transIcon;
    public static LinearLayout toolbarLayout;
    public static ImageView menuRightIcon;
    public static ImageView keyImageQ, keyImageW, keyImageE, keyImageR, keyImageT, keyImageY, keyImageU, keyImageI, keyImageO, keyImageP;
    public static ImageView keyImageA, keyImageS, keyImageD, keyImageF, keyImageG, keyImageH, keyImageJ, keyImageK, keyImageL;
    public static ImageView keyImageZ, keyImageX, keyImageC, keyImageV, keyImageB, keyImageN, keyImageM;
    public static ImageView dotKeyImage, commaKeyImage, shiftKeyImage, deleteKeyImage, numKeyImage, enterKeyImage, spaceKeyImage;
    public String themeSource;
    public String selectedPath;
    public String imagePath, bgPath, customBgPath = "";
    public DiyPagerAdapter pagerAdapter;
    @SuppressLint({"WrongConstant", "RestrictedApi"})
    public void setKeyboardBackground(final Bitmap bmp) {
        // Re-opens the edit panel if collapseEditPanel() had hidden it, so the change is visible.
        // The same block starts each setter here.
        if (mainPanel.getVisibility() == View.GONE) {
            AppPaths.panelHidden = false;
            mainPanel.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            editPanel.setVisibility(View.VISIBLE);
            previewPanel.setVisibility(View.GONE);
            closeFab.setVisibility(View.GONE);
            toolbarLayout.setVisibility(View.VISIBLE);
        }
        putBooleanPref("preview_color_change", false);
        Log.w("msg", "setKeyboardBackgrounds==");
        keyboardBackgroundView.setColorFilter(null);
        try {
            // setBackground needs API 16; older versions clear the image drawable instead.
            if (Build.VERSION.SDK_INT >= 16) {
                keyboardBackgroundView.setBackground(null);
            } else {
                keyboardBackgroundView.setImageDrawable(null);
            }
        } catch (Exception e) {
        }
        try {
            if (bmp != null) {
                // The bitmap is shown 100 ms later, but backgroundBitmap is assigned at once
                // below, so readers see the new value before the view does.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        keyboardBackgroundView.setImageBitmap(bmp);
                    }
                }, 100);
                Log.w("msg", "bg_temp==" + bmp);
            } else {
                keyboardBackgroundView.setBackgroundColor(DiyConstants.keyboardBgColor);
            }
        } catch (Exception | OutOfMemoryError e) {
            keyboardBackgroundView.setBackgroundColor(DiyConstants.keyboardBgColor);
        }
        backgroundBitmap = bmp;
    }

    @SuppressLint({"WrongConstant", "RestrictedApi"})
    public void setFallingAnimation(String str) {
        if (mainPanel.getVisibility() == View.GONE) {
            AppPaths.panelHidden = false;
            mainPanel.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            editPanel.setVisibility(View.VISIBLE);
            previewPanel.setVisibility(View.GONE);
            closeFab.setVisibility(View.GONE);
            toolbarLayout.setVisibility(View.VISIBLE);
        }
        DiyConstants.tmpThemeModel.falling = str;
        if (!str.equals("")) {
            // BitmapFactory.decodeFile returns null when the file cannot be decoded.
            Bitmap decodeFile = BitmapFactory.decodeFile(str, new BitmapFactory.Options());
            this.snowLayout.setImageBitmap(decodeFile);
            this.snowLayout.startFalling();
            this.snowLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.snowLayout.stopFalling();
        this.snowLayout.setVisibility(View.GONE);
    }

    /**
     * Returns the number for the next "My Theme N" folder. With folders "My Theme 1" and "My Theme
     * 3", the max is 3: tmp 2 gives 4, tmp 3 gives 4, tmp 5 gives 5. A missing folder is created
     * and gives 1. An empty folder also gives 1, because Collections.max throws on an empty list.
     * So does any name not of the form "My Theme <int>", because parseInt throws.
     */
    public int nextThemeNumber(int tmp) {
        Integer num;
        try {
            ArrayList arrayList = new ArrayList();
            File file = new File(AppPaths.getMyThemesDir());
            if (file.exists()) {
                String[] list = file.list();
                if (list == null) {
                    return 1;
                }
                for (int i = 0; i < list.length; i++) {
                    Log.w("msg", "file " + list[i] + " " + list[i].replace("My Theme ", ""));
                    arrayList.add(Integer.valueOf(Integer.parseInt(list[i].replace("My Theme ", ""))));
                }
                num = (Integer) Collections.max(arrayList);
                Log.w("msg", "final " + num);
                return tmp > num.intValue() ? tmp : num.intValue() + 1;
            } else {
                file.mkdirs();
                return 1;
            }
        } catch (Exception e) {
        }
        return 1;
    }

    @SuppressLint({"WrongConstant", "RestrictedApi"})
    public void setSparkleAnimation(String str) {
        if (this.mainPanel.getVisibility() == View.GONE) {
            AppPaths.panelHidden = false;
            this.mainPanel.setVisibility(View.VISIBLE);
            this.editButton.setVisibility(View.VISIBLE);
            this.editPanel.setVisibility(View.VISIBLE);
            this.previewPanel.setVisibility(View.GONE);
            this.closeFab.setVisibility(View.GONE);
            this.toolbarLayout.setVisibility(View.VISIBLE);
        }
        DiyConstants.tmpThemeModel.sparkle = str;
        if (!str.equals("")) {
            Bitmap decodeFile = BitmapFactory.decodeFile(str, new BitmapFactory.Options());
            this.kbSparkleLayout.removeAllViews();
            this.twinkleEffect.setBitmap(decodeFile);
            this.twinkleEffect.start();
            return;
        }
        this.twinkleEffect.stop();
    }
    public void finishAndReturn() {
        if (this.fromKeyboard) {
            Intent intent = new Intent(this, KeyboardMainActivity.class);
            // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing KeyboardMainActivity is
            // brought back instead of stacking a new one.
            intent.addFlags(67108864);
            startActivity(intent);
        }
        finish();
    }
    @SuppressLint({"RestrictedApi", "WrongConstant"})
    public void applyTextColor(int pos) {
        if (this.mainPanel.getVisibility() == View.GONE) {
            AppPaths.panelHidden = false;
            this.mainPanel.setVisibility(View.VISIBLE);
            this.editButton.setVisibility(View.VISIBLE);
            this.editPanel.setVisibility(View.VISIBLE);
            this.previewPanel.setVisibility(View.GONE);
            this.closeFab.setVisibility(View.GONE);
            if (AppPaths.showToolbar) {
                this.toolbarLayout.setVisibility(View.VISIBLE);
            } else {
                this.toolbarLayout.setVisibility(View.GONE);
            }
        }
        this.pendingPosition = pos;
        DiyConstants.tmpThemeModel.textColor = pos;
        setAllTextColors(pos);
        putIntPref("ColorCode", pendingPosition);
        putBooleanPref("color_select", true);
    }
    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        if (mainPanel != null && mainPanel.getVisibility() == View.VISIBLE) {
            collapseEditPanel();
            return;
        }
        DiyConstants.Background_Color = DiyConstants.Original_BgColor;
        DiyConstants.Font_Color = DiyConstants.Original_Font_Color;
        DiyConstants.Image_Path = DiyConstants.Original_Image_Path;
        DiyConstants.Image_Path2 = DiyConstants.Original_Image_Path2;
        DiyConstants.menu_color_final = DiyConstants.Original_menu_color_final;
        dismissAlertDialog();
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Orientation is left unspecified on API 26 only; every other level is locked to portrait.
        setRequestedOrientation(Build.VERSION.SDK_INT == 26 ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.windowManager2 = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        this.sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        this.display = this.windowManager2.getDefaultDisplay();
        this.powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Level 10 is PowerManager.SCREEN_BRIGHT_WAKE_LOCK. It is acquired without a timeout and
        // held until onDestroy releases it.
        this.wakeLock = this.powerManager.newWakeLock(10, getClass().getName());
        this.wakeLock.acquire();
        setContentView(R.layout.jk_activity_diy);
        this.context = this;
        this.adContainer = (RelativeLayout) findViewById(R.id.rlNewEffect);
        Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.twinkle);
        AppPaths.diyLaunched = false;
        instance = this;
        DiyConstants.themeApplied = false;
        JKDiyActivity.isActive = false;
        JKDiyActivity.isResumed = false;
        bindViews();
        // Built after bindViews() because it takes the static keyboardSparkleView and
        // kbSparkleLayout fields as they stand then.
        this.twinkleEffect = new Twinkle(keyboardSparkleView, decodeResource, 600, 120, 80, kbSparkleLayout);
        this.twinkleEffect.start();
        setupViews();
        setupPreview();
        setTouchListeners();
        setupClickListeners();
        showMainLayout();
        // prefs2 and prefsEditor2 are null while the setup calls above run, so those calls must
        // not use them.
        this.prefs2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        this.prefsEditor2 = this.prefs2.edit();
        this.adController = new AdManager(getApplicationContext());
        // refreshPreviewState runs 400 ms after onCreate, once the setup calls above have run.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshPreviewState(JKDiyActivity.this);
            }
        }, 400);
    }

    @Override
    public void onDestroy() {
        dismissLoadingDialog();
        // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.
        getWindow().clearFlags(128);
        try {
            if (!isFinishing() && popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } catch (Exception e) {
        }
        // Glide's request manager is torn down only when the activity is really finishing, not on
        // a configuration-change destroy.
        if (isFinishing()) {
            try {
                Glide.with(this).onDestroy();
            } catch (Exception e2) {
            }
        }
        try {
            if (twinkleEffect != null) {
                twinkleEffect.stop();
            }
            if (simAnimView != null) {
                simAnimView.stopAnimation();
            }

            // WakeLock.release throws if the lock is not held; the surrounding catch absorbs that.
            if (wakeLock != null) {
                wakeLock.release();
            }
        } catch (Exception e4) {
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (isFinishing()) {
            try {
                Glide.with(this).onDestroy();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (!isFinishing() && popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (!isFinishing() && popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    @RequiresApi(api = 29)
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            if (compactMode) {
                getUnPressClickForEdit(v);
            } else {
                getUnPressClick(v);
            }
            int[] iArr = new int[2];
            v.getLocationOnScreen(iArr);
            handleTouchEffect(v, event);
            // The touch animation runs only after setEffect() has supplied a controller.
            if (effectsHelper != null) {
                playTouchAnimation(v, event);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            if (compactMode) {
                getPressClickForEdit(v);
            } else {
                getPressClick(v);
            }
        }
        return true;
    }

    /**
     * pos is an ARGB color. commit() writes the preferences synchronously. SRC_IN tints each icon
     * while keeping its own alpha shape. The static prefsEditor must already be set.
     */
    public void setMenuColor(int pos) {
        Log.w("msg", "setMenu_Color==");
        JKDiyActivity.prefsEditor.putBoolean("menu_color_check", true);
        JKDiyActivity.prefsEditor.putInt("menu_color_final_tmp", pos);
        JKDiyActivity.prefsEditor.commit();
        DiyConstants.tmpThemeModel.menu_color_check_save = true;
        DiyConstants.tmpThemeModel.menu_color_final = pos;
        menuIcon.setColorFilter(new PorterDuffColorFilter(pos, PorterDuff.Mode.SRC_IN));
        emojiIcon.setColorFilter(new PorterDuffColorFilter(pos, PorterDuff.Mode.SRC_IN));
        voiceIcon.setColorFilter(new PorterDuffColorFilter(pos, PorterDuff.Mode.SRC_IN));
        transIcon.setColorFilter(new PorterDuffColorFilter(pos, PorterDuff.Mode.SRC_IN));
        menuRightIcon.setColorFilter(new PorterDuffColorFilter(pos, PorterDuff.Mode.SRC_IN));
    }

    public void setEffect(EffectController effectsHelper) {
        this.effectsHelper = effectsHelper;
    }

    @SuppressLint({"RestrictedApi", "WrongConstant"})
    public void collapseEditPanel() {
        // The close button is moved to the edit button's x before the swap, so it appears in the
        // same place. This is the reverse of the re-open block in the setters.
        this.closeFab.setX(editButton.getX());
        mainPanel.setVisibility(View.GONE);
        editButton.setVisibility(View.GONE);
        closeFab.setVisibility(View.VISIBLE);
        editPanel.setVisibility(View.GONE);
        previewPanel.setVisibility(View.VISIBLE);
        toolbarLayout.setVisibility(View.GONE);
    }

    /**
     * Regular letters plus dot and comma share one drawable, shift/delete/number/enter share
     * another, and space gets its own. The same instance is set on every view in a group.
     */
    public void applyNinePatchDrawables(NinePatchDrawable regularKey, NinePatchDrawable specialKey, NinePatchDrawable spaceKey) {
        clearPreviewImages();
        keyImageQ.setImageDrawable(regularKey);
        keyImageW.setImageDrawable(regularKey);
        keyImageE.setImageDrawable(regularKey);
        keyImageR.setImageDrawable(regularKey);
        keyImageT.setImageDrawable(regularKey);
        keyImageY.setImageDrawable(regularKey);
        keyImageU.setImageDrawable(regularKey);
        keyImageI.setImageDrawable(regularKey);
        keyImageO.setImageDrawable(regularKey);
        keyImageP.setImageDrawable(regularKey);
        keyImageA.setImageDrawable(regularKey);
        keyImageS.setImageDrawable(regularKey);
        keyImageF.setImageDrawable(regularKey);
        keyImageG.setImageDrawable(regularKey);
        keyImageH.setImageDrawable(regularKey);
        keyImageJ.setImageDrawable(regularKey);
        keyImageK.setImageDrawable(regularKey);
        keyImageL.setImageDrawable(regularKey);
        keyImageX.setImageDrawable(regularKey);
        keyImageV.setImageDrawable(regularKey);
        keyImageB.setImageDrawable(regularKey);
        keyImageM.setImageDrawable(regularKey);
        keyImageC.setImageDrawable(regularKey);
        keyImageN.setImageDrawable(regularKey);
        keyImageZ.setImageDrawable(regularKey);
        keyImageD.setImageDrawable(regularKey);
        dotKeyImage.setImageDrawable(regularKey);
        commaKeyImage.setImageDrawable(regularKey);

        shiftKeyImage.setImageDrawable(specialKey);
        deleteKeyImage.setImageDrawable(specialKey);
        numKeyImage.setImageDrawable(specialKey);
        enterKeyImage.setImageDrawable(specialKey);

        spaceKeyImage.setImageDrawable(spaceKey);
    }

    public void loadPreviewImage(ImageView target) {
        try {
            target.setImageBitmap(null);
            // Online themes, and new themes with no image chosen, use the pressed-key bitmap. A
            // ".9.png" path uses the nine-patch. Any other path is loaded by Glide. Any exception,
            // including a null themeSource, leaves the view cleared.
            if (themeSource.equals("online") || (themeSource.equals("new") && imagePath == null)) {
                target.setImageBitmap(keyPressedBitmap);
                return;
            }
            if (imagePath.endsWith(".9.png")) {
                target.setImageDrawable(keyPressedPatch);
                return;
            }
            Glide.with(getApplicationContext()).load(Uri.fromFile(new File(imagePath))).into(target);
        } catch (Exception e) {
        }
    }

    @RequiresApi(api = 29)
    public void loadKeyDrawable(ImageView target) {
        try {
            StateListDrawable stateListDrawable = (StateListDrawable) themeResources.keyBackground.normal;
            target.setImageDrawable(stateListDrawable.getStateDrawable(0));
        } catch (Exception e) {
        }
    }

    /**
     * Exactly one menu icon is marked selected. An id not in the list clears them all.
     */
    public void selectMenuItem(int clickedId) {
        int[] allMenuIds = {R.id.iv_diymenu_bg, R.id.iv_diymenu_key, R.id.iv_diymenu_effect,
                R.id.iv_diymenu_font, R.id.iv_diymenu_sound, R.id.iv_diymenu_sparkle, R.id.iv_diymenu_anim};

        for (int id : allMenuIds) {
            if (clickedId == id) {
                findViewById(id).setSelected(true);  // Highlight selected one
            } else {
                findViewById(id).setSelected(false);  // Unselect others
            }
        }
    }
}
