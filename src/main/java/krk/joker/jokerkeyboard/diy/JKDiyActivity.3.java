package krk.joker.jokerkeyboard.diy;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;
import com.android.inputmethod.latin.LatinIME;
import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import annotation.NonNull;
import annotation.Nullable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import krk.joker.jokerkeyboard.R;
import app.joker.jokerkeyboard.diy.adapters.TabTitleAdapter;
import krk.joker.jokerkeyboard.diy.models.JKCustomBgTitle;
import krk.joker.jokerkeyboard.diy.models.JKKeyboardThemeResources;
import krk.joker.jokerkeyboard.effects.EffectView;
import krk.joker.jokerkeyboard.effects.EffectsHelper;
import krk.joker.jokerkeyboard.utils.NinePatchUtils;

import org.apache.commons.io.FileUtils;

public class JKDiyActivity extends FragmentActivity implements View.OnTouchListener {

    public static int screenHeight = 1080;
    public static DiscreteScrollView discreteScrollView;
    public static LinearLayout diyHintLayout;
    public static LinearLayout bottomPanel;
    public static LinearLayout toolbarLayout;
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEdit;
    public static JKNonSwipeableViewPager viewPager;
    public static boolean isCustomTheme;
    public static ViewPager2 viewPager2;
    public static RelativeLayout backgroundLayout;
    public static Drawable customPopupBackGround;
    public static RelativeLayout com_fragment;

    public TextView keyLabelQ, keyLabelM, keyLabelO, keyLabelP;
    public TextView keyLabelC, keyLabelD, keyLabelF, keyLabelG, keyLabelH, keyLabelJ, keyLabelK, keyLabelL, enterLabel;
    private BitmapDrawable bitmap_drawable;
    private File cacheFile;
    public Context activityContext;
    public DisplayMetrics displayMetrics;
    public ImageView previewImage;
    public JKMovableFloatingActionButton closeFab;
    public RelativeLayout second_frag;
    public RelativeLayout through_view;
    public Bitmap bgBitmap, bgBitmap2, bigPreviewBitmap;
    public NinePatchDrawable keyUnpressedPatch, keyPressedPatch, sideKeyUnpressedPatch, sideKeyPressedPatch, spaceKeyUnpressedPatch, spaceKeyPressedPatch;
    public boolean isAdShown;
    public EffectsHelper effectsHelper;
    private View popupView;
    public Drawable topBgDrawable;
    public JKKeyboardThemeResources themeResources;
    public String imagePath, keyPathMenu, bgPath, imagePath2, animationPath, bgGifUrl;
    public Bitmap keyUnpressedBitmap;
    public Bitmap keyPressedBitmap;
    public Bitmap sideKeyUnpressedBitmap;
    public Bitmap sideKeyPressedBitmap;
    public Bitmap spaceKeyUnpressedBitmap;
    public Bitmap spaceKeyPressedBitmap;
    public DiyPagerAdapter pagerAdapter;
    public RelativeLayout adContainer;
    public EffectView effectView;
    public int alphaLevel = 100;
    public String customBgPath = "", customFontPath = "";
    public boolean isBusy = false;
    public long time = 0L;
    public CFAlertDialog.Builder builder = null;

    /**
     * Any IOException is swallowed, so a caller learns of a failed copy only by checking the
     * destination file.
     */
    public static void copyFile(File source, File destination) {
        try {
            FileUtils.copyFile(source, destination);
        } catch (IOException e) {
        }
    }

