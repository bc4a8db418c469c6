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
import app.joker.jokerkeyboard.diy.adapters.BgAdapter;
import app.joker.jokerkeyboard.diy.adapters.EffectAdapter;
import app.joker.jokerkeyboard.diy.adapters.FallingAdapter;
import app.joker.jokerkeyboard.diy.adapters.FontAdapter;
import app.joker.jokerkeyboard.diy.adapters.KeyAdapter;
import app.joker.jokerkeyboard.diy.adapters.SoundAdapter;
import app.joker.jokerkeyboard.diy.adapters.SparkleTransAdapter;
import krk.joker.jokerkeyboard.diy.models.JKCustomBgTitle;
import krk.joker.jokerkeyboard.diy.models.JKKeyboardThemeResources;
import krk.joker.jokerkeyboard.diy.models.JKStaticThemeModel;

/**
 * Static helpers here work only on the static view and adapter fields. Those fields must be
 * assigned before such a helper is called, and they hold whichever views were assigned last.
 */
public class JKDiyActivity extends FragmentActivity implements View.OnTouchListener {

   public static RelativeLayout customizeLayout;
   public static int screenHeight = 1080;
   public static ImageView backgroundView;
   public static DiscreteScrollView discreteScrollView;
   public static ImageView overlayView;
   public static BgAdapter bgAdapter;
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
   public static KeyAdapter keyAdapter;
   public static ImageView keyImageE;
   public static SoundAdapter soundAdapter;
   public static ImageView keyImageR;
   public static LinearLayout closeKeyboardLayout;
   public static ImageView keyImageT;
   public static SharedPreferences prefs;
   public static ImageView keyImageY;
   public static SharedPreferences.Editor prefsEditor;
   public static ImageView keyImageU;
   public static LayoutInflater inflater;
   public static ImageView keyImageI;
   public static boolean soundLoaded;
   public static ImageView keyImageO;
   public static GridView settingGrid;
   public static ImageView keyImageP;
   public static RecyclerView recyclerView;
   public static ImageView keyImageA;
   public static int soundId;
   public static ImageView keyImageS;
   public static SoundPool soundPool;
   public static ImageView keyImageD;
   public static JKNonSwipeableViewPager themePager;
   public static ImageView keyImageF;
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
   public static JKDiyActivity instance;
   public static ImageView transIcon;
   public static boolean isResumed;
   public static ImageView voiceIcon;
   public static boolean isActive;
   public static ImageView menuIcon;
   private static BgPagerAdapter bgPagerAdapter;
   public static ImageView emojiIcon;
   public static int bufferSize = 8192;
   public static Drawable backgroundDrawable;
   public static RelativeLayout previewLayout;
   public static Bitmap backgroundBitmap;
   public static RelativeLayout kbSparkleLayout;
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
   public boolean hasChanges;
   public TextView keyLabelM;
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
   public boolean isAdShown;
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
   public SharedPreferences prefs2;
   public String keyPreviewPath;
   public SharedPreferences.Editor prefsEditor2;
   public String soundPath;
   public AdManager adController;
   public String keyPathMenu;
   public Twinkle twinkleEffect;
   public String animationPath;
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
   public DiyPagerAdapter pagerAdapter;
   public TextView keyLabelU;
   public AssetManager assets;
   public RelativeLayout rootLayout;
   public TextView keyLabelI;
   public TextView keyLabelO;
   public RelativeLayout bottomLayout;
   public TextView keyLabelP;
   public JKStaticThemeModel staticTheme;
   public AThemeSdCard sdCardHelper;
   public TextView keyLabelA;
   private Display defaultDisplay;
   public JKMySnowLayout snowLayout;
   public TextView keyLabelS;
   private File tempFile;
   public krk.joker.jokerkeyboard.effects.EffectView effectView;
   public TextView keyLabelD;
   public String[] fontNames;
   public int alphaLevel = 100;
   public String imagePath = "";
   public String imagePath2 = "";
   public Handler handler = new Handler();
   public boolean isBusy = false;
   public long lastClickTime = 0L;
   public Bitmap gifBitmap = null;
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
       viewPager2.setCurrentItem(position);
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

   public CFAlertDialog.m_2 dialog = null;

   /**
    * The follow-up runs 300 ms later on the current thread's looper, after this dialog has been
    * dismissed. Finishing happens last, after the title update and ad request.
    */
   private void confirmReset(DialogInterface dialog, int id) {
      dialog.dismiss();

      new android.os.Handler().postDelayed(()->{
         JKDiyActivity.updateThemeTitle(JKDiyActivity.this);
         showThemeAds(this);

         finishAndReturn();

         dialog.dismiss();
      },300L);
   }

   private void dismissAndShowExitDialog(DialogInterface dialog, int id) {
      dialog.dismiss();
      showExitDialog();
   }

