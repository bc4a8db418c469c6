/*
 * Shows a bottom-sheet dialog for one online keyboard theme and lets the user open its store page,
 * download and unzip the theme archive into the themes root, and apply it. The constructor
 * inflates the header and footer views, finds their widgets and sets the button state from the
 * ThemeItem and from whether the theme folder already exists on disk. showDialog then builds the
 * dialog and wires the click handlers. The footer button's text ("QUICK DOWNLOAD", a percentage,
 * "APPLY", "APPLIED") is also the state that the click handler and startDownload branch on, and
 * the downloading flag blocks dismissal while a transfer runs. Premium themes that are not free go
 * through a reward-ad prompt before startDownload, and string preferences in the default
 * SharedPreferences choose which ad network is used.
 */
package krk.joker.jokerkeyboard.ui.themes.online_themes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import ads.RewardEarnedListener;

import androidx.annotation.NonNull;

import com.android.inputmethod.latin.utils.AThemeSdCard;
import com.bumptech.glide.Glide;
import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.google.gson.Gson;
import com.jkpermission.PermissionHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;

import krk.joker.jokerkeyboard.AdManager;
import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.AppPreferences;
import krk.joker.jokerkeyboard.BooleanCallback;
import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.ThemeFactory;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.DiyPrefs;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.ui.themes.JKKeyboardOpenTestActivity;
import krk.joker.jokerkeyboard.utils.AddOnFileWriter;
import krk.joker.jokerkeyboard.utils.ListUtils;

import org.json.JSONObject;

public class ThemeDetailDialog {
    public ImageView backgroundView;
    public Activity activity;
    public TextView buttonText;
    public ProgressBar progressBar;
    public TextView labelText, freeTag;
    public ImageView closeButton;
    public ImageView applyButton;
    public View buttonSpace;
    public CFAlertDialog dialog;
    public JKShimmerLayout downloadLayout, downloadDirLayout;
    public View headerView, footerView;
    public ThemeItem themeInfo;
    public String thumbUrl, themeTitle;
    public String themeKey;
    public int thumbSize;
    /**
     * Holds the id returned by PRDownloader.download. It stays 0 until startDownload begins a
     * transfer.
     */
    public int downloadId = 0;
    private ThemeStateListener stateListener;
    private ThemeEventListener presenter;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public AdManager adManager;
    public AppPreferences usageTracker;
    /**
     * Set true when startDownload begins or the transfer resumes. It is set false on cancel, on
     * error, on an extraction failure, on the early returns in startDownload, and when
     * ThemeInstallTask finishes. The back key, the close button, dismissIfNotDownloading and the
     * download click all check it.
     */
    public boolean downloading = false;
    public String themeId;
    /**
     * Built in bindTheme as themes root + "/" + folderName. The download writes folderName +
     * ".zip" into the same root, so the archive path is always themeDir + ".zip".
     */
    public String themeDir;
    public String themeFileName;
    public ThemeFactory themeFactory;

    /**
     * findViews must run before bindTheme, because bindTheme writes to the widgets that findViews
     * looks up. Both need headerView and footerView, which are inflated first. Glide's
     * placeholder(int) takes a drawable resource, so thumbSize is used here as a resource id. Any
     * load failure is swallowed so that binding still happens.
     */
    public ThemeDetailDialog(final Activity activity, ThemeItem data, String thumbUrl,
                             String themeTitle, int thumbSize) {

        this.activity = activity;
        themeInfo = data;
        this.thumbUrl = thumbUrl;
        this.themeTitle = themeTitle;
        this.thumbSize = thumbSize;

        headerView = View.inflate(activity.getApplicationContext(), R.layout.jk_theme_detail_header, null);
        footerView = View.inflate(activity.getApplicationContext(), R.layout.jk_theme_detail_footer, null);

        prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity);
        prefsEditor = prefs.edit();
        adManager = new AdManager(activity);
        usageTracker = new AppPreferences(activity);

        findViews();

