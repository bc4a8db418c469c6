package krk.joker.jokerkeyboard.diy;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.android.inputmethod.latin.utils.AThemeSdCard;
import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import java.io.File;
import java.util.ArrayList;
import krk.joker.jokerkeyboard.AdManager;
import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.custom_views.JKMySimAnimView;
import krk.joker.jokerkeyboard.custom_views.JKMySnowLayout;
import krk.joker.jokerkeyboard.custom_views.Twinkle;
import app.joker.jokerkeyboard.diy.adapters.AnimationTransAdapter;
import app.joker.jokerkeyboard.diy.adapters.EffectAdapter;
import app.joker.jokerkeyboard.diy.adapters.FallingAdapter;
import app.joker.jokerkeyboard.diy.adapters.FontAdapter;
import app.joker.jokerkeyboard.diy.adapters.SoundAdapter;
import app.joker.jokerkeyboard.diy.adapters.SparkleTransAdapter;
import krk.joker.jokerkeyboard.diy.models.JKCustomBgTitle;
import krk.joker.jokerkeyboard.diy.models.JKKeyboardThemeResources;
import krk.joker.jokerkeyboard.diy.models.JKStaticThemeModel;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import app.joker.jokerkeyboard.diy.adapters.BackgroundAdapter;
import app.joker.jokerkeyboard.diy.adapters.BgSettingAdapter;
import app.joker.jokerkeyboard.diy.adapters.EffectAdapter2;
import krk.joker.jokerkeyboard.diy.models.JKCustomBgClass;
import krk.joker.jokerkeyboard.effects.EffectController;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.ContentUris;
import android.database.Cursor;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import androidx.annotation.RequiresApi;
import com.android.inputmethod.latin.LatinIME;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.joker.jokerkeyboard.diy.adapters.TabTitleAdapter;
import krk.joker.jokerkeyboard.effects.EffectView;
import krk.joker.jokerkeyboard.utils.NinePatchUtils;
import org.apache.commons.io.FileUtils;
import android.os.SystemClock;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import com.jkpermission.PermissionHelper;
import com.squareup.picasso.Picasso;
import java.io.ByteArrayOutputStream;
import android.animation.Animator;
import android.app.Activity;
import android.graphics.Color;
import com.airbnb.lottie.LottieAnimationView;
import com.android.inputmethod.latin.utils.ResourceUtils;
import com.android.inputmethod.latin.utils.ViewLayoutUtils;
import krk.joker.jokerkeyboard.diy.models.JKThemeSaveModel;
import krk.joker.jokerkeyboard.diy.models.JKThemeSaveTmpModel;
import android.graphics.Matrix;
import com.bumptech.glide.Glide;
import java.io.FileNotFoundException;
import org.json.JSONException;
import org.json.JSONObject;
import krk.joker.jokerkeyboard.diy.blur.BlurBuilder;
import android.Manifest;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.StateListDrawable;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import androidx.preference.PreferenceManager;
import java.util.Collections;

import android.graphics.Shader;
import android.os.AsyncTask;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.gson.Gson;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import krk.joker.jokerkeyboard.utils.AddOnFileWriter;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.diy.fragments.AnimationTabsFragment;
import krk.joker.jokerkeyboard.diy.fragments.BackgroundPagerFragment;
import krk.joker.jokerkeyboard.diy.fragments.ColorFragment;
import krk.joker.jokerkeyboard.diy.fragments.EffectPagerFragment;
import krk.joker.jokerkeyboard.diy.fragments.FontFragment;
import krk.joker.jokerkeyboard.diy.fragments.FontFragment2;
import krk.joker.jokerkeyboard.diy.fragments.SoundThemeFragment;

/**
 * Implements OnTouchListener so that setTouchListeners can pass this activity to every preview key
 * image. onTouch then sends touch-down and touch-up to the handler for the current mode.
 */
public class JKDiyActivity extends FragmentActivity implements View.OnTouchListener {


   public static RelativeLayout customizeLayout;
   /**
    * Starts at 1080. setupViews replaces it with the display height in pixels, and
    * handleTouchEffect flips touch Y against it.
    */
   public static int screenHeight = 1080;
   public static ImageView backgroundView;
   public static DiscreteScrollView discreteScrollView;
   public static ImageView overlayView;
   public static BgSettingAdapter bgAdapter;
   public static LinearLayout keySettingLayout;
   public static EffectAdapter effectAdapter;
   public static TextView discreteHeader;
   public static SparkleTransAdapter sparkleAdapter;
   public static LinearLayout aboutLayout;
   public static AnimationTransAdapter animAdapter;
   public static LinearLayout inputLayout;
   public static FallingAdapter fallingAdapter;
   public static ImageView keyImageQ;
   public static FontAdapter fontAdapter;
   public static ImageView keyImageW;
   public static SoundAdapter keyAdapter;
   public static ImageView keyImageE;
   public static SparkleTransAdapter soundAdapter;
   public static ImageView keyImageR;
   public static LinearLayout closeKeyboardLayout;
   public static ImageView keyImageT;
   /**
    * The default SharedPreferences, set in setupViews. Most static helpers read or write through
    * it and prefsEditor, so they throw a NullPointerException if called before setupViews.
    */
   public static SharedPreferences prefs;
   public static ImageView keyImageY;
   /**
    * The editor shared by the put and save helpers. prefsEdit points at this same object, and each
    * helper commits right after it writes, so every value is on disk as soon as the helper
    * returns.
    */
   public static SharedPreferences.Editor prefsEditor;
   public static ImageView keyImageU;
   public static LayoutInflater inflater;
   public static ImageView keyImageI;
   /**
    * Set to true by the SoundPool load listener whatever the load status is. playKeySound plays
    * only once this flag is true.
    */
   public static boolean soundLoaded;
   public static ImageView keyImageO;
   public static GridView settingGrid;
   public static ImageView keyImageP;
   public static RecyclerView recyclerView;
   public static ImageView keyImageA;
   /**
    * The sample id returned by the latest SoundPool.load. It stays 0 until a load succeeds, and
    * playKeySound treats 0 as "no sound".
    */
   public static int soundId;
   public static ImageView keyImageS;
   /**
    * loadSound replaces this with a new pool on each call. soundId only means something within the
    * pool that produced it.
    */
   public static SoundPool soundPool;
   public static ImageView keyImageD;
   public static JKNonSwipeableViewPager themePager;
   public static ImageView keyImageF;
   /**
    * Picks the five-page layout (effect, font, sound, animation, sparkle) over the seven-page one.
    * The pager adapter, the menu row, the page listener and the carousel handler all read it.
    */
   public static boolean isCustomTheme;
   public static ImageView keyImageG;
   public static ViewPager2 viewPager2;
   public static ImageView keyImageH;
   public static LinearLayout bottomPanel;
   public static ImageView keyImageJ;
   public static RelativeLayout backgroundLayout;
   public static ImageView keyImageK;
   public static TextView defPopupText;
   public static ImageView keyImageL;
   public static ArrayList<JKCustomBgTitle> bgTitles;
   public static ImageView keyImageZ;
   public static ImageView keyImageX;
   public static ImageView keyImageC;
   public static ImageView keyImageV;
   public static ImageView keyImageB;
   public static ImageView keyImageN;
   public static ImageView keyImageM;
   public static ImageView shiftKeyImage;
   public static ImageView deleteKeyImage;
   public static ImageView numKeyImage;
   public static ImageView commaKeyImage;
   public static ImageView spaceKeyImage;
   public static ImageView dotKeyImage;
   public static ImageView enterKeyImage;
   public static ImageView emojiKeyImage;
   public static ImageView languageKeyImage;
   public static ImageView settingsKeyImage;
   public static ImageView voiceKeyImage;
   public static ImageView closeKeyImage;
   /**
    * Set in onCreate. The static page builders use it as the Context for adapters and to post
    * notifications to the UI thread.
    */
   public static JKDiyActivity instance;
   public static ImageView transIcon;
   public static boolean isResumed;
   public static ImageView voiceIcon;
   public static boolean isActive;
   public static ImageView menuIcon;
   private static BgPagerAdapter bgPagerAdapter;
   public static ImageView emojiIcon;
   /**
    * Chunk size in bytes that copyStream reads and writes on each pass.
    */
   public static int bufferSize = 8192;
   public static Drawable backgroundDrawable;
   public static RelativeLayout previewLayout;
   public static Bitmap backgroundBitmap;
   public static RelativeLayout kbSparkleLayout;
   /**
    * Starts at 780 and is overwritten in setupViews with the display width in pixels.
    * CropImageTask passes it to decodeSampledBitmap in the reqHeight slot.
    */
   public static int previewHeight = 780;
   public TextView keyLabelF;
   private BitmapDrawable bgBitmapDrawable;
   public TextView keyLabelG;
   private File cacheFile;
   public TextView keyLabelH;
   public TextView keyLabelJ;
   public TextView keyLabelK;
   public Typeface fontTypeface;
   public TextView keyLabelL;
   public String fontPath;
   public TextView keyLabelZ;
   public TextView keyLabelX;
   public LayoutInflater layoutInflater;
   public TextView keyLabelC;
   public TextView keyLabelV;
   public Context context;
   public TextView keyLabelB;
   public TextView keyLabelN;
   /**
    * In edit mode, whether the theme tints its top bar icons. When true, setupViews calls
    * setMenuColor with pendingCount.
    */
   public boolean hasChanges;
   public TextView keyLabelM;
   /**
    * In edit mode, holds the theme's top bar function colour, which setMenuColor applies when
    * hasChanges is true.
    */
   public int pendingCount;
   public TextView numKeyLabel;
   public DisplayMetrics displayMetrics;
   public TextView commaKeyLabel;
   public PopupWindow popupWindow;
   public TextView dotKeyLabel;
   public ProgressBar progressBar;
   public Bitmap keyPressedBitmap;
   private TextView popupText;
   public Bitmap keyUnpressedBitmap;
   public ImageView previewImage;
   public Bitmap sideKeyPressedBitmap;
   public JKMovableFloatingActionButton editButton;
   public Bitmap sideKeyUnpressedBitmap;
   public JKMovableFloatingActionButton closeFab;
   public Bitmap spaceKeyPressedBitmap;
   private ProgressDialog progressDialog;
   public Bitmap spaceKeyUnpressedBitmap;
   public RelativeLayout previewPanel;
   public Bitmap previewBitmap;
   public RelativeLayout editPanel;
   public RelativeLayout adContainer;
   public Bitmap previewBitmap2;
   public ImageView bgImageView;
   public TextView keyLabelQ;
   public Bitmap previewBitmap3;
   public JKStaticThemeModel diyTheme;
   public TextView keyLabelW;
   public NinePatchDrawable keyPressedPatch;
   private int selectedPosition;
   public NinePatchDrawable keyUnpressedPatch;
   /**
    * In edit mode, whether the theme has a text shadow. When true, setupViews applies scrollOffset
    * as the shadow radius.
    */
   public boolean isAdShown;
   /**
    * Supplies the Lottie JSON and the size that playTouchAnimation uses. It is set through
    * setEffect, and onTouch only plays an animation while it is non-null.
    */
   public krk.joker.jokerkeyboard.effects.EffectController effectsHelper;
   public NinePatchDrawable sideKeyPressedPatch;
   public float keyAlpha;
   public NinePatchDrawable sideKeyUnpressedPatch;
   private View floatingView;
   public NinePatchDrawable spaceKeyPressedPatch;
   private WindowManager floatingWindowManager;
   public NinePatchDrawable spaceKeyUnpressedPatch;
   public Drawable iconDrawable;
   public JKKeyboardThemeResources themeResources;
   public String bgGifUrl;
   public String previewPath;
   public SharedPreferences adPrefs;
   public String keyPreviewPath;
   public SharedPreferences.Editor adPrefsEditor;
   public String soundPath;
   public AdManager adController;
   public String keyPathMenu;
   /**
    * The sparkle animation over keyboardSparkleView. onCreate creates and starts it,
    * setSparkleAnimation swaps its image, and onDestroy stops it.
    */
   public Twinkle twinkleEffect;
   public String animationPath;
   /**
    * The animation view currently inside kbAnimationLayout. showAnimation and
    * showAnimationWithAlpha replace it on every non-empty path.
    */
   public JKMySimAnimView simAnimView;
   public Bitmap bgBitmap;
   private SensorManager sensorManager;
   public Bitmap blurBitmap;
   private PowerManager powerManager;
   public Bitmap cropBitmap;
   private Display display;
   public TextView keyLabelE;
   public Bitmap scaledBitmap;
   public WindowManager windowManager;
   public TextView keyLabelR;
   public Bitmap bigPreviewBitmap;
   private PowerManager.WakeLock wakeLock;
   public TextView keyLabelT;
   public Bitmap fillBitmap;
   public TextView keyLabelY;
   public ThemePagerAdapter pagerAdapter;
   public TextView keyLabelU;
   public AssetManager assets;
   public RelativeLayout rootLayout;
   public TextView keyLabelI;
   public TextView keyLabelO;
   public RelativeLayout bottomLayout;
   public TextView keyLabelP;
   public JKStaticThemeModel staticTheme;
   /**
    * The default theme description that setupViews parses from JSON for a new theme. It supplies
    * colours, text sizes and the file names of key and icon images, and buildPreviewJson copies
    * many of its fields.
    */
   public AThemeSdCard sdCardHelper;
   public TextView keyLabelA;
   private Display defaultDisplay;
   public JKMySnowLayout snowLayout;
   public TextView keyLabelS;
   private File tempFile;
   /**
    * The touch effect layer inside rootLayout. Whenever the edit panels reopen or the effect
    * changes, the old layer is removed and a new EffectView is added.
    */
   public krk.joker.jokerkeyboard.effects.EffectView effectView;
   public TextView keyLabelD;
   /**
    * ThemeCopyTask reuses this array to hold the zip file names listed under the DiyDefaultTheme
    * asset folder.
    */
   public String[] fontNames;
   /**
    * setupViews replaces this with 65 dp converted to pixels for the current screen.
    */
   public int alphaLevel = 100;
   /**
    * Path of the pressed letter-key image. loadPreviewImage shows it on touch-down, unless the
    * theme is online or a new theme has no path, in which case the decoded bitmap is used.
    */
   public String imagePath = "";
   /**
    * Path of the unpressed letter-key image. loadPreviewImage2 and the dot and comma branches of
    * getPressClick put it back on touch-up.
    */
   public String imagePath2 = "";
   /**
    * Created when the activity object is built, so it posts to that thread's looper. CropImageTask
    * uses it for its one-second retry.
    */
   public Handler handler = new Handler();
   /**
    * Set to true by prepareThemeFiles. closeFab's listener checks it before calling
    * prepareThemeFiles again.
    */
   public boolean isBusy = false;
   /**
    * Time, on the elapsedRealtime clock, of the last save tap that was accepted. The save listener
    * compares against it to drop taps that come less than 400 ms apart.
    */
   public long lastClickTime = 0L;
   public Bitmap gifBitmap = null;
   /**
    * Read from the "isFromKb" intent extra. When true, finishAndReturn starts the main keyboard
    * screen before it finishes this one.
    */
   public Boolean fromKeyboard = Boolean.FALSE;