    /**
     * These helpers need prefsEdit to be assigned first. commit() writes synchronously and its
     * success flag is dropped.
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
     * Reads the "_data" column of the first row only. If there is no cursor or no row, the result
     * is null and the cursor is still closed.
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

    /**
     * Turns a picked Uri into a file path, or returns null when no rule matches.
     */
    @TargetApi(19)
    @RequiresApi(api = 19)
    public static String getPath(Context context, Uri uri) {
        int sdkInt = Build.VERSION.SDK_INT;
        Uri contentUri = null;
        // Document Uris on API 19+ are handled here. Plain content and file Uris on any level go
        // to the else branch. A document Uri from any other provider falls through to null.
        if (sdkInt >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                // The document id must contain ':'. For example, "primary:DCIM/a.jpg" gives
                // split[0] "primary" and split[1] "DCIM/a.jpg", so the result is the external
                // storage root + "/DCIM/a.jpg". Ids for other volumes return null.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else {
                if (isDownloadsDocument(uri)) {
                    // Long.valueOf runs before getDataColumn's try block, so a non-numeric id
                    // throws NumberFormatException out of this method.
                    return getDataColumn(context,
                            ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                    Long.valueOf(DocumentsContract.getDocumentId(uri))), null, null);
                }
                if (isMediaDocument(uri)) {
                    // Media ids look like "image:42". split[1] becomes the "_id=?" argument. A
                    // type other than image, video or audio leaves contentUri null.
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
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                if (isGooglePhotosUri(uri)) {
                    // For this authority the last path segment is returned as is, with no query.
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
        backgroundLayout.setVisibility(View.GONE);
    }

    @SuppressLint("WrongConstant")
    public static void showPreviewPanel() {
        diyHintLayout.setVisibility(View.GONE);
        bottomPanel.setVisibility(View.VISIBLE);
    }

    /**
     * The banner is loaded into the header before the dialog is built. The dialog is not
     * cancelable, so only Yes (confirmReset) or No (resumeAfterDialog) closes it. If building or
     * showing it throws, builder ends up null.
     */
    private void showExitDialog() {
        View view = View.inflate(getApplicationContext(), R.layout.jk_exit_header, null);
        loadBannerAd((RelativeLayout) view.findViewById(R.id.ad_container));
        try {
            builder = new CFAlertDialog.Builder(this)
                    .setDialogStyle(CFAlertDialog.CFAlertStyle.BOTTOM_SHEET)
                    .q(view)
                    .C("Quit without saving.")
                    .v("Do you want to discard your created theme?")
                    .setCancelable(false)
                    .addButton("Yes", -1, getResources().getColor(R.color.yellow_clr), CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, (dialogInterface, i) -> confirmReset(dialogInterface, i))
                    .addButton("No", -1, getResources().getColor(R.color.green_clr), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, (dialogInterface, i) -> resumeAfterDialog(dialogInterface, i));
            builder.b();
        } catch (Exception e) {
            builder = null;
        }
    }

    /**
     * Carousel positions map to different panels depending on the current viewPager2 page and on
     * isCustomTheme.
     */
    public static void setupThemeCarousel(ArrayList<JKCustomBgTitle> carouselItems) {
        discreteScrollView.setAdapter(new TabTitleAdapter(carouselItems));

        discreteScrollView.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<TabTitleAdapter.TabTitleViewHolder>() {
            @Override
            public void onCurrentItemChanged(@Nullable TabTitleAdapter.TabTitleViewHolder viewHolder, int position) {
                // A null holder skips everything, including keeping viewPager in step with the
                // carousel.
                if (viewHolder != null) {

                    // viewPager follows the carousel before any page check, so it moves even on
                    // pages that return early below.
                    viewPager.setCurrentItem(position, true);
                    Log.w("msg", "Position==" + position);

                    // Only carousel position 1 turns the diy preview flags off. Every other
                    // position turns them on.
                    if (position == 1) {
                        krk.joker.jokerkeyboard.AppPaths.diyPreviewEnabled = false;
                        krk.joker.jokerkeyboard.AppPaths.diyPreviewActive = false;
                    } else {
                        krk.joker.jokerkeyboard.AppPaths.diyPreviewEnabled = true;
                        krk.joker.jokerkeyboard.AppPaths.diyPreviewActive = true;
                    }

                    viewHolder.resetTitle();

                    // Pages 0 and 1 use position 3 for settings and 4 for the background layout.
                    // Page 3 shifts both down by one, to 2 and 3. In a custom theme only page 1 is
                    // handled, with 2 and 3. Any other page returns without touching the panels or
                    // the overlay.
                    if (!isCustomTheme) {
                        if (viewPager2.getCurrentItem() == 0 || viewPager2.getCurrentItem() == 1) {
                            if (position == 3) {
                                showSettingsView();
                            } else {
                                showPreviewPanel();
                            }

                            if (position == 4) {
                                showBackgroundLayout();
                                // Returning here skips hideOverlay(), so the background layout
                                // stays visible.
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

                    hideOverlay();
                }
            }
        });

        discreteScrollView.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<TabTitleAdapter.TabTitleViewHolder>() {
            @Override
            public void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable TabTitleAdapter.TabTitleViewHolder currentHolder, @Nullable TabTitleAdapter.TabTitleViewHolder newCurrentHolder) {
            }

            @Override
            public void c(@NonNull TabTitleAdapter.TabTitleViewHolder currentItemHolder, int adapterPosition) {
            }

            @Override
            public void b(@NonNull TabTitleAdapter.TabTitleViewHolder currentItemHolder, int adapterPosition) {
                // The title dimmed here is restored by resetTitle() when the item becomes current.
                currentItemHolder.dimTitle();
            }
        });
    }

    /**
     * A custom theme hides the background and key pages, so every other page index is two lower.
     * For example, sparkle is page 6 normally and page 4 in a custom theme. These indexes must
     * match the pager adapter's page order.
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
     * Any exception, such as an unset themeResources, leaves the image unchanged.
     */
    public void setKeyBackground(ImageView imageView) {
        try {
            imageView.setImageDrawable(themeResources.keyBackground.normal);
        } catch (Exception exception) {
        }
    }

    /**
     * The raw touch point is made relative to the view, then Y is flipped against screenHeight.
     * For example, screenHeight 1080 and touchY 200 emit at y 880. screenHeight stays 1080 unless
     * it is reassigned.
     */
    @SuppressLint("WrongConstant")
    public void handleTouchEffect(View a, MotionEvent b) {
        float touchX = b.getRawX() - a.getX();
        float touchY = b.getRawY() - a.getY();

        // The preference is read on every touch, so toggling it takes effect at once.
        if (!prefs.getBoolean("effect_on_tmp", false)) {
            return;
        }

        effectView.emitEffect((int) touchX, (int) (screenHeight - touchY), true);
    }

    @SuppressLint({"RestrictedApi", "WrongConstant"})
    public void showMainLayout() {
        com_fragment.setVisibility(View.GONE);
        closeFab.setVisibility(View.VISIBLE);
        // INVISIBLE, not GONE, so second_frag keeps its space in the layout.
        second_frag.setVisibility(View.INVISIBLE);
        through_view.setVisibility(View.VISIBLE);
        toolbarLayout.setVisibility(View.GONE);
    }

    public void prepareThemeFiles() {
        // isBusy is only set here, never cleared.
        isBusy = true;

        File themeFolder = new File(krk.joker.jokerkeyboard.AppPaths.getThemesDir());

        if (!themeFolder.exists()) {
            // mkdir creates only the last folder, so the parent directory must already exist.
            themeFolder.mkdir();
            new ThemeCopyTask(null).execute(new Void[0]);
            return;
        }

        File[] themeFiles = themeFolder.listFiles();

        // listFiles() returns null when the folder cannot be read. That case, like an empty
        // folder, triggers the copy task instead of loading images.
        if (themeFiles == null || themeFiles.length == 0) {
            new ThemeCopyTask(null).execute(new Void[0]);
        } else {
            loadThemeImages();
        }
    }

    @SuppressLint({"WrongConstant", "RestrictedApi"})
    public void loadCustomTheme(String keyNormalPath, String keyPressedPath, String keySideNormalPath, String keySidePressedPath, String bgUrl, String bgUrl2, String bgPath, String top) {
        // The parameters are stored in fields whose names do not follow the parameter names. The
        // runnable below reads the field bgGifUrl at run time. A second call within 200 ms
        // therefore changes what an earlier pending run decodes.
        this.imagePath2 = keyNormalPath;
        this.imagePath = keyPressedPath;
        this.animationPath = keySideNormalPath;
        this.keyPathMenu = keySidePressedPath;
        this.bgGifUrl = bgUrl;
        this.bgPath = bgUrl2;

        // Load bitmaps after a delay and update the UI
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only keyNormalPath is checked for existence. decodeFile returns null for the
                // other paths if they are missing.
                if (new File(keyNormalPath).exists()) {
                    keyUnpressedBitmap = BitmapFactory.decodeFile(keyNormalPath);
                    keyPressedBitmap = BitmapFactory.decodeFile(keyPressedPath);
                    sideKeyUnpressedBitmap = BitmapFactory.decodeFile(keySideNormalPath);
                    sideKeyPressedBitmap = BitmapFactory.decodeFile(keySidePressedPath);
                    spaceKeyUnpressedBitmap = BitmapFactory.decodeFile(bgGifUrl);
                    spaceKeyPressedBitmap = BitmapFactory.decodeFile(bgUrl2);
                    // Inside the runnable, bgPath is the parameter, which shadows the field that
                    // now holds bgUrl2.
                    Bitmap popupBitmap = BitmapFactory.decodeFile(bgPath);
                    Bitmap topBitmap = BitmapFactory.decodeFile(top);
                    try {
                        // The suffix of keyNormalPath alone decides that all eight bitmaps are
                        // treated as nine-patches.
                        if (keyNormalPath.endsWith(".9.png")) {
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
                            applyThemeImages(JKDiyActivity.this, keyNormalPath, keySideNormalPath, bgGifUrl, bgPath, top);
                        }
                    } catch (Exception e) {
                        applyThemeImages(JKDiyActivity.this, keyNormalPath, keySideNormalPath, bgGifUrl, bgPath, top);
                    }
                }
            }
        }, 200L);
    }

    /**
     * True only when the system default input method is this app's LatinIME.
     */
    public boolean isDefaultIME() {
        //Initialize your component and check if its default Input Method
        ComponentName componentName = new ComponentName(this, LatinIME.class);
        String selectedComponent = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        // unflattenFromString returns null for a null or malformed setting, and equals(null) is
        // false, so such a setting gives false.
        if (componentName.equals(ComponentName.unflattenFromString(selectedComponent))) {
            return true;
        }
        return false;
    }
}
