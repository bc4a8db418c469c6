package krk.joker.jokerkeyboard.diy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.bumptech.glide.Glide;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import java.io.File;
import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.custom_views.JKMySnowLayout;
import krk.joker.jokerkeyboard.diy.blur.BlurBuilder;
import krk.joker.jokerkeyboard.effects.EffectView;

/**
 * Editing screen for a custom keyboard theme. It binds the preview keyboard's views, then applies
 * blur, font and image choices to them. Many views are kept in static fields so code outside the
 * activity can reach them.
 */
public class JKDiyActivity extends FragmentActivity implements View.OnTouchListener {
    /**
     * Every static view below is reassigned in bindViews. Until the next bind, each one points at
     * the views of the last activity that ran it.
     */
    public static RelativeLayout kbSparkleLayout;
    public static ImageView backgroundView;
    public static DiscreteScrollView discreteScrollView;
    public static ImageView keyboardSparkleView;
    public static LinearLayout diyHintLayout;
    public static TextView diyHintText;
    public static LinearLayout topMenusLayout;
    public static LinearLayout closeKeyboardLayout;
    public static ImageView menuIcon;
    public static ImageView emojiIcon;
    public static ImageView voiceIcon;
    public static ImageView transIcon;
    public static LinearLayout toolbarLayout;
    public static ImageView menuRightIcon;
    public static ImageView keyImageA;
    public static ImageView keyImageB;
    public static ImageView keyImageC;
    public static ImageView keyImageD;
    public static GridView settingGrid;
    public static ImageView keyImageE;
    public static RecyclerView recyclerView;
    public static ImageView keyImageF;
    public static ImageView keyImageG;
    public static ImageView keyImageH;
    public static JKNonSwipeableViewPager themePager;
    public static ImageView keyImageI;
    public static ImageView keyImageJ;
    public static ViewPager2 viewPager2;
    public static ImageView keyImageK;
    public static LinearLayout popupLayout;
    public static ImageView keyImageL;
    public static RelativeLayout backgroundLayout;
    public static ImageView keyImageM;
    public static TextView defPopupText;
    public static ImageView keyImageN;
    public static ImageView keyImageO;
    public static ImageView keyImageP;
    public static ImageView keyImageQ;
    public static ImageView keyImageR;
    public static ImageView keyImageS;
    public static ImageView keyImageT;
    public static ImageView keyImageU;
    public static ImageView keyImageV;
    public static ImageView keyImageW;
    public static ImageView keyImageX;
    public static ImageView keyImageY;
    public static ImageView keyImageZ;
    public static ImageView spaceKeyImage;
    public static ImageView commaKeyImage;
    public static ImageView enterKeyImage;
    public static ImageView shiftKeyImage;
    public static ImageView deleteKeyImage;
    public static ImageView numKeyImage;
    public static ImageView dotButton;
    /**
     * Must be assigned before bindViews runs, because bindViews gets the inflater through this
     * field, not through this.
     */
    public static JKDiyActivity instance;
    public static ImageView spaceIcon;
    public static ImageView enterIcon;
    public static ImageView deleteIcon;
    public static ImageView shiftIcon;
    public static Drawable backgroundDrawable2;
    public static RelativeLayout editPanel2;
    public static Bitmap backgroundBitmap;
    public static RelativeLayout kbAnimationLayout;
    public TextView keyLabelN;
    public TextView keyLabelO;
    public TextView keyLabelP;
    public TextView keyLabelQ;
    public TextView keyLabelR;
    public Typeface fontTypeface;
    public TextView keyLabelS;
    public TextView keyLabelT;
    public TextView keyLabelU;
    public LayoutInflater layoutInflater;
    public TextView keyLabelV;
    public TextView keyLabelW;
    public TextView keyLabelX;
    public TextView keyLabelY;
    public TextView keyLabelZ;
    public TextView numKeyLabel;
    public TextView dotKeyLabel;
    public TextView commaKeyLabel;
    public ProgressBar progressBar;
    public Bitmap previewBitmap;
    private TextView popupText;
    public ImageView previewImage;
    public JKMovableFloatingActionButton closeFab;
    public JKMovableFloatingActionButton editButton;
    public RelativeLayout editPanel;
    public RelativeLayout previewPanel;
    public RelativeLayout rootLayout;
    public ImageView saveIcon;
    public TextView keyLabelA;
    public TextView keyLabelB;
    private View popupView;
    public NinePatchDrawable spaceKeyPressedPatch;
    public NinePatchDrawable largeKeyLongPressedPatch;
    public Drawable topBgDrawable;
    public TextView keyLabelC;
    public TextView keyLabelD;
    public TextView keyLabelE;
    public TextView keyLabelF;
    public TextView keyLabelG;
    public TextView keyLabelH;
    public TextView keyLabelI;
    public RelativeLayout bottomLayout;
    public TextView keyLabelJ;
    public TextView keyLabelK;
    public JKMySnowLayout snowLayout;
    public TextView keyLabelL;
    public EffectView effectView;
    public TextView keyLabelM;
    public String customBgPath = "";