        themeFactory = ThemeFactory.getInstance();
        try {
            if (thumbUrl != null)
                Glide.with(activity).load(thumbUrl).placeholder(thumbSize).into(backgroundView);
        } catch (Exception ignored) {
        }
        bindTheme();
    }

    /**
     * Preloads a full-screen ad according to the "FancyFull" preference: "admob", "adx", or
     * "ad-adx" for both. Any other value, including the default "none", preloads nothing.
     */
    private void loadFancyFullAd() {
        if (prefs.getString("FancyFull", "none").equals("admob")) {
            adManager.scheduleAdmobPreload(activity, activity);
        } else if (prefs.getString("FancyFull", "none").equals("adx")) {
            adManager.scheduleAdxPreload(activity, activity);
        } else if (prefs.getString("FancyFull", "none").equals("ad-adx")) {
            adManager.scheduleAdmobPreload(activity, activity);
            adManager.scheduleAdxPreload(activity, activity);
        }
    }

    /**
     * Shows the ad preloaded by loadFancyFullAd. For "ad-adx" it alternates networks using the
     * "FancyFullAds" flag. The first call, with the default true, shows admob and stores false,
     * and the next call shows adx and stores true again.
     */
    private void showFancyFullAd() {
        if (prefs.getString("FancyFull", "none").equals("admob")) {
            adManager.postAdmobPreload();
        } else if (prefs.getString("FancyFull", "none").equals("adx")) {
            adManager.postAdxPreload();
        } else if (prefs.getString("FancyFull", "none").equals("ad-adx")) {
            if (prefs.getBoolean("FancyFullAds", true)) {
                prefsEditor.putBoolean("FancyFullAds", false);
                adManager.postAdmobPreload();
            } else {
                prefsEditor.putBoolean("FancyFullAds", true);
                adManager.postAdxPreload();
            }
            // The flipped flag is written now so that the next call picks the other network.
            prefsEditor.commit();
            prefsEditor.apply();
        }
    }

    /**
     * Shows a reward ad according to the "SimpleFull" preference and chains into startDownload.
     * The download starts when the reward is earned, or when the result callback reports false.
     * For any other value, including "none", no ad is shown and no download starts from here.
     */
    private void showSimpleFullAd() {
        if (prefs.getString("SimpleFull", "none").equals("admob")) {
            adManager.showAdmobReward(activity, activity,
                    new RewardEarnedListener() {
                        @Override
                        public void onRewardEarned(@NonNull com.google.android.gms.ads.rewarded.RewardItem p0) {
                            startDownload();
                        }
                    },
                    new BooleanCallback() {
                        @Override
                        public void onResult(boolean result) {
                            if (!result)
                                startDownload();
                        }
                    });
        } else if (prefs.getString("SimpleFull", "none").equals("adx")) {
            adManager.showAdxReward(activity, activity,
                    new RewardEarnedListener() {
                        @Override
                        public void onRewardEarned(@NonNull com.google.android.gms.ads.rewarded.RewardItem p0) {
                            startDownload();
                        }
                    },
                    new BooleanCallback() {
                        @Override
                        public void onResult(boolean result) {
                            if (!result)
                                startDownload();
                        }
                    });
        } else if (prefs.getString("SimpleFull", "none").equals("ad-adx")) {
            // Alternates admob and adx on each call through the "SimpleFullAds" flag, in the same
            // way showFancyFullAd uses "FancyFullAds".
            if (prefs.getBoolean("SimpleFullAds", true)) {
                prefsEditor.putBoolean("SimpleFullAds", false);
                adManager.showAdmobReward(activity, activity,
                        new RewardEarnedListener() {
                            @Override
                            public void onRewardEarned(@NonNull com.google.android.gms.ads.rewarded.RewardItem p0) {
                                startDownload();
                            }
                        },
                        new BooleanCallback() {
                            @Override
                            public void onResult(boolean result) {
                                if (!result)
                                    startDownload();
                            }
                        });
            } else {
                prefsEditor.putBoolean("SimpleFullAds", true);
                adManager.showAdxReward(activity, activity,
                        new RewardEarnedListener() {
                            @Override
                            public void onRewardEarned(@NonNull com.google.android.gms.ads.rewarded.RewardItem p0) {
                                startDownload();
                            }
                        },
                        new BooleanCallback() {
                            @Override
                            public void onResult(boolean result) {
                                if (!result)
                                    startDownload();
                            }
                        });
            }
            prefsEditor.commit();
            prefsEditor.apply();
        }
    }

    /**
     * dialog is only assigned in showDialog, so showDialog must have run before this is called.
     */
    public void dismissIfNotDownloading() {
        if (!downloading)
            dialog.dismiss();
    }

    /**
     * Marks the download as running and creates the themes root if it is missing; mkdir creates
     * only that last level. It stops and resets the flag when themeDir resolves outside the root.
     * When the folder already exists, it switches to the APPLY state instead of downloading.
     * Otherwise it starts a PRDownloader transfer of directDownloadLink into the root, and the
     * listeners below drive the progress UI, the extraction and the ad calls.
     */
    public void startDownload() {
        downloading = true;
        if (!new File(AppPaths.getThemesRootPath()).exists())
            new File(AppPaths.getThemesRootPath()).mkdir();
        // Rejects a folderName such as "../x" whose canonical path leaves the themes root. This
        // check comes before any file is written or any folder is tested.
        if (!isInsideThemesRoot(themeDir)) {
            downloading = false;
            return;
        }
        if (new File(themeDir).exists()) {
            buttonText.setText("APPLY");
            applyButton.setBackgroundResource(R.drawable.theme_btn_apply_xml);
            downloadLayout.setVisibility(View.GONE);
            buttonSpace.setVisibility(View.GONE);
            downloading = false;
            return;
        }
        // When the button already reads APPLY, nothing is downloaded.
        if (!buttonText.getText().equals("APPLY")) {
            downloadId = PRDownloader.download(themeInfo.directDownloadLink, AppPaths.getThemesRootPath(), themeFileName + ".zip").build().setOnStartOrResumeListener(new OnStartOrResumeListener() {
                @Override
                public void onStartOrResume() {
                    downloading = true;
                    // Ads are preloaded only for free themes, or when the premium concept is off.
                    // The same condition guards every ad call in this class.
                    if (usageTracker.isFree(themeInfo.getIsShow()) || !usageTracker.isPremiumConcept()) {
                        loadAdsFor(ThemeDetailDialog.this);
                    }
                }
            }).setOnPauseListener(new OnPauseListener() {
                @Override
                public void onPause() {
                }
            }).setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel() {
                    downloading = false;
                    if (usageTracker.isFree(themeInfo.getIsShow()) || !usageTracker.isPremiumConcept()) {
                        showAdIfDueFor(ThemeDetailDialog.this);
                    }
                }
            }).setOnProgressListener(new OnProgressListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onProgress(Progress progress) {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                        labelText.setVisibility(View.VISIBLE);
                        downloadDirLayout.stopShimmer();
                        buttonText.setVisibility(View.GONE);
                    }

                    // Converts the byte counts to a truncated percentage. For example, 512 of 2048
                    // bytes gives 512 * 100 / 2048 = 25.
                    int progressPercent = (int) (Integer.valueOf((int) progress.currentBytes) * 100.0F / Integer.valueOf((int) progress.totalBytes));
                    // At 0 the number is hidden rather than shown as "0".
                    if (progressPercent > 0) {
                        buttonText.setText("" + progressPercent);
                        progressBar.setProgress(progressPercent);
                    } else {
                        buttonText.setVisibility(View.GONE);
                    }

                    // At 100 the progress widgets are swapped for the shimmering "Extracting..."
                    // state, which lasts while onDownloadComplete unzips the archive.
                    if (progressPercent == 100) {
                        progressBar.setVisibility(View.GONE);
                        labelText.setVisibility(View.GONE);
                        buttonText.setVisibility(View.GONE);
                        labelText.setText("Extracting...");
                        downloadDirLayout.startShimmer();
                    }
                }
            }).start(new OnDownloadListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onDownloadComplete() {
                    Log.w("msg", "onDownloadComplete");
                    File zipFile = null;
                    try {
                        labelText.setText("Extracting...");
                        progressBar.setVisibility(View.GONE);
                        buttonText.setVisibility(View.GONE);
                        // This path matches the download target: the root directory plus
                        // folderName + ".zip".
                        String zipFilePath = themeDir + ".zip";
                        zipFile = new File(zipFilePath);
                        // The archive is unzipped into themeDir and then deleted. ThemeInstallTask
                        // afterwards registers the theme and restores the idle UI state, including
                        // downloading = false.
                        DiyConstants.unzip(zipFilePath, themeDir);
                        zipFile.delete();
                        labelText.setVisibility(View.GONE);
                        buttonText.setText("APPLY");
                        applyButton.setBackgroundResource(R.drawable.theme_btn_apply_xml);
                        new ThemeInstallTask(themeDir).execute();
                    } catch (Exception e) {
                        downloading = false;
                        buttonText.setText("QUICK DOWNLOAD");
                        applyButton.setBackgroundResource(R.drawable.theme_btn_quick_down_xml);
                        if (usageTracker.isFree(themeInfo.getIsShow()) || !usageTracker.isPremiumConcept()) {
                            showAdIfDueFor(ThemeDetailDialog.this);
                        }
                    } catch (Throwable t) {
                        // remove the archive before passing the error on
                        zipFile.delete();
                        throw t;
                    }
                }

                @SuppressLint("WrongConstant")
                @Override
                public void onError(Error error) {
                    Toast.makeText(activity, "Server not connected !", Toast.LENGTH_SHORT).show();
                    downloading = false;
                    progressBar.setVisibility(View.GONE);
                    labelText.setVisibility(View.GONE);
                    buttonText.setVisibility(View.VISIBLE);
                    buttonText.setText("QUICK DOWNLOAD");
                    applyButton.setBackgroundResource(R.drawable.theme_btn_quick_down_xml);
                    downloadDirLayout.setVisibility(View.VISIBLE);
                }

            });
        }
    }

    /**
     * Compares canonical paths, so ".." and symbolic links are resolved first. The separator
     * suffix means that a sibling such as "/a/themes2" does not match the root "/a/themes", and
     * the root itself does not match. For example, "/a/themes/../x" becomes "/a/x" and gives
     * false. An IOException also gives false.
     */
    private static boolean isInsideThemesRoot(String dir) {
        try {
            String root = new File(AppPaths.getThemesRootPath()).getCanonicalPath();
            String target = new File(dir).getCanonicalPath();
            return target.startsWith(root + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The header holds the background image, the free tag and the close button, and the footer
     * holds the download widgets. Both download layouts start shimmering here. Later code stops
     * the shimmer once a theme is applied or a download shows progress.
     */
    public void findViews() {
        freeTag = (TextView) headerView.findViewById(R.id.isfreetag);
        backgroundView = (ImageView) headerView.findViewById(R.id.ivThemeBg);
        closeButton = (ImageView) headerView.findViewById(R.id.iv_close_dialog);

        applyButton = (ImageView) footerView.findViewById(R.id.iv_quick);

        downloadLayout = (JKShimmerLayout) footerView.findViewById(R.id.lay_download);
        downloadDirLayout = (JKShimmerLayout) footerView.findViewById(R.id.lay_downloaddir);
        buttonSpace = footerView.findViewById(R.id.buttonViewSpace);
        labelText = (TextView) footerView.findViewById(R.id.txt_down_lbl);
        progressBar = (ProgressBar) footerView.findViewById(R.id.customProgress);
        buttonText = (TextView) footerView.findViewById(R.id.button_downloaddir);

        downloadLayout.startShimmer();
        downloadDirLayout.startShimmer();
    }

    /**
     * Derives themeId, themeFileName and themeDir from the ThemeItem and sets which buttons show.
     * The direct-download button needs isAvailable "true" and a non-empty link. The store button
     * needs isDownload "true". An existing theme folder means the theme was downloaded earlier:
     * the button then reads APPLY, or APPLIED when its id is in appliedThemeIds, and the store
     * button is hidden.
     */
    public void bindTheme() {
        themeId = themeInfo.id;
        themeFileName = themeInfo.folderName;
        themeDir = AppPaths.getThemesRootPath() + "/" + themeFileName;

        //show the theme download button when a download link is available
        if (themeInfo.isAvailable != null &&
                (themeInfo.isAvailable.equals("true") &&
                        !themeInfo.directDownloadLink.equals("")))
            downloadDirLayout.setVisibility(View.VISIBLE);
        else {
            // The spacer goes together with the hidden button so that the footer does not keep an
            // empty gap.
            downloadDirLayout.setVisibility(View.GONE);
            buttonSpace.setVisibility(View.GONE);
        }
        //download app
        if (themeInfo.isDownload != null && themeInfo.isDownload.equals("true"))
            downloadLayout.setVisibility(View.VISIBLE);
        else
            downloadLayout.setVisibility(View.GONE);
        //check if theme already downloaded from local
        if (new File(themeDir).exists()) {
            if (!themeFactory.appliedThemeIds.contains(themeId)) {
                buttonText.setText("APPLY");
                applyButton.setBackgroundResource(R.drawable.theme_btn_apply_xml);
            } else {
                buttonText.setText("APPLIED");
                applyButton.setBackgroundResource(R.drawable.theme_btn_applied);
                downloadDirLayout.stopShimmer();
            }
            downloadLayout.setVisibility(View.GONE);
            buttonSpace.setVisibility(View.GONE);
        }
        // The tag shows getIsShow's text only when the premium concept is on and ads have not been
        // removed.
        if (!usageTracker.isPremiumConcept() || usageTracker.isRemoveAdsPurchased()) {
            freeTag.setVisibility(View.GONE);
        } else {
            freeTag.setText(themeInfo.getIsShow());
        }
    }

    /**
     * Stores a callback that receives this dialog. Nothing in this class invokes it.
     */
    public void setStateListener(ThemeStateListener listener) {
        stateListener = listener;
    }

    public void setEventListener(ThemeEventListener listener) {
        presenter = listener;
    }

    /**
     * Call this before showDialog, because the dialog message is built there from themeKey.
     */
    public void setThemeKey(String m_key) {
        this.themeKey = m_key;
    }

    /**
     * Builds and shows a bottom-sheet dialog that cannot be cancelled by touching outside it, then
     * wires the back key and the three buttons. Any exception during building or wiring is
     * swallowed, and in that case the dialog may not appear.
     */
    public void showDialog() {
        try {
            dialog = new CFAlertDialog.Builder(activity)
                    .setDialogStyle(CFAlertDialog.CFAlertStyle.BOTTOM_SHEET)
                    .setHeaderView(headerView)
                    .setFooterView(footerView)
                    .setTitle("Powered by " + activity.getResources().getString(R.string.app_name1))
                    .setTextGravity(Gravity.CENTER)

                    .setCornerRadius(25)
                    .setMessage(themeKey + "Theme")
                    .setCancelable(false)
                    .create();

            // The back key and the close button follow the same rule: they dismiss only when no
            // download is running, and otherwise they show a toast.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    // Back dismisses only when no download is running. Returning false leaves the
                    // event unconsumed.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (!downloading)
                            dialogInterface.dismiss();
                        else
                            Toast.makeText(activity, "Download in progress!", Toast.LENGTH_SHORT).show();
                    }
                    return false;
                }
            });
            closeButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!downloading)
                        dialog.dismiss();
                    else
                        Toast.makeText(activity, "Download in progress!", Toast.LENGTH_SHORT).show();
                }
            });

            // Opens the Play Store details page for pkgName and then dismisses the dialog, also
            // when no activity can handle the intent.
            downloadLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse("http://play.google.com/store/apps/details?id="
                                        + themeInfo.pkgName)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        Toast.makeText(activity, "Error,Try Again Later", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }
            });

            downloadDirLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Branches on the button text. "APPLY" runs ApplyThemeTask when
                    // ListUtils.canApplyTheme allows it. "QUICK DOWNLOAD" asks for the storage
                    // permission first. Any other text, such as a percentage or "APPLIED", shows a
                    // wait toast while the progress label is visible, and otherwise dismisses the
                    // dialog.
                    if (buttonText.getText().equals("APPLY")) {
                        //apply theme
                        if (ListUtils.canApplyTheme(activity)) {
                            new ApplyThemeTask().execute();
                        }

                    } else if (buttonText.getText().toString().contains("QUICK DOWNLOAD")) {
                        //download theme
                        try {
                            // A second tap during a running download does nothing. A denied
                            // permission also does nothing.
                            if (!downloading) {
                                PermissionHelper.requestPermissions(0, activity,
                                        new PermissionHelper.PermissionCallback() {
                                            @Override
                                            public void onGranted() {
                                                // A non-free theme under the premium concept first
                                                // shows the reward prompt. Its watch button leads to
                                                // startDownload through showSimpleFullAd.
                                                if (usageTracker.isPremiumConcept() && !usageTracker.isFree(themeInfo.getIsShow())) {
                                                    showPremiumDialogFor(ThemeDetailDialog.this);
                                                } else {
                                                    startDownload();
                                                }
                                            }

                                            @Override
                                            public void onDenied(boolean neverAsk) {

                                            }
                                        }, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                            }
                        } catch (Exception e) {
                        }

                    } else {
                        //theme is downloading or already applied
                        if (labelText.getVisibility() == View.VISIBLE)
                            Toast.makeText(activity, "Please Wait..Download in Progress..!", Toast.LENGTH_SHORT).show();
                        else {
                            // When the label is hidden and the text is neither APPLY nor QUICK
                            // DOWNLOAD, the theme counts as already applied.
                            dialog.dismiss();
                            Toast.makeText(activity, "Already Applied...!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Shows the fancy ad when the total click count is a multiple of the configured click count,
     * and then counts this click. For example, with a click count of 3 the ad shows at totals 0, 3
     * and 6. A configured count of 0 makes the modulo throw ArithmeticException.
     */
    private void showAdIfDue() {
        if (usageTracker.getTotalClickCount() % usageTracker.getClickCount() == 0)
            showFancyFullAd();

        usageTracker.incrementTotalClickCount();
    }

    /**
     * Forwards to the private method of the given instance. The download callbacks reach their
     * outer dialog this way through ThemeDetailDialog.this.
     */
    public static void showPremiumDialogFor(ThemeDetailDialog dialog) {
        dialog.showPremiumDialog();
    }

    /**
     * The local headerView hides the field of the same name, so the detail dialog's header is left
     * untouched. Its watch button calls showSimpleFullAd and then closes the prompt, and its
     * cancel button only closes it.
     */
    private void showPremiumDialog() {
        View headerView = View.inflate(activity, R.layout.jk_theme_premium_header, null);
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(activity)
                .setDialogStyle(CFAlertDialog.CFAlertStyle.BOTTOM_SHEET)
                .setHeaderView(headerView)
                .setTitle("Download Emoji Pack")
                .setMessage("Watch Reward Video Or Subscribe Premium Version")
                .setCancelable(false)
                .addButton("Watch Video to Download", Color.WHITE, Color.GREEN, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, (dialog, which) -> onWatchVideoClicked(dialog, which))
                .addButton("Cancel", Color.WHITE, Color.RED, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, (dialog, which) -> onCancelClicked(dialog, which));
        builder.create();
        builder.show();
    }

    private void onWatchVideoClicked(DialogInterface dialog, int which) {
        showSimpleFullAd();
        dialog.dismiss();
    }

    private static void onCancelClicked(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

    /**
     * Forwards to showAdIfDue on the given instance.
     */
    public static void showAdIfDueFor(ThemeDetailDialog dialog) {
        dialog.showAdIfDue();
    }

    /**
     * Forwards to loadFancyFullAd on the given instance.
     */
    public static void loadAdsFor(ThemeDetailDialog dialog) {
        dialog.loadFancyFullAd();
    }

    /**
     * Applies a downloaded theme off the main thread while a spinner blocks input. It makes this
     * theme the only applied id, enables its add-on, and reads the theme's JSON config into
     * AppPaths.sdCardTheme. It then copies the effect, animation, falling, sparkle, font and sound
     * settings into DiyPrefs and AddOnFileWriter. onPostExecute marks the button APPLIED, closes
     * both dialogs and opens the preview.
     */
    public class ApplyThemeTask extends AsyncTask<Void, Void, Boolean> {
        public ProgressDialog progressDialog = new ProgressDialog(activity);

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage("Please Wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Boolean doInBackground(Void... arg0) {
            try {
                // An already applied theme skips every step, but onPostExecute still runs, marks
                // it APPLIED and opens the preview.
                if (themeFactory.appliedThemeIds.contains(themeId))
                    return false;
                DiyPrefs.putBoolean(activity, "isSwipeColorExternal", false);

                // Clearing the set first leaves exactly one applied id.
                themeFactory.appliedThemeIds.clear();
                themeFactory.appliedThemeIds.add(themeInfo.getId());
                ThemeFactory.themeAddOns.setAddOnEnabled(themeInfo.getId(), true);

                try {
                    File configFile = new File(themeDir + AppPaths.themeConfigPath);
                    FileInputStream stream = new FileInputStream(configFile);

                    FileChannel fc = stream.getChannel();
                    // The whole config file is mapped read-only and decoded with the platform
                    // default charset before JSON parsing.
                    MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                    String jsonStr = Charset.defaultCharset().decode(bb).toString();
                    stream.close();

                    JSONObject jsonObject = new JSONObject(jsonStr);
                    AThemeSdCard themeFileContent = new Gson().fromJson(jsonObject.toString(), AThemeSdCard.class);
                    AppPaths.sdCardTheme = themeFileContent;

                    // A non-empty bare file name (one without "/") is resolved inside themeDir and
                    // kept only when that file exists; otherwise the path is cleared. For example,
                    // "fx.json" becomes themeDir + "/fx.json". An empty value, or one that
                    // contains "/", is passed on unchanged.
                    if (!themeFileContent.effect_path.equals("") && !themeFileContent.effect_path.contains("/")) {
                        String path = themeDir + "/" + themeFileContent.effect_path;

                        if (new File(path).exists()) {
                            AddOnFileWriter.setEffectPath(activity, path, themeInfo.id);
                            DiyPrefs.putString(activity, "effect_path", path);
                        } else {
                            AddOnFileWriter.setEffectPath(activity, "", themeInfo.id);
                            DiyPrefs.putString(activity, "effect_path", "");
                        }
                    } else {
                        AddOnFileWriter.setEffectPath(activity, themeFileContent.effect_path, themeInfo.id);
                        DiyPrefs.putString(activity, "effect_path", themeFileContent.effect_path);
                    }

                    String effect_new_path = themeFileContent.effect_new_path;
                    DiyPrefs.putString(activity, "effect_new_path", effect_new_path);
                    AddOnFileWriter.setEffectNewPath(activity, effect_new_path, themeInfo.id);

                    String animation_path = themeFileContent.animation_path;
                    DiyPrefs.putString(activity, "animation_path", animation_path);
                    AddOnFileWriter.setAnimationPath(activity, animation_path, themeInfo.id);

                    String falling_path = themeFileContent.falling_path;
                    DiyPrefs.putString(activity, "falling_path", falling_path);
                    AddOnFileWriter.setFallingPath(activity, falling_path, themeInfo.id);

                    String sparkle_path = themeFileContent.sparkle_path;
                    DiyPrefs.putString(activity, "sparkle_path", sparkle_path);
                    AddOnFileWriter.setSparklePath(activity, sparkle_path, themeInfo.id);

                    //font style
                    AddOnFileWriter.setFontStyle(activity, themeFileContent.fontStyle, themeInfo.id);

                    //sound
                    AddOnFileWriter.setSoundPath(activity, themeFileContent.soundPath, themeInfo.id);

                    // The key-press volume is always stored. sound_on becomes false for an empty
                    // soundPath and true for any other value. A null soundPath leaves sound_on and
                    // the key-press sound as they were.
                    float SoundVolume = themeFileContent.SoundVolume;
                    PreferenceManager.getDefaultSharedPreferences(activity)
                            .edit().putFloat("pref_keypress_sound_volume", SoundVolume).commit();
                    String soundpath = themeFileContent.soundPath;

                    if (soundpath != null) {
                        if (soundpath.equals("")) {
                            PreferenceManager.getDefaultSharedPreferences(activity)
                                    .edit().putBoolean("sound_on", false).commit();
                            AddOnFileWriter.setKeypressSound(activity, "");
                        } else {
                            PreferenceManager.getDefaultSharedPreferences(activity)
                                    .edit().putBoolean("sound_on", true).commit();
                            AddOnFileWriter.setKeypressSound(activity, "default_system_sound");
                        }
                    }


                } catch (Exception e) {
                    // A missing config or bad JSON ends this inner block. The applied id and the
                    // add-on state set before it stay in place.
                    Log.v("asd", e.getMessage());
                }

            } catch (Exception e) {
                // onPostExecute dismisses the spinner as well, so this is not its only exit.
                progressDialog.dismiss();
            }
            return false;
        }

        /**
         * The result is ignored: every path through doInBackground returns false.
         */
        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            buttonText.setText("APPLIED");
            applyButton.setBackgroundResource(R.drawable.theme_btn_applied);
            downloadDirLayout.stopShimmer();
            progressDialog.dismiss();
            dialog.dismiss();
            launchPreview();
        }
    }

    /**
     * Runs after an archive has been unzipped. In the background it installs the theme folder
     * through NetworkUtils and registers the id and folder name with the application's theme
     * factory. In onPostExecute it sets the APPLY state, clears downloading and may show an ad.
     * The themeDir field hides the outer one and receives the path passed to the constructor.
     */
    public class ThemeInstallTask extends AsyncTask<Void, Void, Boolean> {
        public ProgressDialog progressDialog;
        public String themeDir;

        public ThemeInstallTask(String themeDir) {
            this.themeDir = themeDir;
            progressDialog = new ProgressDialog(activity);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage("Please Wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Boolean doInBackground(Void... arg0) {
            // The install runs before the theme is registered, so the factory entry is added only
            // after the folder has been processed.
            NetworkUtils.installTheme(activity, themeDir);
            MyKeyboardApplication.mKeyboardThemeFactory.AddDownloadedTheme(themeId, themeFileName);
            return false;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            labelText.setVisibility(View.GONE);
            buttonText.setText("APPLY");
            applyButton.setBackgroundResource(R.drawable.theme_btn_apply_xml);
            // Only after this do the back key and the close button allow dismissal again.
            downloading = false;
            downloadLayout.setVisibility(View.GONE);
            buttonSpace.setVisibility(View.GONE);
            progressDialog.dismiss();

            if (usageTracker.isFree(themeInfo.getIsShow()) || !usageTracker.isPremiumConcept()) {
                showAdIfDueFor(ThemeDetailDialog.this);
            }
        }
    }

    /**
     * Callback that receives this dialog; setStateListener stores it.
     */
    public interface ThemeStateListener {
        public void onStateChanged(ThemeDetailDialog dialog);
    }

    /**
     * Callback that receives this dialog; setEventListener stores it.
     */
    public interface ThemeEventListener {
        public void onEvent(ThemeDetailDialog dialog);
    }

    /**
     * After 200 ms, opens JKKeyboardOpenTestActivity with the preview image path, the folder name
     * and the package name. new Handler() binds to the calling thread's Looper. Here that is the
     * main thread, because the caller is ApplyThemeTask.onPostExecute.
     */
    public void launchPreview() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                String basePath = AppPaths.getThemesRootPath();
                // Together with the base path and the extension, this gives a path such as root +
                // "/folder/preview.png".
                String previewDir = "/" + themeFileName + "/preview";
                // The preview extension is copied from the thumbnail URL, for example "…/abc.png"
                // gives "root/folder/preview.png". A null thumbUrl gives no extension. A non-null
                // thumbUrl must contain a ".", or substring throws.
                String extension = thumbUrl != null ? thumbUrl.substring(thumbUrl.lastIndexOf(".")) : "";

                Intent intent = new Intent(activity,
                        JKKeyboardOpenTestActivity.class);
                intent.putExtra("thumb_path", basePath + previewDir + extension);
                intent.putExtra("theme_name", themeFileName);
                intent.putExtra("theme_pkg", themeInfo.pkgName);
                activity.startActivity(intent);
            }
        }, 200);
    }
}
