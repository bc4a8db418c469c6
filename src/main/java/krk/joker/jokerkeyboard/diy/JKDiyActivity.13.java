package krk.joker.jokerkeyboard.diy;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.android.inputmethod.latin.utils.AThemeSdCard;
import com.bumptech.glide.Glide;
import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.google.gson.Gson;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.effects.EffectView;
import krk.joker.jokerkeyboard.custom_views.JKMySimAnimView;
import krk.joker.jokerkeyboard.custom_views.JKMySnowLayout;
import krk.joker.jokerkeyboard.diy.models.JKKeyboardThemeResources;
import krk.joker.jokerkeyboard.diy.models.JKStaticThemeModel;
import krk.joker.jokerkeyboard.diy.models.JKThemeSaveTmpModel;
import krk.joker.jokerkeyboard.utils.AddOnFileWriter;
import org.json.JSONObject;

/**
 * This activity builds or edits a keyboard theme. In compact mode it loads an existing theme into
 * the temporary prefs. Otherwise it starts a new theme from the defaults in the bundled theme
 * JSON.
 */
public class JKDiyActivity extends FragmentActivity implements View.OnTouchListener {
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public static RecyclerView recyclerView;
    public static DiscreteScrollView discreteScrollView;
    public static LayoutInflater layoutInflater2;
    public static LinearLayout toolbarLayout;
    public static RelativeLayout editPanel2,kbSparkleLayout;
    public static TextView diyHintText;
    public static ViewPager2 viewPager2;
    public static int screenHeight=1080,previewHeight=780;
    public static boolean compactMode=false;
    public static ImageView keyboardSparkleView,numKeyImage,shiftKeyImage,deleteKeyImage, keyImageQ,keyImageW  , keyImageE  , keyImageR  , keyImageT  , keyImageY  , keyImageU  , keyImageI  , keyImageO  , keyImageP  , keyImageA  , keyImageS  , keyImageD  , keyImageF  , keyImageG  , keyImageH  , keyImageJ  , keyImageK  , keyImageL  , keyImageZ  , keyImageX  , keyImageC  , keyImageV  , keyImageB  , keyImageN  , keyImageM  , spaceKeyImage,commaKeyImage,dotKeyImage,enterKeyImage ;
    public TextView keyLabelH,keyLabelI,keyLabelS,numKeyLabel;
    public int pendingCount;
    public Bitmap bgBitmap2, gifBitmap,bigPreviewBitmap,keyUnpressedBitmap,sideKeyPressedBitmap;
    public NinePatchDrawable spaceKeyPressedPatch, keyUnpressedPatch;
    public Boolean fromKeyboard=false;
    public CFAlertDialog.m_2 dialog = null;
    public boolean isAdShown,hasChanges;
    private Display defaultDisplay;
    public JKKeyboardThemeResources mThemeRes;
    public JKStaticThemeModel mDiyTheme;
    public String themeSource, keyPath, colorKeyItem, imagePath2, bgPath;
    public float scrollOffset;
    public ThemePagerAdapter myAdapter;
    public DisplayMetrics displayMetrics;
    public int alphaLevel=100;
    public JKMovableFloatingActionButton editButton;
    public RelativeLayout editPanel, bottomLayout,previewPanel;
    public JKMovableFloatingActionButton closeFab;
    public RelativeLayout rootLayout;
    public long lastClickTime = 0;
    public EffectView effectView;
    public JKMySnowLayout snowLayout;
    public JKMySimAnimView simAnimView;
    public ImageView previewImage;
    public AThemeSdCard sdCardHelper;
    private File themeDir;
    public String[] fontNames;
    public AssetManager assets;
    private WindowManager windowManager;

    // Copies each bundled theme zip out of the assets and unpacks it unless that theme is already installed.
    public class ThemeCopyTask extends AsyncTask<Void, Void, Void> {
        private ThemeCopyTask() {
        }