   // Keeps the menu selection in step with the page shown; custom themes only have the last five pages
   private final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
         super.onPageScrolled(position, positionOffset, positionOffsetPixels);
      }

      @Override
      public void onPageSelected(int position) {
         super.onPageSelected(position);
       // Asks the pager for the page it has just reported as selected; the menu highlighting below
       // is the work this callback adds.
       viewPager2.setCurrentItem(position);
         // Five-page layout: positions 0 to 4 highlight effect, font, sound, animation and
         // sparkle, the same indexes the menu click handlers jump to. Any other position falls
         // back to effect.
         if (isCustomTheme) {
            if (position == 0) {
               selectMenuItem(R.id.iv_diymenu_effect);
            } else if (position == 1) {
               selectMenuItem(R.id.iv_diymenu_font);
            } else if (position == 2) {
               selectMenuItem(R.id.iv_diymenu_sound);
            } else if (position == 3) {
               selectMenuItem(R.id.iv_diymenu_anim);

            } else if (position == 4) {
               selectMenuItem(R.id.iv_diymenu_sparkle);
            } else {
               selectMenuItem(R.id.iv_diymenu_effect);
            }
         } else {
            // Seven-page layout: 0 background, 1 key, 2 effect, 3 font, 4 sound, 5 animation, 6
            // sparkle, which matches ThemePagerAdapter and setupMenuButtons. Any other value
            // highlights background.
            switch (position) {
               case 0:

                  selectMenuItem(R.id.iv_diymenu_bg);
                  break;
               case 1:

                  selectMenuItem(R.id.iv_diymenu_key);
                  break;
               case 2:

                  selectMenuItem(R.id.iv_diymenu_effect);
                  break;
               case 3:

                  selectMenuItem(R.id.iv_diymenu_font);
                  break;
               case 4:

                  selectMenuItem(R.id.iv_diymenu_sound);
                  break;
               case 5:

                  selectMenuItem(R.id.iv_diymenu_anim);
                  break;
               case 6:

                  selectMenuItem(R.id.iv_diymenu_sparkle);
                  break;

               default:
                  selectMenuItem(R.id.iv_diymenu_bg);
                  break;
            }
         }
      }
   };

   public CFAlertDialog.Builder dialog = null;

   /**
    * Handles "Yes" on the exit sheet. The sheet is dismissed at once; the ad calls and
    * finishAndReturn follow after a short delay.
    */
   private void confirmReset(DialogInterface dialog, int id) {
      dialog.dismiss();

      // The new Handler binds to the calling thread's looper, which is the UI thread for a dialog
      // button. The 300 ms delay therefore runs on the UI thread after the dismiss has been
      // processed.
      new android.os.Handler().postDelayed(()->{
         // updateThemeTitle and showThemeAds forward to loadFullscreenAd and showFullscreenAd, so
         // this requests and then shows the full-screen ad chosen by "DiyThemeFull".
         JKDiyActivity.updateThemeTitle(JKDiyActivity.this);
         showThemeAds(this);

         finishAndReturn();

         dialog.dismiss();
      },300L);
   }

   /**
    * Closes the given dialog, then calls showExitDialog. showExitDialog only builds the exit sheet
    * into builder; dismissAlertDialog is what shows it.
    */
   private void dismissAndShowExitDialog(DialogInterface dialog, int id) {
      dialog.dismiss();
      showExitDialog();
   }

   // "ad-adx" alternates between AdMob and AdX on each call
   private void loadBackNativeAd(RelativeLayout layout) {
      // The "DiyBackNative" preference picks the network: "admob", "adx" or "ad-adx". Any other
      // value hides the layout. When the key is absent, "admob" is used.
      if (adPrefs.getString("DiyBackNative", "admob").equals("admob")) {
         adController.loadAdmobNativeFull(getApplicationContext(), this, layout, false);
      } else if (adPrefs.getString("DiyBackNative", "admob").equals("adx")) {
         adController.loadAdxNativeFull(getApplicationContext(), this, layout, false);
      } else if (adPrefs.getString("DiyBackNative", "admob").equals("ad-adx")) {
         // "DiyBackNativeAds" records which network goes next. true means AdX now, and the flag is
         // then flipped so that the following call uses AdMob.
         if (adPrefs.getBoolean("DiyBackNativeAds", false)) {
            adController.loadAdxNativeFull(getApplicationContext(), this, layout, false);
            adPrefsEditor.putBoolean("DiyBackNativeAds", false);
         } else {
            adController.loadAdmobNativeFull(getApplicationContext(), this, layout, false);
            adPrefsEditor.putBoolean("DiyBackNativeAds", true);
         }
         adPrefsEditor.commit();
         adPrefsEditor.apply();
      } else {
         layout.setVisibility(View.GONE);
      }
   }

   /**
    * "DiyThemeFull" defaults to "none", which matches no branch and shows nothing. For "ad-adx"
    * this method calls both networks in turn, AdMob first.
    */
   private void loadThemeFullAd() {
      if (adPrefs.getString("DiyThemeFull", "none").equals("admob")) {
         adController.showAdmobFullAd(this, this);
      } else if (adPrefs.getString("DiyThemeFull", "none").equals("adx")) {
         adController.showAdxFullAd(this, this);
      } else if (adPrefs.getString("DiyThemeFull", "none").equals("ad-adx")) {
         adController.showAdmobFullAd(this, this);
         adController.showAdxFullAd(this, this);
      }
   }

   /**
    * Sets one ARGB colour on all 26 letter labels and on the number, dot and comma labels, and
    * tints the menu, emoji, trans and voice icons with it. menuRightIcon and the enter label keep
    * their colour. setAllTextColors forwards here.
    */
   private void applyLabelColor(int color) {
      keyLabelJ.setTextColor(color);
      keyLabelV.setTextColor(color);
      keyLabelT.setTextColor(color);
      keyLabelK.setTextColor(color);
      keyLabelZ.setTextColor(color);
      keyLabelN.setTextColor(color);
      keyLabelX.setTextColor(color);
      keyLabelO.setTextColor(color);
      keyLabelG.setTextColor(color);
      keyLabelH.setTextColor(color);
      keyLabelQ.setTextColor(color);
      keyLabelL.setTextColor(color);
      keyLabelR.setTextColor(color);
      keyLabelY.setTextColor(color);
      keyLabelU.setTextColor(color);
      keyLabelI.setTextColor(color);
      keyLabelP.setTextColor(color);
      keyLabelA.setTextColor(color);
      keyLabelS.setTextColor(color);
      keyLabelM.setTextColor(color);
      keyLabelB.setTextColor(color);
      keyLabelE.setTextColor(color);
      keyLabelC.setTextColor(color);
      keyLabelW.setTextColor(color);
      keyLabelF.setTextColor(color);
      keyLabelD.setTextColor(color);
      numKeyLabel.setTextColor(color);
      dotKeyLabel.setTextColor(color);
      commaKeyLabel.setTextColor(color);
      menuIcon.setColorFilter(color);
      emojiIcon.setColorFilter(color);
      transIcon.setColorFilter(color);
      voiceIcon.setColorFilter(color);
   }

   /**
    * Builds a fresh SoundPool (at most 15 streams, music stream) and loads the chosen key sound
    * into it. The id string picks the source. "Default" and "default_sound" load the app's raw
    * default_sound. A name ending in "sound.mp3" is loaded as a file path. "sound" is a raw
    * resource in the package named by DiySettings.current. Anything else is an existing file path,
    * or a file name under the sound folder.
    */
   public static void loadSound(Context context, String selectedSountID) {

      try {
         // The id is stored on DiySettings.current before anything is loaded, so it stays recorded
         // even if the load below throws.
         DiySettings.current.selectedSountID = selectedSountID;
         soundPool = new SoundPool(15, AudioManager.STREAM_MUSIC, 0);
         int loadedId;

         if (!selectedSountID.equals("Default") && !selectedSountID.equals("default_sound")) {
            if (selectedSountID.endsWith("sound.mp3")) {
               loadedId = soundPool.load(selectedSountID, 1);
               soundId = loadedId;
            } else if (selectedSountID.equals("sound")) {
               Resources res = context.getPackageManager().getResourcesForApplication("" + DiySettings.current.getPackName());
               // getIdentifier returns 0 when that package has no raw resource named "sound".
               // soundId then keeps its previous value, which refers to the old pool.
               if (res.getIdentifier("sound", "raw", DiySettings.current.packName) != 0) {
                  AssetFileDescriptor afd = res.openRawResourceFd(res.getIdentifier("sound", "raw", DiySettings.current.getPackName()));
                  loadedId = soundPool.load(afd, 1);
                  soundId = loadedId;
               }
            } else {
               if (new File(selectedSountID).exists()) {
                  loadedId = soundPool.load(selectedSountID, 1);
               } else {
                  // The name is joined onto the sound folder string with no separator added. For
                  // example a folder "/x/Sound/" and a name "tap.mp3" give "/x/Sound/tap.mp3".
                  String soundDir = AppPaths.getSoundDir();
                  loadedId = soundPool.load(soundDir + selectedSountID, 1);
               }
               soundId = loadedId;
            }
         } else {
            loadedId = soundPool.load(context, R.raw.default_sound, 1);
            soundId = loadedId;
         }
         // Any finished load on this pool sets the shared flag, whatever its status. A failed load
         // still marks sound as loaded, and the check in playKeySound then rests on soundId alone.
         soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
               JKDiyActivity.soundLoaded = true;
            }
         });
      } catch (Exception ex) {
         Log.v("Exception : ", ex.getMessage());
      }
   }

   /**
    * Plays the current sample once on both channels at the stored volume, with priority 1, no loop
    * and normal rate. The volume is the float under pref_key_sound, 0.3 by default, and SoundPool
    * treats it on a 0.0 to 1.0 scale.
    */
   private void playKeySound() {
      if (soundPool != null && soundId != 0 && soundLoaded) {
         float volume = prefs.getFloat(getResources().getString(R.string.pref_key_sound), 0.3F);
         soundPool.play(soundId, volume, volume, 1, 0, 1.0F);
      }
   }

   /**
    * Drops the last title from bgTitles and rebuilds the carousel from the shorter list. bgTitles
    * is only filled by the background branch of setupBackgroundPages. An empty list throws
    * IndexOutOfBoundsException because size() - 1 is -1.
    */
   public static void removeLastBgTitle() {
      ArrayList<JKCustomBgTitle> list = bgTitles;
      list.remove(list.size() - 1);
      setupThemeCarousel(bgTitles);
   }

   @SuppressLint("WrongConstant")
   public static void showCloseKeyboardLayout() {
      // The close-keyboard strip is shown only while the keyboard panel is visible, that is, while
      // the editor is open and not in full preview. Otherwise the call does nothing.
      if (previewLayout.getVisibility() == View.VISIBLE) {
         closeKeyboardLayout.setVisibility(View.VISIBLE);
      }
   }

   /**
    * Puts backgroundDrawable behind backgroundLayout. setBackground needs API 16, so older devices
    * use the earlier setBackgroundDrawable. loadCustomBackground calls this after it decodes a key
    * set.
    */
   public static void applyBackground() {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
         backgroundLayout.setBackground(backgroundDrawable);
      } else {
         backgroundLayout.setBackgroundDrawable(backgroundDrawable);
      }
   }

	public static LinearLayout diyHintLayout;

	public static LinearLayout popupLayout;
	public Drawable topBgDrawable;
	public Bitmap bigPreviewBitmap2;
	public String bgPath;
	/**
	 * The BgPagerAdapter that setupBackgroundPages creates anew on every call. getPagerAdapter
	 * returns it and stays null until the first call.
	 */
	private static BgPagerAdapter keyboardHelper;
	public static LayoutInflater settingsInflater;
    /**
     * The drawable behind the key preview popup and behind backgroundLayout. applyThemeImages and
     * applyTheme set it, and showPreviewPopup and showBackgroundLayout read it.
     */
    public static Drawable keyPopupBackground;
	public static BgSettingAdapter bgSettingAdapter;
	public static EffectAdapter2 effectAdapter2;
	public static BackgroundAdapter backgroundAdapter;
	private View popupView;
    public static LinearLayout toolbarLayout;
    public static SharedPreferences.Editor prefsEdit;
    public static JKNonSwipeableViewPager viewPager;
    /**
     * The nine-patch popup background that loadCustomTheme builds from the theme's popup image.
     */
    public static Drawable customPopupBackGround;
    public static RelativeLayout com_fragment;
    public TextView enterLabel;
    private BitmapDrawable bitmap_drawable;
    public Context activityContext;
    public RelativeLayout second_frag;
    public RelativeLayout through_view;
    public Bitmap bgBitmap2;
    /**
     * customBgPath is the theme folder that saveTheme reads in edit mode for the "diy" and
     * "sdcard" sources. saveTheme stores customFontPath as the folderName and onlineTheme
     * preferences.
     */
    public String customBgPath = "", customFontPath = "";
    public long time = 0L;
    /**
     * The exit sheet built by showExitDialog. It is null when building threw, and
     * dismissAlertDialog then shows nothing.
     */
    public CFAlertDialog.Builder builder = null;
    public ImageView backButtonIcon;
    public static LinearLayout optionsBar;
    public static RelativeLayout mainPanel;
    public RelativeLayout toolsLayout;
    public String[] titles;
    public SharedPreferences.Editor settingsEditor;
    public static ImageView menuRightIcon;
    public static ImageView auxImage11;
    public static ImageView auxImage10;
    public static ImageView auxImage9;
    public static ImageView auxImage8;
    /**
     * Where the theme being edited came from. In edit mode it is the "fromTheme" extra, and
     * saveTheme handles "static", "online", "diy" and "sdcard". A new theme uses "new". The touch
     * handlers check for "online" and "new".
     */
    public String themeSource;
    public static Drawable keyPreviewBackground;
    public static ImageView keyImage9;
    public static ImageView keyImage11;
    /**
     * True when the intent asks to edit an existing theme. It selects the edit-mode branches in
     * onTouch, applyTheme, saveTheme and setupViews.
     */
    public static boolean compactMode;
    public NinePatchDrawable keyUnpressedPatchS;
    /**
     * The folder saveTheme writes the theme into. copyThemeResources copies into it, so saveTheme
     * must set it before that call.
     */
    private File themeDir;
    public Bitmap cachedBitmap1;
    public Bitmap cachedBitmap2;
    public Bitmap cachedBitmap3;
    public int selectedIndex;
    public String selectedThemePath;
    private ProgressDialog loadingDialog;
    public static TextView diyHintText;
    public  TextView keyBLabel;
    public static RelativeLayout keyboardPanel;
    public static ImageView keyboardSparkleView;
    public static LinearLayout topMenusLayout;
    public static ImageView dotButton;
    public static ImageView spaceIcon;
    public static ImageView enterIcon;
    public static ImageView deleteIcon;
    public static ImageView shiftIcon;
    public static RelativeLayout kbAnimationLayout;
    public ImageView saveIcon;
    public NinePatchDrawable largeKeyLongPressedPatch;
    public static ImageView keyButtonQ, keyButtonW;
    public static ImageView numButton;
    public static ImageView shiftButton, keyButtonS;

    // Nine-patch drawables
    public NinePatchDrawable keyNinePatch;
    public NinePatchDrawable altKeyNinePatch;

    // Keyboard effect
    public EffectController keyboardEffect;
    public WindowManager windowManager2;
    public AssetManager assetManager;
    public Typeface typeface;
    public boolean modified;
    /**
     * Holds the last colour passed to applyTextColor, which is then stored as "ColorCode".
     */
    private int pendingPosition;
    public Bitmap originalBitmap, croppedBitmap, keyBitmap, tempBitmap, overlayBitmap, cachedBitmap, workBitmap;
    public TextView titleText, subtitleText, infoText, hintText;
    private TextView labelText;
    public static ImageView keyboardBackgroundView;
    public String selectedPath;
    public JKKeyboardThemeResources mThemeRes;
    public JKStaticThemeModel mDiyTheme;
    public String keyPath, colorKeyItem;
    /**
     * In edit mode holds the theme's text shadow radius. setupViews passes it to applyTextShadow
     * when isAdShown is true.
     */
    public float scrollOffset;
    public ThemePagerAdapter myAdapter;
    public static ImageView keyboardPreviewView;
    public TextView saveText;
    public TextView resetText;
    public TextView doneText;
    public NinePatchDrawable keyBackgroundPatch;
    public EffectController effectController;
    public NinePatchDrawable keyPopupPatch;
    public Drawable keyDrawable;
    public String selectedName;
    public TextView previewLabel;
    public TextView tabLabel;
    public String[] tabTitles;
    public CFAlertDialog.Builder alertBuilder = null;



	/**
	 * Builds one settings page per entry in themeList. The kind of every page comes from the first
	 * entry's getFrom(), so the list must hold one kind only. An empty list throws at get(0).
	 * instance, settingsInflater and themePager must be set before this is called.
	 */
	public static void setupBackgroundPages(ArrayList<JKCustomBgTitle> themeList) {
        ArrayList<JKCustomBgClass> items = new ArrayList<JKCustomBgClass>();


        // A new adapter is created on every call, so the pages from an earlier call are dropped
        // rather than added to.
        keyboardHelper = new BgPagerAdapter();
        // The kinds are tested in this order and the first match wins. contains("bg") accepts any
        // kind with "bg" in it, such as "from_bg" from loadBgTitles, and "from_gif" does not
        // contain "bg", so it reaches the next test.
        if (themeList.get(0).getFrom().contains("bg")) {
            for (int i = 0; i < themeList.size(); i++) {
                items = new ArrayList<>();
                items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "text_color", i));
                items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "menu_color", i));
                items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "bg_color", i));
                items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "suggest_text_color", i));
                items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "popup_text_color", i));
                // With blur turned off in AppPaths the blur item is left out, so each background
                // page has five items instead of six.
                if (!AppPaths.blurDisabled) {
                    items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "blur", i));
                }
                // Every page gets its own inflated grid and its own adapter. After the loop, the
                // static bgSettingAdapter holds the adapter of the last page.
                final RelativeLayout view = (RelativeLayout) settingsInflater.inflate(krk.joker.jokerkeyboard.R.layout.jk_diy_setting_gridview, null);
                GridView layout = ((GridView) view.findViewById(krk.joker.jokerkeyboard.R.id.setting));
                bgSettingAdapter = new BgSettingAdapter(instance, items, false);
                layout.setAdapter(bgSettingAdapter);
                // inflate with a null root returns a view that has no parent, so this check does
                // not remove the view here.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                keyboardHelper.addPage(view, i);
                // The notify is posted to the UI thread, while setAdapter below runs on every
                // pass. The pager is therefore bound again once for each page added.
                instance.runOnUiThread(new Runnable() {
                    public void run() {
						JKDiyActivity.getPagerAdapter().notifyDataSetChanged();
                    }
                });
				themePager.setAdapter(keyboardHelper);
            }
            // Only the background branch stores the list in bgTitles, which removeLastBgTitle
            // later shortens.
            bgTitles = themeList;

        } else if (themeList.get(0).getFrom().contains("from_gif")) {
            for (int i = 0; i < themeList.size(); i++) {
                items = new ArrayList<>();
                items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "text_color", i));
                items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "menu_color", i));
                items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "bg_color", i));
                items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "suggest_text_color", i));
                items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "popup_text_color", i));
                final RelativeLayout view = (RelativeLayout) settingsInflater.inflate(krk.joker.jokerkeyboard.R.layout.jk_diy_setting_gridview, null);
                GridView layout = ((GridView) view.findViewById(krk.joker.jokerkeyboard.R.id.setting));
                bgSettingAdapter = new BgSettingAdapter(instance, items, false);
                layout.setAdapter(bgSettingAdapter);
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                keyboardHelper.addPage(view, i);
                instance.runOnUiThread(new Runnable() {
                    public void run() {
						JKDiyActivity.getPagerAdapter().notifyDataSetChanged();
                    }
                });
				themePager.setAdapter(keyboardHelper);
            }
        } else {
            // A key page adds key and top-bar transparency items to the five colour items, and
            // uses BackgroundAdapter instead of BgSettingAdapter.
            if (themeList.get(0).getFrom().equals("from_key")) {
                for (int i = 0; i < themeList.size(); i++) {
                    items = new ArrayList<>();
                    items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "text_color", i));
                    items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "menu_color", i));
                    items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "bg_color", i));
                    items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "suggest_text_color", i));
                    items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "popup_text_color", i));
                    items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "key_trans", i));
                    items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "top_trans", i));
                    final RelativeLayout view = (RelativeLayout) settingsInflater.inflate(krk.joker.jokerkeyboard.R.layout.jk_diy_setting_gridview, null);
                    GridView layout = ((GridView) view.findViewById(krk.joker.jokerkeyboard.R.id.setting));
                    backgroundAdapter = new BackgroundAdapter(instance, items);
                    layout.setAdapter(backgroundAdapter);
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    keyboardHelper.addPage(view, i);
                    instance.runOnUiThread(new Runnable() {
                        public void run() {
							JKDiyActivity.getPagerAdapter().notifyDataSetChanged();
                        }
                    });
					themePager.setAdapter(keyboardHelper);
                }
            } else if (themeList.get(0).getFrom().equals("from_font")) {
                for (int i = 0; i < themeList.size(); i++) {
                    items = new ArrayList<>();
                    items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "font_color", i));
                    items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "menu_color", i));
                    items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "suggest_text_color", i));
                    items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "popup_text_color", i));
                    items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "font_shaddow", i));
                    items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "key_trans", i));
                    items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "top_trans", i));
                    final RelativeLayout view = (RelativeLayout) settingsInflater.inflate(krk.joker.jokerkeyboard.R.layout.jk_diy_setting_gridview, null);
                    GridView layout = ((GridView) view.findViewById(krk.joker.jokerkeyboard.R.id.setting));
                    effectAdapter2 = new EffectAdapter2(instance, items);
                    layout.setAdapter(effectAdapter2);
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    keyboardHelper.addPage(view, i);
                    instance.runOnUiThread(new Runnable() {
                        public void run() {
							JKDiyActivity.getPagerAdapter().notifyDataSetChanged();
                        }
                    });
					themePager.setAdapter(keyboardHelper);
                }
            } else if (themeList.get(0).getFrom().equals("from_sound")) {
                for (int i = 0; i < themeList.size(); i++) {
                    items = new ArrayList<>();
                    items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "key_volume", i));
                    final RelativeLayout view = (RelativeLayout) settingsInflater.inflate(krk.joker.jokerkeyboard.R.layout.jk_diy_setting_gridview, null);
                    GridView layout = ((GridView) view.findViewById(krk.joker.jokerkeyboard.R.id.setting));
                    keyAdapter = new SoundAdapter(instance, items);
                    layout.setAdapter(keyAdapter);
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    keyboardHelper.addPage(view, i);
                    instance.runOnUiThread(new Runnable() {
                        public void run() {
							JKDiyActivity.getPagerAdapter().notifyDataSetChanged();
                        }
                    });
					themePager.setAdapter(keyboardHelper);
                }
            } else {
                // Matches by substring, so any kind that contains "effect" gets one key popup item
                // per page.
                if (themeList.get(0).getFrom().contains("effect")) {
                    for (int i = 0; i < themeList.size(); i++) {
                        items = new ArrayList<>();
                        items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "key_popup", i));
                        final RelativeLayout view = (RelativeLayout) settingsInflater.inflate(krk.joker.jokerkeyboard.R.layout.jk_diy_setting_gridview, null);
                        GridView layout = ((GridView) view.findViewById(krk.joker.jokerkeyboard.R.id.setting));
                        effectAdapter = new EffectAdapter(instance, items, false);
                        layout.setAdapter(effectAdapter);
                        if (view.getParent() != null) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                        keyboardHelper.addPage(view, i);
                        instance.runOnUiThread(new Runnable() {
                            public void run() {
								JKDiyActivity.getPagerAdapter().notifyDataSetChanged();
                            }
                        });
						themePager.setAdapter(keyboardHelper);
                    }
                } else if (themeList.get(0).getFrom().equals("from_sparkle")) {
                    for (int i = 0; i < themeList.size(); i++) {
                        items = new ArrayList<>();
                        items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "sparkle_trans", i));
                        final RelativeLayout view = (RelativeLayout) settingsInflater.inflate(krk.joker.jokerkeyboard.R.layout.jk_diy_setting_gridview, null);
                        GridView layout = ((GridView) view.findViewById(krk.joker.jokerkeyboard.R.id.setting));
                        soundAdapter = new SparkleTransAdapter(instance, items);
                        layout.setAdapter(soundAdapter);
                        if (view.getParent() != null) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                        keyboardHelper.addPage(view, i);
                        instance.runOnUiThread(new Runnable() {
                            public void run() {
								JKDiyActivity.getPagerAdapter().notifyDataSetChanged();
                            }
                        });
						themePager.setAdapter(keyboardHelper);
                    }
                } else if (themeList.get(0).getFrom().equals("from_animation")) {
                    for (int i = 0; i < themeList.size(); i++) {
                        items = new ArrayList<>();
                        items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "animation_trans", i));
                        final RelativeLayout view = (RelativeLayout) settingsInflater.inflate(krk.joker.jokerkeyboard.R.layout.jk_diy_setting_gridview, null);
                        GridView layout = ((GridView) view.findViewById(krk.joker.jokerkeyboard.R.id.setting));
                        animAdapter = new AnimationTransAdapter(instance, items);
                        layout.setAdapter(animAdapter);
                        if (view.getParent() != null) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                        keyboardHelper.addPage(view, i);
                        instance.runOnUiThread(new Runnable() {
                            public void run() {
								JKDiyActivity.getPagerAdapter().notifyDataSetChanged();
                            }
                        });
						themePager.setAdapter(keyboardHelper);
                    }
                } else if (themeList.get(0).getFrom().equals("from_falling")) {
                    for (int i = 0; i < themeList.size(); i++) {
                        items = new ArrayList<>();
                        items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "falling_trans", i));
                        final RelativeLayout view = (RelativeLayout) settingsInflater.inflate(krk.joker.jokerkeyboard.R.layout.jk_diy_setting_gridview, null);
                        GridView layout = ((GridView) view.findViewById(krk.joker.jokerkeyboard.R.id.setting));
                        fallingAdapter = new FallingAdapter(instance, items);
                        layout.setAdapter(fallingAdapter);
                        if (view.getParent() != null) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                        keyboardHelper.addPage(view, i);
                        instance.runOnUiThread(new Runnable() {
                            public void run() {
								JKDiyActivity.getPagerAdapter().notifyDataSetChanged();
                            }
                        });
						themePager.setAdapter(keyboardHelper);
                    }
                } else {
                    // An unknown kind returns without rebuilding the carousel. keyboardHelper
                    // still holds the new, empty adapter, but themePager is not rebound to it.
                    return;
                }
            }
        }

        // The carousel is built from the same list, so each carousel position matches the page at
        // the same index in themePager.
        setupThemeCarousel(themeList);

    }

	/**
	 * Forwards to loadFullscreenAd, which runs loadThemeFullAd.
	 */
	public static void updateThemeTitle(JKDiyActivity diy) {
		diy.loadFullscreenAd();
	}

	/**
	 * Forwards to showFullscreenAd, which picks the network from the "DiyThemeFull" preference.
	 */
	public static void showThemeAds(JKDiyActivity diyActivity) {
		diyActivity.showFullscreenAd();
	}

	/**
	 * Forwards to loadAd, which also runs loadThemeFullAd.
	 */
	public static void requestBannerAd(JKDiyActivity diyActivity) {
		diyActivity.loadAd();
	}

	/**
	 * Returns null until setupBackgroundPages has run at least once.
	 */
	public static BgPagerAdapter getPagerAdapter() {
		return keyboardHelper;
	}

	@SuppressLint("WrongConstant")
	public static void showDiyHint() {
		// Shows the suggestion hint strip in place of the top menu row. After bindAliasViews,
		// bottomPanel is topMenusLayout.
		diyHintLayout.setVisibility(View.VISIBLE);
		bottomPanel.setVisibility(View.GONE);
	}

	public static void showBackgroundLayout() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			// Puts the current popup background behind the default popup preview before showing
			// it, so the preview matches the theme's popup.
			backgroundLayout.setBackground(keyPopupBackground);
		} else {
			backgroundLayout.setBackgroundDrawable(keyPopupBackground);
		}
		backgroundLayout.setVisibility(View.VISIBLE);
	}

	public static void setPreviewColor(int color) {
		Log.w("msg", "setBgcolor-----------");
		// The plain backgroundBitmap is set again first, which replaces any blurred image from
		// applyBlurProgress, and the tint then goes on top of it. ImageView.setColorFilter(int)
		// uses SRC_ATOP.
		backgroundView.setImageBitmap(backgroundBitmap);
		backgroundView.setColorFilter(color);
		// live_preview_color_tmp and preview_color_change are the values saveDiyTheme later reads
		// into the saved model.
		saveIntPref("live_preview_color_tmp", color);
		saveBooleanPref("preview_color_change", true);
	}

	private void showFullscreenAd() {
		SharedPreferences prefs = this.adPrefs;
		SharedPreferences.Editor prefsEditor = this.adPrefsEditor;
		if (prefs.getString("DiyThemeFull", "none").equals("admob")) {
			adController.showAdmobFullAd(this, this);
		} else if (prefs.getString("DiyThemeFull", "none").equals("adx")) {
			adController.showAdxFullAd(this, this);
		} else if (prefs.getString("DiyThemeFull", "none").equals("ad-adx")) {
			// alternate between the two networks on each call
			if (prefs.getBoolean("DiyThemeFullAds", true)) {
				prefsEditor.putBoolean("DiyThemeFullAds", false);
				adController.showAdmobFullAd(this, this);
			} else {
				prefsEditor.putBoolean("DiyThemeFullAds", true);
				adController.showAdxFullAd(this, this);
			}
			prefsEditor.commit();
			prefsEditor.apply();
		}
	}


	/**
	 * Copies inputStream to outputStream in bufferSize chunks, closes both streams, hands
	 * downloadPath and targetPath to DiyConstants.copyToTarget, and then deletes downloadPath. On
	 * any failure downloadPath is deleted. Exceptions are swallowed, while other Throwables are
	 * rethrown after the delete.
	 */
	public static void copyStream(InputStream inputStream, OutputStream outputStream, String downloadPath, String targetPath) {
		try {
			byte[] buffer = new byte[bufferSize];
			while (true) {
				int count = inputStream.read(buffer);
				// read returns -1 at the end of the stream. A read of 0 bytes writes nothing and
				// the loop continues.
				if (count == -1) {
					break;
				}
				outputStream.write(buffer, 0, count);
			}
			inputStream.close();
			outputStream.flush();
			outputStream.close();
			// Runs only after both streams are closed, so the whole copied file is on disk at
			// downloadPath when copyToTarget receives it.
			DiyConstants.copyToTarget(downloadPath, targetPath);
			// The temporary copy is removed whether or not copyToTarget succeeded, as long as
			// copyToTarget returned without throwing.
			new File(downloadPath).delete();
		} catch (IOException e) {
			new File(downloadPath).delete();
		} catch (NullPointerException e) {
			new File(downloadPath).delete();
		} catch (Exception e) {
			new File(downloadPath).delete();
		} catch (Throwable th) {
			new File(downloadPath).delete();
			throw th;
		}
	}

	private void showPreviewPopup(ImageView v, TextView textView) {
		try {
			// The popup layout is inflated here only if bindViews has not already set popupLayout.
			// popupView is assigned only in bindViews and in this branch.
			if (popupLayout == null) {
				popupView = ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(krk.joker.jokerkeyboard.R.layout.jk_view_diy_popup, null);
				popupLayout = (LinearLayout) popupView.findViewById(krk.joker.jokerkeyboard.R.id.popup);
				popupText = (TextView) popupView.findViewById(krk.joker.jokerkeyboard.R.id.popup_txt);
			}

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				popupLayout.setBackground(keyPopupBackground);
			} else {
				popupLayout.setBackgroundDrawable(keyPopupBackground);
			}
			// The popup shows the text of the pressed key's label, for example "q" for the q key.
			popupText.setText(textView.getText());
			if (popupView != null) {
				// A new PopupWindow is created on every call, and the field is overwritten.
				// dismissPopup and the lifecycle methods can only reach the most recent one.
				popupWindow = new PopupWindow(getBaseContext());
				popupWindow.setContentView(popupView);
				popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
				popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
				popupWindow.setBackgroundDrawable(null);
				popupWindow.setFocusable(true);
			}
			if (popupWindow != null) {
				// The showAsDropDown overload that takes a gravity needs API 19. Below that the
				// popup is never shown, and the dismiss below is then skipped because isShowing is
				// false.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					// The -230 is a raw pixel offset that lifts the popup above the key. It does
					// not scale with screen density.
					popupWindow.showAsDropDown(v, 0, -230, Gravity.TOP);
				}
				// The animation style is set after showAsDropDown has been called, so it does not
				// change how this showing enters the screen.
				if (DiyConstants.usePreviewPopupAnimation) {
					popupWindow.setAnimationStyle(krk.joker.jokerkeyboard.R.style.PreviewPopupAnimation);
				} else {
					popupWindow.setAnimationStyle(krk.joker.jokerkeyboard.R.style.KeyPreviewAnimation);
				}

				Handler handler = new Handler();
				// dismiss the popup shortly, unless the activity is finishing or it is not showing
				if (!isFinishing()) {

					if (popupWindow.isShowing() && popupWindow != null) {
						// The popup closes 200 ms after it appears. A NullPointerException during
						// that dismiss is ignored.
						handler.postDelayed(new Runnable() {
							public void run() {
								try {
									popupWindow.dismiss();
								}catch (NullPointerException e){
								}
							}
						}, 200);
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Reads the volume from SoundAdapter as a 0 to 100 value and saves it through keyAdapter as a
	 * 0 to 1 level, so 30 becomes 0.3. Nothing happens until a sound page has created keyAdapter.
	 * SaveThemeTask calls this before it saves.
	 */
	public static void refreshSoundVolume() {
		if (keyAdapter != null) {
			DiyConstants.soundVolume = SoundAdapter.getSoundVolume();
			float newSoundLevel = ((float) DiyConstants.soundVolume) / 100.0f;
			keyAdapter.saveSoundLevel(newSoundLevel);
		}
	}

    /**
     * Picks a power-of-two sample size so the decoded bitmap stays at least as large as the
     * requested reqWidth and reqHeight. The options must already hold outWidth and outHeight, for
     * example from a bounds-only decode. Both targets should be above zero. Example: a 4000x3000
     * image with a 1000x750 target halves to 2000x1500; sample 2 gives 1000x750, which still meets
     * both targets, so the result is 4 and decodes to 1000x750. An image that already fits returns
     * 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Asks the media scanner to index the file at path. The completion callback does nothing, and
     * any exception only logs.
     */
    private void scanGalleryFile(Context context, String path) {
        try {
            MediaScannerConnection.scanFile(context, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String scannedPath, Uri uri) {
                }
            });
        } catch (Exception e) {
            Log.i("TAG", "There was an issue scanning gallery.");
        }
    }

    /**
     * Back from full preview ends here. If building the sheet failed and builder is null, back has
     * no visible effect.
     */
    private void dismissAlertDialog() {
        try {
            //show the exit dialog that showExitDialog built.
            if (builder != null) {
                builder.show();
            }
        } catch (Exception e) {
			// If showing throws, the activity falls back to finishAndReturn.
			finishAndReturn();
        }
    }


	//copy a directory or folder.
	public static void copyDirectory(File sourceLocation, File targetLocation)
			throws IOException {
		// The target folder is created first, so a call that then throws can still leave an empty
		// target folder behind.
		if (!targetLocation.exists()) {
			targetLocation.mkdirs();
		}
		if (!sourceLocation.exists()) {
			throw new IllegalArgumentException("sourceDir does not exist");
		}
		// targetLocation.isFile() can only be true if a plain file already sat at that path,
		// because mkdirs above cannot create a folder there.
		if (sourceLocation.isFile() || targetLocation.isFile()) {
			throw new IllegalArgumentException("Either sourceDir or destDir is not a directory");
		}
		// recursively copy the contents
		copyDirectoryContents(sourceLocation, targetLocation);
	}

	/**
	 * Walks one level of the source folder. Subfolders are created and copied through
	 * copyDirectory, which recurses into them. Plain files go through copyFileQuietly, so a file
	 * that fails to copy is skipped and the rest still copy. A null listFiles, from a folder that
	 * cannot be read, copies nothing.
	 */
	private static void copyDirectoryContents(File sourceLocation, File targetLocation) throws IOException {
		File[] origin = sourceLocation.listFiles();
		if (origin != null) {
			if (origin.length > 0) {
				for (File file : origin) {
					if (file.isDirectory()) {
						File newFile = new File(targetLocation, file.getName());
						System.out.println("CREATED DIR: " + newFile.getAbsolutePath());
						newFile.mkdir();
						copyDirectory(file, newFile);
					} else {
						copyFileQuietly(file, new File("" + targetLocation, file.getName()));
					}
				}
			}
		}
	}


	//copy single file.
	public static void copyFile(File src, File dst) throws IOException {
		// Copies in 1 KiB chunks until read returns 0 or -1. An IOException reaches the caller.
		// saveTheme calls this inside its outer try, which then ends the save quietly.
		FileInputStream inStream = new FileInputStream(src);
		FileOutputStream outStream = new FileOutputStream(dst);
		byte[] buffer = new byte[1024];
		int n;
		while ((n = inStream.read(buffer)) > 0) {
			outStream.write(buffer, 0, n);
		}
		inStream.close();
		outStream.close();
	}

    /**
     * Commons IO FileUtils.copyFile does the copy. Any IOException is dropped, so the caller
     * cannot tell whether the file was copied.
     */
    public static void copyFileQuietly(File source, File destination) {
        try {
            FileUtils.copyFile(source, destination);
        } catch (IOException e) {
        }
    }

    /**
     * saveBoolean, saveFloat and saveInt write through prefsEdit, the same editor as prefsEditor,
     * and commit synchronously on the calling thread.
     */
    public static void saveBoolean(String key, boolean value) {
        prefsEdit.putBoolean(key, value);
        prefsEdit.commit();
    }

    public static void saveFloat(String key, float value) {
        prefsEdit.putFloat(key, value);
        prefsEdit.commit();
    }

    public static void saveInt(String key, int value) {
        prefsEdit.putInt(key, value);
        prefsEdit.commit();
    }

    /**
     * Queries the "_data" column of the first matching row and closes the cursor. It returns null
     * when there is no cursor or no row. On any Throwable it returns the selection argument
     * instead.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        try {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                cursor.close();
                return path;
            }
            if (cursor != null) {
                cursor.close();
            }
            return null;
        } catch (Throwable e) {
            // on failure the selection string is handed back
            return selection;
        }
    }

    public static float getFloatPref(String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    @TargetApi(19)
    @RequiresApi(api = 19)
    public static String getPath(Context context, Uri uri) {
        int sdkInt = Build.VERSION.SDK_INT;
        Uri contentUri = null;
        if (sdkInt >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                // Only the primary volume is mapped. For example "primary:DCIM/a.jpg" becomes the
                // external storage root plus "/DCIM/a.jpg", and any other volume id falls through
                // to null.
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else {
                if (isDownloadsDocument(uri)) {
                    // Long.valueOf throws NumberFormatException for a document id that is not a
                    // number, and nothing in this method catches it.
                    return getDataColumn(context,
                            ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                    Long.valueOf(DocumentsContract.getDocumentId(uri))), null, null);
                }
                if (isMediaDocument(uri)) {
                    String[] split = DocumentsContract.getDocumentId(uri).split(":");
                    String type = split[0];
                    if ("image".equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                }
            }
        } else {
            // Reached only for Uris that are not document Uris. A document Uri from any other
            // provider ends with null.
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                if (isGooglePhotosUri(uri)) {
                    return uri.getLastPathSegment();
                }
                return getDataColumn(context, uri, null, null);
            }
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }
        return null;
    }

    public static void hideOverlay() {
        // Hides the default popup preview that showBackgroundLayout shows.
        backgroundLayout.setVisibility(View.GONE);
    }

    @SuppressLint("WrongConstant")
    public static void showPreviewPanel() {
        // The reverse of showDiyHint: it hides the hint strip and shows the top menu row again.
        diyHintLayout.setVisibility(View.GONE);
        bottomPanel.setVisibility(View.VISIBLE);
    }

    private void showExitDialog() {
        // Builds the bottom-sheet exit dialog with an ad in its header, but does not show it.
        // "Yes" goes to confirmReset and "No" to resumeAfterDialog. refreshPreviewState calls this
        // 400 ms after onCreate.
        View view = View.inflate(getApplicationContext(), R.layout.jk_exit_header, null);
        // The header's ad is requested through loadBackNativeAd while the sheet is still being
        // built.
        loadBannerAd((RelativeLayout) view.findViewById(R.id.ad_container));
        try {
            builder = new CFAlertDialog.Builder(this)
                    .setDialogStyle(CFAlertDialog.CFAlertStyle.BOTTOM_SHEET)
                    .setHeaderView(view)
                    .setTitle("Quit without saving.")
                    .setMessage("Do you want to discard your created theme?")
                    .setCancelable(false)
                    .addButton("Yes", -1, getResources().getColor(R.color.yellow_clr), CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, (dialogInterface, i) -> confirmReset(dialogInterface, i))
                    .addButton("No", -1, getResources().getColor(R.color.green_clr), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, (dialogInterface, i) -> resumeAfterDialog(dialogInterface, i));
            builder.create();
        } catch (Exception e) {
            // A failure while building leaves builder null, and dismissAlertDialog then treats
            // that as nothing to show.
            builder = null;
        }
    }

    public static void setupThemeCarousel(ArrayList<JKCustomBgTitle> carouselItems) {
        // Puts the titles into the carousel. The listeners below are added, not replaced, so every
        // call stacks another pair onto the same view.
        discreteScrollView.setAdapter(new TabTitleAdapter(carouselItems));

        discreteScrollView.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<TabTitleAdapter.TabTitleViewHolder>() {
            @Override
            public void onCurrentItemChanged(@Nullable TabTitleAdapter.TabTitleViewHolder viewHolder, int position) {
                if (viewHolder != null) {

                    // After bindAliasViews, viewPager is themePager. Its pages match the titles
                    // one to one because setupBackgroundPages builds one page per title.
                    viewPager.setCurrentItem(position, true);
                    Log.w("msg", "Position==" + position);

                    // Position 1 turns both AppPaths preview flags off, and every other position
                    // turns them back on.
                    if (position == 1) {
                        krk.joker.jokerkeyboard.AppPaths.diyPreviewEnabled = false;
                        krk.joker.jokerkeyboard.AppPaths.diyPreviewActive = false;
                    } else {
                        krk.joker.jokerkeyboard.AppPaths.diyPreviewEnabled = true;
                        krk.joker.jokerkeyboard.AppPaths.diyPreviewActive = true;
                    }

                    viewHolder.resetTitle();

                    // Seven-page layout. On the background and key pages, carousel position 3
                    // (HINT COLOR in loadBgTitles) shows the hint strip and position 4 (POPUP
                    // COLOR) shows the popup preview. On the font page, positions 2 and 3 play
                    // those roles. Other pages return here without changing anything.
                    if (!isCustomTheme) {
                        if (viewPager2.getCurrentItem() == 0 || viewPager2.getCurrentItem() == 1) {
                            if (position == 3) {
                                showSettingsView();
                            } else {
                                showPreviewPanel();
                            }

                            if (position == 4) {
                                showBackgroundLayout();
                                return;
                            }
                        } else if (viewPager2.getCurrentItem() == 3) {
                            if (position == 2) {
                                showSettingsView();
                            } else {
                                showPreviewPanel();
                            }

                            if (position == 3) {
                                showBackgroundLayout();
                                return;
                            }
                        } else {
                            return;
                        }
                    } else if (viewPager2.getCurrentItem() == 1) {
                        if (position == 2) {
                            showSettingsView();
                        } else {
                            showPreviewPanel();
                        }

                        if (position == 3) {
                            showBackgroundLayout();
                            return;
                        }
                    } else {
                        return;
                    }

                    // Reached for every position handled above except the popup one, so the popup
                    // preview is hidden again.
                    hideOverlay();
                }
            }
        });

        discreteScrollView.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<TabTitleAdapter.TabTitleViewHolder>() {
            @Override
            public void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable TabTitleAdapter.TabTitleViewHolder currentHolder, @Nullable TabTitleAdapter.TabTitleViewHolder newCurrentHolder) {
            }

            @Override
            public void onScrollEnd(@NonNull TabTitleAdapter.TabTitleViewHolder currentItemHolder, int adapterPosition) {
            }

            @Override
            public void onScrollStart(@NonNull TabTitleAdapter.TabTitleViewHolder currentItemHolder, int adapterPosition) {
                // Dims the title that is leaving when a scroll starts. resetTitle in
                // onCurrentItemChanged is called on the holder that becomes current.
                currentItemHolder.dimTitle();
            }
        });
    }

    /**
     * Hides the background and key entries for custom themes and highlights the first visible
     * entry. Each click then jumps to the page index that pageChangeListener maps back to the same
     * entry.
     */
    private void setupMenuButtons() {
        ImageView backgroundMenuItem = findViewById(R.id.iv_diymenu_bg);
        ImageView keyMenuItem = findViewById(R.id.iv_diymenu_key);
        ImageView effectMenuItem = findViewById(R.id.iv_diymenu_effect);
        ImageView fontMenuItem = findViewById(R.id.iv_diymenu_font);
        ImageView soundMenuItem = findViewById(R.id.iv_diymenu_sound);
        ImageView sparkleMenuItem = findViewById(R.id.iv_diymenu_sparkle);
        ImageView animationMenuItem = findViewById(R.id.iv_diymenu_anim);

        if (isCustomTheme) {
            backgroundMenuItem.setVisibility(View.GONE);
            keyMenuItem.setVisibility(View.GONE);
            selectMenuItem(R.id.iv_diymenu_effect);
        } else {
            backgroundMenuItem.setVisibility(View.VISIBLE);
            keyMenuItem.setVisibility(View.VISIBLE);
            selectMenuItem(R.id.iv_diymenu_bg);
        }

        backgroundMenuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager2.setCurrentItem(0);
            }
        });

        keyMenuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager2.setCurrentItem(1);
            }
        });

        effectMenuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The effect page is index 0 in the five-page layout and 2 in the seven-page one.
                // The handlers below follow the same shift of two pages.
                if (isCustomTheme) {
                    viewPager2.setCurrentItem(0);
                } else {
                    viewPager2.setCurrentItem(2);
                }
            }
        });

        fontMenuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCustomTheme) {
                    viewPager2.setCurrentItem(1);
                } else {
                    viewPager2.setCurrentItem(3);
                }
            }
        });

        soundMenuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCustomTheme) {
                    viewPager2.setCurrentItem(2);
                } else {
                    viewPager2.setCurrentItem(4);
                }
            }
        });

        sparkleMenuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCustomTheme) {
                    viewPager2.setCurrentItem(4);
                } else {
                    viewPager2.setCurrentItem(6);
                }
            }
        });

        animationMenuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCustomTheme) {
                    viewPager2.setCurrentItem(3);
                } else {
                    viewPager2.setCurrentItem(5);
                }
            }
        });
    }

    public static boolean isDownloadsDocument(Uri uri) {
        // The four checks that follow compare the Uri authority with the provider that getPath
        // expects. A null authority never matches.
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Shows the theme's normal key background from themeResources. A null themeResources, or a
     * null background inside it, is swallowed and the image is left as it was.
     */
    public void setKeyBackground(ImageView imageView) {
        try {
            imageView.setImageDrawable(themeResources.keyBackground.normal);
        } catch (Exception exception) {
        }
    }

    @SuppressLint("WrongConstant")
    public void handleTouchEffect(View view, MotionEvent event) {
        float touchX = event.getRawX() - view.getX();
        float touchY = event.getRawY() - view.getY();

        // The coordinates are worked out before this check, but nothing is emitted unless the
        // effect switch effect_on_tmp is on.
        if (!prefs.getBoolean("effect_on_tmp", false)) {
            return;
        }

        effectView.emitEffect((int) touchX, (int) (screenHeight - touchY), true);
    }

    @SuppressLint({"RestrictedApi", "WrongConstant"})
    public void showMainLayout() {
        // The first layout after onCreate: the fragment area and the toolbar are hidden, and the
        // close button and the through view are shown. second_frag is made invisible rather than
        // gone, so it still takes up space.
        com_fragment.setVisibility(View.GONE);
        closeFab.setVisibility(View.VISIBLE);
        second_frag.setVisibility(View.INVISIBLE);
        through_view.setVisibility(View.VISIBLE);
        toolbarLayout.setVisibility(View.GONE);
    }

    /**
     * Unpacks the bundled themes when the themes folder is missing or empty. ThemeCopyTask then
     * calls loadThemeImages when it finishes. Otherwise the images are loaded straight away.
     */
    public void prepareThemeFiles() {
        isBusy = true;

        File themeFolder = new File(krk.joker.jokerkeyboard.AppPaths.getThemesDir());

        if (!themeFolder.exists()) {
            // mkdir creates only the last folder, so the themes folder's parent must already
            // exist.
            themeFolder.mkdir();
            new ThemeCopyTask().execute(new Void[0]);
            return;
        }

        File[] themeFiles = themeFolder.listFiles();

        // listFiles returns null when the path cannot be listed, and that case also triggers a
        // fresh copy.
        if (themeFiles == null || themeFiles.length == 0) {
            new ThemeCopyTask().execute(new Void[0]);
        } else {
            loadThemeImages();
        }
    }

    @SuppressLint({"WrongConstant", "RestrictedApi"})
    public void loadCustomTheme(String keyNormalPath, String keyPressedPath, String keySideNormalPath, String keySidePressedPath, String spaceNormalPath, String spacePressedPath, String popupPath, String topPath) {
        this.imagePath2 = keyNormalPath;
        this.imagePath = keyPressedPath;
        this.animationPath = keySideNormalPath;
        this.keyPathMenu = keySidePressedPath;
        this.bgGifUrl = spaceNormalPath;
        this.bgPath = spacePressedPath;

        // Load bitmaps after a delay and update the UI
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only the normal key file is checked for existence. Any other missing file
                // decodes to null, and the patch built from it then throws, which sends control to
                // the Glide path.
                if (new File(keyNormalPath).exists()) {
                    keyUnpressedBitmap = BitmapFactory.decodeFile(keyNormalPath);
                    keyPressedBitmap = BitmapFactory.decodeFile(keyPressedPath);
                    sideKeyUnpressedBitmap = BitmapFactory.decodeFile(keySideNormalPath);
                    sideKeyPressedBitmap = BitmapFactory.decodeFile(keySidePressedPath);
                    spaceKeyUnpressedBitmap = BitmapFactory.decodeFile(bgGifUrl);
                    spaceKeyPressedBitmap = BitmapFactory.decodeFile(spacePressedPath);
                    Bitmap popupBitmap = BitmapFactory.decodeFile(popupPath);
                    Bitmap topBitmap = BitmapFactory.decodeFile(topPath);
                    try {
                        if (keyNormalPath.endsWith(".9.png")) {
                            // The name strings passed to NinePatchUtils are labels for the
                            // nine-patch being built. The files on disk are not renamed.
                            keyUnpressedPatch = NinePatchUtils.createNinePatch(getResources(), keyUnpressedBitmap, "key_unpresed.9.png");
                            keyPressedPatch = NinePatchUtils.createNinePatch(getResources(), keyPressedBitmap, "key_presed.9.png");
                            sideKeyUnpressedPatch = NinePatchUtils.createNinePatch(getResources(), sideKeyUnpressedBitmap, "sidekey_unpresed.9.png");
                            sideKeyPressedPatch = NinePatchUtils.createNinePatch(getResources(), sideKeyPressedBitmap, "sidekey_presed.9.png");
                            spaceKeyUnpressedPatch = NinePatchUtils.createNinePatch(getResources(), spaceKeyUnpressedBitmap, "spacekey_unpresed.9.png");
                            spaceKeyPressedPatch = NinePatchUtils.createNinePatch(getResources(), spaceKeyPressedBitmap, "spacekey_presed.9.png");
                            customPopupBackGround = NinePatchUtils.createNinePatch(getResources(), popupBitmap, "popup_bg.9.png");
                            topBgDrawable = NinePatchUtils.createNinePatch(getResources(), topBitmap, "top_bg.9.png");
                            applyNinePatchDrawables(keyUnpressedPatch, sideKeyUnpressedPatch, spaceKeyUnpressedPatch);
                            previewImage.setBackground(null);
                            previewImage.setImageDrawable(topBgDrawable);
                        } else {
                            applyThemeImages(JKDiyActivity.this, keyNormalPath, keySideNormalPath, bgGifUrl, popupPath, topPath);
                        }
                    } catch (Exception e) {
                        applyThemeImages(JKDiyActivity.this, keyNormalPath, keySideNormalPath, bgGifUrl, popupPath, topPath);
                    }
                }
            }
        }, 200L);
    }

    public boolean isDefaultIME() {
        //Initialize your component and check if its default Input Method
        ComponentName componentName = new ComponentName(this, LatinIME.class);
        String selectedComponent = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        if (componentName.equals(ComponentName.unflattenFromString(selectedComponent))) {
            return true;
        }
        return false;
    }




    @SuppressLint({"WrongConstant", "RestrictedApi"})
    public void loadCustomBackground(Context context, String bgPathChosen, String pressedImage,
                                     String unpressedImagePath, String bottomImagePath, String settingsImagePath,
                                     String borderImage, String topImagePath, String previewBgPath, String liveTopBg) {
        this.imagePath2 = pressedImage;
        this.imagePath = unpressedImagePath;
        this.animationPath = bottomImagePath;
        this.keyPathMenu = settingsImagePath;
        this.bgGifUrl = borderImage;
        this.bgPath = topImagePath;
        if (mainPanel.getVisibility() == View.GONE) {
            AppPaths.previewMode = false;
            mainPanel.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            editPanel.setVisibility(View.VISIBLE);
            previewPanel.setVisibility(View.GONE);
            closeFab.setVisibility(View.GONE);
            if (AppPaths.showOptionsBar) {
                optionsBar.setVisibility(View.VISIBLE);
            } else {
                optionsBar.setVisibility(View.GONE);
            }
        }
        prefsEditor.putString("keyPath", bgPathChosen);
        prefsEditor.commit();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (new File(pressedImage).exists()) {
                    keyUnpressedBitmap = BitmapFactory.decodeFile(pressedImage);
                    keyPressedBitmap = BitmapFactory.decodeFile(unpressedImagePath);
                    sideKeyUnpressedBitmap = BitmapFactory.decodeFile(bottomImagePath);
                    sideKeyPressedBitmap = BitmapFactory.decodeFile(settingsImagePath);
                    spaceKeyUnpressedBitmap = BitmapFactory.decodeFile(borderImage);
                    spaceKeyPressedBitmap = BitmapFactory.decodeFile(topImagePath);
                    Bitmap previewBitmap = BitmapFactory.decodeFile(previewBgPath);
                    Bitmap liveBgBitmap = BitmapFactory.decodeFile(liveTopBg);
                    try {
                        if (pressedImage.endsWith(".9.png")) {
                            keyUnpressedPatch = NinePatchUtils.createNinePatch(getResources(), keyUnpressedBitmap, "key_unpresed.9.png");
                            keyPressedPatch = NinePatchUtils.createNinePatch(getResources(), keyPressedBitmap, "key_presed.9.png");
                            sideKeyUnpressedPatch = NinePatchUtils.createNinePatch(getResources(), sideKeyUnpressedBitmap, "sidekey_unpresed.9.png");
                            sideKeyPressedPatch = NinePatchUtils.createNinePatch(getResources(), sideKeyPressedBitmap, "sidekey_presed.9.png");
                            spaceKeyUnpressedPatch = NinePatchUtils.createNinePatch(getResources(), spaceKeyUnpressedBitmap, "spacekey_unpresed.9.png");
                            spaceKeyPressedPatch = NinePatchUtils.createNinePatch(getResources(), spaceKeyPressedBitmap, "spacekey_presed.9.png");
                            keyPreviewBackground = NinePatchUtils.createNinePatch(getResources(), previewBitmap, "popup_bg.9.png");
                            topBgDrawable = NinePatchUtils.createNinePatch(getResources(), liveBgBitmap, "top_bg.9.png");
                            applyNinePatchDrawables(keyUnpressedPatch, sideKeyUnpressedPatch, spaceKeyUnpressedPatch);
                            previewImage.setBackground(null);
                            previewImage.setImageDrawable(topBgDrawable);
                        } else {
                            applyThemeImages(context, pressedImage, bottomImagePath, borderImage, previewBgPath, liveTopBg);
                        }
                    } catch (Exception e) {
                        applyThemeImages(context, pressedImage, bottomImagePath, borderImage, previewBgPath, liveTopBg);
                    }
                }
                // Runs even when the key file is missing, so backgroundDrawable is applied
                // whatever happened to the key images.
                applyBackground();
            }
        }, 200);
        Log.w("msg", "bg_temp1==");
    }

    public void setupClickListeners() {
        // Wires four controls: the back button, the save icon, the edit button (switch to full
        // preview) and the close button (switch back to editing).
        findViewById(R.id.BackButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        backButtonIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                hideOverlay();
                // Saving only goes ahead once something has been edited. Otherwise the toast at
                // the end of this listener is shown.
                if (DiyEditState.isEdited) {
                    // Saving needs this keyboard to be the default input method. When it is not,
                    // the system input method picker opens instead.
                    if (isDefaultInputMethod()) {
                        PermissionHelper.requestPermissions(0, JKDiyActivity.this, new PermissionHelper.PermissionCallback() {
                            @Override
                            @SuppressLint("WrongConstant")
                            public void onGranted() {
                                // ignore taps that come within 400 ms of the previous one
                                if (SystemClock.elapsedRealtime() - lastClickTime >= 400) {
                                    lastClickTime = SystemClock.elapsedRealtime();
                                    int delay = 0;
                                    try {
                                        toolsLayout.setVisibility(View.GONE);
                                        // If the full preview is showing, the editor is reopened
                                        // first and the save task starts 500 ms later. Otherwise
                                        // it starts without delay. The task takes its snapshot of
                                        // mainPanel in onPreExecute.
                                        if (mainPanel.getVisibility() == View.GONE) {
                                            showEffectView();
                                            delay = 500;
                                        }
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                new SaveThemeTask().execute(new String[]{""});
                                            }
                                        }, delay);
                                    } catch (Exception e) {
                                    }
                                }
                            }

                            @Override
                            public void onDenied(boolean neverAskAgain) {
                            }
                        }, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                        return;
                    }
                    InputMethodManager imm = (InputMethodManager) JKDiyActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    if (imm == null) {
                        return;
                    }
                    try {
                        imm.showInputMethodPicker();
                        return;
                    } catch (Exception e) {
                        Toast.makeText(JKDiyActivity.this, "InputMethodManager ", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                Toast.makeText(JKDiyActivity.this.getApplicationContext(), "Edit Something...!", Toast.LENGTH_SHORT).show();
            }
        });
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"RestrictedApi", "WrongConstant"})
            public void onClick(View view) {
                // The close button takes the edit button's offset from their common place (the
                // close button is not laid out yet the first time) so the floating button appears
                // to stay in place while switching to preview.
                closeFab.setTranslationX(editButton.getTranslationX());
                mainPanel.setVisibility(View.GONE);
                editButton.setVisibility(View.GONE);
                closeFab.setVisibility(View.VISIBLE);
                editPanel.setVisibility(View.GONE);
                previewPanel.setVisibility(View.VISIBLE);
                optionsBar.setVisibility(View.GONE);
            }
        });
        closeFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionHelper.requestPermissions(0, JKDiyActivity.this, new PermissionHelper.PermissionCallback() {
                    @Override
                    @SuppressLint({"RestrictedApi", "WrongConstant"})
                    public void onGranted() {
                        // For a new theme the bundled files are prepared again, unless isBusy
                        // shows that a preparation has already begun.
                        if (!isCustomTheme && !isBusy) {
                            prepareThemeFiles();
                        }
                        editButton.setTranslationX(closeFab.getTranslationX());
                        AppPaths.previewMode = false;
                        mainPanel.setVisibility(View.VISIBLE);
                        editButton.setVisibility(View.VISIBLE);
                        editPanel.setVisibility(View.VISIBLE);
                        previewPanel.setVisibility(View.GONE);
                        optionsBar.setVisibility(View.VISIBLE);
                        // The old effect layer is removed and a new EffectView is added, so
                        // returning to the editor starts with a fresh layer.
                        rootLayout.removeAllViews();
                        effectView = new EffectView(JKDiyActivity.this, true, getDensityFolder(JKDiyActivity.this));
                        rootLayout.addView(effectView);
                    }

                    @Override
                    public void onDenied(boolean neverAskAgain) {
                    }
                }, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
            }
        });
    }

    /**
     * Sets the top bar and function icons from bitmaps. For each of the five top bar icons, a
     * failure restores that icon's built-in image. setImageBitmap(null) does not throw, so a null
     * bitmap just clears the icon.
     */
    public void setIconBitmaps(Bitmap menuIcon, Bitmap emojiIcon, Bitmap voiceIcon, Bitmap transIcon, Bitmap menuRightIcon, Bitmap deleteIcon, Bitmap enterIcon, Bitmap spaceIcon, Bitmap shiftIcon) {
        this.emojiIcon.setBackground(null);
        this.voiceIcon.setBackground(null);
        this.transIcon.setBackground(null);
        this.menuIcon.setBackground(null);
        this.menuRightIcon.setBackground(null);
        this.menuRightIcon.setImageBitmap(null);
        try {
            this.menuIcon.setImageBitmap(menuIcon);
        } catch (Exception e) {
            this.menuIcon.setImageResource(R.drawable.ic_menu28);
        }
        try {
            this.emojiIcon.setImageBitmap(emojiIcon);
        } catch (Exception e2) {
            this.emojiIcon.setImageResource(R.drawable.ic_emoji28);
        }
        try {
            this.voiceIcon.setImageBitmap(voiceIcon);
        } catch (Exception e3) {
            this.voiceIcon.setImageResource(R.drawable.ic_voice28);
        }
        try {
            this.transIcon.setImageBitmap(transIcon);
        } catch (Exception e4) {
            this.transIcon.setImageResource(R.drawable.ic_trans28);
        }
        try {
            this.menuRightIcon.setImageBitmap(menuRightIcon);
        } catch (Exception e5) {
            this.menuRightIcon.setImageResource(R.drawable.ic_menu_right28);
        }
        // One try covers all four extra images, so a failure stops the remaining ones.
        try {
            this.auxImage10.setImageBitmap(deleteIcon);
            this.auxImage9.setImageBitmap(enterIcon);
            this.auxImage8.setImageBitmap(spaceIcon);
            this.auxImage11.setImageBitmap(shiftIcon);
        } catch (Exception e6) {
        }
    }

    /**
     * Sends all 33 preview key images to onTouch. The labels on top of them get no listener.
     */
    public void setTouchListeners() {
        keyImageQ.setOnTouchListener(this);
        keyImageW.setOnTouchListener(this);
        keyImageE.setOnTouchListener(this);
        keyImageR.setOnTouchListener(this);
        keyImageT.setOnTouchListener(this);
        keyImageY.setOnTouchListener(this);
        keyImageU.setOnTouchListener(this);
        keyImageI.setOnTouchListener(this);
        keyImageO.setOnTouchListener(this);
        keyImageP.setOnTouchListener(this);
        keyImageA.setOnTouchListener(this);
        keyImageS.setOnTouchListener(this);
        keyImageD.setOnTouchListener(this);
        keyImageF.setOnTouchListener(this);
        keyImageG.setOnTouchListener(this);
        keyImageH.setOnTouchListener(this);
        keyImageJ.setOnTouchListener(this);
        keyImageK.setOnTouchListener(this);
        keyImageL.setOnTouchListener(this);
        keyImageZ.setOnTouchListener(this);
        keyImageX.setOnTouchListener(this);
        keyImageC.setOnTouchListener(this);
        keyImageV.setOnTouchListener(this);
        keyImageB.setOnTouchListener(this);
        keyImageN.setOnTouchListener(this);
        keyImageM.setOnTouchListener(this);
        dotKeyImage.setOnTouchListener(this);
        commaKeyImage.setOnTouchListener(this);
        shiftKeyImage.setOnTouchListener(this);
        deleteKeyImage.setOnTouchListener(this);
        spaceKeyImage.setOnTouchListener(this);
        enterKeyImage.setOnTouchListener(this);
        numKeyImage.setOnTouchListener(this);
    }

    /**
     * Sets the typeface on the 26 letter labels only. The number, dot, comma and enter labels keep
     * their typeface.
     */
    public void applyTypeface(Typeface typeface) {
        this.keyLabelQ.setTypeface(typeface);
        this.keyLabelW.setTypeface(typeface);
        this.keyLabelE.setTypeface(typeface);
        this.keyLabelR.setTypeface(typeface);
        this.keyLabelT.setTypeface(typeface);
        this.keyLabelY.setTypeface(typeface);
        this.keyLabelU.setTypeface(typeface);
        this.keyLabelI.setTypeface(typeface);
        this.keyLabelO.setTypeface(typeface);
        this.keyLabelP.setTypeface(typeface);
        this.keyLabelA.setTypeface(typeface);
        this.keyLabelS.setTypeface(typeface);
        this.keyLabelD.setTypeface(typeface);
        this.keyLabelF.setTypeface(typeface);
        this.keyLabelG.setTypeface(typeface);
        this.keyLabelH.setTypeface(typeface);
        this.keyLabelJ.setTypeface(typeface);
        this.keyLabelK.setTypeface(typeface);
        this.keyLabelL.setTypeface(typeface);
        this.keyLabelZ.setTypeface(typeface);
        this.keyLabelX.setTypeface(typeface);
        this.keyLabelC.setTypeface(typeface);
        this.keyLabelV.setTypeface(typeface);
        this.keyLabelB.setTypeface(typeface);
        this.keyLabelN.setTypeface(typeface);
        this.keyLabelM.setTypeface(typeface);
    }

    /**
     * Builds the six background tabs in the order that setupThemeCarousel's handler expects, with
     * HINT COLOR at position 3 and POPUP COLOR at 4. setupBackgroundPages then builds one page per
     * tab.
     */
    public void loadBgTitles() {
        ArrayList<JKCustomBgTitle> tabList = new ArrayList<>();
        tabList.add(new JKCustomBgTitle("TEXT COLOR", "from_bg"));
        tabList.add(new JKCustomBgTitle("MENU COLOR", "from_bg"));
        tabList.add(new JKCustomBgTitle("BG COLOR", "from_bg"));
        tabList.add(new JKCustomBgTitle("HINT COLOR", "from_bg"));
        tabList.add(new JKCustomBgTitle("POPUP COLOR", "from_bg"));
        tabList.add(new JKCustomBgTitle("BLUR", "from_bg"));
        setupBackgroundPages(tabList);
        // A further notify, after the ones setupBackgroundPages posted for each page.
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getPagerAdapter().notifyDataSetChanged();
            }
        });
    }

    /**
     * Writes the theme and records it in preferences. A new theme (compactMode false) gets a
     * folder named themeName under the themes root. The chosen sound, sparkle, animation, falling
     * and effect files are copied into it, and each setting is repointed at its copy. Key images,
     * the thumbnail, the snapshot, the preview and the description and resources JSON are also
     * written. In edit mode only the two images are written, and the preferences are updated
     * according to themeSource. Any exception ends the save quietly.
     */
    public void saveTheme(Context context, String themeName, Bitmap resizeImage, Bitmap backgroundImage) {
        // The three "external" flags are cleared first, for every save in either mode.
        DiyPrefs.putBoolean(context, "isFontExternal", false);
        DiyPrefs.putBoolean(context, "isSoundExternal", false);
        DiyPrefs.putBoolean(context, "isSwipeColorExternal", false);

        if (!compactMode) {
            String path = AppPaths.getThemesRoot();
            // The themes root string is joined straight onto themeName, so "My Theme 3" becomes
            // that root plus "My Theme 3/".
            themeDir = new File(path + themeName + "/");
            if (!themeDir.exists()) {
                themeDir.mkdir();
            }
            saveStringPref("themeName", themeName);
        } else {
            // In edit mode a "diy" theme writes into a folder named after the last path segment of
            // customBgPath. The "online", "static" and "sdcard" sources set only the themeName
            // preference.
            if (themeSource.equals("diy")) {
                String path = AppPaths.getThemesRoot();
                String packName = new File(customBgPath).getName();
                themeDir = new File(path + packName);
                if (!themeDir.exists()) {
                    themeDir.mkdir();
                }
                saveStringPref("themeName", diyTheme.name);
            } else {
                saveStringPref("themeName", staticTheme.name);
            }
        }

        String resizeImagePath;
        String backgroundImagePath;

        if (!compactMode) {
            resizeImagePath = themeDir.getPath() + "/DiyResize.jpg";
            backgroundImagePath = themeDir.getPath() + "/DiyBg.jpg";

        } else {
            // The online and static sources write both images to the same DIYBackground/DiyBg.jpg,
            // so the snapshot written second replaces the thumbnail.
            if (themeSource.equals("online") || themeSource.equals("static")) {
                String path = AppPaths.getBaseDir();
                if (!new File(path + "DIYBackground/").exists()) {
                    path = AppPaths.getBaseDir();
                    new File(path + "DIYBackground/").mkdir();
                }
                path = AppPaths.getBaseDir();
                resizeImagePath = new File(path + "DIYBackground/").getPath() + "/DiyBg.jpg";
                path = AppPaths.getBaseDir();
                backgroundImagePath = new File(path + "DIYBackground/").getPath() + "/DiyBg.jpg";
            } else {
                resizeImagePath = new File(customBgPath).getPath() + "/DiyResize.jpg";
                backgroundImagePath = new File(customBgPath).getPath() + "/DiyBg.jpg";
            }
        }
        // diy_theme_path records where the snapshot goes, for both modes.
        prefsEditor.putString("diy_theme_path", backgroundImagePath);
        prefsEditor.commit();
        try {
            if (!compactMode) {
                // Copy the selected sound, effects and key resources into the theme folder
                if (!DiyConstants.settings.selectedSountID.equals("")) {
                    if (new File(AppPaths.getSoundDir(), DiyConstants.settings.selectedSountID).exists()) {
                        File file = new File(AppPaths.getSoundDir(), DiyConstants.settings.selectedSountID);
                        File dest = new File(themeDir, file.getName());
                        DiyConstants.settings.selectedSountID = dest.getAbsolutePath();
                        copyFile(file, dest);
                    }
                }
                if (new File(DiyConstants.settings.sparkle).exists()) {
                    File file = new File(DiyConstants.settings.sparkle);
                    File dest = new File(themeDir, file.getName());
                    DiyConstants.settings.sparkle = dest.getAbsolutePath();
                    copyFile(file, dest);
                }
                // Animations and effects are folders and go through copyDirectory. Sparkle,
                // falling and sound are single files and go through copyFile.
                if (new File(DiyConstants.settings.animation).exists()) {
                    File file = new File(DiyConstants.settings.animation);
                    File dest = new File(themeDir, file.getName());
                    DiyConstants.settings.animation = dest.getAbsolutePath();
                    copyDirectory(file, dest);
                }

                if (new File(DiyConstants.settings.falling).exists()) {
                    File file = new File(DiyConstants.settings.falling);
                    File dest = new File(themeDir, file.getName());
                    DiyConstants.settings.falling = dest.getAbsolutePath();
                    copyFile(file, dest);
                }
                if (new File(DiyConstants.settings.effect_path).exists()) {
                    File scenario = new File(DiyConstants.settings.effect_path);
                    File file = new File(themeDir, scenario.getName());
                    DiyConstants.settings.effect_path = file.getAbsolutePath();
                    copyDirectory(scenario, file);
                }

                // The new-style effect is copied into a new_anim subfolder and referenced by a
                // path relative to the theme folder, for example "/new_anim/fire.json".
                if (new File(AppPaths.getAnimDir(), DiyConstants.settings.effect_new_path + ".json").exists()) {
                    File orginFile = new File(AppPaths.getAnimDir(), DiyConstants.settings.effect_new_path + ".json");
                    File file = new File(themeDir + "/new_anim/");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File dest = new File(file.getPath(), orginFile.getName());
                    copyFile(orginFile, dest);
                    DiyConstants.settings.effect_new_path = ("/new_anim/" + orginFile.getName());
                }

                if (new File(AppPaths.getAssetsDir() + "opt_img").exists()) {
                    File scenario = new File(AppPaths.getAssetsDir() + "opt_img");
                    File file = new File(themeDir, scenario.getName());
                    copyDirectory(scenario, file);
                }
                // key_select means a key pack folder was chosen and stored as "keyPath". Its
                // contents go straight into themeDir, and the flag is then cleared. Without it,
                // copyThemeResources copies the default theme's icon and density folders.
                if (prefs.getBoolean("key_select", false)) {
                    try {
                        String keyPath = prefs.getString("keyPath", "");
                        File file = new File(keyPath);
                        File dest = themeDir;
                        copyDirectory(file, dest);
                    } catch (IOException e) {
                    }
                    putBooleanPref("key_select", false);
                } else {
                    copyThemeResources();
                }
            }
            File file = new File(resizeImagePath);
            File backgroundImageFile = new File(backgroundImagePath);

            // PNG compression ignores the quality value, and the encoded bytes are written in one
            // go through an in-memory buffer. Each image is skipped when its bitmap is null.
            if (resizeImage != null) {
                try {
                    file.createNewFile();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    resizeImage.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    FileOutputStream fos = new FileOutputStream(file);
                    fos.write(bos.toByteArray());
                    fos.close();
                    scanGalleryFile(context, file.getAbsolutePath());
                } catch (IOException e) {
                    Log.i("TAG", "There was an issue saving the image.");
                }
            }
            if (backgroundImage != null) {
                try {
                    backgroundImageFile.createNewFile();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    backgroundImage.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    FileOutputStream fos = new FileOutputStream(backgroundImageFile);
                    fos.write(bos.toByteArray());
                    fos.close();
                    scanGalleryFile(context, backgroundImageFile.getAbsolutePath());
                } catch (IOException e) {
                    Log.i("TAG", "There was an issue saving the image.");
                }
            }

            if (!compactMode) {
                // The background source decides the preview file. bg_select saves the bitmap shown
                // in the preview. gif_select copies GIF files. Anything else re-encodes the
                // default background image. Each of these also updates the keyboard_bg_path
                // preference where shown.
                if (prefs.getBoolean("bg_select", false)) {

                    try {
                        bgBitmapDrawable = (BitmapDrawable) backgroundView.getDrawable();
                        Bitmap gifImageBitmap = bgBitmapDrawable.getBitmap();
                        File previewFile = new File(themeDir.getPath(), "/DiyPreview.jpg");
                        saveStringPref("keyboard_bg_path", themeDir.getPath() + "/DiyPreview.jpg");
                        FileOutputStream previewOut = new FileOutputStream(previewFile);
                        gifImageBitmap.compress(Bitmap.CompressFormat.PNG, 100, previewOut);
                        previewOut.flush();
                        previewOut.close();
                    } catch (Exception ignored) {
                    }

                } else if (prefs.getBoolean("gif_select", false)) {
                    // A GIF under the app's base folder has its own small preview and still image,
                    // and all three are copied. Any other GIF reuses the big file as the small
                    // preview, and the still is the previewBitmap3 grabbed in
                    // SaveThemeTask.onPreExecute.
                    if (getStringPref("keyboard_gif_bigPreview").startsWith(AppPaths.getBaseDir())) {

                        File gifFile = new File(themeDir.getPath(), "/DiyPreview.gif");
                        File smallGifFile = new File(themeDir.getPath(), "/DiySmallPreview.gif");
                        cacheFile = new File(themeDir.getPath(), "/DiyGifBg.png");
                        copyFile(new File(getStringPref("keyboard_gif_bigPreview")), gifFile);
                        copyFile(new File(getStringPref("keyboard_gif_smallPreview")), smallGifFile);
                        copyFile(new File(getStringPref("gif_bg_image")), cacheFile);
                    } else {

                        File gifFile = new File(themeDir.getPath(), "/DiyPreview.gif");
                        File smallGifFile = new File(themeDir.getPath(), "/DiySmallPreview.gif");
                        cacheFile = new File(themeDir.getPath(), "/DiyGifBg.png");
                        copyFile(new File(getStringPref("keyboard_gif_bigPreview")), gifFile);
                        copyFile(new File(getStringPref("keyboard_gif_bigPreview")), smallGifFile);
                        savePreviewBitmap(cacheFile.getPath());
                    }

                } else {
                    try {

                        saveStringPref("keyboard_bg_path", AppPaths.getBgImagePath());
                        Bitmap bgBitmap = BitmapFactory.decodeFile(AppPaths.getBgImagePath());

                        File nm = new File(themeDir.getPath(), "/DiyPreview.jpg");
                        FileOutputStream out = new FileOutputStream(nm);
                        bgBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                        out.close();
                    } catch (IOException e) {
                    }
                }
                // Write the theme description and resource lists
                try {
                    // The JSON folder is rebuilt from the themes root and themeName, which is the
                    // same folder as themeDir in this mode. Any failure writing either file is
                    // ignored.
                    String jsonPath = AppPaths.getThemesRoot() + themeName + "/";
                    String themeJsonObject = buildOnlineThemeJson(themeName);
                    NetworkUtils.writeJsonFile(jsonPath, themeJsonObject, "description.json");
                    String resoucesJsonObject = buildPreviewJson();
                    NetworkUtils.writeJsonFile(jsonPath, resoucesJsonObject, "resources.json");
                } catch (Exception e) {
                }
            }
            // Edit mode ends here. The preferences are updated according to themeSource, and the
            // method then returns.
            if (compactMode) {
                if (themeSource.equals("static")) {
                    DiyConstants.selectTheme(this, 0);
                    putBooleanPref("onlineThemeSelected", false);
                    putBooleanPref("DiyActivity.key", false);
                    putBooleanPref("diy_bg", false);
                    putIntPref("theme_no", 0);
                    saveStringPref("folderName", "");
                } else if (themeSource.equals("online")) {
                    DiyConstants.applyOnlineTheme(this, customFontPath);
                    putBooleanPref("key", false);
                    putBooleanPref("custom_theme", false);
                    saveStringPref("folderName", customFontPath);
                    saveStringPref("onlineTheme", customFontPath);
                    DiyConstants.onlineThemeName = customFontPath;
                    putBooleanPref("onlineThemeSelected", true);
                    putBooleanPref("diy_bg", false);


                } else if (themeSource.equals("diy")) {
                    // A ".gif" item also records the GIF name, pack and still image. The
                    // folderName written here is replaced a few lines down by customFontPath.
                    if (!diyTheme.itemPath.endsWith(".gif")) {
                        try {
                            Log.w("msg", "itemPath== " + diyTheme.itemPath);
                            saveStringPref("keyboard_bg_path", diyTheme.itemPath);
                        } catch (Exception e) {
                        }
                    } else {
                        saveStringPref("bg_name", getStringPref("gif_name_tmp"));
                        prefsEditor.putString("folderName", diyTheme.packName);
                        prefsEditor.putBoolean("onlineThemeSelected", true);
                        prefsEditor.putBoolean("diy_bg", true);
                        saveStringPref("keyboard_bg_path", diyTheme.itemPath);
                        saveStringPref("keyboardGif_bg_image", diyTheme.gif_bg_image);
                    }

                    putBooleanPref("custom_theme", false);
                    putBooleanPref("DiyActivity.key", true);
                    saveStringPref("onlineTheme", customFontPath);
                    saveStringPref("folderName", customFontPath);
                    putBooleanPref("onlineThemeSelected", true);
                    putBooleanPref("diy_bg", true);
                    // The eight key image preferences point into customBgPath/Key, each using the
                    // .9.png file when one exists.
                    loadKeyBitmaps(customBgPath + "/Key", "");
                    saveStringPref("ic_menu", customBgPath + "/Key/ic_menu.png");
                    saveStringPref("ic_emoji", customBgPath + "/Key/ic_emoji.png");
                    saveStringPref("ic_voice", customBgPath + "/Key/ic_voice.png");
                    saveStringPref("ic_trans", customBgPath + "/Key/ic_trans.png");
                    saveStringPref("ic_keyboard", customBgPath + "/Key/ic_keyboard.png");
                    putBooleanPref("menu_color_check", diyTheme.menu_color_check_save);
                    putBooleanPref("menu_color_check_save", diyTheme.menu_color_check_save);
                    putIntPref("menu_color_final", diyTheme.menu_color_final);
                    String jsonObjectPath = themeDir + "/";
                    String description = this.buildThemeInfoJson();
                    try {
                        NetworkUtils.writeJsonFile(jsonObjectPath, description, "resources.json");
                    } catch (Exception e) {
                    }
                } else if (themeSource.equals("sdcard")) {
                    // bg.gif is used when it exists. Otherwise bg.webp is recorded without
                    // checking that it exists.
                    String themePath = AppPaths.getSdCardThemesDir() + staticTheme.getName();
                    String ext = "/bg.gif";
                    if (!new File(themePath + ext).exists()) {
                        ext = "/bg.webp";
                    }
                    saveStringPref("keyboard_bg_path", themePath + ext);
                    putBooleanPref("custom_theme", true);
                    putBooleanPref("DiyActivity.key", false);
                    saveStringPref("onlineTheme", customFontPath);
                    saveStringPref("folderName", customFontPath);
                    putBooleanPref("onlineThemeSelected", true);
                    putBooleanPref("diy_bg", false);
                    // A drawable-xhdpi folder means the pack is split by density. The folder name
                    // from NetworkUtils.getFontFolderName is then appended to the key paths.
                    if (new File(customBgPath + "/drawable-xhdpi").exists()) {
                        loadKeyBitmaps(customBgPath, NetworkUtils.getFontFolderName(getApplicationContext()));
                    } else {
                        loadKeyBitmaps(customBgPath, "");
                    }
                    saveStringPref("ic_menu", customBgPath + "/Top_Icons/ic_menu11.webp");
                    saveStringPref("ic_emoji", customBgPath + "/Top_Icons/ic_emoji11.webp");
                    saveStringPref("ic_voice", customBgPath + "/Top_Icons/ic_voice11.webp");
                    saveStringPref("ic_trans", customBgPath + "/Top_Icons/ic_trans11.webp");
                    saveStringPref("ic_keyboard", customBgPath + "/Top_Icons/ic_keyboard11.webp");

                    saveStringPref("custom_theme_path", customBgPath);
                }
                return;
            }

        } catch (Exception e) {
        }
    }

    @SuppressLint("WrongConstant")
    public void loadThemeImages() {
        File assetsRoot = new File(AppPaths.getAssetsDir());
        String fontName = NetworkUtils.getFontFolderName(getApplicationContext());
        if (assetsRoot.exists()) {
            File[] files = assetsRoot.listFiles();
            if (files != null && files.length != 0) {
                // The file names come from sdCardHelper, the JSON read in setupViews. They are
                // joined directly onto the folder path.
                File background = new File(assetsRoot.getPath(), sdCardHelper.background);
                Picasso.get().load(Uri.fromFile(background)).noFade().into(backgroundView);
                backgroundBitmap = BitmapFactory.decodeFile(background.getAbsolutePath());


                try {
                    String path = assetsRoot.getPath() + "/icons" + sdCardHelper.topMenuUp;
                    FileInputStream fileInputStream = new FileInputStream(path);
                    Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                    previewBitmap = bitmap;
                } catch (Exception e) {
                }
                try {
                    String path = assetsRoot.getPath() + "/icons" + sdCardHelper.topEmojiUp;
                    FileInputStream fileInputStream = new FileInputStream(path);
                    Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                    previewBitmap2 = bitmap;
                } catch (Exception e) {
                }
                try {
                    String path = assetsRoot.getPath() + "/icons" + sdCardHelper.topVoiceUp;
                    FileInputStream fileInputStream = new FileInputStream(path);
                    Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                    bgBitmap = bitmap;
                } catch (Exception e) {
                }

                try {
                    String path = assetsRoot.getPath() + "/icons" + sdCardHelper.topTransUp;
                    FileInputStream fileInputStream = new FileInputStream(path);
                    Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                    cachedBitmap1 = bitmap;
                } catch (Exception e) {
                }

                try {
                    String path = assetsRoot.getPath() + "/icons" + sdCardHelper.topHideUp;
                    FileInputStream fileInputStream = new FileInputStream(path);
                    Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                    cachedBitmap2 = bitmap;
                } catch (Exception e) {
                }

                try {
                    String path = assetsRoot.getPath() + "/icons"+"/kb_delete.png";
                    FileInputStream fileInputStream = new FileInputStream(path);
                    Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                    cachedBitmap3 = bitmap;
                } catch (Exception e) {
                }
                try {
                    String path = assetsRoot.getPath() + "/icons"+"/kb_enter.png";
                    FileInputStream fileInputStream = new FileInputStream(path);
                    Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                    bgBitmap2 = bitmap;
                } catch (Exception e) {
                }

                try {
                    String path = assetsRoot.getPath() + "/icons"+"/kb_space.png";
                    FileInputStream fileInputStream = new FileInputStream(path);
                    Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                    gifBitmap = bitmap;
                } catch (Exception e) {
                }
                try {
                    String path = assetsRoot.getPath() + "/icons"+"/shift_first.png";
                    FileInputStream fileInputStream = new FileInputStream(path);
                    Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                    bigPreviewBitmap = bitmap;
                } catch (Exception e) {
                }

                // Each key path is the assets folder, then the density folder name, then the file
                // name from the JSON, with nothing inserted between them.
                StringBuilder keyNormalUp = new StringBuilder().append(assetsRoot.getPath()).append(fontName + sdCardHelper.normalKeyUp);
                StringBuilder keyNormalPressed = new StringBuilder().append(assetsRoot.getPath()).append(fontName + sdCardHelper.normalKeyPress);
                StringBuilder keySideUp = new StringBuilder().append(assetsRoot.getPath()).append(fontName + sdCardHelper.sideKeyUp);
                StringBuilder keySidePressed = new StringBuilder().append(assetsRoot.getPath()).append(fontName + sdCardHelper.sideKeyPress);
                StringBuilder spaceUp = new StringBuilder().append(assetsRoot.getPath()).append(fontName + sdCardHelper.spaceKeyUp);
                StringBuilder spacePressed = new StringBuilder().append(assetsRoot.getPath()).append(fontName + sdCardHelper.spaceKeyPress);
                StringBuilder keyPopup = new StringBuilder().append(assetsRoot.getPath()).append(fontName + sdCardHelper.keyPopup);
                StringBuilder suggBg = new StringBuilder().append(assetsRoot.getPath()).append(fontName + sdCardHelper.sugg_bg);
                try {
                    // loadCustomTheme decodes its images 200 ms later, while the icons are applied
                    // immediately on the next line.
                    loadCustomTheme(keyNormalUp.toString(), keyNormalPressed.toString(), keySideUp.toString(), keySidePressed.toString(),
                            spaceUp.toString(), spacePressed.toString(), keyPopup.toString(), suggBg.toString());
                    setPreviewBitmaps(previewBitmap, previewBitmap2, bgBitmap, cachedBitmap1, cachedBitmap2, cachedBitmap3, bgBitmap2, gifBitmap, bigPreviewBitmap);
                } catch (Exception e) {
                    Log.i("Exception:", e.getMessage());
                }


            }
        }
    }

    public void savePreviewBitmap(String imagePath) {
        // The stream is closed by try-with-resources. PNG ignores the quality value of 80.
        try (FileOutputStream out = new FileOutputStream(imagePath)) {
            previewBitmap3.compress(Bitmap.CompressFormat.PNG, 80, out);
        } catch (IOException e) {

        }
    }


    /**
     * Copies the working *_tmp choices to their final keys, then packs every choice into a new
     * JKThemeSaveModel in DiyConstants.themeSaveModel. buildPreviewJson later reads that model's
     * bgPath. Any exception is only logged.
     */
    public void saveDiyTheme(String themeName) {
        try {
            DiyPrefs.putBoolean(this,"keyboard_effect_on",
                    DiyPrefs.getBoolean(this,"effect_on_tmp",false));
            DiyPrefs.putInt(this,"effect_pos",DiyPrefs.getInt(this,
                    "effect_pos_tmp",0));
            DiyPrefs.putString(this,"effect_path",
                    DiyPrefs.getString(this,"effect_path_tmp"));

            DiyPrefs.putBoolean(this,"soundEnable",
                    DiyPrefs.getBoolean(this, "sound_on_tmp",false));
            DiyPrefs.putString(this,"sound_path",
                    DiyPrefs.getString(this,"sound_path_tmp"));

            DiyPrefs.putString(this,"sparkle_path",
                    DiyPrefs.getString(this,"sparkle_path_tmp"));

            DiyPrefs.putString(this,"animation_path",
                    DiyPrefs.getString(this,"animation_path_tmp"));

            DiyPrefs.putString(this,"falling_path",
                    DiyPrefs.getString(this,"falling_path_tmp"));

            String diy_image = DiyPrefs.getString(this,"bg_bitmap_tmp");
            // Java evaluates the default argument before the call, so Color.parseColor on the
            // sdCardHelper value runs even when a stored ColorCode exists. A null sdCardHelper
            // lands in the catch.
            int textColor = DiyPrefs.getInt(this,"ColorCode",Color.parseColor
                    (sdCardHelper.keyTextColor));
            int previewTextColor = DiyPrefs.getInt(this,"preview_color",
                    Color.parseColor(sdCardHelper.keyPreviewTextColor));
            String fontPath = DiyPrefs.getString(this,"font_path_tmp");
            float textShadowValue = getFloatPref("text_shadow_value_tmp",0.0f);
            boolean isPreviewColorChanged = DiyPrefs.getBoolean(this,"preview_color_change",false);
            boolean isMenuColorChanged = DiyPrefs.getBoolean(this,"menu_color_check",false);
            boolean isTextShadow = DiyPrefs.getBoolean(this,"text_shadow",false);


            boolean isEffectOn = DiyPrefs.getBoolean(this,"effect_on_tmp",false);
            int livePreviewColor =  DiyPrefs.getInt(this,"live_preview_color_tmp",0);
            int menuColor = DiyPrefs.getInt(this,"menu_color_final_tmp",0);
            String soundName = DiyPrefs.getString(this,"sound_path_tmp");
            int effectPos = DiyPrefs.getInt(this,"effect_pos_tmp",0);
            int fontSize = DiyPrefs.getInt(this,"suggestion_size",0);
            String bigGifPath = getStringPref("keyboard_gif_bigPreview");
            String smallGifPath = getStringPref("keyboard_gif_smallPreview");
            String gifImagePath = DiyPrefs.getString(this,"gif_bg_image");
            String effectPath = DiyPrefs.getString(this, "effect_path_tmp");

            int textColorCode = DiyPrefs.getInt(this,"popup_text_color",Color.WHITE);


            DiyConstants.themeSaveModel = new JKThemeSaveModel(this,themeName, diy_image, true, "diy",
                    "",textColor,previewTextColor,fontPath,isPreviewColorChanged,
                    isMenuColorChanged,isTextShadow,isEffectOn,
                    livePreviewColor,menuColor,diy_image,soundName,effectPos,
                    fontSize,
                    textShadowValue,bigGifPath,smallGifPath,gifImagePath,effectPath,
                    DiyPrefs.getString(this,"sparkle_path_tmp"),
                    DiyPrefs.getString(this,"animation_path_tmp"),
                    DiyPrefs.getString(this,"falling_path_tmp"),

                    DiyConstants.keyAlpha, DiyConstants.toolbarAlpha, DiyConstants.soundVolume,
                    DiyConstants.clickPreviewEnabled, textColorCode,DiyPrefs.getString(this,"effect_new_path_tmp"));

        } catch (Exception e) {
            Log.v("Error in Save Diy", e.getMessage());
        }
    }

    /**
     * From API 21 on, sets the shadow radius with a 0.5 px offset on the letter, enter, number and
     * comma labels, and records the value in the temp model and in text_shadow_value_tmp. Below
     * API 21 nothing changes, not even the stored values.
     */
    public void applyTextShadow(float value){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            putBooleanPref("text_shadow",true);
            JKThemeSaveTmpModel model = DiyConstants.themeSaveTmpModel;
            model.text_shadow_value = value;
            model.text_shadow = true;
            putFloatPref("text_shadow_value_tmp",value);

            keyLabelQ.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelW.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelE.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelR.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));

            keyLabelT.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelY.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelU.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelI.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));

            keyLabelO.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelP.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelA.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelS.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelD.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));

            keyLabelF.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelG.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelH.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelJ.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelK.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelL.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));

            keyLabelZ.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelX.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelC.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelV.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelB.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelN.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelM.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));

            enterLabel.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            numKeyLabel.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            commaKeyLabel.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
        }
    }

    /**
     * Starts CropImageTask for the picked image. That task decodes the image and then sets it as
     * the keyboard background.
     */
    public void processImageUri(Uri selected_image_uri) {
        new CropImageTask(selected_image_uri).execute("");
    }

    @SuppressLint("WrongConstant")
    public void onCreateEffects() {

    }


    /**
     * Replaces the effect layer with a new one. 500 ms later it places three sample effects on it
     * at fixed pixel positions chosen by screen density bucket. Densities not listed use the same
     * positions as xhdpi.
     */
    public void changeEffect() {

        Log.w("msg", "changeEffect==");
        rootLayout.removeAllViews();
        effectView = new krk.joker.jokerkeyboard.effects.EffectView(JKDiyActivity.this,true,getDensityFolder(JKDiyActivity.this));
        rootLayout.addView(effectView);

        // Place sample effects on the preview at positions tuned per screen density
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {

                int densityDpi = getResources().getDisplayMetrics().densityDpi;

                switch (densityDpi) {
                    case DisplayMetrics.DENSITY_MEDIUM:
                        effectView.addEffect(162,262,true);
                        effectView.addEffect(360,381,true);
                        effectView.addEffect(569,175,true);
                        break;
                    case DisplayMetrics.DENSITY_HIGH:
                        effectView.addEffect(109,190,true);
                        effectView.addEffect(239,266,true);
                        effectView.addEffect(375,110,true);
                        break;
                    case DisplayMetrics.DENSITY_XHIGH:
                        effectView.addEffect(156,273,true);
                        effectView.addEffect(302,379,true);
                        effectView.addEffect(484,146,true);
                        break;
                    case DisplayMetrics.DENSITY_420:
                        effectView.addEffect(198,402,true);
                        effectView.addEffect(486,570,true);
                        effectView.addEffect(741,279,true);
                        break;
                    case DisplayMetrics.DENSITY_440:
                        effectView.addEffect(226,432,true);
                        effectView.addEffect(482,644,true);
                        effectView.addEffect(739,253,true);
                        break;
                    case DisplayMetrics.DENSITY_XXHIGH:
                        effectView.addEffect(247,337,true);
                        effectView.addEffect(489,572,true);
                        effectView.addEffect(775,198,true);
                        break;
                    case DisplayMetrics.DENSITY_XXXHIGH:
                        effectView.addEffect(214,448,true);
                        effectView.addEffect(488,626,true);
                        effectView.addEffect(758,284,true);
                        break;

                    default:
                        effectView.addEffect(156,273,true);
                        effectView.addEffect(302,379,true);
                        effectView.addEffect(484,146,true);
                        break;
                }

            }
        }, 500);

    }

    /**
     * Stores the path of each of eight key images under its own preference, each built as path
     * plus density. A .9.png file is used when it exists; otherwise the plain .png name is stored
     * without checking that it exists. For example path "/t/Key" and density "" give
     * "/t/Key/key_presed.9.png" when present, else "/t/Key/key_presed.png".
     */
    public void loadKeyBitmaps(String path, String density) {
        //************* Load Keys Bitmaps *********************

        StringBuilder keyPresedName = new StringBuilder();
        keyPresedName.append(path).append(density);
        if (new File(keyPresedName.toString() + "/key_presed.9.png").exists()) {
            keyPresedName.append("/key_presed.9.png");
        } else {
            keyPresedName.append("/key_presed.png");
        }
        saveStringPref("key_presed_bitmap", keyPresedName.toString());

        keyPresedName = new StringBuilder();
        keyPresedName.append(path).append(density);
        if (new File(keyPresedName.toString() + "/key_unpresed.9.png").exists()) {
            keyPresedName.append("/key_unpresed.9.png");
        } else {
            keyPresedName.append("/key_unpresed.png");
        }
        saveStringPref("key_unpresed_bitmap", keyPresedName.toString());


        keyPresedName = new StringBuilder();
        keyPresedName.append(path).append(density);
        if (new File(keyPresedName.toString() + "/sidekey_unpresed.9.png").exists()) {
            keyPresedName.append("/sidekey_unpresed.9.png");
        } else {
            keyPresedName.append("/sidekey_unpresed.png");
        }
        saveStringPref("side_unpresed_bitmap", keyPresedName.toString());

        keyPresedName = new StringBuilder();
        keyPresedName.append(path).append(density);
        if (new File(keyPresedName.toString() + "/sidekey_presed.9.png").exists()) {
            keyPresedName.append("/sidekey_presed.9.png");
        } else {
            keyPresedName.append("/sidekey_presed.png");
        }
        saveStringPref("sidekey_presed_bitmap", keyPresedName.toString());

        keyPresedName = new StringBuilder();
        keyPresedName.append(path).append(density);
        if (new File(keyPresedName.toString() + "/spacekey_unpresed.9.png").exists()) {
            keyPresedName.append("/spacekey_unpresed.9.png");
        } else {
            keyPresedName.append("/spacekey_unpresed.png");
        }
        saveStringPref("spacekey_unpresed", keyPresedName.toString());

        keyPresedName = new StringBuilder();
        keyPresedName.append(path).append(density);
        if (new File(keyPresedName.toString() + "/spacekey_presed.9.png").exists()) {
            keyPresedName.append("/spacekey_presed.9.png");
        } else {
            keyPresedName.append("/spacekey_presed.png");
        }
        saveStringPref("spacekey_presed", keyPresedName.toString());


        keyPresedName = new StringBuilder();
        keyPresedName.append(path).append(density);
        if (new File(keyPresedName.toString() + "/popup_bg.9.png").exists()) {
            keyPresedName.append("/popup_bg.9.png");
        } else {
            keyPresedName.append("/popup_bg.png");
        }
        saveStringPref("popup_bg", keyPresedName.toString());

        keyPresedName = new StringBuilder();
        keyPresedName.append(path).append(density);
        if (new File(keyPresedName.toString() + "/top_bg.9.png").exists()) {
            keyPresedName.append("/top_bg.9.png");
        } else {
            keyPresedName.append("/top_bg.png");
        }
        saveStringPref("top_bg", keyPresedName.toString());

    }

    /**
     * Up to 320 dpi gives xhdpi, 640 dpi and above gives xxxhdpi, and everything in between gives
     * xxhdpi. For example 420 dpi gives xxhdpi. An exception gives xhdpi.
     */
    public String getDensityFolder(Activity context) {
        int densityDpi;
        try {
            densityDpi = context.getResources().getDisplayMetrics().densityDpi;
            if (densityDpi <= 320) {
                return "xhdpi";
            }
        } catch (Exception e) {
            return "xhdpi";
        }
        return densityDpi >= 640 ? "xxxhdpi" : "xxhdpi";
    }

    /**
     * Clears all 33 key images. applyThemeImages and applyNinePatchDrawables call this before they
     * set new images.
     */
    public void clearPreviewImages(){

        keyImageQ.setImageBitmap(null);
        keyImageW.setImageBitmap(null);
        keyImageE.setImageBitmap(null);
        keyImageR.setImageBitmap(null);
        keyImageT.setImageBitmap(null);
        keyImageY.setImageBitmap(null);
        keyImageU.setImageBitmap(null);
        keyImageI.setImageBitmap(null);
        keyImageO.setImageBitmap(null);
        keyImageP.setImageBitmap(null);
        keyImageA.setImageBitmap(null);
        keyImageS.setImageBitmap(null);
        keyImageD.setImageBitmap(null);
        keyImageF.setImageBitmap(null);
        keyImageG.setImageBitmap(null);
        keyImageH.setImageBitmap(null);
        keyImageJ.setImageBitmap(null);
        keyImageK.setImageBitmap(null);
        keyImageL.setImageBitmap(null);
        keyImageZ.setImageBitmap(null);
        keyImageX.setImageBitmap(null);
        keyImageC.setImageBitmap(null);
        keyImageV.setImageBitmap(null);
        keyImageB.setImageBitmap(null);
        keyImageN.setImageBitmap(null);
        keyImageM.setImageBitmap(null);
        dotKeyImage.setImageBitmap(null);
        spaceKeyImage.setImageBitmap(null);
        shiftKeyImage.setImageBitmap(null);
        deleteKeyImage.setImageBitmap(null);
        numKeyImage.setImageBitmap(null);
        enterKeyImage.setImageBitmap(null);
        commaKeyImage.setImageBitmap(null);

    }

    /**
     * Plays the Lottie animation from effectsHelper once over the touched key, inside adContainer.
     * The view is removed when the animation ends or is cancelled.
     */
    public void playTouchAnimation(final View view, final MotionEvent motionEvent) {
        final View targetView = view;
        final int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        final int targetViewScreenX = location[0];
        final int targetViewScreenY = location[1];
        // Size is a third of the effect's width or height, times the screen density. For example a
        // width of 300 at density 3 gives 300 / 3 * 3 = 300 px.
        final int maxWidth = (int) (effectsHelper.getWidth() / 3 * getResources().getDisplayMetrics().density);
        final int maxHeight = (int) (effectsHelper.getHeight() / 3 * getResources().getDisplayMetrics().density);



        final LottieAnimationView lottieAnimationView = new LottieAnimationView(this);
        lottieAnimationView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        adContainer.addView(lottieAnimationView, ViewLayoutUtils.newLayoutParam(adContainer, 0, 0));
        // The view is centred horizontally on the key and placed maxHeight / 1.9 above the key's
        // top. ViewLayoutUtils also receives the screen width and the default keyboard height.
        ViewLayoutUtils.placeAnimViewAt(
                lottieAnimationView,
                targetViewScreenX - (maxWidth / 2 - targetView.getMeasuredWidth() / 2),
                targetViewScreenY -
                        (int) (maxHeight / 1.9),
                maxWidth,
                maxHeight,
                DiyUtils.getScreenWidth(this),
                ResourceUtils.getDefaultKeyboardHeight(getResources())
        );
        lottieAnimationView.setPivotX(targetViewScreenX / (float) 2);
        lottieAnimationView.setPivotY(maxHeight);
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            // Makes sure the view is removed only once per run
            public boolean active = true;
            @Override
            public void onAnimationCancel(Animator animator) {
                if (active) {
                    active = false;
                    adContainer.removeView(lottieAnimationView);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (active) {
                    active = false;
                    adContainer.removeView(lottieAnimationView);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                active = true;
            }

            @Override
            public void onAnimationStart(Animator animator) {
                active = true;
            }
        });
        // The animation JSON is set before playAnimation, so the listener added above sees the
        // start of this run.
        lottieAnimationView.setAnimationFromJson(effectsHelper.getAnimationJson());
        lottieAnimationView.playAnimation();
    }

    @SuppressLint("WrongConstant")
    public void setDrawables(Drawable normalKeyDrawable, Drawable menuIconDrawable, Drawable emojiIconDrawable, Drawable voiceIconDrawable,
                             Drawable transIconDrawable, Drawable menuRightIconDrawable, Drawable functionKeyDrawable, Drawable spaceKeyDrawable, Drawable deleteIconDrawable,
                             Drawable shiftIconDrawable, Drawable enterIconDrawable, Drawable spaceIconDrawable) {
        // The same Drawable object goes onto all 26 letter keys.
        keyImageC.setImageDrawable(normalKeyDrawable);
        keyImageW.setImageDrawable(normalKeyDrawable);
        keyImageQ.setImageDrawable(normalKeyDrawable);
        keyImageR.setImageDrawable(normalKeyDrawable);
        keyImageT.setImageDrawable(normalKeyDrawable);
        keyImageY.setImageDrawable(normalKeyDrawable);
        keyImageU.setImageDrawable(normalKeyDrawable);
        keyImageI.setImageDrawable(normalKeyDrawable);
        keyImageO.setImageDrawable(normalKeyDrawable);
        keyImageP.setImageDrawable(normalKeyDrawable);
        keyImageA.setImageDrawable(normalKeyDrawable);
        keyImageS.setImageDrawable(normalKeyDrawable);
        keyImageD.setImageDrawable(normalKeyDrawable);
        keyImageF.setImageDrawable(normalKeyDrawable);
        keyImageG.setImageDrawable(normalKeyDrawable);
        keyImageH.setImageDrawable(normalKeyDrawable);
        keyImageJ.setImageDrawable(normalKeyDrawable);
        keyImageK.setImageDrawable(normalKeyDrawable);
        keyImageL.setImageDrawable(normalKeyDrawable);
        keyImageX.setImageDrawable(normalKeyDrawable);
        keyImageN.setImageDrawable(normalKeyDrawable);
        keyImageM.setImageDrawable(normalKeyDrawable);
        keyImageB.setImageDrawable(normalKeyDrawable);
        keyImageZ.setImageDrawable(normalKeyDrawable);
        keyImageV.setImageDrawable(normalKeyDrawable);
        keyImageE.setImageDrawable(normalKeyDrawable);
        menuIcon.setBackground(null);
        emojiIcon.setBackground(null);
        voiceIcon.setBackground(null);
        transIcon.setBackground(null);
        menuRightIcon.setBackground(null);
        // The delete, shift, enter and space icons are auxImage10, 11, 9 and 8.
        auxImage10.setImageDrawable(deleteIconDrawable);
        auxImage11.setImageDrawable(shiftIconDrawable);
        auxImage8.setImageDrawable(spaceIconDrawable);
        auxImage9.setImageDrawable(enterIconDrawable);
        menuIcon.setImageDrawable(menuIconDrawable);
        try {
            // A null voiceIconDrawable falls back to the built-in voice icon, and so does any failure
            // while setting it.
            if (voiceIconDrawable != null) {
                voiceIcon.setImageDrawable(voiceIconDrawable);
            } else {
                voiceIcon.setImageResource(R.drawable.ic_voice28);
            }
        } catch (Exception e) {
            voiceIcon.setImageResource(R.drawable.ic_voice28);
        }
        emojiIcon.setImageDrawable(emojiIconDrawable);
        transIcon.setImageDrawable(transIconDrawable);
        menuRightIcon.setImageDrawable(menuRightIconDrawable);
        // The dot and comma share the letter-key drawable. Delete, enter, number and shift share
        // functionKeyDrawable, and space uses spaceKeyDrawable.
        dotKeyImage.setImageDrawable(normalKeyDrawable);
        commaKeyImage.setImageDrawable(normalKeyDrawable);
        deleteKeyImage.setImageDrawable(functionKeyDrawable);
        enterKeyImage.setImageDrawable(functionKeyDrawable);
        numKeyImage.setImageDrawable(functionKeyDrawable);
        shiftKeyImage.setImageDrawable(functionKeyDrawable);
        spaceKeyImage.setImageDrawable(spaceKeyDrawable);
    }

    /**
     * Builds resources.json for a new theme. Colours come from DiyConstants.themeSettings, image
     * names and sizes from sdCardHelper, and the effect, sound and font paths from the settings.
     * It returns null if any put throws JSONException.
     */
    public String buildPreviewJson() {
        try {
            JSONObject json = new JSONObject();
            // The background entry names the preview file that saveTheme writes: DiyPreview.gif
            // when the model's bgPath ends in .gif, otherwise DiyPreview.jpg.
            json.put("background", DiyConstants.themeSaveModel.bgPath.endsWith(".gif") ? "/DiyPreview.gif" : "/DiyPreview.jpg");
            // The mask keeps the low 24 bits and %06X prints them as six hex digits, so 0xFF336699
            // becomes "#336699" and the alpha is dropped.
            String textColorHex = String.format("#%06X", DiyConstants.themeSettings.textColor & 16777215);
            json.put("keyTextColor", textColorHex);
            json.put("functionalTextColor", textColorHex);
            json.put("spaceTextColor", textColorHex);
            json.put("spaceSideIndicatorColor", textColorHex);
            json.put("keyHintLabelColor", textColorHex);
            json.put("keyHintLetterColor", textColorHex);
            json.put("keyPreviewTextColor", String.format("#%06X", DiyConstants.themeSettings.popTextColor & 16777215));
            String hintColorHex = String.format("#%06X", DiyConstants.themeSettings.hintColor & 16777215);
            json.put("colorSuggested", hintColorHex);
            json.put("colorAutoCorrect", hintColorHex);
            json.put("colorTypedWord", hintColorHex);
            json.put("colorValidTypedWord", hintColorHex);
            json.put("gestureTrailColor", hintColorHex);
            json.put("textShadowColor", this.sdCardHelper.textShadowColor);
            json.put("textShadowRadius", DiyConstants.themeSettings.text_shadow_value);
            json.put("keyTextInactivatedColor", this.sdCardHelper.keyTextInactivatedColor);
            json.put("shiftedLetterHintActivatedColor", this.sdCardHelper.shiftedLetterHintActivatedColor);
            json.put("shiftedLetterHintInactivatedColor", this.sdCardHelper.shiftedLetterHintInactivatedColor);
            json.put("normalKeyUp", this.sdCardHelper.normalKeyUp);
            json.put("normalKeyPress", this.sdCardHelper.normalKeyPress);
            json.put("sideKeyUp", this.sdCardHelper.sideKeyUp);
            json.put("sideKeyPress", this.sdCardHelper.sideKeyPress);
            json.put("spaceKeyUp", this.sdCardHelper.spaceKeyUp);
            json.put("spaceKeyPress", this.sdCardHelper.spaceKeyPress);
            json.put("longPressDataBg", this.sdCardHelper.longPressDataBg);
            json.put("longPressDataKeyUp", this.sdCardHelper.longPressDataKeyUp);
            json.put("longPressDataKeyPress", this.sdCardHelper.longPressDataKeyPress);
            json.put("keyPopup", this.sdCardHelper.keyPopup);
            json.put("topEmojiUp", this.sdCardHelper.topEmojiUp);
            json.put("topEmojiPress", this.sdCardHelper.topEmojiPress);
            json.put("topMenuPress", this.sdCardHelper.topMenuPress);
            json.put("topMenuUp", this.sdCardHelper.topMenuUp);
            json.put("topVoicePress", this.sdCardHelper.topVoicePress);
            json.put("topVoiceUp", this.sdCardHelper.topVoiceUp);
            json.put("topTransPress", this.sdCardHelper.topTransPress);
            json.put("topTransUp", this.sdCardHelper.topTransUp);
            json.put("topHideUp", this.sdCardHelper.topHideUp);
            json.put("topHidePress", this.sdCardHelper.topHidePress);
            json.put("sugg_bg", this.sdCardHelper.sugg_bg);
            json.put("sugg_divider", this.sdCardHelper.sugg_divider);
            json.put("clear_hint_up", this.sdCardHelper.clear_hint_up);
            json.put("clear_hint_press", this.sdCardHelper.clear_hint_press);
            json.put("paletteBgColor", this.sdCardHelper.paletteBgColor);
            json.put("paletteContentColor", this.sdCardHelper.paletteContentColor);
            json.put("setting_indicator_color", this.sdCardHelper.setting_indicator_color);
            json.put("keyTextSize", this.sdCardHelper.keyTextSize);
            json.put("moreHintKeyTextSize", this.sdCardHelper.moreHintKeyTextSize);
            json.put("keyTopTextRightPadding", this.sdCardHelper.keyTopTextRightPadding);
            json.put("keyPadding", this.sdCardHelper.keyPadding);
            json.put("fontStyle", DiyConstants.themeSettings.fontPath);
            json.put("soundPath", DiyConstants.themeSettings.selectedSountID);
            // The key sound volume is read from pref_key_sound, the same key that playKeySound
            // uses, with 0.3 as the default.
            json.put("SoundVolume", prefs.getFloat(getResources().getString(R.string.pref_key_sound), 0.3f));
            json.put("isMenuColorApply", DiyConstants.themeSettings.menu_color_check_save);
            json.put("topMenuColor", String.format("#%06X", DiyConstants.themeSettings.menu_color_final & 16777215));
            json.put("isBgColorApply", DiyConstants.themeSettings.isPreviewColorChange);
            json.put("bgColor", DiyConstants.themeSettings.preview_color);
            json.put("is_text_shadow", DiyConstants.themeSettings.text_shadow);
            json.put("KeyTrans", DiyConstants.themeSettings.KeyTrans);
            json.put("TopTrans", DiyConstants.themeSettings.TopTrans);
            json.put("SparkleTrans", DiyConstants.themeSettings.SparkleTrans);
            json.put("AnimationTrans", DiyConstants.themeSettings.AnimationTrans);
            json.put("FallingTrans", DiyConstants.themeSettings.FallingTrans);
            json.put("is_effect_on", DiyConstants.themeSettings.effect_on);
            json.put("effect_path", DiyConstants.themeSettings.effect_path);
            json.put("effect_new_path", DiyConstants.themeSettings.effect_new_path);
            json.put("sparkle_path", DiyConstants.themeSettings.sparkle);
            json.put("animation_path", DiyConstants.themeSettings.animation);
            json.put("falling_path", DiyConstants.themeSettings.falling);
            json.put("effect_pos", DiyConstants.themeSettings.effect_pos);
            json.put("suggestiontextsize", DiyConstants.themeSettings.suggestiontextsize);
            // The package name is always written as empty and isEdited as false.
            json.put("package_name", "");
            json.put("isEdited", false);
            return json.toString();
        } catch (JSONException e) {
            Log.w("msg", "Error in createJsonFile== " + e.getMessage());
            return null;
        }
    }
    @SuppressLint({"RestrictedApi", "WrongConstant"})
    public void applyAnimationAlpha(int alpha) {
        // If the full preview is showing, the edit panels are reopened first, with the toolbar
        // following AppPaths.showToolbar. The same block appears in several setters below.
        if(keyboardPanel.getVisibility()==View.GONE)
        {
            AppPaths.previewMode=false;
            keyboardPanel.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            editPanel.setVisibility(View.VISIBLE);
            previewPanel.setVisibility(View.GONE);
            closeFab.setVisibility(View.GONE);
            if(AppPaths.showToolbar){
                toolbarLayout.setVisibility(View.VISIBLE);
            }else{
                toolbarLayout.setVisibility(View.GONE);
            }
        }
        try {
            // The alpha is stored in editSettings before it is applied to the view. A null
            // simAnimView throws inside the try, and the stored value still stands.
            DiyConstants.editSettings.AnimationTrans=alpha;
          simAnimView.setAlpha(alpha);
        } catch (Exception ignored) {
        }
    }

    @SuppressLint({"RestrictedApi", "WrongConstant"})
    public void showEffectView(){
        // The edit button takes the close button's offset from their common place (0 while the close
        // button was never shown) so it appears in the same place once the panels switch.
        editButton.setTranslationX(closeFab.getTranslationX());
        // This clears the AppPaths preview flag every time, even when the panel was already
        // visible.
        AppPaths.previewMode=false;
        if(keyboardPanel.getVisibility()!=View.VISIBLE)
        {
            keyboardPanel.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            editPanel.setVisibility(View.VISIBLE);
            previewPanel.setVisibility(View.GONE);
            toolbarLayout.setVisibility(View.VISIBLE);
            // The root is emptied before the new EffectView is added, so effect views do not pile
            // up. This only happens when keyboardPanel was not already visible.
            rootLayout.removeAllViews();
            effectView=new krk.joker.jokerkeyboard.effects.EffectView(this,true,getDensityFolder(this));
            rootLayout.addView(effectView);
        }
    }

    @SuppressLint({"RestrictedApi", "WrongConstant"})
    public void applyFallingAlpha(int alpha){
        if(keyboardPanel.getVisibility()==View.GONE)
        {
            AppPaths.previewMode=false;
            keyboardPanel.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            editPanel.setVisibility(View.VISIBLE);
            previewPanel.setVisibility(View.GONE);
            closeFab.setVisibility(View.GONE);
            if(AppPaths.showToolbar){
                toolbarLayout.setVisibility(View.VISIBLE);
            }else{
                toolbarLayout.setVisibility(View.GONE);
            }
        }
        try {
            // Only the model update is inside the try. The snowLayout call after it is not
            // protected.
            DiyConstants.editSettings.FallingTrans=alpha;
        } catch (Exception ignored) {
        }
        snowLayout.setAlpha(alpha);;
    }

    public void dismissLoadingDialog() {
        // Dismisses only a dialog that exists and is showing. onDestroy calls this first.
        ProgressDialog loading = this.loadingDialog;
        if (loading != null && loading.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    public void dismissPopup() {
        // Does nothing while the activity is finishing. Otherwise it closes the latest preview
        // popup if that popup is showing.
        try {
            if (!isFinishing()) {
                PopupWindow window = this.popupWindow;
                if (window != null && window.isShowing()) {
                    this.popupWindow.dismiss();
                }
            }
        } catch (Exception unused) {
        }
    }


    /**
     * Colours the suggestion hint text, stores the colour as preview_color with
     * preview_color_select set, and mirrors it into editSettings. Any exception is swallowed.
     */
    public void setHintColor(int color) {
        try {
            this.diyHintText.setTextColor(color);
            putBooleanPref("preview_color_select", true);
            putIntPref("preview_color", color);
            DiyConstants.editSettings.hintColor = color;
        } catch (Exception unused) {
        }
    }

    /**
     * Colours both the floating popup text and the default popup preview text, and stores the
     * colour as popup_text_color, which saveDiyTheme reads.
     */
    public void setPopupTextColor(int color) {
        try {
            this.popupText.setTextColor(color);
            defPopupText.setTextColor(color);
            DiyConstants.editSettings.popTextColor = color;
            putIntPref("popup_text_color", color);
        } catch (Exception unused) {
        }
    }


    @SuppressLint("WrongConstant")
    public void setPreviewBitmaps(Bitmap menuIconBitmap, Bitmap emojiIconBitmap, Bitmap voiceIconBitmap, Bitmap transIconBitmap, Bitmap menuRightIconBitmap, Bitmap deleteIconBitmap, Bitmap enterIconBitmap, Bitmap spaceIconBitmap, Bitmap shiftIconBitmap) {
        emojiIcon.setBackground(null);
        voiceIcon.setBackground(null);
        transIcon.setBackground(null);
        menuIcon.setBackground(null);
        menuRightIcon.setBackground(null);
        menuRightIcon.setImageBitmap(null);
try {
    menuIcon.setImageBitmap(menuIconBitmap);
}catch (Exception e){
    menuIcon.setImageResource(R.drawable.ic_menu28);
}
try {
    emojiIcon.setImageBitmap(emojiIconBitmap);
}catch (Exception e){
    emojiIcon.setImageResource(R.drawable.ic_emoji28);
}
try {
    voiceIcon.setImageBitmap(voiceIconBitmap);
}catch (Exception e){
    voiceIcon.setImageResource(R.drawable.ic_voice28);
}
try {
    transIcon.setImageBitmap(transIconBitmap);
}catch (Exception e){
    transIcon.setImageResource(R.drawable.ic_trans28);
}
try {
    menuRightIcon.setImageBitmap(menuRightIconBitmap);
}catch (Exception e){
    menuRightIcon.setImageResource(R.drawable.ic_menu_right28);
}
        // All four aux images share one try, so one failure skips the ones after it. The
        // delete, enter, space and shift icons are auxImage10, 9, 8 and 11.
        try {
            auxImage10.setImageBitmap(deleteIconBitmap);
            auxImage9.setImageBitmap(enterIconBitmap);
            auxImage8.setImageBitmap(spaceIconBitmap);
            auxImage11.setImageBitmap(shiftIconBitmap);
        }catch (Exception ignored){
        }
    }

    // Copies the theme's icon and density drawable folders into themeDir.
    public void copyThemeResources() {
        // Each source folder is copied only if it exists, and a single try covers all of them. The
        // first failure therefore skips every folder after it.
        try {
            if (new File(AppPaths.getThemeDir()).exists()) {
                File file = new File(AppPaths.getThemeDir() + "icons");
                copyDirectory(file, new File(this.themeDir, file.getName()));
            }
            if (new File(AppPaths.getThemeDir() + "drawable-hdpi").exists()) {
                File file = new File(AppPaths.getThemeDir() + "drawable-hdpi");
                copyDirectory(file, new File(this.themeDir, file.getName()));
            }
            if (new File(AppPaths.getThemeDir() + "drawable-mdpi").exists()) {
                File file = new File(AppPaths.getThemeDir() + "drawable-mdpi");
                copyDirectory(file, new File(this.themeDir, file.getName()));
            }
            if (new File(AppPaths.getThemeDir() + "drawable-xhdpi").exists()) {
                File file = new File(AppPaths.getThemeDir() + "drawable-xhdpi");
                copyDirectory(file, new File(this.themeDir, file.getName()));
            }
            if (new File(AppPaths.getThemeDir() + "drawable-xxhdpi").exists()) {
                File file = new File(AppPaths.getThemeDir() + "drawable-xxhdpi");
                copyDirectory(file, new File(this.themeDir, file.getName()));
            }
            if (new File(AppPaths.getThemeDir() + "drawable-xxxhdpi").exists()) {
                File file = new File(AppPaths.getThemeDir() + "drawable-xxxhdpi");
                copyDirectory(file, new File(this.themeDir, file.getName()));
            }
        } catch (Exception unused) {
        }
    }

    public String buildOnlineThemeJson(String themeName) {

        try {
            JSONObject json = new JSONObject();
            // The id is the text after the last space, so "My Theme 12" gives "12". With no space,
            // lastIndexOf returns -1, the substring starts at 0, and the id is the whole name. A
            // null themeName throws a NullPointerException, which the JSONException catch misses.
            json.put("id", themeName.substring(themeName.lastIndexOf(" ") + 1));
            json.put("name", themeName);
            // The folderName preference becomes the package name, a dot, and themeName, for
            // example "<package>.My Theme 4". The theme is also marked as selected.
            json.put("package_name", this.getPackageName());
            // is_live is written as the string "true" or "false", not as a JSON boolean.
            json.put("is_live", DiyConstants.themeSaveModel.bgPath.endsWith(".gif") ? "true" : "false");
            json.put("preview", "DiyResize.jpg");
            json.put("type", "diy");
            String packageName = this.getPackageName();
            this.prefsEditor.putString("folderName", packageName + '.' + themeName);
            this.prefsEditor.putBoolean("onlineThemeSelected", true);
            this.prefsEditor.putBoolean("diy_bg", true);
            this.prefsEditor.commit();
            return json.toString();
        } catch (JSONException unused) {

        }
        return null;
    }

    /**
     * Builds resources.json for a saved "diy" theme, with the id fixed to "1". While building it
     * also writes the image_preview_color and preview_color preferences. It returns null on
     * JSONException.
     */
    public String buildThemeInfoJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("id", "1");
            json.put("name", this.diyTheme.name);
            json.put("pkg_name", this.diyTheme.packName);
            json.put("text_color", DiyConstants.themeSettings.textColor);
            json.put("hint_color", DiyConstants.themeSettings.hintColor);
            json.put("popup_text_color", DiyConstants.themeSettings.popTextColor);
            json.put("font_path", DiyConstants.themeSettings.fontPath);
            json.put("isPreviewColorChange", DiyConstants.themeSettings.isPreviewColorChange);
            putBooleanPref("image_preview_color", DiyConstants.themeSettings.isPreviewColorChange);
            json.put("preview_color", DiyConstants.themeSettings.preview_color);
            putIntPref("preview_color", DiyConstants.themeSettings.preview_color);
            json.put("menu_color_check_save", DiyConstants.themeSettings.menu_color_check_save);
            json.put("menu_color_final", DiyConstants.themeSettings.menu_color_final);
            json.put("text_shadow_value", DiyConstants.themeSettings.text_shadow_value);
            json.put("text_shadow", DiyConstants.themeSettings.text_shadow);
            json.put("keyboard_gif_bigPreview", DiyConstants.themeSettings.keyboard_gif_bigPreview);
            json.put("keyboard_gif_smallPreview", DiyConstants.themeSettings.keyboard_gif_smallPreview);
            json.put("gif_bg_image", DiyConstants.themeSettings.gif_bg_image);
            json.put("KeyTrans", DiyConstants.themeSettings.KeyTrans);
            json.put("TopTrans", DiyConstants.themeSettings.TopTrans);
            json.put("SparkleTrans", DiyConstants.themeSettings.SparkleTrans);
            json.put("AnimationTrans", DiyConstants.themeSettings.AnimationTrans);
            json.put("FallingTrans", DiyConstants.themeSettings.FallingTrans);
            json.put("keyboard_effect_on", DiyConstants.themeSettings.effect_on);
            json.put("effect_path", DiyConstants.themeSettings.effect_path);
            json.put("soundPath", DiyConstants.themeSettings.selectedSountID);
            json.put("sparkle_path", DiyConstants.themeSettings.sparkle);
            json.put("animation_path", DiyConstants.themeSettings.animation);
            json.put("falling_path", DiyConstants.themeSettings.falling);
            json.put("effect_pos", DiyConstants.themeSettings.effect_pos);
            json.put("suggestiontextsize", DiyConstants.themeSettings.suggestiontextsize);
            return json.toString();
        } catch (JSONException e) {
            Log.w("msg", e.getMessage());
            return null;
        }
    }

    public void saveStringPref(String key, String value) {
        // Commits synchronously on the calling thread. saveTheme calls this from the UI thread.
        this.prefsEditor.putString(key, value);
        this.prefsEditor.commit();
    }

    /**
     * Decodes the file in two passes: the first reads only the bounds, the second decodes at the
     * sample size that calculateInSampleSize picks. A missing file leaves the bounds at 0, gives a
     * sample size of 1, and the method returns null.
     */
    public Bitmap decodeSampledBitmap(String path, int reqHeight, int reqWidth) {
        File file = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeStream(new FileInputStream(file), null, options);
        } catch (FileNotFoundException unused) {
        }
        // reqWidth goes first here, the reverse of this method's own parameter order.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(new FileInputStream(file), null, options);
        } catch (FileNotFoundException unused2) {
        }
        if (bitmap != null) {
            // Copies the decoded bitmap with an identity matrix and filtering on, so the result
            // has the same size as the decoded bitmap.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), new Matrix(), true);
        }
        return null;
    }

    public void showLoadingDialog() {
        // The dialog is built once and reused. It cannot be cancelled by back or by an outside
        // tap, so dismissLoadingDialog is the only way to close it.
        if (this.loadingDialog == null) {
            ProgressDialog progressDialog = new ProgressDialog(this);
            this.loadingDialog = progressDialog;
            progressDialog.setTitle("Downloading Gif Background");
            this.loadingDialog.setMessage("Loading...");
            this.loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.loadingDialog.setCanceledOnTouchOutside(false);
            this.loadingDialog.setCancelable(false);
        }
        if (!isFinishing() && this.loadingDialog != null) {
            this.loadingDialog.show();
        }
    }
