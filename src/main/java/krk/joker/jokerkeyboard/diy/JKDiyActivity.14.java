package krk.joker.jokerkeyboard.diy;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import com.bumptech.glide.request.target.n_2;
import com.crowdfire.cfalertdialog.CFAlertDialog;

import annotations.NonNullArg;
import annotations.NullableArg;
import java.io.File;
import java.io.FileOutputStream;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.fragments.AnimationTabsFragment;
import krk.joker.jokerkeyboard.diy.fragments.BackgroundPagerFragment;
import krk.joker.jokerkeyboard.diy.fragments.ColorFragment;
import krk.joker.jokerkeyboard.diy.fragments.EffectPagerFragment;
import krk.joker.jokerkeyboard.diy.fragments.FontFragment;
import krk.joker.jokerkeyboard.diy.fragments.FontFragment2;
import krk.joker.jokerkeyboard.diy.fragments.SoundThemeFragment;
import krk.joker.jokerkeyboard.effects.EffectController;
import krk.joker.jokerkeyboard.utils.AddOnFileWriter;

public class JKDiyActivity extends FragmentActivity implements View.OnTouchListener {

    public static ImageView keyboardBackgroundView;
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public static boolean isCustomTheme;
    public static ImageView keyboardPreviewView;
    public static RelativeLayout mainPanel;
    public static Bitmap backgroundBitmap;
    public static int previewHeight = 780;
    public Context context;
    public TextView titleText;
    public TextView saveText;
    public DisplayMetrics displayMetrics;
    public ProgressBar progressBar;
    public RelativeLayout rootLayout;
    public ImageView backButtonIcon;
    public TextView resetText;
    public TextView doneText;
    public NinePatchDrawable keyBackgroundPatch;
    public EffectController effectController;
    public NinePatchDrawable keyPressedPatch;
    public NinePatchDrawable keyPopupPatch;
    public Drawable keyDrawable;
    public String selectedPath;
    public String selectedName;
    public TextView previewLabel;
    public TextView tabLabel;
    public ThemePagerAdapter pagerAdapter;
    public RelativeLayout editPanel;
    public String[] tabTitles;
    /**
     * A no-argument Handler binds to the looper of the thread that creates the activity, so
     * delayed runnables run on that thread.
     */
    public Handler handler = new Handler();
    public Bitmap previewBitmap3 = null;
    public CFAlertDialog.m_2 alertBuilder = null;


    /**
     * Decodes the picked image at a bounded size, writes it as JPEG to crop_path, then loads the
     * picked file into the keyboard background.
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
            // cropFile points at the picked image's own path, not at crop_path; onPostExecute
            // checks and loads this file.
            cropFile = new File(getPathFromUri(JKDiyActivity.this, imgUri));
            // Any exception or out-of-memory error is swallowed here. onPostExecute still runs and
            // decides from cropFile alone.
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // The second size bound is a third of the screen height. For example, a 2400 px
                // tall display gives 800, alongside previewHeight (780).
                backgroundBitmap = decodeSampledBitmap(getPathFromUri(JKDiyActivity.this, imgUri), previewHeight, displayMetrics.heightPixels / 3);
                Log.w("msg", "crop_path== " + prefs.getString("crop_path", ""));
                // The crop_path value is recorded as the temporary background before the JPEG is
                // written to that same path.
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
            // The back icon is hidden while the task runs; onPostExecute restores it together with
            // the progress bar.
            progressBar.setVisibility(View.VISIBLE);
            backButtonIcon.setVisibility(View.GONE);
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(String str) {
            progressBar.setVisibility(View.GONE);
            backButtonIcon.setVisibility(View.VISIBLE);
            try {
                if (cropFile.exists()) {
                    com.bumptech.glide.b_2.H(JKDiyActivity.this)
                            .w()
                            .l(cropFile)
                            .z1(new n_2<Bitmap>() {
                                public void i(Exception e, Drawable errorDrawable) {
                                    Toast.makeText(JKDiyActivity.this, "Error Cropiing Image", Toast.LENGTH_SHORT).show();

                                }

                                @Override
                                public void m(@NonNullArg Bitmap bitmap, @NullableArg com.bumptech.glide.request.transition.f_2<? super Bitmap> transition) {
                                    setKeyboardBackground(bitmap);
                                }
                            });
                } else {
                    // the cropped file may not be written yet, so retry after a delay
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            com.bumptech.glide.b_2.H(JKDiyActivity.this)
                                    .w()
                                    .l(cropFile)
                                    .z1(new n_2<Bitmap>() {
                                        public void i(Exception e, Drawable errorDrawable) {
                                            Toast.makeText(JKDiyActivity.this, "Error Cropiing Image", Toast.LENGTH_SHORT).show();

                                        }

                                        @Override
                                        public void m(@NonNullArg Bitmap bitmap, @NullableArg com.bumptech.glide.request.transition.f_2<? super Bitmap> transition) {
                                            setKeyboardBackground(bitmap);
                                        }
                                    });
                        }
                    }, 1000L);
                }
            } catch (Exception | OutOfMemoryError e) {
                // If starting the load throws, the background is set with null instead.
                setKeyboardBackground(null);
            }

        }
    }


    public class ThemePagerAdapter extends FragmentStateAdapter {

        public ThemePagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public int getItemCount() {
            // The pager only asks for positions below this count, so a custom theme shows four
            // tabs and any other theme shows six.
            return isCustomTheme ? 4 : 6;
        }

        @NonNullArg
        @Override
        public Fragment createFragment(int position) {
            // Custom themes leave out the background and color tabs, so the remaining tabs shift
            // down by two positions compared with the other branch.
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
     * Snapshots the preview panel on the UI thread, then registers a new DIY theme and writes its
     * effect, animation, font, sound and config add-ons.
     */
    public class SaveThemeTask extends AsyncTask<String, Void, String> {
        public boolean failed = false;
        public Bitmap snapshot,blurredBitmap;
        public String themeName;