    /**
     * Call only after the content view is set. Otherwise every findViewById here returns null and
     * later calls on these fields throw.
     */
    public void bindViews() {
        layoutInflater = (LayoutInflater) instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the popup is not part of the activity's layout. Its root
        // layout_ attributes are not applied.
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
        editPanel2 = (RelativeLayout) findViewById(R.id.rl_keyboard);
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
        // These two come from the detached popup, not from the activity, so they depend on
        // popupView being inflated above.
        popupLayout = (LinearLayout) popupView.findViewById(R.id.popup);
        popupText = (TextView) popupView.findViewById(R.id.popup_txt);
        discreteScrollView = (DiscreteScrollView) findViewById(R.id.discreteScrollView);

        themePager = (JKNonSwipeableViewPager) findViewById(R.id.viewpager);
        themePager.setOffscreenPageLimit(0);
        viewPager2 = (ViewPager2) findViewById(R.id.viewPager);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        saveIcon = (ImageView) findViewById(R.id.save_rel);

    }

    /**
     * Blurs the static backgroundBitmap into backgroundView, with the progress value used directly
     * as the radius. For example, progress 12 gives radius 12 with one pass. When
     * AppPaths.blurDisabled is set, neither branch touches the view and the current image stays.
     */
    public void applyBlurProgress(int progress) {
        // Logs at warning level on every call, so dragging a slider logs once per step.
        Log.w("msg", "Progress==" + progress);
        // A progress of 0 or 1 shows the background without blur
        if (progress != 1 && progress != 0) {
            try {
                if (!AppPaths.blurDisabled) {
                    // Any exception from the blur is swallowed, so a failed blur leaves the
                    // previous image showing.
                    BlurBuilder.from(this).radius(progress).passes(1).bitmap(backgroundBitmap).into(backgroundView);
                }
            } catch (Exception e) {
            }
        } else if (!AppPaths.blurDisabled) {
            // Restores the unblurred bitmap so that lowering progress to 0 or 1 undoes an earlier
            // blur.
            backgroundView.setImageBitmap(backgroundBitmap);
        }
    }

    /**
     * Returns a 240x164 copy whatever the input's aspect ratio. For example, a 1080x1920 image is
     * squashed to that size. Returns null when scaling fails, including on a null bitmap or out of
     * memory, so callers must check for null.
     */
    public Bitmap scaleBitmap(Bitmap bitmap) {
        Bitmap drawable = null;
        try {
            drawable = Bitmap.createScaledBitmap(bitmap, 240, 164, true);

        } catch (Exception | OutOfMemoryError e) {
            drawable = null;
        }

        return drawable;
    }

    @SuppressLint({"RestrictedApi", "WrongConstant"})
    public void applyFont(String fontPath) {
        // If the keyboard panel is hidden, this restores the editing layout before the font is
        // applied. The panel, edit button and toolbar are shown, and the preview panel and close
        // button are hidden.
        if (editPanel2.getVisibility() == View.GONE) {
            // Keeps the shared hidden flag in step with the panel being made visible here.
            AppPaths.keyboardHidden = false;
            editPanel2.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            editPanel.setVisibility(View.VISIBLE);
            previewPanel.setVisibility(View.GONE);
            closeFab.setVisibility(View.GONE);
            toolbarLayout.setVisibility(View.VISIBLE);
            // Drops everything in rootLayout, including any earlier EffectView, so only the new
            // one below remains.
            rootLayout.removeAllViews();
            effectView = new EffectView(this, true, getDensityFolder(this));
            rootLayout.addView(effectView);
        }
        try {
            // "Default" selects the system typeface, and "asset" selects font.ttf from the app's
            // assets. Any other value is treated as a file path, and a missing file falls back to
            // the system typeface. A null fontPath throws here, and the catch below leaves the
            // font unchanged.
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
            // Stores the requested path even when a missing file made the typeface fall back to
            // default. If createFromFile throws, neither this line nor applyTypeface runs.
            DiyConstants.fontSettings.fontPath = fontPath;
            applyTypeface(fontTypeface);
        } catch (Exception e) {
        }

    }

    /**
     * Paths are files on disk. The key image goes to every letter key plus dot and comma, del goes
     * to delete, shift, enter and the number key, and space goes to the space key. Glide loads run
     * asynchronously, so the key images appear after this method returns.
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

        // The same del image is used for all four function keys.
        Glide.with(context).load(Uri.fromFile(new File(del))).into(deleteKeyImage);
        Glide.with(context).load(Uri.fromFile(new File(del))).into(shiftKeyImage);
        Glide.with(context).load(Uri.fromFile(new File(del))).into(enterKeyImage);
        Glide.with(context).load(Uri.fromFile(new File(del))).into(numKeyImage);

        Glide.with(context).load(Uri.fromFile(new File(space))).into(spaceKeyImage);

        // Only decoded and kept in the static field here; this method does not show it on any
        // view. createFromPath gives null when the file cannot be decoded.
        backgroundDrawable2 = Drawable.createFromPath(background);
        topBgDrawable = Drawable.createFromPath(top);
        // Clears any old background so that only the new top image shows. If top cannot be
        // decoded, the drawable is null and the preview area is left empty.
        previewImage.setBackground(null);
        previewImage.setImageDrawable(topBgDrawable);
    }
}
