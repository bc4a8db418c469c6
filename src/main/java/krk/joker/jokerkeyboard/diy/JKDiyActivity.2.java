package krk.joker.jokerkeyboard.diy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.crowdfire.cfalertdialog.CFAlertDialog;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import krk.joker.jokerkeyboard.AdManager;
import krk.joker.jokerkeyboard.KeyboardConfig;
import krk.joker.jokerkeyboard.R;
import app.joker.jokerkeyboard.diy.adapters.AnimationTransAdapter;
import app.joker.jokerkeyboard.diy.adapters.BackgroundAdapter;
import app.joker.jokerkeyboard.diy.adapters.BgSettingAdapter;
import app.joker.jokerkeyboard.diy.adapters.EffectAdapter;
import app.joker.jokerkeyboard.diy.adapters.EffectAdapter2;
import app.joker.jokerkeyboard.diy.adapters.FallingAdapter;
import app.joker.jokerkeyboard.diy.adapters.SoundAdapter;
import app.joker.jokerkeyboard.diy.adapters.SparkleTransAdapter;
import krk.joker.jokerkeyboard.diy.models.JKCustomBgClass;
import krk.joker.jokerkeyboard.diy.models.JKCustomBgTitle;
import krk.joker.jokerkeyboard.effects.EffectController;

/**
 * Many fields are static and point at views and adapters of the latest instance. The static
 * helpers work only after that instance has set them.
 */
public class JKDiyActivity extends FragmentActivity implements View.OnTouchListener {
	public Bitmap bgBitmap;
	public ProgressBar progressBar;
	public SharedPreferences prefs2;
	public static ArrayList<JKCustomBgTitle> bgTitles;
	public static LinearLayout diyHintLayout;
	public EffectController effectsHelper;

	public static LinearLayout popupLayout;
	public DisplayMetrics displayMetrics;
	public NinePatchDrawable spaceKeyPressedPatch;
	public Drawable topBgDrawable;
	public Bitmap bigPreviewBitmap2;
	public String bgPath;
	public boolean hasChanges;
	public AdManager adController;
	public static JKDiyActivity instance;
	private static BgPagerAdapter keyboardHelper;
	public static LayoutInflater layoutInflater2;

    public static LinearLayout bottomPanel;
    public static RelativeLayout backgroundLayout;
    public boolean isBusy = false;
    public Bitmap bigPreviewBitmap;
    /**
     * copyStream reads its buffer size from this static field, so changing it affects every later
     * copy.
     */
    public static int bufferSize = 8192;
    public static Drawable backgroundDrawable2;
    public static Bitmap backgroundBitmap;
	public ImageView previewImage;
	public SharedPreferences.Editor prefsEditor2;
	public PopupWindow popupWindow;
	private TextView popupText;
    public Context context;

	public String bgGifUrl;


    public static ImageView backgroundView;
	public CFAlertDialog.m_2 dialog = null;
	public static BgSettingAdapter bgSettingAdapter;
	public static SparkleTransAdapter soundAdapter;
	public ThemePagerAdapter pagerAdapter;
	public static JKNonSwipeableViewPager themePager;
	public static EffectAdapter effectAdapter;
	public static AnimationTransAdapter animAdapter;
	public static FallingAdapter fallingAdapter;
	public static EffectAdapter2 effectAdapter2;
	public static BackgroundAdapter backgroundAdapter;
	public static SoundAdapter keyAdapter;


	public TextView dotKeyLabel, keyLabelF, keyLabelG, keyLabelR;
	private View popupView;