   // "ad-adx" alternates between AdMob and AdX on each call
   private void loadBackNativeAd(RelativeLayout layout) {
      if (prefs2.getString("DiyBackNative", "admob").equals("admob")) {
         adController.loadAdmobNative(getApplicationContext(), this, layout, false);
      } else if (prefs2.getString("DiyBackNative", "admob").equals("adx")) {
         adController.loadAdxNative(getApplicationContext(), this, layout, false);
      } else if (prefs2.getString("DiyBackNative", "admob").equals("ad-adx")) {
         // A missing flag reads as false, so the first "ad-adx" load uses AdMob. The flag is then
         // flipped, so the next load uses AdX.
         if (prefs2.getBoolean("DiyBackNativeAds", false)) {
            adController.loadAdxNative(getApplicationContext(), this, layout, false);
            prefsEditor2.putBoolean("DiyBackNativeAds", false);
         } else {
            adController.loadAdmobNative(getApplicationContext(), this, layout, false);
            prefsEditor2.putBoolean("DiyBackNativeAds", true);
         }
         prefsEditor2.commit();
         prefsEditor2.apply();
      } else {
         layout.setVisibility(View.GONE);
      }
   }

   /**
    * A missing "DiyThemeFull" reads as "none", so no interstitial is shown unless a known value is
    * stored. "ad-adx" requests both networks in one call.
    */
   private void loadThemeFullAd() {
      if (prefs2.getString("DiyThemeFull", "none").equals("admob")) {
         adController.showAdmobInterstitial(this, this);
      } else if (prefs2.getString("DiyThemeFull", "none").equals("adx")) {
         adController.showAdxInterstitial(this, this);
      } else if (prefs2.getString("DiyThemeFull", "none").equals("ad-adx")) {
         adController.showAdmobInterstitial(this, this);
         adController.showAdxInterstitial(this, this);
      }
   }

   /**
    * All letter labels, the number, dot and comma labels and the four static icons must already be
    * bound. One null view stops the loop of calls with a NullPointerException, leaving later views
    * untinted.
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
    * The selection is saved to DiySettings before anything can throw, so it is kept even if
    * loading fails. Each call builds a new SoundPool with up to 15 streams, and soundId is
    * replaced only when a load call is reached. "Default" and "default_sound" use the bundled raw
    * sound. A name ending in "sound.mp3" is loaded as a file path. "sound" means the raw resource
    * of that name in the theme package. Any other name is tried as a path, then inside the sound
    * directory.
    */
   public static void loadSound(Context context, String selectedSountID) {

      try {
         DiySettings.current.selectedSountID = selectedSountID;
         soundPool = new SoundPool(15, AudioManager.STREAM_MUSIC, 0);
         int i;

         if (!selectedSountID.equals("Default") && !selectedSountID.equals("default_sound")) {
            if (selectedSountID.endsWith("sound.mp3")) {
               i = soundPool.load(selectedSountID, 1);
               soundId = i;
            } else if (selectedSountID.equals("sound")) {
               // This throws if the theme package is not installed; the catch below handles it,
               // and soundId keeps its old value.
               Resources res = context.getPackageManager().getResourcesForApplication("" + DiySettings.current.getPackName());
               // getIdentifier returns 0 when the package has no raw "sound", so nothing is loaded
               // and soundId keeps its old value.
               if (res.getIdentifier("sound", "raw", DiySettings.current.packName) != 0) {
                  AssetFileDescriptor afd = res.openRawResourceFd(res.getIdentifier("sound", "raw", DiySettings.current.getPackName()));
                  i = soundPool.load(afd, 1);
                  soundId = i;
               }
            } else {
               // An existing file path is used as is. Otherwise the name is appended directly to
               // the sound directory string, so the directory string must supply any separator.
               if (new File(selectedSountID).exists()) {
                  i = soundPool.load(selectedSountID, 1);
               } else {
                  String soundDir = AppPaths.getSoundDir();
                  i = soundPool.load(soundDir + selectedSountID, 1);
               }
               soundId = i;
            }
         } else {
            i = soundPool.load(context, R.raw.default_sound, 1);
            soundId = i;
         }
         // Loading is asynchronous; playKeySound only plays once this callback has set
         // soundLoaded.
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
    * A sound plays only when a pool exists, an id was assigned and a load has completed. The
    * volume comes from preferences and defaults to 0.3 on both channels. It plays at priority 1
    * with no loop and at normal rate.
    */
   private void playKeySound() {
      if (soundPool != null && soundId != 0 && soundLoaded) {
         float volume = prefs.getFloat(getResources().getString(R.string.pref_key_sound), 0.3F);
         soundPool.play(soundId, volume, volume, 1, 0, 1.0F);
      }
   }

   /**
    * The list must not be empty: with zero titles, remove(-1) throws IndexOutOfBoundsException.
    * The carousel is rebuilt from the shortened list.
    */
   public static void removeLastBgTitle() {
      ArrayList<JKCustomBgTitle> list = bgTitles;
      list.remove(list.size() - 1);
      setupThemeCarousel(bgTitles);
   }

   /**
    * This only ever shows the layout, and only while the preview is visible; hiding it is left to
    * other code.
    */
   @SuppressLint("WrongConstant")
   public static void showCloseKeyboardLayout() {
      if (previewLayout.getVisibility() == View.VISIBLE) {
         closeKeyboardLayout.setVisibility(View.VISIBLE);
      }
   }

   /**
    * View.setBackground exists from API 16 (Jelly Bean); older versions need the deprecated
    * setBackgroundDrawable. A null backgroundDrawable clears the background.
    */
   public static void applyBackground() {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
         backgroundLayout.setBackground(backgroundDrawable);
      } else {
         backgroundLayout.setBackgroundDrawable(backgroundDrawable);
      }
   }
}