@SuppressLint({"RestrictedApi", "WrongConstant"})
    public void loadBackgroundGif(String imageUrl) {
    if(keyboardPanel.getVisibility()==View.GONE)
    {
        AppPaths.previewMode=false;
        keyboardPanel.setVisibility(View.VISIBLE);
        editButton.setVisibility(View.VISIBLE);
        editPanel.setVisibility(View.VISIBLE);
        previewPanel.setVisibility(View.GONE);
        closeFab.setVisibility(View.GONE);
        toolbarLayout.setVisibility(View.VISIBLE);
    }
    // Clears the tint flag and the colour filter that setPreviewColor set, then lets Glide load
    // the URL or path into the background view.
    putBooleanPref("preview_color_change", false);
    backgroundView.setColorFilter(null);
    Glide.with(this)
            .load(imageUrl)
            .into(backgroundView);
}

    /**
     * Must run after setContentView, because every later step reads these fields. The dot key is
     * bound to dotButton, and bindAliasViews then copies it to dotKeyImage.
     */
    public void bindViews() {
        layoutInflater = (LayoutInflater) instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupView = layoutInflater.inflate(R.layout.jk_view_diy_popup, null);
        closeFab = (JKMovableFloatingActionButton) findViewById(R.id.preview);
        backgroundLayout = (RelativeLayout) findViewById(R.id.rlDefPrevPop);
        defPopupText = (TextView) findViewById(R.id.def_popup_txt);
        rootLayout = (RelativeLayout) findViewById(R.id.content_framelayout);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottomView);
        toolbarLayout = (LinearLayout) findViewById(R.id.diy_setting);
        previewPanel = (RelativeLayout) findViewById(R.id.rel_preview_up);
        editPanel = (RelativeLayout) findViewById(R.id.rel_preview_down);
        editButton = (JKMovableFloatingActionButton) findViewById(R.id.preview_down);
        previewImage = (ImageView) findViewById(R.id.iv_top_bg);
        recyclerView = (RecyclerView) findViewById(R.id.setting_title);
        settingGrid = (GridView) findViewById(R.id.setting_main);

        keyImageQ = (ImageView) findViewById(R.id.buttonq);
        keyImageW = (ImageView) findViewById(R.id.buttonw);
        keyImageE = (ImageView) findViewById(R.id.buttone);
        keyImageR = (ImageView) findViewById(R.id.buttonr);
        keyImageT = (ImageView) findViewById(R.id.buttont);
        keyImageY = (ImageView) findViewById(R.id.buttony);
        keyImageU = (ImageView) findViewById(R.id.buttonu);
        keyImageI = (ImageView) findViewById(R.id.buttoni);
        keyImageO = (ImageView) findViewById(R.id.buttono);
        keyImageP = (ImageView) findViewById(R.id.buttonp);
        keyImageA = (ImageView) findViewById(R.id.buttona);
        keyImageS = (ImageView) findViewById(R.id.buttons);
        keyImageD = (ImageView) findViewById(R.id.buttond);
        keyImageF = (ImageView) findViewById(R.id.buttonf);
        keyImageG = (ImageView) findViewById(R.id.buttong);
        keyImageH = (ImageView) findViewById(R.id.buttonh);
        keyImageJ = (ImageView) findViewById(R.id.buttonj);
        keyImageK = (ImageView) findViewById(R.id.buttonk);
        keyImageL = (ImageView) findViewById(R.id.buttonl);
        keyImageZ = (ImageView) findViewById(R.id.buttonz);
        keyImageX = (ImageView) findViewById(R.id.buttonx);
        keyImageC = (ImageView) findViewById(R.id.buttonc);
        keyImageV = (ImageView) findViewById(R.id.buttonv);
        keyImageB = (ImageView) findViewById(R.id.buttonb);
        keyImageN = (ImageView) findViewById(R.id.buttonn);
        keyImageM = (ImageView) findViewById(R.id.buttonm);
        dotButton = (ImageView) findViewById(R.id.buttondot);
        commaKeyImage = (ImageView) findViewById(R.id.buttoncomma);
        shiftKeyImage = (ImageView) findViewById(R.id.buttonshift);
        deleteKeyImage = (ImageView) findViewById(R.id.buttonDel);
        enterKeyImage = (ImageView) findViewById(R.id.buttonENter);

        numKeyImage = (ImageView) findViewById(R.id.buttonnum);
        keyboardPanel = (RelativeLayout) findViewById(R.id.rl_keyboard);
        closeKeyboardLayout = (LinearLayout) findViewById(R.id.close_keyboard);
        menuIcon = (ImageView) findViewById(R.id.iv_diy_menu);
        emojiIcon = (ImageView) findViewById(R.id.iv_diy_emoji);
        voiceIcon = (ImageView) findViewById(R.id.iv_diy_voice);
        transIcon = (ImageView) findViewById(R.id.iv_diy_trans);
        menuRightIcon = (ImageView) findViewById(R.id.iv_diy_close);
        spaceKeyImage = (ImageView) findViewById(R.id.buttonSpace1);
        keyLabelQ = (TextView) findViewById(R.id.textViewq);
        keyLabelW = (TextView) findViewById(R.id.textVieww);
        keyLabelE = (TextView) findViewById(R.id.textViewe);
        keyLabelR = (TextView) findViewById(R.id.textViewr);
        keyLabelT = (TextView) findViewById(R.id.textViewt);
        keyLabelY = (TextView) findViewById(R.id.textViewy);
        keyLabelU = (TextView) findViewById(R.id.textViewu);
        keyLabelI = (TextView) findViewById(R.id.textViewi);
        keyLabelO = (TextView) findViewById(R.id.textViewo);
        keyLabelP = (TextView) findViewById(R.id.textViewp);
        keyLabelA = (TextView) findViewById(R.id.textViewa);
        keyLabelS = (TextView) findViewById(R.id.textViews);
        keyLabelD = (TextView) findViewById(R.id.textViewd);
        keyLabelF = (TextView) findViewById(R.id.textViewf);
        keyLabelG = (TextView) findViewById(R.id.textViewg);
        keyLabelH = (TextView) findViewById(R.id.textViewh);
        keyLabelJ = (TextView) findViewById(R.id.textViewj);
        keyLabelK = (TextView) findViewById(R.id.textViewk);
        keyLabelL = (TextView) findViewById(R.id.textViewl);
        keyLabelZ = (TextView) findViewById(R.id.textViewz);
        keyLabelX = (TextView) findViewById(R.id.textViewx);
        keyLabelC = (TextView) findViewById(R.id.textViewc);
        keyLabelV = (TextView) findViewById(R.id.textViewv);
        keyLabelB = (TextView) findViewById(R.id.textViewb);
        keyLabelN = (TextView) findViewById(R.id.textViewn);
        keyLabelM = (TextView) findViewById(R.id.textViewm);
        dotKeyLabel = (TextView) findViewById(R.id.textViewdot);
        commaKeyLabel = (TextView) findViewById(R.id.textViewcomma);

        numKeyLabel = (TextView) findViewById(R.id.textViewnum);
        deleteIcon = (ImageView) findViewById(R.id.delIcon);
        shiftIcon = (ImageView) findViewById(R.id.shiftIcon);
        spaceIcon = (ImageView) findViewById(R.id.spaceIcon);
        enterIcon = (ImageView) findViewById(R.id.enterIcon);
        backgroundView = (ImageView) findViewById(R.id.iv_keyboard_bg);
        keyboardSparkleView = (ImageView) findViewById(R.id.iv_keyboard_sparkle);
        kbSparkleLayout = (RelativeLayout) findViewById(R.id.rl_kb_sparkle);
        kbAnimationLayout = (RelativeLayout) findViewById(R.id.rl_kb_animation);
        snowLayout = (JKMySnowLayout) findViewById(R.id.iv_keyboard_falling);
        diyHintLayout = (LinearLayout) findViewById(R.id.ll_diy_hint);
        topMenusLayout = (LinearLayout) findViewById(R.id.ll_diy_top_menus);
        diyHintText = (TextView) findViewById(R.id.txt_diy_hint);
        popupLayout = (LinearLayout) popupView.findViewById(R.id.popup);
        popupText = (TextView) popupView.findViewById(R.id.popup_txt);
        discreteScrollView = (DiscreteScrollView) findViewById(R.id.discreteScrollView);

        themePager = (JKNonSwipeableViewPager) findViewById(R.id.viewpager);
        // themePager pages are built by setupBackgroundPages; this call asks the pager to keep no
        // off-screen pages around.
        themePager.setOffscreenPageLimit(0);
        viewPager2 = (ViewPager2) findViewById(R.id.viewPager);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        saveIcon = (ImageView) findViewById(R.id.save_rel);
        com_fragment = findViewById(R.id.com_fragment);
        second_frag = findViewById(R.id.second_frag);
        through_view = findViewById(R.id.through_view);
        // Runs last because the aliases copy fields that were assigned above.
        bindAliasViews();

    }

    /**
     * Blurs backgroundBitmap into backgroundView with radius equal to progress, in a single pass.
     * When AppPaths turns blur off, nothing changes for any progress value.
     */
    public void applyBlurProgress(int progress) {
        Log.w("msg", "Progress==" + progress);
        // A progress of 0 or 1 shows the background without blur
        if (progress != 1 && progress != 0) {
            try {
                if (!AppPaths.blurDisabled) {
                    BlurBuilder.from(this).radius(progress).passes(1).bitmap(backgroundBitmap).into(backgroundView);
                }
            } catch (Exception e) {
            }
        } else if (!AppPaths.blurDisabled) {
            backgroundView.setImageBitmap(backgroundBitmap);
        }
    }

    /**
     * Makes a 240x164 thumbnail without keeping the aspect ratio. saveTheme writes it as
     * DiyResize.jpg for new themes. Failure, including a null input, gives null, and SaveThemeTask
     * then marks the save as failed.
     */
    public Bitmap scaleBitmap(Bitmap bitmap) {
        Bitmap scaled = null;
        try {
            scaled = Bitmap.createScaledBitmap(bitmap, 240, 164, true);

        } catch (Exception | OutOfMemoryError e) {
            scaled = null;
        }

        return scaled;
    }

    /**
     * Picks the font. "Default" gives the system default, "asset" gives the bundled font.ttf, and
     * anything else is a file path that falls back to the default when the file is missing. The
     * path is recorded in DiyConstants.fontSettings either way.
     */
    @SuppressLint({"RestrictedApi", "WrongConstant"})
    public void applyFont(String fontPath) {
        if (keyboardPanel.getVisibility() == View.GONE) {
            AppPaths.keyboardHidden = false;
            keyboardPanel.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            editPanel.setVisibility(View.VISIBLE);
            previewPanel.setVisibility(View.GONE);
            closeFab.setVisibility(View.GONE);
            toolbarLayout.setVisibility(View.VISIBLE);
            rootLayout.removeAllViews();
            effectView = new EffectView(this, true, getDensityFolder(this));
            rootLayout.addView(effectView);
        }
        try {
            if (!fontPath.equals("Default")) {
                if (fontPath.equals("asset")) {
                    fontTypeface = Typeface.createFromAsset(getAssets(), "font.ttf");
                } else {
                    File f = new File(fontPath);
                    if (f.exists()) {
                        fontTypeface = Typeface.createFromFile(fontPath);
                    } else {
                        fontTypeface = Typeface.DEFAULT;
                    }
                }
            } else {
                fontTypeface = Typeface.DEFAULT;
            }
            DiyConstants.fontSettings.fontPath = fontPath;
            applyTypeface(fontTypeface);
        } catch (Exception e) {
        }

    }

    /**
     * Loads the plain key images through Glide: key goes to the letters, dot and comma; del to
     * delete, shift, enter and number; space to the space key. The popup and top bar drawables are
     * decoded right away with createFromPath, which gives null for a file it cannot read.
     */
    public void applyThemeImages(Context context, String key, String del, String space, String background, String top) {
        clearPreviewImages();

        Glide.with(context).load(Uri.fromFile(new File(key))).into(keyImageQ);
        Glide.with(context).load(Uri.fromFile(new File(key))).into(keyImageW);
        Glide.with(context).load(Uri.fromFile(new File(key))).into(keyImageE);
        Glide.with(context).load(Uri.fromFile(new File(key))).into(keyImageR);
        Glide.with(context).load(Uri.fromFile(new File(key))).into(keyImageT);
        Glide.with(context).load(Uri.fromFile(new File(key))).into(keyImageY);
        Glide.with(context).load(Uri.fromFile(new File(key))).into(keyImageU);
        Glide.with(context).load(Uri.fromFile(new File(key))).into(keyImageI);
        Glide.with(context).load(Uri.fromFile(new File(key))).into(keyImageO);
        Glide.with(context).load(Uri.fromFile(new File(key))).into(keyImageP);
        Glide.with(context).load(Uri.fromFile(new File(key))).into(keyImageA);
        Glide.with(context).load(Uri.fromFile(new File(key))).into(keyImageS);
        Glide.with(context).load(Uri.fromFile(new File(key))).into(keyImageD);
        Glide.with(context).load(Uri.fromFile(new File(key))).into(keyImageF);
        Glide.with(context).load(Uri.fromFile(new File(key))).into(keyImageG);
        Glide.with(context).load(Uri.fromFile(new File(key))).into(keyImageH);
        Glide.with(context).load(Uri.fromFile(new File(key))).into(keyImageJ);
        Glide.with(context).load(Uri.fromFile(new File(key))).into(keyImageK);
        Glide.with(context).load(Uri.fromFile(new File(key))).into(keyImageL);
        Glide.with(context).load(Uri.fromFile(new File(key))).into(keyImageZ);
        Glide.with(context).load(Uri.fromFile(new File(key))).into(keyImageX);
        Glide.with(context).load(Uri.fromFile(new File(key))).into(keyImageC);
        Glide.with(context).load(Uri.fromFile(new File(key))).into(keyImageV);
        Glide.with(context).load(Uri.fromFile(new File(key))).into(keyImageB);
        Glide.with(context).load(Uri.fromFile(new File(key))).into(keyImageN);
        Glide.with(context).load(Uri.fromFile(new File(key))).into(keyImageM);
        Glide.with(context).load(Uri.fromFile(new File(key))).into(JKDiyActivity.dotButton);
        Glide.with(context).load(Uri.fromFile(new File(key))).into(commaKeyImage);

        Glide.with(context).load(Uri.fromFile(new File(del))).into(deleteKeyImage);
        Glide.with(context).load(Uri.fromFile(new File(del))).into(shiftKeyImage);
        Glide.with(context).load(Uri.fromFile(new File(del))).into(enterKeyImage);
        Glide.with(context).load(Uri.fromFile(new File(del))).into(numKeyImage);

        Glide.with(context).load(Uri.fromFile(new File(space))).into(spaceKeyImage);

        keyPopupBackground = Drawable.createFromPath(background);
        topBgDrawable = Drawable.createFromPath(top);
        previewImage.setBackground(null);
        previewImage.setImageDrawable(topBgDrawable);
    }


    @SuppressLint({"RestrictedApi", "WrongConstant"})
    public void updateKeyboardLayout() {
        // Sizes the preview to the default keyboard height plus the top bar height. Each of the
        // four rows gets a quarter of that and each key image a fifth. For example 800 + 120 = 920
        // px gives rows of 230 px and keys of 184 px.
        final float scaledHeight = ResourceUtils.getDefaultKeyboardHeight(
                getResources()) +
                getResources().getDimension(R.dimen.diy_top_height);

        final int keyboardHeight = (int) scaledHeight;
        if (keyboardPanel.getVisibility() == View.GONE) {
            AppPaths.isPreviewMode = false;
            keyboardPanel.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            editPanel.setVisibility(View.VISIBLE);
            previewPanel.setVisibility(View.GONE);
            closeFab.setVisibility(View.GONE);
            if (AppPaths.showToolbar){
                toolbarLayout.setVisibility(View.VISIBLE);
            }else{
                toolbarLayout.setVisibility(View.GONE);
            }
        }

        // The same height is applied to keyboardPanel and rootLayout, so the effect layer covers
        // exactly the keyboard area.
        LinearLayout.LayoutParams panellayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, keyboardHeight);

        keyboardPanel.setLayoutParams(panellayoutParams);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, keyboardHeight));

        LinearLayout Qlinearl = findViewById(R.id.linerQ );
        ViewGroup.LayoutParams linearparams = Qlinearl.getLayoutParams();
        linearparams.height = (keyboardHeight)/4;
        Qlinearl.setLayoutParams(linearparams);

        LinearLayout Alinearl = findViewById(R.id.lineA );
        ViewGroup.LayoutParams linearAparams = Alinearl.getLayoutParams();
        linearAparams.height = (keyboardHeight)/4;
        Alinearl.setLayoutParams(linearAparams);

        LinearLayout linearlZ = findViewById(R.id.linerZ);
        ViewGroup.LayoutParams linearlZparams = linearlZ.getLayoutParams();
        linearlZparams.height = (keyboardHeight)/4;
        linearlZ.setLayoutParams(linearlZparams);

        LinearLayout linearlS = findViewById(R.id.linerS);
        ViewGroup.LayoutParams linearlSparams = linearlS.getLayoutParams();
        linearlSparams.height = (keyboardHeight)/4;
        linearlS.setLayoutParams(linearlSparams);

        keyButtonQ.requestLayout();
        keyButtonQ.getLayoutParams().height = (keyboardHeight)/5;
        keyButtonQ.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelQ.setGravity(Gravity.CENTER);

        keyButtonW.requestLayout();
        keyButtonW.getLayoutParams().height = (keyboardHeight)/5;
        keyButtonW.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelW.setGravity(Gravity.CENTER);

        keyImageE.requestLayout();
        keyImageE.getLayoutParams().height = (keyboardHeight)/5;
        keyImageE.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelE.setGravity(Gravity.CENTER);

        keyImageR.requestLayout();
        keyImageR.getLayoutParams().height = (keyboardHeight)/5;
        keyImageR.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelR.setGravity(Gravity.CENTER);

        keyImageT.requestLayout();
        keyImageT.getLayoutParams().height = (keyboardHeight)/5;
        keyImageT.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelT.setGravity(Gravity.CENTER);

        keyImageY.requestLayout();
        keyImageY.getLayoutParams().height = (keyboardHeight)/5;
        keyImageY.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelY.setGravity(Gravity.CENTER);

        keyImageU.requestLayout();
        keyImageU.getLayoutParams().height = (keyboardHeight)/5;
        keyImageU.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelU.setGravity(Gravity.CENTER);

        keyImageI.requestLayout();
        keyImageI.getLayoutParams().height = (keyboardHeight)/5;
        keyImageI.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelI.setGravity(Gravity.CENTER);

        keyImageO.requestLayout();
        keyImageO.getLayoutParams().height = (keyboardHeight)/5;
        keyImageO.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelO.setGravity(Gravity.CENTER);

        keyImageP.requestLayout();
        keyImageP.getLayoutParams().height = (keyboardHeight)/5;
        keyImageP.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelP.setGravity(Gravity.CENTER);



        keyImageA.requestLayout();
        keyImageA.getLayoutParams().height = (keyboardHeight)/5;
        keyImageA.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelA.setGravity(Gravity.CENTER);

        keyImageS.requestLayout();
        keyImageS.getLayoutParams().height = (keyboardHeight)/5;
        keyImageS.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelS.setGravity(Gravity.CENTER);

        keyImageD.requestLayout();
        keyImageD.getLayoutParams().height = (keyboardHeight)/5;
        keyImageD.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelD.setGravity(Gravity.CENTER);

        keyImageF.requestLayout();
        keyImageF.getLayoutParams().height = (keyboardHeight)/5;
        keyImageF.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelF.setGravity(Gravity.CENTER);

        keyImageG.requestLayout();
        keyImageG.getLayoutParams().height = (keyboardHeight)/5;
        keyImageG.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelG.setGravity(Gravity.CENTER);

        keyImageH.requestLayout();
        keyImageH.getLayoutParams().height = (keyboardHeight)/5;
        keyImageH.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelH.setGravity(Gravity.CENTER);

        keyImageJ.requestLayout();
        keyImageJ.getLayoutParams().height = (keyboardHeight)/5;
        keyImageJ.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelJ.setGravity(Gravity.CENTER);

        keyImageK.requestLayout();
        keyImageK.getLayoutParams().height = (keyboardHeight)/5;
        keyImageK.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelK.setGravity(Gravity.CENTER);

        keyImageL.requestLayout();
        keyImageL.getLayoutParams().height = (keyboardHeight)/5;
        keyImageL.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelL.setGravity(Gravity.CENTER);

        keyImageZ.requestLayout();
        keyImageZ.getLayoutParams().height = (keyboardHeight)/5;
        keyImageZ.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelM.setGravity(Gravity.CENTER);

        keyImageX.requestLayout();
        keyImageX.getLayoutParams().height = (keyboardHeight)/5;
        keyImageX.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelX.setGravity(Gravity.CENTER);

        keyImageC.requestLayout();
        keyImageC.getLayoutParams().height = (keyboardHeight)/5;
        keyImageC.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelC.setGravity(Gravity.CENTER);

        keyImageV.requestLayout();
        keyImageV.getLayoutParams().height = (keyboardHeight)/5;
        keyImageV.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelB.setGravity(Gravity.CENTER);

        keyImageB.requestLayout();
        keyImageB.getLayoutParams().height = (keyboardHeight)/5;
        keyImageB.setScaleType(ImageView.ScaleType.FIT_XY);
        keyBLabel.setGravity(Gravity.CENTER);

        keyImageN.requestLayout();
        keyImageN.getLayoutParams().height = (keyboardHeight)/5;
        keyImageN.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelZ.setGravity(Gravity.CENTER);

        keyImageM.requestLayout();
        keyImageM.getLayoutParams().height = (keyboardHeight)/5;
        keyImageM.setScaleType(ImageView.ScaleType.FIT_XY);
        enterLabel.setGravity(Gravity.CENTER);



        shiftKeyImage.requestLayout();
        shiftKeyImage.getLayoutParams().height = (keyboardHeight)/5;
        shiftKeyImage.setScaleType(ImageView.ScaleType.FIT_XY);


        deleteKeyImage.requestLayout();
        deleteKeyImage.getLayoutParams().height = (keyboardHeight)/5;
        deleteKeyImage.setScaleType(ImageView.ScaleType.FIT_XY);

        dotKeyImage.requestLayout();
        dotKeyImage.getLayoutParams().height = (keyboardHeight)/5;
        dotKeyImage.setScaleType(ImageView.ScaleType.FIT_XY);

        numButton.requestLayout();
        numButton.getLayoutParams().height = (keyboardHeight)/5;
        numButton.setScaleType(ImageView.ScaleType.FIT_XY);
        numKeyLabel.setGravity(Gravity.CENTER);


        spaceKeyImage.requestLayout();
        spaceKeyImage.getLayoutParams().height = (keyboardHeight)/5;
        spaceKeyImage.setScaleType(ImageView.ScaleType.FIT_XY);


        commaKeyImage.requestLayout();
        commaKeyImage.getLayoutParams().height = (keyboardHeight)/5;
        commaKeyImage.setScaleType(ImageView.ScaleType.FIT_XY);

        enterKeyImage.requestLayout();
        enterKeyImage.getLayoutParams().height = (keyboardHeight)/5;
        enterKeyImage.setScaleType(ImageView.ScaleType.FIT_XY);

    }

    /**
     * onTouch calls this on touch-up for a new theme. It plays the key sound when one is chosen
     * and puts each key's unpressed image back. Letter keys use loadPreviewImage2. The number,
     * shift, delete and enter keys use the side-key normal path that loadCustomTheme stored in
     * animationPath, or its nine-patch. Online themes use the decoded bitmaps.
     */
    public void getPressClick(View v) {
        // An empty sound_path_tmp means no key sound was chosen, so nothing plays.
        if (!getStoredString("sound_path_tmp").equals("")) {
            playSound();
        }
        if (v.getId() == R.id.buttonq) {
            loadPreviewImage2(keyButtonQ);

        } else if (v.getId() == R.id.buttonw) {
            loadPreviewImage2(keyButtonW);

        } else if (v.getId() == R.id.buttone) {
            loadPreviewImage2(keyImageE);

        } else if (v.getId() == R.id.buttonr) {
            loadPreviewImage2(keyImageR);

        } else if (v.getId() == R.id.buttont) {
            loadPreviewImage2(keyImageT);

        } else if (v.getId() == R.id.buttony) {
            loadPreviewImage2(keyImageY);

        } else if (v.getId() == R.id.buttonu) {
            loadPreviewImage2(keyImageU);

        } else if (v.getId() == R.id.buttoni) {
            loadPreviewImage2(keyImageI);

        } else if (v.getId() == R.id.buttono) {
            loadPreviewImage2(keyImageO);

        } else if (v.getId() == R.id.buttonp) {
            loadPreviewImage2(keyImageP);

        } else if (v.getId() == R.id.buttona) {
            loadPreviewImage2(keyImageA);

        } else if (v.getId() == R.id.buttons) {
            loadPreviewImage2(keyImageS);

        } else if (v.getId() == R.id.buttond) {
            loadPreviewImage2(keyImageD);

        } else if (v.getId() == R.id.buttonf) {
            loadPreviewImage2(keyImageF);

        } else if (v.getId() == R.id.buttong) {

            loadPreviewImage2(keyImageG);

        } else if (v.getId() == R.id.buttonh) {
            loadPreviewImage2(keyImageH);

        } else if (v.getId() == R.id.buttonj) {
            loadPreviewImage2(keyImageJ);

        } else if (v.getId() == R.id.buttonk) {
            loadPreviewImage2(keyImageK);

        } else if (v.getId() == R.id.buttonl) {
            loadPreviewImage2(keyImageL);

        } else if (v.getId() == R.id.buttonz) {
            loadPreviewImage2(keyImageZ);

        } else if (v.getId() == R.id.buttonx) {
            loadPreviewImage2(keyImageX);

        } else if (v.getId() == R.id.buttonc) {
            loadPreviewImage2(keyImageC);

        } else if (v.getId() == R.id.buttonv) {
            loadPreviewImage2(keyImageV);

        } else if (v.getId() == R.id.buttonb) {
            loadPreviewImage2(keyImageB);

        } else if (v.getId() == R.id.buttonn) {
            loadPreviewImage2(keyImageN);

        } else if (v.getId() == R.id.buttonm) {
            loadPreviewImage2(keyImageM);

        } else if (v.getId() == R.id.buttonnum) {

            try {
                numButton.setImageBitmap(null);
                if (themeSource.equals("online")) {
                    numButton.setImageBitmap(sideKeyUnpressedBitmap);
                } else if (!animationPath.endsWith(".9.png")) {

                    // A side-key path that does not end in .9.png is loaded by Glide from the
                    // file. A .9.png path uses the nine-patch built earlier.
                    Glide.with(getApplicationContext()).load(Uri.fromFile(new File( animationPath))).into(numButton);
                } else {
                    numButton.setImageDrawable(sideKeyUnpressedPatch);
                }
            } catch (Exception ignored) {

            }

        } else if (v.getId() == R.id.buttonshift) {

            try {
                shiftKeyImage.setImageBitmap(null);
                if (themeSource.equals("online")) {
                    shiftKeyImage.setImageBitmap(sideKeyUnpressedBitmap);
                } else if (!animationPath.endsWith(".9.png")) {

                    Glide.with(getApplicationContext()).load(Uri.fromFile(new File(animationPath))).into(shiftKeyImage);
                } else {
                    shiftKeyImage.setImageDrawable(sideKeyUnpressedPatch);
                }
            } catch (Exception ignored) {

            }

        } else if (v.getId() == R.id.buttonDel) {

            try {
                deleteKeyImage.setImageBitmap(null);
                if (themeSource.equals("online")) {
                    deleteKeyImage.setImageBitmap(sideKeyUnpressedBitmap);
                } else if (!animationPath.endsWith(".9.png")) {

                    Glide.with(getApplicationContext()).load(Uri.fromFile(new File(animationPath))).into(deleteKeyImage);
                } else {
                    deleteKeyImage.setImageDrawable(sideKeyUnpressedPatch);
                }
            } catch (Exception ignored) {

            }

        } else if (v.getId() == R.id.buttonENter) {

            try {
                enterKeyImage.setImageBitmap(null);
                if (themeSource.equals("online")) {
                    enterKeyImage.setImageBitmap(sideKeyUnpressedBitmap);
                } else if (!animationPath.endsWith(".9.png")) {

                    Glide.with(getApplicationContext()).load(Uri.fromFile(new File(animationPath))).into(enterKeyImage);
                } else {
                    enterKeyImage.setImageDrawable(sideKeyUnpressedPatch);
                }
            } catch (Exception ignored) {

            }

        } else if (v.getId() == R.id.buttondot) {

            try {
                dotKeyImage.setImageBitmap(null);
                if (themeSource.equals("online")) {
                    dotKeyImage.setImageBitmap(keyUnpressedBitmap);
                } else if (!imagePath2.endsWith(".9.png")) {

                    Glide.with(getApplicationContext()).load(Uri.fromFile(new File(imagePath2))).into(dotKeyImage);
                } else {
                    dotKeyImage.setImageDrawable(keyUnpressedPatch);
                }
            } catch (Exception ignored) {

            }

        } else if (v.getId() == R.id.buttoncomma) {

            try {
                commaKeyImage.setImageBitmap(null);
                if (themeSource.equals("online")) {
                    commaKeyImage.setImageBitmap(keyUnpressedBitmap);
                } else if (!imagePath2.endsWith(".9.png")) {

                    Glide.with(getApplicationContext()).load(Uri.fromFile(new File(imagePath2))).into(commaKeyImage);
                } else {
                    commaKeyImage.setImageDrawable(keyUnpressedPatch);
                }
            } catch (Exception ignored) {

            }

        } else if (v.getId() == R.id.buttonSpace1) {

            try {
                spaceKeyImage.setImageBitmap(null);
                // Online themes, and new themes without their own space image, use the stored bitmap
                if (themeSource.equals("online") || (themeSource.equals("new") && bgGifUrl==null)) {
                    spaceKeyImage.setImageBitmap(spaceKeyUnpressedBitmap);
                } else if (!bgGifUrl.endsWith(".9.png")) {

                    Glide.with(getApplicationContext()).load(Uri.fromFile(new File( bgGifUrl))).into(spaceKeyImage);
                } else {
                    spaceKeyImage.setImageDrawable(spaceKeyUnpressedPatch);
                }
            } catch (Exception ignored) {

            }


        }

    }


    // Shows the pressed look of the touched key in the editor keyboard.
    public void getPressClickForEdit(View view) {
        // onTouch calls this on touch-up in edit mode. Letter, dot and comma keys get
        // keyBackground.normal through setKeyBackground, the number, shift, delete and enter keys
        // get noPreview, and space gets its own background.
        if (!getStringPref("sound_path_tmp").equals("")) {
            playSound();
        }
        if (view.getId() == R.id.buttonq) {
            setKeyBackground(keyButtonQ);
        } else if (view.getId() == R.id.buttonw) {
            setKeyBackground(keyImageW);
        } else if (view.getId() == R.id.buttone) {
            setKeyBackground(keyImageE);
        } else if (view.getId() == R.id.buttonr) {
            setKeyBackground(keyImageR);
        } else if (view.getId() == R.id.buttont) {
            setKeyBackground(keyImageT);
        } else if (view.getId() == R.id.buttony) {
            setKeyBackground(keyImageY);
        } else if (view.getId() == R.id.buttonu) {
            setKeyBackground(keyImageU);
        } else if (view.getId() == R.id.buttoni) {
            setKeyBackground(keyImageI);
        } else if (view.getId() == R.id.buttono) {
            setKeyBackground(keyImageO);
        } else if (view.getId() == R.id.buttonp) {
            setKeyBackground(keyImageP);
        } else if (view.getId() == R.id.buttona) {
            setKeyBackground(keyImageA);
        } else if (view.getId() == R.id.buttons) {
            setKeyBackground(keyButtonS);
        } else if (view.getId() == R.id.buttond) {
            setKeyBackground(keyImageD);
        } else if (view.getId() == R.id.buttonf) {
            setKeyBackground(keyImageF);
        } else if (view.getId() == R.id.buttong) {
            setKeyBackground(keyImageG);
        } else if (view.getId() == R.id.buttonh) {
            setKeyBackground(keyImageH);
        } else if (view.getId() == R.id.buttonj) {
            setKeyBackground(keyImageJ);
        } else if (view.getId() == R.id.buttonk) {
            setKeyBackground(keyImageK);
        } else if (view.getId() == R.id.buttonl) {
            setKeyBackground(keyImageL);
        } else if (view.getId() == R.id.buttonz) {
            setKeyBackground(keyImageZ);
        } else if (view.getId() == R.id.buttonx) {
            setKeyBackground(keyImageX);
        } else if (view.getId() == R.id.buttonc) {
            setKeyBackground(keyImageC);
        } else if (view.getId() == R.id.buttonv) {
            setKeyBackground(keyImageV);
        } else if (view.getId() == R.id.buttonb) {
            setKeyBackground(keyImageB);
        } else if (view.getId() == R.id.buttonn) {
            setKeyBackground(keyImageN);
        } else if (view.getId() == R.id.buttonm) {
            setKeyBackground(keyImageM);
        } else if (view.getId() == R.id.buttondot) {
            setKeyBackground(dotKeyImage);
        } else if (view.getId() == R.id.buttoncomma) {
            setKeyBackground(commaKeyImage);
        } else if (view.getId() == R.id.buttonnum) {
            try {
                numButton.setImageDrawable(themeResources.keyBackground.noPreview);
            } catch (Exception ignored) {
            }
        } else if (view.getId() == R.id.buttonshift) {
            try {
                shiftButton.setImageDrawable(themeResources.keyBackground.noPreview);
            } catch (Exception ignored) {
            }
        } else if (view.getId() == R.id.buttonDel) {
            try {
                deleteKeyImage.setImageDrawable(themeResources.keyBackground.noPreview);
            } catch (Exception ignored) {
            }
        } else if (view.getId() == R.id.buttonENter) {
            try {
                enterKeyImage.setImageDrawable(themeResources.keyBackground.noPreview);
            } catch (Exception ignored) {
            }
        } else if (view.getId() == R.id.buttonSpace1) {
            try {
                spaceKeyImage.setImageDrawable(themeResources.keyBackground.space);
            } catch (Exception ignored) {
            }
        }
    }

    // Restores the released key's image and, when previews are enabled, shows its preview popup.
    public void getUnPressClick(View view) {
        // onTouch calls this on touch-down for a new theme. Each letter key gets its pressed image
        // through loadPreviewImage and then a label popup, unless pref_key_preview_enabled
        // (default true) is off.
        dismissPopup();
        ImageView imageView = null;
        TextView textView = null;


        if (view.getId() == R.id.buttonq) {
            loadPreviewImage(keyButtonQ);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyButtonQ;
            textView = keyLabelQ;
        } else if (view.getId() == R.id.buttonw) {
            loadPreviewImage(keyImageW);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageW;
            textView = keyLabelW;
        } else if (view.getId() == R.id.buttone) {
            loadPreviewImage(keyImageE);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageE;
            textView = keyLabelE;
        } else if (view.getId() == R.id.buttonr) {
            loadPreviewImage(keyImageR);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageR;
            textView = keyLabelR;
        } else if (view.getId() == R.id.buttont) {
            loadPreviewImage(keyImageT);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageT;
            textView = keyLabelT;
        } else if (view.getId() == R.id.buttony) {
            loadPreviewImage(keyImageY);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageY;
            textView = keyLabelY;
        } else if (view.getId() == R.id.buttonu) {
            loadPreviewImage(keyImageU);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageU;
            textView = keyLabelU;
        } else if (view.getId() == R.id.buttoni) {
            loadPreviewImage(keyImageI);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageI;
            textView = keyLabelI;
        } else if (view.getId() == R.id.buttono) {
            loadPreviewImage(keyImageO);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageO;
            textView = keyLabelO;
        } else if (view.getId() == R.id.buttonp) {
            loadPreviewImage(keyImageP);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageP;
            textView = keyLabelP;
        } else if (view.getId() == R.id.buttona) {
            loadPreviewImage(keyImageA);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageA;
            textView = keyLabelA;
        } else if (view.getId() == R.id.buttons) {
            loadPreviewImage(keyButtonS);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyButtonS;
            textView = keyLabelS;
        } else if (view.getId() == R.id.buttond) {
            loadPreviewImage(keyImageD);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageD;
            textView = keyLabelD;
        } else if (view.getId() == R.id.buttonf) {
            loadPreviewImage(keyImageF);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageF;
            textView = keyLabelF;
        } else if (view.getId() == R.id.buttong) {
            loadPreviewImage(keyImageG);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageG;
            textView = keyLabelG;
        } else if (view.getId() == R.id.buttonh) {
            loadPreviewImage(keyImageH);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageH;
            textView = keyLabelH;
        } else if (view.getId() == R.id.buttonj) {
            loadPreviewImage(keyImageJ);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageJ;
            textView = keyLabelJ;
        } else if (view.getId() == R.id.buttonk) {
            loadPreviewImage(keyImageK);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageK;
            textView = keyLabelK;
        } else if (view.getId() == R.id.buttonl) {
            loadPreviewImage(keyImageL);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageL;
            textView = keyLabelL;
        } else if (view.getId() == R.id.buttonz) {
            loadPreviewImage(keyImageZ);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageZ;
            textView = keyLabelZ;
        } else if (view.getId() == R.id.buttonx) {
            loadPreviewImage(keyImageX);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageX;
            textView = keyLabelX;
        } else if (view.getId() == R.id.buttonc) {
            loadPreviewImage(keyImageC);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageC;
            textView = keyLabelC;
        } else if (view.getId() == R.id.buttonv) {
            loadPreviewImage(keyImageV);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageV;
            textView = keyLabelV;
        } else if (view.getId() == R.id.buttonb) {
            loadPreviewImage(keyImageB);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageB;
            textView = keyLabelB;
        } else if (view.getId() == R.id.buttonn) {
            loadPreviewImage(keyImageN);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageN;
            textView = keyLabelN;
        } else if (view.getId() == R.id.buttonm) {
            loadPreviewImage(keyImageM);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageM;
            textView = keyLabelM;
        } else if (view.getId() == R.id.buttonnum) {
            // The number key shows the side-key pressed image from keyPathMenu and still gets a
            // popup.
            try {
                numButton.setImageBitmap(null); // Clear any previous bitmap
                if (themeSource.equals("online") || (themeSource.equals("new") && keyPathMenu == null)) {
                    numButton.setImageBitmap(sideKeyPressedBitmap);
                } else if(keyPathMenu.endsWith(".9.png")) {
                    numButton.setImageDrawable(sideKeyPressedPatch);
                } else {
                    Glide.with(getApplicationContext())
                            .load(Uri.fromFile(new File(keyPathMenu)))
                            .into(numButton);
                }
            } catch (Exception ignored) {
            }
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = numButton;
            textView = numKeyLabel;
        } else if (view.getId() == R.id.buttonshift) {
            try {
                shiftButton.setImageBitmap(null); // Clear any previous bitmap
                if (themeSource.equals("online") || (themeSource.equals("new") && keyPathMenu == null)) {
                    shiftButton.setImageBitmap(sideKeyPressedBitmap);
                } else if(keyPathMenu.endsWith(".9.png")) {
                    shiftButton.setImageDrawable(sideKeyPressedPatch);
                } else {
                    Glide.with(getApplicationContext())
                            .load(Uri.fromFile(new File(keyPathMenu)))
                            .into(shiftButton);
                }
            } catch (Exception ignored) {
            }
            // Shift, delete, enter and space swap their image and return without a popup.
            return;
        } else if (view.getId() == R.id.buttonDel) {
            try {
                deleteKeyImage.setImageBitmap(null);
                if (themeSource.equals("online") || (themeSource.equals("new") && keyPathMenu == null)) {
                    deleteKeyImage.setImageBitmap(sideKeyPressedBitmap);
                } else if(keyPathMenu.endsWith(".9.png")) {
                    deleteKeyImage.setImageDrawable(sideKeyPressedPatch);
                } else {
                    Glide.with(getApplicationContext())
                            .load(Uri.fromFile(new File(keyPathMenu)))
                            .into(deleteKeyImage);
                }
            } catch (Exception ignored) {
            }
            return;
        } else if (view.getId() == R.id.buttonENter) {
            try {
                enterKeyImage.setImageBitmap(null);
                if (themeSource.equals("online") || (themeSource.equals("new") && keyPathMenu == null)) {
                    enterKeyImage.setImageBitmap(sideKeyPressedBitmap);
                } else if(keyPathMenu.endsWith(".9.png")) {
                    enterKeyImage.setImageDrawable(sideKeyPressedPatch);
                } else {
                    Glide.with(getApplicationContext())
                            .load(Uri.fromFile(new File(keyPathMenu)))
                            .into(enterKeyImage);
                }
            } catch (Exception ignored) {
            }
            return;
        } else if (view.getId() == R.id.buttondot) {
            try {
                dotKeyImage.setImageBitmap(null);
                // The dot and comma keys use the letter-key pressed image from imagePath and do
                // get a popup.
                if (themeSource.equals("online") || (themeSource.equals("new") && imagePath == null)) {
                    dotKeyImage.setImageBitmap(keyPressedBitmap);
                } else if(imagePath.endsWith(".9.png")) {
                    dotKeyImage.setImageDrawable(keyPressedPatch);
                } else {
                    Glide.with(getApplicationContext())
                            .load(Uri.fromFile(new File(imagePath)))
                            .into(dotKeyImage);
                }
            } catch (Exception ignored) {
            }
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = dotKeyImage;
            textView = dotKeyLabel;
        } else if (view.getId() == R.id.buttoncomma) {
            try {
                commaKeyImage.setImageBitmap(null);
                if (themeSource.equals("online") || (themeSource.equals("new") && imagePath == null)) {
                    commaKeyImage.setImageBitmap(keyPressedBitmap);
                } else if(imagePath.endsWith(".9.png")) {
                    commaKeyImage.setImageDrawable(keyPressedPatch);
                } else {
                    Glide.with(getApplicationContext())
                            .load(Uri.fromFile(new File(imagePath)))
                            .into(commaKeyImage);
                }
            } catch (Exception ignored) {
            }
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = commaKeyImage;
            textView = commaKeyLabel;
        } else if (view.getId() == R.id.buttonSpace1) {
            try {
                spaceKeyImage.setImageBitmap(null);
                if (themeSource.equals("online") || (themeSource.equals("new") && bgPath == null)) {
                    spaceKeyImage.setImageBitmap(spaceKeyPressedBitmap);
                } else if(bgPath.endsWith(".9.png")) {
                    spaceKeyImage.setImageDrawable(spaceKeyPressedPatch);
                } else {
                    Glide.with(getApplicationContext())
                            .load(Uri.fromFile(new File(bgPath)))
                            .into(spaceKeyImage);
                }
            } catch (Exception ignored) {
            }
            return;
        } else {
            return;
        }

        // Reached only for letters, number, dot and comma, after their image swap and the preview
        // check.
        showPreviewPopup(imageView, textView);
    }

    /**
     * Handles the normal click for edit mode.
     * Applies standard keyboard visuals (unpressed state) to the view
     * and triggers the key preview if enabled.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void getUnPressClickForEdit(View view) {
        dismissPopup();
        // onTouch calls this on touch-down in edit mode. Every letter, dot and comma key shows the
        // first state drawable of the normal background through loadKeyDrawable, followed by the
        // popup when previews are on.
        if (view.getId() == R.id.buttonq) {
            loadKeyDrawable(keyButtonQ);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyButtonQ, keyLabelQ);
            }
        } else if (view.getId() == R.id.buttonw) {
            loadKeyDrawable(keyImageW);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageW, keyLabelW);
            }
        } else if (view.getId() == R.id.buttone) {
            loadKeyDrawable(keyImageE);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageE, keyLabelE);
            }
        } else if (view.getId() == R.id.buttonr) {
            loadKeyDrawable(keyImageR);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageR, keyLabelR);
            }
        } else if (view.getId() == R.id.buttont) {
            loadKeyDrawable(keyImageT);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageT, keyLabelT);
            }
        } else if (view.getId() == R.id.buttony) {
            loadKeyDrawable(keyImageY);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageY, keyLabelY);
            }
        } else if (view.getId() == R.id.buttonu) {
            loadKeyDrawable(keyImageU);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageU, keyLabelU);
            }
        } else if (view.getId() == R.id.buttoni) {
            loadKeyDrawable(keyImageI);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageI, keyLabelI);
            }
        } else if (view.getId() == R.id.buttono) {
            loadKeyDrawable(keyImageO);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageO, keyLabelO);
            }
        } else if (view.getId() == R.id.buttonp) {
            loadKeyDrawable(keyImageP);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageP, keyLabelP);
            }
        } else if (view.getId() == R.id.buttona) {
            loadKeyDrawable(keyImageA);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageA, keyLabelA);
            }
        } else if (view.getId() == R.id.buttons) {
            loadKeyDrawable(keyImageS);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageS, keyLabelS);
            }
        } else if (view.getId() == R.id.buttond) {
            loadKeyDrawable(keyImageD);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageD, keyLabelD);
            }
        } else if (view.getId() == R.id.buttonf) {
            loadKeyDrawable(keyImageF);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageF, keyLabelF);
            }
        } else if (view.getId() == R.id.buttong) {
            loadKeyDrawable(keyImageG);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageG, keyLabelG);
            }
        } else if (view.getId() == R.id.buttonh) {
            loadKeyDrawable(keyImageH);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageH, keyLabelH);
            }
        } else if (view.getId() == R.id.buttonj) {
            loadKeyDrawable(keyImageJ);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageJ, keyLabelJ);
            }
        } else if (view.getId() == R.id.buttonk) {
            loadKeyDrawable(keyImageK);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageK, keyLabelK);
            }
        } else if (view.getId() == R.id.buttonl) {
            loadKeyDrawable(keyImageL);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageL, keyLabelL);
            }
        } else if (view.getId() == R.id.buttonz) {
            loadKeyDrawable(keyImageZ);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageZ, keyLabelZ);
            }
        } else if (view.getId() == R.id.buttonx) {
            loadKeyDrawable(keyImageX);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageX, keyLabelX);
            }
        } else if (view.getId() == R.id.buttonc) {
            loadKeyDrawable(keyImageC);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageC, keyLabelC);
            }
        } else if (view.getId() == R.id.buttonv) {
            loadKeyDrawable(keyImageV);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageV, keyLabelV);
            }
        } else if (view.getId() == R.id.buttonb) {
            loadKeyDrawable(keyImageB);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageB, keyBLabel);
            }
        } else if (view.getId() == R.id.buttonn) {
            loadKeyDrawable(keyImageN);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageN, keyLabelN);
            }
        } else if (view.getId() == R.id.buttonm) {
            loadKeyDrawable(keyImageM);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageM, keyLabelM);
            }
        } else if (view.getId() == R.id.buttondot) {
            loadKeyDrawable(dotKeyImage);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(dotKeyImage, dotKeyLabel);
            }
        } else if (view.getId() == R.id.buttoncomma) {
            loadKeyDrawable(commaKeyImage);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(commaKeyImage, commaKeyLabel);
            }
        } else if (view.getId() == R.id.buttonnum) {
            // getStateDrawable needs API 29, which is why this method carries RequiresApi Q. Index
            // 0 is the first state entry of the noPreview list. If that background is not a
            // StateListDrawable, any reference on the way is null, or the device is below API 29
            // (NoSuchMethodError), the empty catch leaves the key image as it was.
            try {
                numKeyImage.setImageDrawable(((StateListDrawable) themeResources.keyBackground.noPreview)
                        .getStateDrawable(0));
            } catch (Exception | NoSuchMethodError e) {
            }
            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(numKeyImage, numKeyLabel);
            }
        } else if (view.getId() == R.id.buttonshift) {
            try {
                shiftButton.setImageDrawable(((StateListDrawable) themeResources.keyBackground.noPreview)
                        .getStateDrawable(0));
            } catch (Exception | NoSuchMethodError e) {
            }
        } else if (view.getId() == R.id.buttonDel) {
            try {
                deleteKeyImage.setImageDrawable(((StateListDrawable) themeResources.keyBackground.noPreview).getStateDrawable(0));
            } catch (Exception | NoSuchMethodError eEnter) {
            }
        } else if (view.getId() == R.id.buttonENter) {
            try {
                enterKeyImage.setImageDrawable(((StateListDrawable) themeResources.keyBackground.noPreview).getStateDrawable(0));
            } catch (Exception | NoSuchMethodError e) {
            }
        } else if (view.getId() == R.id.buttonSpace1) {
            try {
                spaceKeyImage.setImageDrawable(((StateListDrawable) themeResources.keyBackground.space).getStateDrawable(0));
            } catch (Exception | NoSuchMethodError eEnter) {
            }
        }
    }

    /**
     * Reads a boolean value from shared preferences.
     */
    public Boolean getBooleanPreference(String key, boolean defaultValue) {
        // Returns a boxed Boolean. getBooleanPref unboxes it for callers that want a primitive.
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * Shows the edit panels again if they are hidden and restores the
     * default key label text sizes.
     */
    @SuppressLint({"RestrictedApi", "WrongConstant"})
    public void resetKeyboardView() {

        // Panels are restored only when keyboardPanel is hidden, that is, while the full preview is
        // shown. Otherwise only the label sizes are reset.
        if (keyboardPanel.getVisibility() == View.GONE) {
            AppPaths.isPreviewMode = false;
            keyboardPanel.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            editPanel.setVisibility(View.VISIBLE);
            previewPanel.setVisibility(View.GONE);
            closeFab.setVisibility(View.GONE);

            if (AppPaths.showToolbar) {
                toolbarLayout.setVisibility(View.VISIBLE);
            } else {
                toolbarLayout.setVisibility(View.GONE);
            }
        }
        // setTextSize(float) reads the value as sp, so every letter label goes back to 24 sp.
        keyLabelQ.setTextSize(24);
        keyLabelW.setTextSize(24);
        keyLabelE.setTextSize(24);
        keyLabelR.setTextSize(24);
        keyLabelT.setTextSize(24);
        keyLabelY.setTextSize(24);
        keyLabelU.setTextSize(24);
        keyLabelI.setTextSize(24);
        keyLabelO.setTextSize(24);
        keyLabelP.setTextSize(24);
        keyLabelA.setTextSize(24);
        keyLabelS.setTextSize(24);
        keyLabelD.setTextSize(24);
        keyLabelF.setTextSize(24);
        keyLabelG.setTextSize(24);
        keyLabelH.setTextSize(24);
        keyLabelJ.setTextSize(24);
        keyLabelK.setTextSize(24);
        keyLabelL.setTextSize(24);
        keyLabelZ.setTextSize(24);
        keyLabelX.setTextSize(24);
        keyLabelC.setTextSize(24);
        keyLabelV.setTextSize(24);
        keyBLabel.setTextSize(24);
        keyLabelN.setTextSize(24);
        keyLabelM.setTextSize(24);
    }

    /**
     * Applies the current theme's colors, background and drawables to the preview keyboard.
     */
    @SuppressLint("WrongConstant")
    public void applyTheme() {
        // Lays out the preview, then colours it. Edit mode takes colours from themeResources. New
        // themes take them from sdCardHelper and reset to the default typeface.
        updateKeyboardLayout();

        // Apply theme-specific colors
        if (compactMode) {
            setAllTextColors(themeResources.keyLabel.normal.getDefaultColor());
            setHintColor(themeResources.topbar.topbarTextColor);
            setPopupTextColor(themeResources.keyPreview.labelColor);
        } else {
            setPopupTextColor(Color.parseColor(sdCardHelper.keyPreviewTextColor));
            setAllTextColors(Color.parseColor(sdCardHelper.keyTextColor));
            setHintColor(Color.parseColor(sdCardHelper.colorSuggested));
            fontTypeface = Typeface.DEFAULT;
            applyTypeface(fontTypeface);
        }

        // Commits anything left pending in the shared editor.
        prefsEditor.commit();

        // Request storage permission before preparing theme files
        if (!compactMode) {
            // A new theme's bundled files are unpacked and loaded only after storage permission is
            // granted. A denial leaves the preview without them.
            PermissionHelper.requestPermissions(0, JKDiyActivity.this, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    prepareThemeFiles();
                }

                @Override
                public void onDenied(boolean neverAskAgain) {

                }
            }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }

        if(compactMode){
            ThemeSettings.onlineTheme = getStringPreference("onlineTheme");

            // Edit mode shows either the theme's solid background colour or its background image,
            // loaded with both Glide caches bypassed so that a changed file is read again.
            if (themeResources.isBgColorApply) {
                backgroundView.setImageResource(0);
                backgroundView.setBackgroundColor(themeResources.bg_color);
            } else {
                try {
                    Glide.with(this)
                            .load(themeResources.keyboardBackground)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(backgroundView);
                } catch (Exception e) {
                    // If starting the first load throws, the app's own background drawable is
                    // loaded instead.
                    Glide.with(this)
                            .load(R.drawable.background)
                            .skipMemoryCache(true)
                            .into(backgroundView);
                }
            }
        }

        if (compactMode) {
            keyPopupBackground = themeResources.keyPreview.background;
            topBgDrawable = themeResources.topbar.background;

            previewImage.setBackground(null);
            previewImage.setImageDrawable(topBgDrawable);

            try {

                // Any exception while setting the drawables is ignored, which can leave some keys
                // with their earlier images.
                setDrawables(
                        themeResources.keyBackground.normal,
                        themeResources.icon_menu,
                        themeResources.icon_emoji,
                        themeResources.icon_voice,
                        themeResources.icon_trans,
                        themeResources.icon_menu_right,
                        themeResources.keyBackground.noPreview,
                        themeResources.keyBackground.space,

                        themeResources.deleteSymbol,
                        themeResources.shiftSymbol.def,
                        themeResources.actionSymbol.enter,
                        themeResources.spaceSymbol
                );

            } catch (Exception e) {

            }

            // The SRC_IN tint is applied only when the theme asks for a menu colour. The icons
            // otherwise keep their own colours.
            if (themeResources.isMenuColorApply) {
                int menuColor = themeResources.topbar.topbarFunctionsColor;
                menuIcon.setColorFilter(new PorterDuffColorFilter(menuColor, PorterDuff.Mode.SRC_IN));
                emojiIcon.setColorFilter(new PorterDuffColorFilter(menuColor, PorterDuff.Mode.SRC_IN));
                voiceIcon.setColorFilter(new PorterDuffColorFilter(menuColor, PorterDuff.Mode.SRC_IN));
                transIcon.setColorFilter(new PorterDuffColorFilter(menuColor, PorterDuff.Mode.SRC_IN));
                menuRightIcon.setColorFilter(new PorterDuffColorFilter(menuColor, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Helper method to get integer preference
     */
    public int getIntPreference(String key, int defaultValue) {
        // Returns defaultValue while prefs is still unset, which is before setupViews.
        if (prefs != null) {
            return prefs.getInt(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Sets up and starts the keyboard animation view with the given animation path.
     */
    @SuppressLint({"WrongConstant", "RestrictedApi"})
    public void showAnimation(String animation) {

        if (keyboardPanel.getVisibility() == View.GONE) {
            AppPaths.isPreviewMode = false;
            keyboardPanel.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            editPanel.setVisibility(View.VISIBLE);
            previewPanel.setVisibility(View.GONE);
            closeFab.setVisibility(View.GONE);
            toolbarLayout.setVisibility(View.VISIBLE);
        }

        ThemeSettings.currentTheme.animation = animation;

        if (!animation.equals("")) {
            kbAnimationLayout.removeAllViews();
            simAnimView = new JKMySimAnimView(getApplicationContext(), sensorManager, display, windowManager2, animation);
            simAnimView.setAlpha(ThemeSettings.animationAlpha);
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            simAnimView.setLayoutParams(lp2);
            simAnimView.setBackgroundResource(android.R.color.transparent);

            // The layout was emptied just above, so the count is 0 here and the new view is always
            // added.
            if (kbAnimationLayout.getChildCount() == 0) {
                kbAnimationLayout.removeAllViews();
                kbAnimationLayout.addView(simAnimView);
            }

            simAnimView.startAnimation();

        } else {
            kbAnimationLayout.removeAllViews();
        }
    }

    /**
     * Retrieves a string preference value from the DiyPrefs manager.
     */
    public String getStringPreference(String key) {
        return DiyPrefs.getString(this, key);
    }

    /**
     * Configures and starts the keyboard animation view with a specific path and alpha.
     */
    @SuppressLint({"WrongConstant", "RestrictedApi"})
    public void showAnimationWithAlpha(String path, int alpha) {

        if (!path.equals("")) {
            kbAnimationLayout.removeAllViews();
            simAnimView = new JKMySimAnimView(getApplicationContext(), sensorManager, display, windowManager2, path);
            simAnimView.setAlpha(ThemeSettings.animationAlpha);
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            simAnimView.setLayoutParams(lp2);
            simAnimView.setBackgroundResource(android.R.color.transparent);

            if (kbAnimationLayout.getChildCount() == 0) {
                kbAnimationLayout.removeAllViews();
                kbAnimationLayout.addView(simAnimView);
            }

            simAnimView.setAlpha(alpha);
            simAnimView.startAnimation(); // Start animation

        } else {
            kbAnimationLayout.removeAllViews();
        }
    }

    /**
     * Captures a view as a Bitmap.
     */
    public Bitmap captureViewBitmap(View v) {
        // Renders the view at its laid-out size onto a canvas filled with its background, or with
        // white when it has none. It returns null if the view has no measured size, or on any
        // exception or out-of-memory error.
        try {
            int measuredHeight = v.getMeasuredHeight();
            int measuredWidth = v.getMeasuredWidth();
            if (measuredHeight <= 0 || measuredWidth <= 0) return null;

            Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            Drawable bg = v.getBackground();
            if (bg != null) {
                bg.draw(c);
            } else {
                // Without a background, fill with white
                c.drawColor(Color.WHITE);
            }
            v.draw(c);

            return b;
        } catch (Exception | OutOfMemoryError e) {

        }

        return null;
    }
    @SuppressLint({"WrongConstant", "RestrictedApi"})
    public void setKeyboardBackground(final Bitmap bmp) {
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
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                keyboardBackgroundView.setBackground(null);
            } else {
                keyboardBackgroundView.setImageDrawable(null);
            }
        } catch (Exception e) {
        }
        try {
            if (bmp != null) {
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
    public void setFallingAnimation(String fallingPath) {
        if (mainPanel.getVisibility() == View.GONE) {
            AppPaths.panelHidden = false;
            mainPanel.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            editPanel.setVisibility(View.VISIBLE);
            previewPanel.setVisibility(View.GONE);
            closeFab.setVisibility(View.GONE);
            toolbarLayout.setVisibility(View.VISIBLE);
        }
        DiyConstants.tmpThemeModel.falling = fallingPath;
        if (!fallingPath.equals("")) {
            Bitmap fallingBitmap = BitmapFactory.decodeFile(fallingPath, new BitmapFactory.Options());
            this.snowLayout.setImageBitmap(fallingBitmap);
            this.snowLayout.startFalling();
            this.snowLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.snowLayout.stopFalling();
        this.snowLayout.setVisibility(View.GONE);
    }

    /**
     * Returns the number for the next "My Theme N" folder. With folders "My Theme 1" and "My Theme
     * 3", the max is 3: count 2 or 3 gives 4, count 5 gives 5. A missing folder is created
     * and gives 1. An empty folder also gives 1, because Collections.max throws on an empty list.
     * So does any name not of the form "My Theme <int>", because parseInt throws.
     */
    public int nextThemeNumber(int count) {
        Integer num;
        try {
            ArrayList numbers = new ArrayList();
            File file = new File(AppPaths.getMyThemesDir());
            if (file.exists()) {
                String[] list = file.list();
                if (list == null) {
                    return 1;
                }
                for (int i = 0; i < list.length; i++) {
                    Log.w("msg", "file " + list[i] + " " + list[i].replace("My Theme ", ""));
                    numbers.add(Integer.valueOf(Integer.parseInt(list[i].replace("My Theme ", ""))));
                }
                num = (Integer) Collections.max(numbers);
                Log.w("msg", "final " + num);
                return count > num.intValue() ? count : num.intValue() + 1;
            } else {
                file.mkdirs();
                return 1;
            }
        } catch (Exception e) {
        }
        return 1;
    }

    @SuppressLint({"WrongConstant", "RestrictedApi"})
    public void setSparkleAnimation(String sparklePath) {
        if (this.mainPanel.getVisibility() == View.GONE) {
            AppPaths.panelHidden = false;
            this.mainPanel.setVisibility(View.VISIBLE);
            this.editButton.setVisibility(View.VISIBLE);
            this.editPanel.setVisibility(View.VISIBLE);
            this.previewPanel.setVisibility(View.GONE);
            this.closeFab.setVisibility(View.GONE);
            this.toolbarLayout.setVisibility(View.VISIBLE);
        }
        DiyConstants.tmpThemeModel.sparkle = sparklePath;
        if (!sparklePath.equals("")) {
            Bitmap sparkleBitmap = BitmapFactory.decodeFile(sparklePath, new BitmapFactory.Options());
            this.kbSparkleLayout.removeAllViews();
            this.twinkleEffect.setDrawableRes(sparkleBitmap);
            this.twinkleEffect.start();
            return;
        }
        this.twinkleEffect.stop();
    }
    public void finishAndReturn() {
        if (this.fromKeyboard) {
            // The target activity is named by a string, so renaming that class is not caught at
            // compile time and would only fail when startActivity runs.
            Intent intent = new Intent().setClassName(this, "krk.joker.jokerkeyboard.ui.KeyboardMainActivity");
            // With FLAG_ACTIVITY_CLEAR_TOP an existing KeyboardMainActivity is
            // brought back instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }
    @SuppressLint({"RestrictedApi", "WrongConstant"})
    public void applyTextColor(int color) {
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
        this.pendingPosition = color;
        DiyConstants.tmpThemeModel.textColor = color;
        setAllTextColors(color);
        putIntPref("ColorCode", pendingPosition);
        putBooleanPref("color_select", true);
    }
    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        // Back first collapses the editor into the full preview. Only from the preview does it
        // restore the original DiyConstants values and show the exit sheet. super.onBackPressed is
        // never called, so back alone never finishes the activity.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait on every API level except 26, where the orientation is left
        // unspecified.
        setRequestedOrientation(Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.windowManager2 = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        this.sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        this.display = this.windowManager2.getDefaultDisplay();
        this.powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The lock is acquired without a timeout and
        // held until onDestroy releases it.
        this.wakeLock = this.powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
        this.wakeLock.acquire();
        // Views exist only after setContentView, so the twinkle setup, bindViews and everything
        // after them must follow it.
        setContentView(R.layout.jk_activity_diy);
        this.context = this;
        this.adContainer = (RelativeLayout) findViewById(R.id.rlNewEffect);
        Bitmap twinkleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.twinkle);
        AppPaths.diyLaunched = false;
        instance = this;
        DiyConstants.themeApplied = false;
        DiyEditState.isEdited = false;
        JKDiyActivity.isActive = false;
        JKDiyActivity.isResumed = false;
        bindViews();
        // Sparkle starts at once with the app's twinkle drawable inside kbSparkleLayout. The
        // timing numbers are passed to Twinkle unchanged.
        this.twinkleEffect = new Twinkle(keyboardSparkleView, twinkleBitmap, 600, 120, 80, kbSparkleLayout);
        this.twinkleEffect.start();
        // setupViews must run before setupPreview: it sets prefs and, for a new theme,
        // sdCardHelper, and applyTheme reads both.
        setupViews();
        setupPreview();
        setTouchListeners();
        setupClickListeners();
        showMainLayout();
        // adPrefs and adPrefsEditor are null while the setup calls above run, so those calls must
        // not use them.
        this.adPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        this.adPrefsEditor = this.adPrefs.edit();
        this.adController = new AdManager(getApplicationContext());
        // The ad request and the exit sheet are prepared 400 ms after creation, through
        // refreshPreviewState.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshPreviewState(JKDiyActivity.this);
            }
        }, 400);
    }

    @Override
    public void onDestroy() {
        // Closes the loading dialog and any showing popup, clears the keep-screen-on flag, and
        // stops both animations. Glide is torn down only when the activity is finishing.
        dismissLoadingDialog();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            if (!isFinishing() && popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } catch (Exception e) {
        }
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

            if (wakeLock != null) {
                // Releases the wake lock acquired in onCreate. A failure in any of the three stops
                // is ignored.
                wakeLock.release();
            }
        } catch (Exception e4) {
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Glide is torn down here only when memory runs low while the activity is already
        // finishing.
        if (isFinishing()) {
            try {
                Glide.with(this).onDestroy();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onPause() {
        // Closes a showing preview popup when the screen pauses. onResume does the same when it
        // returns.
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
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            // Touch effects depend on effect_on_tmp, and the Lottie animation plays only after
            // setEffect has supplied an effectsHelper.
            handleTouchEffect(v, event);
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
     * color is an ARGB value. commit() writes the preferences synchronously. SRC_IN tints each icon
     * while keeping its own alpha shape. The static prefsEditor must already be set.
     */
    public void setMenuColor(int color) {
        Log.w("msg", "setMenu_Color==");
        JKDiyActivity.prefsEditor.putBoolean("menu_color_check", true);
        JKDiyActivity.prefsEditor.putInt("menu_color_final_tmp", color);
        JKDiyActivity.prefsEditor.commit();
        // The colour is also mirrored into the temp model, so it survives alongside the committed
        // preferences.
        DiyConstants.tmpThemeModel.menu_color_check_save = true;
        DiyConstants.tmpThemeModel.menu_color_final = color;
        menuIcon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        emojiIcon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        voiceIcon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        transIcon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        menuRightIcon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }

    public void setEffect(EffectController effectsHelper) {
        this.effectsHelper = effectsHelper;
    }

    @SuppressLint({"RestrictedApi", "WrongConstant"})
    public void collapseEditPanel() {
        // The close button is moved to the edit button's offset before the swap, so it appears in
        // the same place. This is the reverse of the re-open block in the setters.
        this.closeFab.setTranslationX(editButton.getTranslationX());
        mainPanel.setVisibility(View.GONE);
        editButton.setVisibility(View.GONE);
        closeFab.setVisibility(View.VISIBLE);
        editPanel.setVisibility(View.GONE);
        previewPanel.setVisibility(View.VISIBLE);
        toolbarLayout.setVisibility(View.GONE);
    }

    /**
     * Puts the nine-patch drawables on the preview. Letters, dot and comma share regularKey;
     * shift, delete, number and enter share specialKey; space gets spaceKey. clearPreviewImages
     * runs first.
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

    /**
     * Shows the pressed letter image. Online themes, and new themes without a pressed path, use
     * keyPressedBitmap. A .9.png path uses the nine-patch, and any other path is loaded by Glide.
     * Exceptions are ignored.
     */
    public void loadPreviewImage(ImageView target) {
        try {
            target.setImageBitmap(null);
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
        } catch (Exception | NoSuchMethodError e) {
        }
    }

    /**
     * Marks one menu entry as selected and the other six as unselected. An id that is not in the
     * list leaves all seven unselected.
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

    // Copies each bundled theme zip out of the assets and unpacks it unless that theme is already installed.
    public class ThemeCopyTask extends AsyncTask<Void, Void, Void> {
        private ThemeCopyTask() {
        }

        @Override
        public Void doInBackground(Void... voids) {
            // The asset manager and the list of zip names are kept in activity fields, not locals.
            assets = getAssets();
            try {
                fontNames = assets.list("DiyDefaultTheme");
            } catch (IOException e) {
            }
            int count = fontNames.length;
            for (int i = 0; i < count; i++) {
                try {
                    if (!new File(AppPaths.getDiyThemesDir()).exists()) {
                        new File(AppPaths.getDiyThemesDir()).mkdir();
                    }
                    if (!new File(AppPaths.getDiyZipDir()).exists()) {
                        new File(AppPaths.getDiyZipDir()).mkdir();
                    }
                    InputStream inputStream = assets.open("DiyDefaultTheme/" + fontNames[i]);
                    // The folder name is the zip name without ".zip", so "Red.zip" gives "Red".
                    // Existing folders are skipped, which means a second run only unpacks themes
                    // that are missing.
                    String zipFileName = fontNames[i].replace(".zip", "");
                    String basePath = AppPaths.getDiyThemesDir();
                    File diyFolder = new File(basePath + zipFileName);
                    if (!diyFolder.exists()) {
                        extractZip(
                                inputStream,
                                new FileOutputStream(AppPaths.getDiyZipDir() + fontNames[i]),
                                AppPaths.getDiyZipDir() + fontNames[i], AppPaths.getDiyZipDir() + zipFileName
                        );
                    }
                } catch (IOException e) {
                }
            }
            return null;
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Void result) {
            // Runs on the UI thread after every zip has been tried, so the images are loaded from
            // whatever was unpacked.
            loadThemeImages();
        }
    }

    /**
     * The second stage of onCreate. It sets up preferences and the carousel list, reads the mode
     * from the intent, seeds the working preferences with theme defaults, builds the menu pager
     * and adds the effect layer.
     */
    public void setupViews()
    {
        prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        prefsEdit = prefsEditor;
        numKeyLabel.setText("?123");

        // The carousel switches items in 50 ms.
        discreteScrollView.setItemTransitionTimeMillis(50);
        // The layout is horizontal with reverseLayout set to true, so items are laid out from
        // the end side. The divider below also uses the horizontal orientation.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        linearLayoutManager.setStackFromEnd(false);
        linearLayoutManager.setSmoothScrollbarEnabled(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        settingsInflater = getLayoutInflater();
        diyHintText.setText("  \" Hell \"  |  Hello  |  Help ");
        saveStringPref("bg_name_tmp", "");
        saveStringPref("key_name_tmp", "");
        // The extra key is spelled "thmeEdit". Edit mode needs the theme's resources in
        // themeResources, so an intent without the extra opens the maker for a new theme.
        compactMode=getIntent().getBooleanExtra("thmeEdit",false);
        try {
            fromKeyboard = getIntent().getBooleanExtra("isFromKb", false);
        }catch (Exception e){fromKeyboard=false;}
        // Copies the stored keypress volume (default 0.3) into pref_key_sound, which is the key
        // playKeySound and buildPreviewJson read.
        prefs.edit().putFloat(getResources().getString(R.string.pref_key_sound),prefs.getFloat("pref_keypress_sound_volume",0.3f)).commit();
        putBooleanPref("key_select",false);

        if(compactMode) {
            themeSource = getIntent().getStringExtra("fromTheme");

        }//OFFLINE DIY THEMES FROM JSONOBJECT
        else {
            // Reads the whole default theme JSON through a read-only memory map, decodes it with
            // the platform charset, and maps it onto AThemeSdCard with Gson.
            try {
                File themeFile = new File(AppPaths.getDefaultThemeDir());
                File jsonFile = new File(themeFile.getPath() + AppPaths.themeJsonName);
                FileInputStream inputStream = new FileInputStream(jsonFile);
                FileChannel fileChannel = inputStream.getChannel();
                MappedByteBuffer buffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0,
                        fileChannel.size());
                String json = Charset.defaultCharset().decode(buffer).toString();
                inputStream.close();
                JSONObject jsonObject = new JSONObject(json);
                Gson gson = new Gson();
                sdCardHelper = gson.fromJson(jsonObject.toString(), AThemeSdCard.class);
            } catch (Exception e) { Log.v("asd",e.getMessage());}
            // A new theme is always marked "new", which the touch handlers check when a key path
            // is null.
            themeSource = "new";

            DiyConstants.keyTrans = sdCardHelper.KeyTrans;
            DiyConstants.topTrans = sdCardHelper.TopTrans;
            DiyConstants.sparkleTrans = sdCardHelper.SparkleTrans;
            DiyConstants.animationTrans = sdCardHelper.AnimationTrans;
            DiyConstants.fallingTrans = sdCardHelper.FallingTrans;
            // The suggestion text size is the hint_def_size dimension in pixels, stored under the
            // key "suggetiontextsize".
            DiyConstants.suggestionTextSize = (int)getResources().getDimension(R.dimen.hint_def_size);
            putIntPref("sparkle_trans_tmp", DiyConstants.sparkleTrans);
            putIntPref("animation_trans_tmp", DiyConstants.animationTrans);
            putIntPref("falling_trans_tmp", DiyConstants.fallingTrans);
            DiyPrefs.putInt(getApplicationContext(), "suggetiontextsize", DiyConstants.suggestionTextSize);


        }

        prepareThemeState();
        EffectView effect = null;

        if(compactMode) {
            // Edit mode copies the theme's shadow, menu colour and transparency values into fields
            // and constants before it seeds the preferences.
            hasChanges = mThemeRes.isMenuColorApply;
            isAdShown=mThemeRes.is_text_shadow;
            pendingCount=mThemeRes.topbar.topbarFunctionsColor;
            scrollOffset=mThemeRes.text_shadow_value;
            DiyConstants.keyTrans = mThemeRes.KeyTrans;
            DiyConstants.topTrans = mThemeRes.TopTrans;

            // The *_tmp keys are the working copies that the setting pages change and saveDiyTheme
            // promotes. Here they start from the theme being edited.
            putBooleanPref("is_edit_mode", true);
            saveStringPref("sound_path_tmp", mThemeRes.selectedSountID);
            saveStringPref("sparkle_path_tmp", mThemeRes.sparkle_path);
            saveStringPref("animation_path_tmp", mThemeRes.animation_path);
            saveStringPref("falling_path_tmp", mThemeRes.falling_path);
            putIntPref("effect_pos_tmp",mThemeRes.effect_pos);
            putBooleanPref("effect_on_tmp", mThemeRes.is_effect_on);
            saveStringPref("effect_path_tmp",mThemeRes.effect_path);
            putBooleanPref("menu_color_check", mThemeRes.isMenuColorApply);
            putIntPref("sparkle_trans_tmp", mThemeRes.SparkleTrans);
            putIntPref("animation_trans_tmp", mThemeRes.AnimationTrans);
            putIntPref("falling_trans_tmp", mThemeRes.FallingTrans);
            saveStringPref("font_path_tmp", mThemeRes.font_file);
            putFloatPref("shadow_progress", mThemeRes.text_shadow_value);
            putBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), mThemeRes.prevEnable);
            putIntPref("ColorCode", mThemeRes.keyLabel.normal.getDefaultColor());
            putBooleanPref("color_select", false);


            keyboardSparkleView.setAlpha(mThemeRes.SparkleTrans);
            applyAnimation(mThemeRes.animation_path, mThemeRes.AnimationTrans);
            snowLayout.setAlpha(mThemeRes.FallingTrans);
            setKeyIconsAlpha(mThemeRes.KeyTrans);
            setTopBarAlpha(mThemeRes.TopTrans);
            if(simAnimView!=null)
                simAnimView.setAlpha(mThemeRes.AnimationTrans);

            // led_mode MIRROR is stored as 0 and any other tile mode as 1.
            JKThemeSaveTmpModel themeModel = new JKThemeSaveTmpModel(this, "name", "itemPath", mThemeRes.pkg_name, mThemeRes.keyLabel.normal.getDefaultColor(), mThemeRes.topbar.topbarTextColor, mThemeRes.font_file, mThemeRes.isBgColorApply, mThemeRes.isMenuColorApply,mThemeRes.is_text_shadow,mThemeRes.is_effect_on,mThemeRes.prevEnable,mThemeRes.keyPreview.labelColor, mThemeRes.topbar.topbarFunctionsColor, mThemeRes.KeyTrans, mThemeRes.selectedSountID, mThemeRes.effect_pos,mThemeRes.suggestiontextsize, mThemeRes.text_shadow_value, "", "", "", mThemeRes.effect_path, mThemeRes.keyboardHeight,mThemeRes.sparkle_path,mThemeRes.animation_path,mThemeRes.falling_path,mThemeRes.SparkleTrans,mThemeRes.AnimationTrans,mThemeRes.FallingTrans,mThemeRes.TopTrans,mThemeRes.keyPreview.labelColor,mThemeRes.isRgbEditable,mThemeRes.led_type,mThemeRes.led_mode== Shader.TileMode.MIRROR?0:1,mThemeRes.led_speed,mThemeRes.led_color_range,mThemeRes.led_angle,mThemeRes.al_rgb_colors);
            DiyConstants.themeSaveModel = themeModel;

            // The shadow and the menu tint are applied only when the edited theme has them.
            if (isAdShown)
                applyTextShadow(scrollOffset);

            if (hasChanges)
                setMenuColor(pendingCount);

            // Loads the theme's key sound so that touches play it at once.
            loadSound(this, getStringPref("sound_path_tmp"));
            windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
            defaultDisplay = windowManager.getDefaultDisplay();
            displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            // previewHeight gets the display width and screenHeight the display height, both in
            // pixels.
            previewHeight = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;

            myAdapter = new ThemePagerAdapter(this);
            viewPager2.setAdapter(myAdapter);
            // The page listener keeps the menu highlight in step with swipes. setupMenuButtons
            // then wires the taps.
            viewPager2.registerOnPageChangeCallback(pageChangeListener);

            setupMenuButtons();

            alphaLevel = (int) DiyConstants.dpToPx(getResources(), 65.0f);
            effect = new EffectView(this, true, getDensityFolder(this));
        }
        else{
            // A new theme resets every working preference to the defaults from sdCardHelper, or to
            // empty, so nothing carries over from an earlier session.
            putBooleanPref("is_edit_mode", false);

            DiyConstants.themeSaveModel = new JKThemeSaveTmpModel();
            setKeyIconsAlpha(DiyConstants.keyTrans);
            setTopBarAlpha(DiyConstants.topTrans);
            if (keyboardSparkleView != null)
                keyboardSparkleView.setAlpha(255);
            if(simAnimView!=null)
                simAnimView.setAlpha(1f);
            if(snowLayout!=null)
                snowLayout.setAlpha(1f);

            DiyPrefs.putString(this, "gif_name_tmp", "");
            DiyPrefs.putString(this, "bg_bitmap_tmp", AppPaths.getDefaultBackgroundPath());
            DiyPrefs.putInt(this, "ColorCode", Color.parseColor(sdCardHelper.keyTextColor));
            DiyPrefs.putInt(this, "preview_color", Color.parseColor(sdCardHelper.keyPreviewTextColor));

            DiyPrefs.putString(this, "font_path_tmp", "Default");
            DiyPrefs.putBoolean(this, "preview_color_change", false);
            DiyPrefs.putBoolean(this, "menu_color_check", false);
            DiyPrefs.putBoolean(this, "text_shadow", false);
            putBooleanPref("effect_on_tmp", false);
            DiyPrefs.putInt(this, "live_preview_color_tmp", (Color.WHITE));
            DiyPrefs.putInt(this, "menu_color_final_tmp", Color.parseColor(sdCardHelper.topMenuColor));
            DiyPrefs.putString(this, "sound_path_tmp", "");
            
            DiyPrefs.putString(this, "sparkle_path_tmp", "");
            DiyPrefs.putString(this, "animation_path_tmp", "");
            DiyPrefs.putString(this, "falling_path_tmp", "");
            DiyPrefs.putInt(this, "effect_pos_tmp", 0);
            DiyPrefs.putFloat(this, "text_shadow_value_tmp", sdCardHelper.textShadowRadius);
            DiyPrefs.putString(this, "keyboard_gif_bigPreview", "");
            DiyPrefs.putString(this, "gif_bg_image", "");
            DiyPrefs.putString(this, "effect_path_tmp", "");
            DiyPrefs.putString(this, "effect_new_path_tmp", "");
            DiyPrefs.putBoolean(this, "sugg_first", true);
            DiyPrefs.putInt(this, "colorBarTextPosition", 15);
            DiyPrefs.putInt(this, "colorBarHintPosition", 15);
            DiyPrefs.putInt(this, "colorBarMenuPosition", 15);
            DiyPrefs.putInt(this, "colorBarBgPosition", 15);
            DiyPrefs.putInt(this, "blur_progress", 0);
            DiyPrefs.putInt(this, "blur_progress_per", 0);
            DiyPrefs.putFloat(this, "shadow_progress", sdCardHelper.textShadowRadius);
            DiyPrefs.putBoolean(this, "bg_select", false);
            DiyPrefs.putBoolean(this, "gif_select", false);
            DiyPrefs.putFloat(this, "soundProgress", 10.0f);
            // sound_path_tmp was just set to "", so getStringPref returns "" and no key sound is
            // loaded from a file.
            loadSound(this, getStringPref("sound_path_tmp"));
            windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
            defaultDisplay = windowManager.getDefaultDisplay();
            displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            previewHeight = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;

            myAdapter = new ThemePagerAdapter(this);
            viewPager2.setAdapter(myAdapter);
            viewPager2.registerOnPageChangeCallback(pageChangeListener);

            setupMenuButtons();

            alphaLevel = (int) DiyConstants.dpToPx(getResources(), 65.0f);
             effect = new EffectView(this, true, getDensityFolder(this));

        }
        // The effect layer is added to rootLayout for both modes.
        effectView = effect;
        rootLayout.addView(effect);



    }
    /**
     * Stores the volume. An empty sound id turns key sound off. Any other id turns it on and has
     * AddOnFileWriter write "default_system_sound". A null id changes only the volume.
     */
    public void setSoundVolume(String snd, float vol) {
        prefs.edit().putFloat("pref_keypress_sound_volume",vol).commit();
        if (snd != null) {
            if(snd.equals(""))
            {
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("sound_on",false).commit();
                AddOnFileWriter.setKeypressSound(this,"");
            }
            else
            {
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("sound_on",true).commit();
                AddOnFileWriter.setKeypressSound(this,"default_system_sound");
            }
        }
    }

    @SuppressLint({"RestrictedApi", "WrongConstant"})
    public void setSparkleAlpha(int alpha_value) {
        if ((keyboardPanel.getVisibility() == View.GONE))
        {
            AppPaths.isPreviewMode = false;
            keyboardPanel.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            editPanel.setVisibility(View.VISIBLE);
            previewPanel.setVisibility(View.GONE);
            closeFab.setVisibility(View.GONE);
            if(AppPaths.isToolbarShown)toolbarLayout.setVisibility(View.VISIBLE);
            else toolbarLayout.setVisibility(View.GONE);
        }
        try{
            DiyConstants.themeSaveModel.SparkleTrans=alpha_value;
        }
        catch (Exception e){}
        // keyboardSparkleView is an ImageView, so setAlpha(int) here takes 0 to 255.
        keyboardSparkleView.setAlpha(alpha_value);
        kbSparkleLayout.setAlpha(alpha_value);
    }

    public void setTopBarAlpha(int alpha_value) {
        // ImageView.setAlpha(int) takes 0 to 255 for the image, so 255 is fully opaque and 0 fully
        // transparent.
        previewImage.setAlpha(alpha_value);

    }

    @SuppressLint({"RestrictedApi", "WrongConstant"})
    public void setKeyIconsAlpha(int alpha_value) {
        if ((keyboardPanel.getVisibility() == View.GONE))
        {
            AppPaths.isPreviewMode = false;
            keyboardPanel.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            editPanel.setVisibility(View.VISIBLE);
            previewPanel.setVisibility(View.GONE);
            closeFab.setVisibility(View.GONE);
            if(AppPaths.isToolbarShown)toolbarLayout.setVisibility(View.VISIBLE);
            else toolbarLayout.setVisibility(View.GONE);
        }
        // The same 0 to 255 image alpha goes onto all 33 key images, but not onto their labels.
        keyImageQ.setAlpha(alpha_value);
        keyImageW.setAlpha(alpha_value);
        keyImageE.setAlpha(alpha_value);
        keyImageR.setAlpha(alpha_value);
        keyImageT.setAlpha(alpha_value);
        keyImageY.setAlpha(alpha_value);
        keyImageU.setAlpha(alpha_value);
        keyImageI.setAlpha(alpha_value);
        keyImageO.setAlpha(alpha_value);
        keyImageP.setAlpha(alpha_value);
        keyImageA.setAlpha(alpha_value);
        keyImageS.setAlpha(alpha_value);
        keyImageD.setAlpha(alpha_value);
        keyImageF.setAlpha(alpha_value);
        keyImageG.setAlpha(alpha_value);
        keyImageH.setAlpha(alpha_value);
        keyImageJ.setAlpha(alpha_value);
        keyImageK.setAlpha(alpha_value);
        keyImageL.setAlpha(alpha_value);
        keyImageZ.setAlpha(alpha_value);
        keyImageX.setAlpha(alpha_value);
        keyImageC.setAlpha(alpha_value);
        keyImageV.setAlpha(alpha_value);
        keyImageB.setAlpha(alpha_value);
        keyImageN.setAlpha(alpha_value);
        keyImageM.setAlpha(alpha_value);
        shiftKeyImage.setAlpha(alpha_value);
        numKeyImage.setAlpha(alpha_value);
        spaceKeyImage.setAlpha(alpha_value);
        commaKeyImage.setAlpha(alpha_value);
        dotKeyImage.setAlpha(alpha_value);
        enterKeyImage.setAlpha(alpha_value);
        deleteKeyImage.setAlpha(alpha_value);
    }

    /**
     * Restores the unpressed letter image. Online themes use keyUnpressedBitmap, a .9.png path
     * uses the nine-patch, and any other path is loaded by Glide from imagePath2. Exceptions are
     * ignored.
     */
    public void loadPreviewImage2(ImageView imgView) {
        try {
            imgView.setImageBitmap(null);
            if(themeSource.equals("online"))
            {
                imgView.setImageBitmap(keyUnpressedBitmap);
            }
            else {
                    if (imagePath2.endsWith(".9.png")) {
                    imgView.setImageDrawable(keyUnpressedPatch);
                } else {
                    Glide.with(getApplicationContext()).load(Uri.fromFile(new File(imagePath2))).into(imgView);
                    }
            }
        } catch (Exception e) {
        }

    }
    public interface DismissCallback {
    void onComplete();
    void dismiss();
    }
    public interface ActionCallback {
    void onAction();
    }


    /**
     * Decodes the picked image scaled to the preview, writes it as JPEG to the path stored in
     * crop_path, and then shows the picked file as the keyboard background.
     */
    public class CropImageTask extends AsyncTask<String, Void, String> {

        public File cropFile;
        public FileOutputStream fileOutputStream;
        public Uri imgUri;

        public CropImageTask(Uri imgUri) {
            this.imgUri = imgUri;
        }

        @Override
        @TargetApi(19)
        @RequiresApi(api = 19)
        public String doInBackground(String... strings) {
            // Any exception or out-of-memory error is swallowed here, including a Uri that gives
            // no path. onPostExecute still runs and decides from cropFile alone.
            try {
                // cropFile is the picked source file that getPathFromUri resolves. The file
                // written to crop_path is a separate file.
                cropFile = new File(getPathFromUri(JKDiyActivity.this, imgUri));
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // By decodeSampledBitmap's parameter order, the height target is the display width
                // and the width target a third of the display height.
                backgroundBitmap = decodeSampledBitmap(getPathFromUri(JKDiyActivity.this, imgUri), previewHeight, displayMetrics.heightPixels / 3);
                Log.w("msg", "crop_path== " + prefs.getString("crop_path", ""));
                // bg_bitmap_tmp is pointed at the crop file, and saveDiyTheme stores that as the
                // theme image.
                saveStringPref("bg_bitmap_tmp", prefs.getString("crop_path", ""));
                fileOutputStream = new FileOutputStream(prefs.getString("crop_path", ""));
                backgroundBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            } catch (Exception | OutOfMemoryError e) {
            }
            return null;
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPreExecute() {
            // Shows the spinner and hides the save icon while the image is decoded. onPostExecute
            // reverses both.
            progressBar.setVisibility(View.VISIBLE);
            backButtonIcon.setVisibility(View.GONE);
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(String result) {
            progressBar.setVisibility(View.GONE);
            backButtonIcon.setVisibility(View.VISIBLE);
            try {
                // Glide loads cropFile, the picked source, not the JPEG at crop_path. When the
                // source does not exist, the same load is tried once more after one second.
                if (cropFile.exists()) {
                    com.bumptech.glide.Glide.with(JKDiyActivity.this)
                            .asBitmap()
                            .load(cropFile)
                            .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    Toast.makeText(JKDiyActivity.this, "Error Cropiing Image", Toast.LENGTH_SHORT).show();

                                }

                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    setKeyboardBackground(bitmap);
                                }
                            });
                } else {
                    // the cropped file may not be written yet, so retry after a delay
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            com.bumptech.glide.Glide.with(JKDiyActivity.this)
                                    .asBitmap()
                                    .load(cropFile)
                                    .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                            Toast.makeText(JKDiyActivity.this, "Error Cropiing Image", Toast.LENGTH_SHORT).show();

                                        }

                                        @Override
                                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                            setKeyboardBackground(bitmap);
                                        }
                                    });
                        }
                    }, 1000L);
                }
            } catch (Exception | OutOfMemoryError e) {
                // If the Uri gave no path or starting the load throws, the background is set with
                // null instead.
                setKeyboardBackground(null);
            }

        }
    }


    /**
     * Creates the setting fragment for each pager page, in the same order that pageChangeListener
     * and setupMenuButtons use. The last page, which the menu calls sparkle, is FontFragment2.
     */
    public class ThemePagerAdapter extends FragmentStateAdapter {

        public ThemePagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public int getItemCount() {
            // One page per menu tab: seven, or five for a custom theme (no background and key tabs).
            return isCustomTheme ? 5 : 7;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            if (isCustomTheme) {
                switch (position) {
                    case 0:
                        return new EffectPagerFragment(JKDiyActivity.this);
                    case 1:
                        return new FontFragment(JKDiyActivity.this);
                    case 2:
                        return new SoundThemeFragment(JKDiyActivity.this);
                    case 3:
                        return new AnimationTabsFragment(JKDiyActivity.this);
                    case 4:
                        return new FontFragment2(JKDiyActivity.this);

                    default:
                        return new EffectPagerFragment(JKDiyActivity.this);
                }

            } else {
                switch (position) {
                    case 0:
                        return new BackgroundPagerFragment(JKDiyActivity.this);
                    case 1:
                        return new ColorFragment(JKDiyActivity.this);
                    case 2:
                        return new EffectPagerFragment(JKDiyActivity.this);
                    case 3:
                        return new FontFragment(JKDiyActivity.this);
                    case 4:
                        return new SoundThemeFragment(JKDiyActivity.this);
                    case 5:
                        return new AnimationTabsFragment(JKDiyActivity.this);
                    case 6:
                        return new FontFragment2(JKDiyActivity.this);
                    default:
                        return new BackgroundPagerFragment(JKDiyActivity.this);
                }
            }
        }
    }

    /**
     * Saves the theme. onPreExecute snapshots the preview on the UI thread. doInBackground picks
     * the name and saves the preferences, then posts the file writing and add-on registration to
     * the UI thread from a plain Thread. That posted work and onPostExecute both run on the UI
     * thread, in whichever order they were queued.
     */
    public class SaveThemeTask extends AsyncTask<String, Void, String> {
        public boolean failed = false;
        public Bitmap snapshot,blurredBitmap;
        public String themeName;

        private SaveThemeTask() {
        }

        @SuppressLint({"WrongThread", "WrongConstant"})
        @Override
        public void onPostExecute(String result) {
            updateThemeTitle(JKDiyActivity.this);
            showThemeAds(JKDiyActivity.this);
            // failed is set only in onPreExecute, when the snapshot or its thumbnail is null.
            // Otherwise the theme counts as created.
            if (!failed) {
                Toast.makeText(JKDiyActivity.this, "Theme Created...!", Toast.LENGTH_SHORT).show();
                finishAndReturn();
            } else {
                Toast.makeText(JKDiyActivity.this, "Error in save keyboard try again !", Toast.LENGTH_LONG).show();
            }
            super.onPostExecute(result);
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            backButtonIcon.setVisibility(View.GONE);
            showPreviewPanel();
            // GIF backgrounds: store the GIF path and clear the image before taking the snapshot
            if (getBooleanPref("gif_select", false)) {
                // For a GIF background outside the GIF asset prefix, the still frame is grabbed
                // from the drawing cache before the image is cleared, and saveTheme later saves it
                // as DiyGifBg.png.
                if (!prefs.getString("keyboard_gif_bigPreview", "").startsWith(AppPaths.getGifAssetPrefix())) {
                    keyboardBackgroundView.buildDrawingCache();
                    previewBitmap3 = keyboardBackgroundView.getDrawingCache();
                }

                mainPanel.setBackgroundColor(Color.TRANSPARENT);
                prefsEditor.putString("diy_bg_path", prefs.getString("keyboard_gif_bigPreview", ""));
                prefsEditor.commit();
                keyboardBackgroundView.setImageResource(0);
            }
            // The snapshot is taken after the GIF image has been cleared and before the panel is
            // collapsed, so it shows the edited keyboard without the GIF.
            snapshot = getViewBitmap(mainPanel);
            blurredBitmap = scaleBitmap(snapshot);
            collapseEditPanel();

            if (blurredBitmap == null || snapshot == null) {
                failed = true;
            }
        }

        @Override
        public String doInBackground(String... strings) {
            if (!failed) {
                refreshSoundVolume();
                // The stored count (default 1) is weighed against the existing folder numbers. For
                // example, with folders up to "My Theme 3", a count of 2 gives "My Theme 4".
                int id = nextThemeNumber(getIntPref("customThemeCount", 1));
                themeName = "My Theme " + id;
                if (!isCustomTheme) {
                    // Only non-custom saves move the counter past the chosen number and record the
                    // Customize_Theme name.
                    prefsEditor.putInt("customThemeCount", id + 1);
                    prefsEditor.commit();
                    saveStringPref("Customize_Theme", AppPaths.getThemePrefix() + themeName);
                }
                saveDiyTheme(themeName);
                new Thread() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                saveTheme(JKDiyActivity.this, themeName, blurredBitmap, snapshot);
                                // The theme factory registers the new theme and returns its id.
                                // Every add-on writer below files its setting under that id.
                                CharSequence add = MyKeyboardApplication.mKeyboardThemeFactory.AddDiyTheme(themeName);
                                AddOnFileWriter.saveEffect(JKDiyActivity.this, DiyPreferences.getString(JKDiyActivity.this, "effect_path_tmp"), add.toString());
                                AddOnFileWriter.saveNewEffect(JKDiyActivity.this, DiyPreferences.getString(JKDiyActivity.this, "effect_new_path_tmp"), add.toString());
                                AddOnFileWriter.saveAnimation(JKDiyActivity.this, DiyPreferences.getString(JKDiyActivity.this, "animation_path_tmp"), add.toString());
                                AddOnFileWriter.saveSparkle(JKDiyActivity.this, DiyPreferences.getString(JKDiyActivity.this, "sparkle_path_tmp"), add.toString());
                                AddOnFileWriter.saveFalling(JKDiyActivity.this, DiyPreferences.getString(JKDiyActivity.this, "falling_path_tmp"), add.toString());
                                AddOnFileWriter.saveFont(JKDiyActivity.this, DiyPreferences.getString(JKDiyActivity.this, "font_path_tmp"), add.toString());
                                MyKeyboardApplication.getKeyboardThemeFactory(JKDiyActivity.this).setAddOnEnabled(add, true);
                                AddOnFileWriter.saveSound(JKDiyActivity.this, DiyPreferences.getString(JKDiyActivity.this, "sound_path_tmp"), add.toString());
                                AddOnFileWriter.saveThemeConfig(context, add.toString());
                                // The final sound state comes from SoundSelection.current, with
                                // the volume from pref_key_sound (default 0.3).
                                setSoundVolume(SoundSelection.current.selectedSountID, prefs.getFloat(getResources().getString(R.string.pref_key_sound), 0.3f));
                            }
                        });
                    }
                }.start();
            }
            return null;
        }
    }

    // ==================== NAMES THE PARTS CALL EACH OTHER BY ====================
    // The parts of this class reach several members under a second name. Each of these forwards
    // to the member that does the work, so both names do the same thing.

    /** Stores a boolean in the default preferences through the shared editor, synchronously. */
    public static void putBooleanPref(String key, boolean value) {
        prefsEditor.putBoolean(key, value);
        prefsEditor.commit();
    }

    /** Stores an int in the default preferences through the shared editor, synchronously. */
    public static void putIntPref(String key, int value) {
        prefsEditor.putInt(key, value);
        prefsEditor.commit();
    }

    /** Stores a float in the default preferences through the shared editor, synchronously. */
    public static void putFloatPref(String key, float value) {
        prefsEditor.putFloat(key, value);
        prefsEditor.commit();
    }

    /**
     * saveIntPref and saveBooleanPref forward to putIntPref and putBooleanPref, so they also
     * commit synchronously.
     */
    public static void saveIntPref(String key, int value) {
        putIntPref(key, value);
    }

    public static void saveBooleanPref(String key, boolean value) {
        putBooleanPref(key, value);
    }

    public boolean getBooleanPref(String key, boolean defaultValue) {
        return getBooleanPreference(key, defaultValue);
    }

    public int getIntPref(String key, int defaultValue) {
        return getIntPreference(key, defaultValue);
    }

    /** The stored string, or "" when none is stored (DiyPrefs reads the default preferences). */
    public String getStringPref(String key) {
        return getStringPreference(key);
    }

    /**
     * Forwards to getStringPref and so to DiyPrefs. getPressClick uses it to test sound_path_tmp
     * for "".
     */
    public String getStoredString(String key) {
        return getStringPref(key);
    }

    /**
     * Plays only when a sample is loaded and soundId is non-zero.
     */
    public void playSound() {
        playKeySound();
    }

    public void setAllTextColors(int color) {
        applyLabelColor(color);
    }

    /** Carousel position of the hint colour: shows the suggestion hint strip in place of the panel. */
    public static void showSettingsView() {
        showDiyHint();
    }

    /** Shown by the setting pages when they open: the close-keyboard strip over the preview. */
    public static void showTabContainer() {
        showCloseKeyboardLayout();
    }

    /** Drops the last background setting tab (BLUR, which a GIF background has no use for). */
    public static void removeLastBackground() {
        removeLastBgTitle();
    }

    /**
     * Forwards to getPath. CropImageTask calls it twice for the same Uri.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public Bitmap getViewBitmap(View view) {
        return captureViewBitmap(view);
    }

    public boolean isDefaultInputMethod() {
        return isDefaultIME();
    }

    /** Writes the bundled zip to zipPath, unpacks it into targetPath and deletes the zip. */
    public static void extractZip(InputStream inputStream, OutputStream outputStream, String zipPath, String targetPath) {
        copyStream(inputStream, outputStream, zipPath, targetPath);
    }

    /**
     * Forwards to showAnimationWithAlpha. An empty path clears the animation layer.
     */
    public void applyAnimation(String path, int alpha) {
        showAnimationWithAlpha(path, alpha);
    }

    /**
     * loadFullscreenAd and loadAd both run loadThemeFullAd, so every ad entry point ends at the
     * "DiyThemeFull" preference.
     */
    private void loadFullscreenAd() {
        loadThemeFullAd();
    }

    private void loadAd() {
        loadThemeFullAd();
    }

    /**
     * Forwards to loadBackNativeAd. showExitDialog uses it for the exit sheet's header.
     */
    private void loadBannerAd(RelativeLayout layout) {
        loadBackNativeAd(layout);
    }

    /**
     * Runs 400 ms after onCreate: requests the screen's ad and builds the exit sheet that back
     * shows.
     */
    public static void refreshPreviewState(JKDiyActivity diyActivity) {
        requestBannerAd(diyActivity);
        diyActivity.showExitDialog();
    }

    /** "No" on the exit dialog: closes it and stays on the editor. */
    private void resumeAfterDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /** Draws the preview keyboard with the current theme once the views are bound. */
    public void setupPreview() {
        applyTheme();
    }

    /**
     * The parts name the theme being edited mThemeRes and themeResources, and the DIY theme
     * mDiyTheme and diyTheme; this makes each pair one object before setupViews reads them.
     */
    public void prepareThemeState() {
        if (mThemeRes == null) {
            mThemeRes = themeResources;
        }
        // After these lines each pair names one object. When both names were null they both stay
        // null.
        themeResources = mThemeRes;
        if (mDiyTheme == null) {
            mDiyTheme = diyTheme;
        }
        diyTheme = mDiyTheme;
    }

    /**
     * The parts of this class name some bound views a second time; each second name is pointed at
     * the view bindViews found, so both names reach the same view.
     */
    private void bindAliasViews() {
        dotKeyImage = dotButton;
        numButton = numKeyImage;
        shiftButton = shiftKeyImage;
        keyButtonQ = keyImageQ;
        keyButtonW = keyImageW;
        keyButtonS = keyImageS;
        keyBLabel = keyLabelB;
        // mainPanel and previewLayout become the same keyboard panel, so visibility checks on any
        // of these names test one view.
        mainPanel = keyboardPanel;
        previewLayout = keyboardPanel;
        optionsBar = toolbarLayout;
        keyboardBackgroundView = backgroundView;
        viewPager = themePager;
        backButtonIcon = saveIcon;
        auxImage8 = spaceIcon;
        auxImage9 = enterIcon;
        auxImage10 = deleteIcon;
        auxImage11 = shiftIcon;
        // bottomPanel becomes the top menu row, which showDiyHint and showPreviewPanel swap with
        // the hint strip.
        bottomPanel = topMenusLayout;
        toolsLayout = editPanel;
        // The enter label is bound only here. applyTextShadow and updateKeyboardLayout use it.
        enterLabel = (TextView) findViewById(R.id.textViewenter);
    }
}