        private SaveThemeTask() {
        }

        @SuppressLint({"WrongThread", "WrongConstant"})
        @Override
        public void onPostExecute(String str) {
            // The title update and ads run whether or not the save failed.
            updateThemeTitle(JKDiyActivity.this);
            showThemeAds(JKDiyActivity.this);
            if (!failed) {
                Toast.makeText(JKDiyActivity.this, "Theme Created...!", Toast.LENGTH_SHORT).show();
                // The activity is left only on success; on failure the user stays on the editor.
                finishAndReturn();
            } else {
                Toast.makeText(JKDiyActivity.this, "Error in save keyboard try again !", Toast.LENGTH_LONG).show();
            }
            super.onPostExecute(str);
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            backButtonIcon.setVisibility(View.GONE);
            showPreviewPanel();
            // GIF backgrounds: store the GIF path and clear the image before taking the snapshot
            if (getBooleanPref("gif_select", false)) {
                // Only GIFs whose path lacks the asset prefix have the current background image
                // cached into previewBitmap3, before it is cleared below.
                if (!prefs.getString("keyboard_gif_bigPreview", "").startsWith(AppPaths.getGifAssetPrefix())) {
                    keyboardBackgroundView.buildDrawingCache();
                    previewBitmap3 = keyboardBackgroundView.getDrawingCache();
                }

                mainPanel.setBackgroundColor(Color.TRANSPARENT);
                prefsEditor.putString("diy_bg_path", prefs.getString("keyboard_gif_bigPreview", ""));
                // commit writes synchronously, so diy_bg_path is stored before the snapshot and
                // save steps run.
                prefsEditor.commit();
                // Resource id 0 clears the image view, which leaves the panel transparent for the
                // snapshot.
                keyboardBackgroundView.setImageResource(0);
            }
            // The snapshot is taken here on the UI thread, after the GIF handling, so it reflects
            // the cleared background and transparent panel.
            snapshot = getViewBitmap(mainPanel);
            blurredBitmap = scaleBitmap(snapshot);
            collapseEditPanel();

            // A null snapshot or scaled bitmap marks the save as failed. doInBackground then does
            // nothing, and onPostExecute shows the error toast without finishing.
            if (blurredBitmap == null || snapshot == null) {
                failed = true;
            }
        }

        @Override
        public String doInBackground(String... strings) {
            if (!failed) {
                refreshSoundVolume();
                // The counter starts at 1. It is only stored as id + 1 for non-custom themes; for
                // example, id 3 stores 4. A custom theme leaves the counter unchanged.
                int id = nextThemeNumber(getIntPref("customThemeCount", 1));
                themeName = "My Theme " + id;
                if (!isCustomTheme) {
                    prefsEditor.putInt("customThemeCount", id + 1);
                    prefsEditor.commit();
                    saveStringPref("Customize_Theme", AppPaths.getThemePrefix() + themeName);
                }
                saveDiyTheme(themeName);
                // The save work is posted back to the UI thread and nothing waits for it, so
                // doInBackground returns at once and onPostExecute may run before these writes
                // finish.
                new Thread() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                saveTheme(JKDiyActivity.this, themeName, blurredBitmap, snapshot);
                                // The id returned by AddDiyTheme keys every add-on write below;
                                // each write reads its source path from the matching "_tmp"
                                // DiyPreferences entry.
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
                                // The saved volume is restored, falling back to 0.3 when the
                                // preference is missing.
                                setSoundVolume(SoundSelection.current.selectedSountID, prefs.getFloat(getResources().getString(R.string.pref_key_sound), 0.3f));
                            }
                        });
                    }
                }.start();
            }
            return null;
        }
    }


}
