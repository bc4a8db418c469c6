package krk.joker.jokerkeyboard.diy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.util.ArrayList;
import com.jkpermission.PermissionHelper;
import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.models.JKCustomBgTitle;
import krk.joker.jokerkeyboard.effects.EffectController;
import krk.joker.jokerkeyboard.effects.EffectView;
import krk.joker.jokerkeyboard.utils.NinePatchUtils;

/**
 * Screen for building a custom keyboard theme. This activity is the touch listener for every key
 * image of the preview keyboard.
 */
public class JKDiyActivity extends FragmentActivity implements View.OnTouchListener {


    public Handler handler = new Handler();
    public boolean isBusy = false;
    public long lastClickTime = 0L;



    /**
     * Static handle to the activity. loadBgTitles posts to the UI thread through it, so it must be
     * set before that method runs.
     */
    public static JKDiyActivity instance;
    public ImageView previewImage;
    public ImageView backButtonIcon;
    public EffectController effectsHelper;
    public EffectView effectView;
    public static LinearLayout optionsBar;
    public static RelativeLayout mainPanel;
    public JKMovableFloatingActionButton closeFab;
    public RelativeLayout rootLayout;
    public JKMovableFloatingActionButton editButton;
    public RelativeLayout editPanel;
    public RelativeLayout previewPanel;
    public RelativeLayout toolsLayout;
    public LayoutInflater layoutInflater;
    public DiyPagerAdapter pagerAdapter;
    public String[] titles;

    public static SharedPreferences.Editor prefsEditor;
    public SharedPreferences.Editor settingsEditor;

    public static ImageView menuIcon;
    public static ImageView emojiIcon;
    public static ImageView voiceIcon;
    public static ImageView transIcon;
    public static ImageView menuRightIcon;
    public static ImageView auxImage11;
    public static ImageView auxImage10;
    public static ImageView auxImage9;
    public static ImageView auxImage8;
    public static ImageView keyImageQ, keyImageW, keyImageE, keyImageR, keyImageT, keyImageY, keyImageU, keyImageI, keyImageO, keyImageP,
            keyImageA, keyImageS, keyImageD, keyImageF, keyImageG, keyImageH, keyImageJ, keyImageK, keyImageL,
            keyImageZ, keyImageX, keyImageC, keyImageV, keyImageB, keyImageN, keyImageM, dotKeyImage, commaKeyImage,
            shiftKeyImage, deleteKeyImage, spaceKeyImage, enterKeyImage, numKeyImage;



    public TextView keyLabelU;
    public TextView keyLabelW;
    public TextView keyLabelT;
    public TextView keyLabelZ;
    public TextView keyLabelX;
    public TextView keyLabelC;
    public TextView keyLabelV;
    public TextView keyLabelB;
    public TextView keyLabelN;
    public TextView keyLabelI;
    public TextView keyLabelO;
    public TextView keyLabelA;
    public TextView keyLabelE;
    public TextView keyLabelR;
    public TextView keyLabelP;
    public TextView keyLabelS;
    public TextView keyLabelD;
    public TextView keyLabelF;
    public TextView keyLabelG;
    public TextView keyLabelH;
    public TextView keyLabelJ;
    public TextView keyLabelK;
    public TextView keyLabelL;
    public TextView keyLabelY;
    public TextView keyLabelQ;
    public TextView keyLabelM;


    public Drawable topBgDrawable;
    public NinePatchDrawable keyUnpressedPatch;
    public NinePatchDrawable keyPressedPatch;
    public NinePatchDrawable sideKeyUnpressedPatch;
    public NinePatchDrawable sideKeyPressedPatch;
    public NinePatchDrawable spaceKeyUnpressedPatch;
    public NinePatchDrawable spaceKeyPressedPatch;

    public static boolean isCustomTheme;
    public String themeSource;
    public static Drawable keyPreviewBackground;

    public String animationPath;
    public String imagePath;



    public Bitmap keyUnpressedBitmap, keyPressedBitmap, spaceKeyUnpressedBitmap, spaceKeyPressedBitmap,
            sideKeyUnpressedBitmap, sideKeyPressedBitmap;

    public String bgPath;
    public String imagePath2;
    public String bgGifUrl;
    public String keyPathMenu;