	/**
	 * Builds one settings page per entry in themeList. The kind of every page comes from the first
	 * entry's getFrom(), so the list must hold one kind only. An empty list throws at get(0).
	 * instance, layoutInflater2 and themePager must be set before this is called.
	 */
	public static void setupBackgroundPages(ArrayList<JKCustomBgTitle> themeList) {
        ArrayList<JKCustomBgClass> items = new ArrayList<JKCustomBgClass>();


        // A fresh adapter on each call drops every page built by an earlier call.
        keyboardHelper = new BgPagerAdapter();
        // The contains() tests run before the later exact matches, so any value containing "bg"
        // takes this branch. A value containing "effect" is checked only after "from_key",
        // "from_font" and "from_sound" fail.
        if (themeList.get(0).getFrom().contains("bg")) {
            for (int i = 0; i < themeList.size(); i++) {
                items = new ArrayList<>();
                items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "text_color", i));
                items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "menu_color", i));
                items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "bg_color", i));
                items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "suggest_text_color", i));
                items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "popup_text_color", i));
                // Background pages have six options, or five when blur is disabled.
                if (!KeyboardConfig.blurDisabled) {
                    items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "blur", i));
                }
                final RelativeLayout view = (RelativeLayout) layoutInflater2.inflate(krk.joker.jokerkeyboard.R.layout.jk_diy_setting_gridview, null);
                GridView layout = ((GridView) view.findViewById(krk.joker.jokerkeyboard.R.id.setting));
                // This static field is overwritten on every pass, so after the loop it refers only
                // to the last page's adapter. The same holds for the other adapter fields set
                // below.
                bgSettingAdapter = new BgSettingAdapter(instance, items, false);
                layout.setAdapter(bgSettingAdapter);
                // A view can have only one parent, and addPage needs a detached view.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                keyboardHelper.addPage(view, i);
                // The notify is posted to the UI thread and reads the static adapter when it runs.
                // By then later pages may already have been added.
                instance.runOnUiThread(new Runnable() {
                    public void run() {
						JKDiyActivity.getPagerAdapter().notifyDataSetChanged();
                    }
                });
				// The adapter is set again on every pass; the last call leaves the pager holding
				// all pages.
				themePager.setAdapter(keyboardHelper);
            }
            // Only the background kind records the list in bgTitles.
            bgTitles = themeList;

        } else if (themeList.get(0).getFrom().contains("from_gif")) {
            for (int i = 0; i < themeList.size(); i++) {
                items = new ArrayList<>();
                items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "text_color", i));
                items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "menu_color", i));
                items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "bg_color", i));
                items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "suggest_text_color", i));
                items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "popup_text_color", i));
                final RelativeLayout view = (RelativeLayout) layoutInflater2.inflate(krk.joker.jokerkeyboard.R.layout.jk_diy_setting_gridview, null);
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
                    final RelativeLayout view = (RelativeLayout) layoutInflater2.inflate(krk.joker.jokerkeyboard.R.layout.jk_diy_setting_gridview, null);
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
                    final RelativeLayout view = (RelativeLayout) layoutInflater2.inflate(krk.joker.jokerkeyboard.R.layout.jk_diy_setting_gridview, null);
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
                    final RelativeLayout view = (RelativeLayout) layoutInflater2.inflate(krk.joker.jokerkeyboard.R.layout.jk_diy_setting_gridview, null);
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
                if (themeList.get(0).getFrom().contains("effect")) {
                    for (int i = 0; i < themeList.size(); i++) {
                        items = new ArrayList<>();
                        items.add(new JKCustomBgClass(R.drawable.ic_choosecolor, "key_popup", i));
                        final RelativeLayout view = (RelativeLayout) layoutInflater2.inflate(krk.joker.jokerkeyboard.R.layout.jk_diy_setting_gridview, null);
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
                        final RelativeLayout view = (RelativeLayout) layoutInflater2.inflate(krk.joker.jokerkeyboard.R.layout.jk_diy_setting_gridview, null);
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
                        final RelativeLayout view = (RelativeLayout) layoutInflater2.inflate(krk.joker.jokerkeyboard.R.layout.jk_diy_setting_gridview, null);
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
                        final RelativeLayout view = (RelativeLayout) layoutInflater2.inflate(krk.joker.jokerkeyboard.R.layout.jk_diy_setting_gridview, null);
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
                    // An unrecognised kind leaves the pages built but skips the carousel setup
                    // below.
                    return;
                }
            }
        }

        setupThemeCarousel(themeList);

    }

	public static void updateThemeTitle(JKDiyActivity diy) {
		diy.loadFullscreenAd();
	}

	public static void showThemeAds(JKDiyActivity diyActivity) {
		diyActivity.showFullscreenAd();
	}

	public static void requestBannerAd(JKDiyActivity diyActivity) {
		diyActivity.loadAd();
	}

	public static BgPagerAdapter getPagerAdapter() {
		return keyboardHelper;
	}

	@SuppressLint("WrongConstant")
	public static void showDiyHint() {
		diyHintLayout.setVisibility(View.VISIBLE);
		bottomPanel.setVisibility(View.GONE);
	}

	public static void showBackgroundLayout() {
		// setBackground was added in API 16. Older versions need the deprecated
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= 16) {
			backgroundLayout.setBackground(backgroundDrawable2);
		} else {
			backgroundLayout.setBackgroundDrawable(backgroundDrawable2);
		}
		backgroundLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Tints the shared background bitmap with the chosen color. It records the color and a changed
	 * flag in preferences so the choice outlives this preview.
	 */
	public static void setPreviewColor(int color) {
		Log.w("msg", "setBgcolor-----------");
		backgroundView.setImageBitmap(backgroundBitmap);
		backgroundView.setColorFilter(color);
		saveIntPref("live_preview_color_tmp", color);
		saveBooleanPref("preview_color_change", true);
	}

	private void showFullscreenAd() {
		SharedPreferences prefs = this.prefs2;
		SharedPreferences.Editor prefsEditor = this.prefsEditor2;
		// The preference value chooses the ad network. "none", a missing key or any unknown value
		// shows no ad.
		if (prefs.getString("DiyThemeFull", "none").equals("admob")) {
			adController.showAdmobFullAd();
		} else if (prefs.getString("DiyThemeFull", "none").equals("adx")) {
			adController.showAdxFullAd();
		} else if (prefs.getString("DiyThemeFull", "none").equals("ad-adx")) {
			// alternate between the two networks on each call
			if (prefs.getBoolean("DiyThemeFullAds", true)) {
				// Stores the opposite choice, so the next call uses the other network. The default
				// of true makes the first call take the first branch.
				prefsEditor.putBoolean("DiyThemeFullAds", false);
				adController.showAdmobFullAd();
			} else {
				prefsEditor.putBoolean("DiyThemeFullAds", true);
				adController.showAdxFullAd();
			}
			prefsEditor.commit();
			prefsEditor.apply();
		}
	}


	/**
	 * The file at downloadPath is deleted in every case, after a successful copy to targetPath or
	 * on failure. IOException and other Exceptions are swallowed, so the caller gets no signal of
	 * failure. Only Errors are rethrown, after the delete.
	 */
	public static void copyStream(InputStream inputStream, OutputStream outputStream, String downloadPath, String targetPath) {
		try {
			byte[] buffer = new byte[bufferSize];
			while (true) {
				int count = inputStream.read(buffer);
				if (count == -1) {
					break;
				}
				outputStream.write(buffer, 0, count);
			}
			inputStream.close();
			outputStream.flush();
			outputStream.close();
			// This runs only after both streams are closed, so the downloaded file is complete
			// before it is copied to targetPath.
			DiyConstants.copyToTarget(downloadPath, targetPath);
			new File(downloadPath).delete();
		} catch (IOException n) {
			new File(downloadPath).delete();
		} catch (NullPointerException n2) {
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
			// The popup view is inflated once and kept in static fields, so later calls reuse it
			// and only update its background and text.
			if (popupLayout == null) {
				popupView = ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(krk.joker.jokerkeyboard.R.layout.jk_view_diy_popup, null);
				popupLayout = (LinearLayout) popupView.findViewById(krk.joker.jokerkeyboard.R.id.popup);
				popupText = (TextView) popupView.findViewById(krk.joker.jokerkeyboard.R.id.popup_txt);
			}

			// setBackground was added in API 16. Older versions need the deprecated
			// setBackgroundDrawable.
			if (Build.VERSION.SDK_INT >= 16) {
				popupLayout.setBackground(backgroundDrawable2);
			} else {
				popupLayout.setBackgroundDrawable(backgroundDrawable2);
			}
			popupText.setText(textView.getText());
			if (popupView != null) {
				popupWindow = new PopupWindow(getBaseContext());
				popupWindow.setContentView(popupView);
				popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
				popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
				popupWindow.setBackgroundDrawable(null);
				popupWindow.setFocusable(true);
			}
			if (popupWindow != null) {
				// The showAsDropDown overload that takes a gravity exists only from API 19. Below
				// that the popup is never shown. The negative y offset is in pixels and lifts the
				// popup above the anchor view.
				if (Build.VERSION.SDK_INT >= 19) {
					popupWindow.showAsDropDown(v, 0, -230, Gravity.TOP);
				}
				if (DiyConstants.usePreviewPopupAnimation) {
					popupWindow.setAnimationStyle(krk.joker.jokerkeyboard.R.style.PreviewPopupAnimation);
				} else {
					popupWindow.setAnimationStyle(krk.joker.jokerkeyboard.R.style.KeyPreviewAnimation);
				}

				Handler handler = new Handler();
				// dismiss the popup shortly, unless the activity is finishing or it is not showing
				if (!isFinishing()) {

					// A shown popup closes itself after 200 ms. Any exception in this method is
					// swallowed, so a failed preview never interrupts typing in the editor.
					if (popupWindow.isShowing() && popupWindow != null) {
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

	public static void refreshSoundVolume() {
		if (keyAdapter != null) {
			DiyConstants.soundVolume = SoundAdapter.getSoundVolume();
			// Scales the stored volume to a fraction for saveSoundLevel, for example 75 becomes
			// 0.75. This does nothing until a sound page has created keyAdapter.
			float newSoundLevel = ((float) DiyConstants.soundVolume) / 100.0f;
			keyAdapter.saveSoundLevel(newSoundLevel);
		}
	}

    /**
     * Picks a power-of-two sample size so the decoded bitmap stays at least as large as the
     * requested width i and height i2. The options must already hold outWidth and outHeight, for
     * example from a bounds-only decode. Both targets should be above zero. Example: a 4000x3000
     * image with i=1000 and i2=750 halves to 2000x1500; sample 2 gives 1000x750, which still meets
     * both targets, so the result is 4 and decodes to 1000x750. An image that already fits returns
     * 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int i, int i2) {
        int i3 = options.outHeight;
        int i4 = options.outWidth;
        int i5 = 1;
        if (i3 > i2 || i4 > i) {
            int i6 = i3 / 2;
            int i7 = i4 / 2;
            // Doubling stops as soon as either halved side divided by the current sample would
            // drop below its target. This keeps the last sample that still leaves both sides at or
            // above the target.
            while (i6 / i5 >= i2 && i7 / i5 >= i) {
                i5 *= 2;
            }
        }
        return i5;
    }

    private void scanGalleryFile(Context context, String str) {
        try {
            // Registers the file with the media scanner so it shows up in the gallery. Nothing
            // waits for completion, and a failure is only logged.
            MediaScannerConnection.scanFile(context, new String[]{str}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String str, Uri uri) {
                }
            });
        } catch (Exception e) {
            Log.i("TAG", "There was an issue scanning gallery.");
        }
    }

    private void dismissAlertDialog() {
        try {
            //dismiss the dialog.
            if (dialog != null) {
                dialog.D();
            }
        } catch (Exception e) {
			// If dismissing throws, the activity falls back to finishAndReturn.
			finishAndReturn();
        }
    }


	//copy a directory or folder.
	public static void copyDirectory(File sourceLocation, File targetLocation)
			throws IOException {
		// The target directory is created before the checks below. It can therefore be left behind
		// even when the source is missing or is a file.
		if (!targetLocation.exists()) {
			targetLocation.mkdirs();
		}
		if (!sourceLocation.exists()) {
			throw new IllegalArgumentException("sourceDir does not exist");
		}
		// When the target path is an existing file, mkdirs above creates nothing and this check
		// rejects it.
		if (sourceLocation.isFile() || targetLocation.isFile()) {
			throw new IllegalArgumentException("Either sourceDir or destDir is not a directory");
		}
		// recursively copy the contents
		copyDirectoryContents(sourceLocation, targetLocation);
	}

	/**
	 * Recurses through copyDirectory for each subdirectory. listFiles returns null for a
	 * non-directory or on an I/O error, and then nothing is copied.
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
		FileInputStream inStream = new FileInputStream(src);
		FileOutputStream outStream = new FileOutputStream(dst);
		byte[] buffer = new byte[1024];
		int n;
		// The loop ends when read returns -1 at end of file. FileOutputStream truncates dst first,
		// so existing content is replaced, not appended to.
		while ((n = inStream.read(buffer)) > 0) {
			outStream.write(buffer, 0, n);
		}
		inStream.close();
		outStream.close();
	}

}