        @Override
        public Void doInBackground(Void... voids) {
            assets = getAssets();
            try {
                fontNames = assets.list("DiyDefaultTheme");
            } catch (IOException e) {
            }
            int count = fontNames.length;
            for (int i = 0; i < count; i++) {
                try {
                    // File.mkdir creates only the last path segment, so the parent of each
                    // directory must already exist.
                    if (!new File(AppPaths.getDiyThemesDir()).exists()) {
                        new File(AppPaths.getDiyThemesDir()).mkdir();
                    }
                    if (!new File(AppPaths.getDiyZipDir()).exists()) {
                        new File(AppPaths.getDiyZipDir()).mkdir();
                    }
                    InputStream inputStream = assets.open("DiyDefaultTheme/" + fontNames[i]);
                    // replace strips every occurrence of ".zip", not just the suffix. "summer.zip"
                    // gives the folder name "summer".
                    String zipFileName = fontNames[i].replace(".zip", "");
                    String basePath = AppPaths.getDiyThemesDir();
                    File diyFolder = new File(basePath + zipFileName);
                    // The copy and unpack are skipped when a folder with that stripped name
                    // already exists in the themes directory.
                    if (!diyFolder.exists()) {
                        // The zip is written to the zip directory under its asset name, and its
                        // unpack target is the zip directory plus the stripped name.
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

        /**
         * This runs on the UI thread after every asset has been handled, so loadThemeImages sees
         * the themes unpacked by this task.
         */
        @Override
        public void onPostExecute(Void result) {
            loadThemeImages();
        }
    }

    public void setupViews()
    {
        prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        numKeyLabel.setText("?123");

        discreteScrollView.setItemTransitionTimeMillis(50);
        // The layout is horizontal (0) with reverseLayout set to true, so items are laid out from
        // the end side. The divider below also uses the horizontal orientation (0).
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 0, true);
        linearLayoutManager.l3(false);
        linearLayoutManager.n3(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 0));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        layoutInflater2 = getLayoutInflater();
        diyHintText.setText("  \" Hell \"  |  Hello  |  Help ");
        // The temporary background and key names are cleared at the start of every session.
        saveStringPref("bg_name_tmp", "");
        saveStringPref("key_name_tmp", "");
        // The extra key is spelled "thmeEdit". A missing extra defaults to true, so an intent
        // without it opens in edit mode.
        compactMode=getIntent().getBooleanExtra("thmeEdit",true);
        try {
            fromKeyboard = getIntent().getBooleanExtra("isFromKb", false);
        }catch (Exception e){fromKeyboard=false;}
        // Copies the stored keypress volume into the sound preference key. The volume defaults to
        // 0.3 when none is stored.
        prefs.edit().putFloat(getResources().getString(R.string.pref_key_sound),prefs.getFloat("pref_keypress_sound_volume",0.3f)).commit();
        putBooleanPref("key_select",false);

        if(compactMode) {
            themeSource = getIntent().getStringExtra("fromTheme");

        }//OFFLINE DIY THEMES FROM JSONOBJECT
        else {
            try {
                File themeFile = new File(AppPaths.getDefaultThemeDir());
                File jsonFile = new File(themeFile.getPath() + AppPaths.themeJsonName);
                FileInputStream inputStream = new FileInputStream(jsonFile);
                FileChannel fileChannel = inputStream.getChannel();
                MappedByteBuffer buffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0,
                        fileChannel.size());
                // The whole file is memory-mapped and decoded with the platform default charset,
                // so the JSON must be stored in that encoding.
                String json = Charset.defaultCharset().decode(buffer).toString();
                inputStream.close();
                // Parsing into a JSONObject first means malformed JSON fails here before Gson maps
                // the text onto AThemeSdCard.
                JSONObject jsonObject = new JSONObject(json);
                Gson gson = new Gson();
                sdCardHelper = gson.fromJson(jsonObject.toString(), AThemeSdCard.class);
            } catch (Exception e) { Log.v("asd",e.getMessage());}
            themeSource = "new";

            DiyConstants.keyTrans = sdCardHelper.KeyTrans;
            DiyConstants.topTrans = sdCardHelper.TopTrans;
            DiyConstants.sparkleTrans = sdCardHelper.SparkleTrans;
            DiyConstants.animationTrans = sdCardHelper.AnimationTrans;
            DiyConstants.fallingTrans = sdCardHelper.FallingTrans;
            // getDimension returns pixels as a float, and the cast truncates the fraction.
            DiyConstants.suggestionTextSize = (int)getResources().getDimension(R.dimen.hint_def_size);
            putIntPref("sparkle_trans_tmp", DiyConstants.sparkleTrans);
            putIntPref("animation_trans_tmp", DiyConstants.animationTrans);
            putIntPref("falling_trans_tmp", DiyConstants.fallingTrans);
            DiyPrefs.putInt(getApplicationContext(), "suggetiontextsize", DiyConstants.suggestionTextSize);


        }

        // prepareThemeState runs after the mode-specific prefs and DiyConstants values are
        // written, and before mThemeRes is read in the edit branch below.
        prepareThemeState();
        EffectView effect = null;

        if(compactMode) {
            // In edit mode these fields are reused as holders: hasChanges takes isMenuColorApply,
            // isAdShown takes is_text_shadow, pendingCount takes the top bar functions colour and
            // scrollOffset takes the text shadow value. The two if blocks below read them under
            // those names.
            hasChanges = mThemeRes.isMenuColorApply;
            isAdShown=mThemeRes.is_text_shadow;
            pendingCount=mThemeRes.topbar.topbarFunctionsColor;
            scrollOffset=mThemeRes.text_shadow_value;
            DiyConstants.keyTrans = mThemeRes.KeyTrans;
            DiyConstants.topTrans = mThemeRes.TopTrans;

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


            // ImageView.setAlpha(int) takes a 0–255 range.
            keyboardSparkleView.setAlpha(mThemeRes.SparkleTrans);
            applyAnimation(mThemeRes.animation_path, mThemeRes.AnimationTrans);
            snowLayout.setAlpha(mThemeRes.FallingTrans);
            setKeyIconsAlpha(mThemeRes.KeyTrans);
            setTopBarAlpha(mThemeRes.TopTrans);
            if(simAnimView!=null)
                simAnimView.setAlpha(mThemeRes.AnimationTrans);

            // The tile mode is stored as a number: MIRROR becomes 0 and any other mode becomes 1.
            // This model becomes DiyConstants.themeSaveModel, which setSparkleAlpha later writes
            // SparkleTrans into.
            JKThemeSaveTmpModel themeModel = new JKThemeSaveTmpModel(this, "name", "itemPath", mThemeRes.pkg_name, mThemeRes.keyLabel.normal.getDefaultColor(), mThemeRes.topbar.topbarTextColor, mThemeRes.font_file, mThemeRes.isBgColorApply, mThemeRes.isMenuColorApply,mThemeRes.is_text_shadow,mThemeRes.is_effect_on,mThemeRes.prevEnable,mThemeRes.keyPreview.labelColor, mThemeRes.topbar.topbarFunctionsColor, mThemeRes.KeyTrans, mThemeRes.selectedSountID, mThemeRes.effect_pos,mThemeRes.suggestiontextsize, mThemeRes.text_shadow_value, "", "", "", mThemeRes.effect_path, mThemeRes.keyboardHeight,mThemeRes.sparkle_path,mThemeRes.animation_path,mThemeRes.falling_path,mThemeRes.SparkleTrans,mThemeRes.AnimationTrans,mThemeRes.FallingTrans,mThemeRes.TopTrans,mThemeRes.keyPreview.labelColor,mThemeRes.isRgbEditable,mThemeRes.led_type,mThemeRes.led_mode== Shader.TileMode.MIRROR?0:1,mThemeRes.led_speed,mThemeRes.led_color_range,mThemeRes.led_angle,mThemeRes.al_rgb_colors);
            DiyConstants.themeSaveModel = themeModel;

            if (isAdShown)
                applyTextShadow(scrollOffset);

            if (hasChanges)
                setMenuColor(pendingCount);

            loadSound(this, getStringPref("sound_path_tmp"));
            windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
            defaultDisplay = windowManager.getDefaultDisplay();
            displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            // These statics replace the 1080 and 780 defaults with the current display's pixel
            // width and height.
            previewHeight = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;

            myAdapter = new ThemePagerAdapter(this);
            viewPager2.setAdapter(myAdapter);
            viewPager2.n(pageChangeListener);

            setupMenuButtons();

            alphaLevel = (int) DiyConstants.dpToPx(getResources(), 65.0f);
            effect = new EffectView(this, true, getDensityFolder(this));
        }
        else{
            // A new theme starts from a full reset. Every temporary pref is overwritten with the
            // defaults from sdCardHelper, so nothing carries over from an earlier editing session.
            putBooleanPref("is_edit_mode", false);

            DiyConstants.themeSaveModel = new JKThemeSaveTmpModel();
            setKeyIconsAlpha(DiyConstants.keyTrans);
            setTopBarAlpha(DiyConstants.topTrans);
            // A value of 255 makes the sparkle view fully opaque. The 1f values below do the same
            // for the float alpha of the other views.
            if (keyboardSparkleView != null)
                keyboardSparkleView.setAlpha(255);
            if(simAnimView!=null)
                simAnimView.setAlpha(1f);
            if(snowLayout!=null)
                snowLayout.setAlpha(1f);

            DiyPrefs.putString(this, "gif_name_tmp", "");
            DiyPrefs.putString(this, "bg_bitmap_tmp", AppPaths.getDefaultBackgroundPath());
            // Color.parseColor throws IllegalArgumentException unless the string is a known colour
            // name or a hex form such as "#RRGGBB" or "#AARRGGBB".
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
            loadSound(this, getStringPref("sound_path_tmp"));
            windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
            defaultDisplay = windowManager.getDefaultDisplay();
            displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            previewHeight = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;

            myAdapter = new ThemePagerAdapter(this);
            viewPager2.setAdapter(myAdapter);
            viewPager2.n(pageChangeListener);

            setupMenuButtons();

            alphaLevel = (int) DiyConstants.dpToPx(getResources(), 65.0f);
             effect = new EffectView(this, true, getDensityFolder(this));

        }
        // addView appends the effect view as the last child, so it is drawn above the views added
        // before it.
        effectView = effect;
        rootLayout.addView(effect);



    }
    /**
     * A null snd only stores the volume. An empty snd turns sound off and clears the keypress
     * sound. Any other non-empty value turns sound on with "default_system_sound", whatever its
     * text. Both preference helpers use the default shared preferences file, and commit writes
     * synchronously.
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

    /**
     * If the edit panel is hidden, the editing UI is restored first, so any alpha change leaves
     * preview mode. The toolbar is shown only when AppPaths.isToolbarShown is set.
     */
    @SuppressLint({"RestrictedApi", "WrongConstant"})
    public void setSparkleAlpha(int alpha_value) {
        if ((editPanel2.getVisibility() == View.GONE))
        {
            AppPaths.isPreviewMode = false;
            editPanel2.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            editPanel.setVisibility(View.VISIBLE);
            previewPanel.setVisibility(View.GONE);
            closeFab.setVisibility(View.GONE);
            if(AppPaths.isToolbarShown)toolbarLayout.setVisibility(View.VISIBLE);
            else toolbarLayout.setVisibility(View.GONE);
        }
        // Any exception while storing into DiyConstants.themeSaveModel is ignored, so the
        // on-screen alpha below is still applied.
        try{
            DiyConstants.themeSaveModel.SparkleTrans=alpha_value;
        }
        catch (Exception e){}
        keyboardSparkleView.setAlpha(alpha_value);
        kbSparkleLayout.setAlpha(alpha_value);
    }