    /**
     * Records the chosen image paths, returns the screen to edit mode if it was in preview, and
     * stores bgPathChosen under "keyPath". After 200 ms it decodes the images and redraws the
     * preview. Decoding runs only when pressedImage exists; otherwise only applyBackground runs.
     */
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
        // A gone main panel means the preview layout is showing. Restore the edit layout, with the
        // options bar following AppPaths.showOptionsBar rather than always shown.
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
        // commit() writes to disk before returning, unlike apply().
        prefsEditor.putString("keyPath", bgPathChosen);
        prefsEditor.commit();
        // A Handler built with no arguments binds to the calling thread's Looper, so this method
        // must be called on a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only pressedImage is checked for existence. Any other path that cannot be
                // decoded gives a null bitmap from decodeFile.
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
                        // The pressed image's file name alone decides the mode: all eight bitmaps
                        // go through createNinePatch or none do. If any conversion throws, the
                        // catch path redraws with plain images. Patches assigned before the
                        // failure stay in their fields.
                        if (pressedImage.endsWith(".9.png")) {
                            keyUnpressedPatch = NinePatchUtils.createNinePatch(getResources(), keyUnpressedBitmap, "key_unpresed.9.png");
                            keyPressedPatch = NinePatchUtils.createNinePatch(getResources(), keyPressedBitmap, "key_presed.9.png");
                            sideKeyUnpressedPatch = NinePatchUtils.createNinePatch(getResources(), sideKeyUnpressedBitmap, "sidekey_unpresed.9.png");
                            sideKeyPressedPatch = NinePatchUtils.createNinePatch(getResources(), sideKeyPressedBitmap, "sidekey_presed.9.png");
                            spaceKeyUnpressedPatch = NinePatchUtils.createNinePatch(getResources(), spaceKeyUnpressedBitmap, "spacekey_unpresed.9.png");
                            spaceKeyPressedPatch = NinePatchUtils.createNinePatch(getResources(), spaceKeyPressedBitmap, "spacekey_presed.9.png");
                            keyPreviewBackground = NinePatchUtils.createNinePatch(getResources(), previewBitmap, "popup_bg.9.png");
                            topBgDrawable = NinePatchUtils.createNinePatch(getResources(), liveBgBitmap, "top_bg.9.png");
                            // Only the unpressed variants are applied to the preview keys here.
                            applyNinePatchDrawables(keyUnpressedPatch, sideKeyUnpressedPatch, spaceKeyUnpressedPatch);
                            // The background is cleared so that only the top drawable shows in the
                            // preview image.
                            previewImage.setBackground((Drawable) null);
                            previewImage.setImageDrawable(topBgDrawable);
                        } else {
                            applyThemeImages(context, pressedImage, bottomImagePath, borderImage, previewBgPath, liveTopBg);
                        }
                    } catch (Exception e) {
                        applyThemeImages(context, pressedImage, bottomImagePath, borderImage, previewBgPath, liveTopBg);
                    }
                }
                // Runs whether or not the theme images were found.
                applyBackground();
            }
        }, 200);
        Log.w("msg", "bg_temp1==");
    }

    /**
     * Wires the back, save, edit and close buttons. The save and close actions go through the
     * storage-permission request, and a denial does nothing.
     */
    public void setupClickListeners() {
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
                // Saving happens only after something was edited; otherwise the user gets the
                // toast at the end.
                if (DiyEditState.isEdited) {
                    // When this keyboard is the default input method, save after the permission is
                    // granted. Otherwise open the system input-method picker and save nothing.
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
                                        // The tools layout is hidden before saving starts.
                                        toolsLayout.setVisibility(View.GONE);
                                        // In preview (main panel gone), the effect view is shown
                                        // first and the save waits 500 ms. In edit mode the save
                                        // is posted with a zero delay.
                                        if (mainPanel.getVisibility() == View.GONE) {
                                            showEffectView();
                                            delay = 500;
                                        }
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // SaveThemeTask receives a single empty-string
                                                // argument.
                                                new SaveThemeTask().execute(new String[]{""});
                                            }
                                        }, (long) delay);
                                    } catch (Exception e) {
                                    }
                                }
                            }

                            @Override
                            public void onDenied(boolean b) {
                            }
                        }, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                        return;
                    }
                    // getSystemService can return null. In that case the click ends with no
                    // feedback.
                    InputMethodManager imm = (InputMethodManager) JKDiyActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    if (imm == null) {
                        return;
                    }
                    try {
                        imm.showInputMethodPicker();
                        return;
                    } catch (Exception e) {
                        Toast.makeText(JKDiyActivity.this, "InputMethodManager ", 1).show();
                        return;
                    }
                }
                // Reached only when nothing has been edited.
                Toast.makeText(JKDiyActivity.this.getApplicationContext(), "Edit Something...!", 0).show();
            }
        });
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"RestrictedApi", "WrongConstant"})
            public void onClick(View view) {
                // The close button takes the edit button's x position so the floating button
                // appears to stay in place while switching to preview.
                closeFab.setX(editButton.getX());
                mainPanel.setVisibility(View.GONE);
                editButton.setVisibility(View.GONE);
                closeFab.setVisibility(View.VISIBLE);
                editPanel.setVisibility(View.GONE);
                previewPanel.setVisibility(View.VISIBLE);
                optionsBar.setVisibility(View.GONE);
            }
        });
        // Leaves preview mode once storage permission is granted.
        closeFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionHelper.requestPermissions(0, JKDiyActivity.this, new PermissionHelper.PermissionCallback() {
                    @Override
                    @SuppressLint({"RestrictedApi", "WrongConstant"})
                    public void onGranted() {
                        // Theme files are prepared only for a non-custom theme and only while no
                        // other work is marked busy.
                        if (!isCustomTheme && !isBusy) {
                            prepareThemeFiles();
                        }
                        editButton.setX(closeFab.getX());
                        AppPaths.previewMode = false;
                        mainPanel.setVisibility(View.VISIBLE);
                        editButton.setVisibility(View.VISIBLE);
                        editPanel.setVisibility(View.VISIBLE);
                        previewPanel.setVisibility(View.GONE);
                        // Unlike loadCustomBackground, this path always shows the options bar.
                        optionsBar.setVisibility(View.VISIBLE);
                        // Old views are removed before adding a fresh EffectView, so the root
                        // layout holds only one effect view.
                        rootLayout.removeAllViews();
                        effectView = new EffectView(JKDiyActivity.this, true, getDensityFolder(JKDiyActivity.this));
                        rootLayout.addView(effectView);
                    }

                    @Override
                    public void onDenied(boolean b) {
                    }
                }, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
            }
        });
    }

    /**
     * Parameter names shadow the static icon fields, so the fields must be reached through "this."
     * inside this method. The fallback drawables apply only when setImageBitmap throws.
     */
    public void setIconBitmaps(Bitmap menuIcon, Bitmap emojiIcon, Bitmap voiceIcon, Bitmap transIcon, Bitmap menuRightIcon, Bitmap aux1, Bitmap aux2, Bitmap aux3, Bitmap aux4) {
        this.emojiIcon.setBackground((Drawable) null);
        this.voiceIcon.setBackground((Drawable) null);
        this.transIcon.setBackground((Drawable) null);
        this.menuIcon.setBackground((Drawable) null);
        this.menuRightIcon.setBackground((Drawable) null);
        // Only the right menu icon has its previous image cleared before the new one is set.
        this.menuRightIcon.setImageBitmap((Bitmap) null);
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
        // One try covers all four extra images, so a failure stops the remaining ones. The order
        // is aux1 to auxImage10, aux2 to auxImage9, aux3 to auxImage8 and aux4 to auxImage11.
        try {
            this.auxImage10.setImageBitmap(aux1);
            this.auxImage9.setImageBitmap(aux2);
            this.auxImage8.setImageBitmap(aux3);
            this.auxImage11.setImageBitmap(aux4);
        } catch (Exception e6) {
        }
    }

    /**
     * Routes all 33 key images to this activity's onTouch. A key image not listed here gets no
     * touch handling.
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
     * Only the 26 letter labels get the typeface. The other key labels keep their current font.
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
     * Builds the six colour and blur tabs, all tagged "from_bg". Their order here is the order
     * passed to setupBackgroundPages.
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
        // notifyDataSetChanged is posted to the UI thread, so this method can be called from
        // another thread. The static instance must not be null.
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getPagerAdapter().notifyDataSetChanged();
            }
        });
    }
}