    /**
     * Only the preview image receives the top bar transparency.
     */
    public void setTopBarAlpha(int alpha_value) {
        previewImage.setAlpha(alpha_value);

    }

    /**
     * This restores the editing UI the same way setSparkleAlpha does. It then gives the same 0–255
     * alpha to all 26 letter keys and the seven function keys.
     */
    @SuppressLint({"RestrictedApi", "WrongConstant"})
    public void setKeyIconsAlpha(int alpha_value) {
        if ((editPanel2.getVisibility() == View.GONE))
        {
            AppPaths.isPreviewMode = false;
            editPanel2.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            editPanel.setVisibility(View.VISIBLE);
            previewPanel.setVisibility(View.GONE);
            closeFab.setVisibility(View.GONE);
            if(AppPaths.isToolbarShown)toolbarLayout.setVisibility(View.VISIBLE);
            else toolbarLayout.setVisibility(View.GONE);
        }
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
     * The view is cleared first, so the old image is not shown while Glide loads asynchronously.
     * If themeSource or imagePath2 is null, the exception is ignored and the view stays empty.
     */
    public void loadPreviewImage2(ImageView imgView) {
        try {
            imgView.setImageBitmap(null);
            if(themeSource.equals("online"))
            {
                imgView.setImageBitmap(keyUnpressedBitmap);
            }
            else {
                    // A ".9.png" file uses the nine-patch drawable so it stretches by its patches.
                    // Other files are loaded from disk through Glide.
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

}
