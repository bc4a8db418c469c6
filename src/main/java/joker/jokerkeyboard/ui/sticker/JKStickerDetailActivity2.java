/*
 * Shows one sticker pack's detail screen: a four-column grid of its stickers plus buttons to
 * download or delete the pack, share it and add it to WhatsApp. The pack and the home-list adapter
 * reach the activity through static fields that start() sets before launching it, so the UI is
 * only built when stickerPack is non-null. A download goes from onDownloadPressed through
 * requestPermissionThenDownload, then either straight to downloadStickerPack or through the reward
 * dialog and showRewardThenDownload. PRDownloader fetches the zip, DownloadPackTask unzips it in
 * the background, and the buttons and the home list are then refreshed. isDownloading is shared by
 * all these steps to block a second download, back navigation and onResume refreshes. Ad network
 * choice comes from the "GifStickerFull" and "GifStickerNative" preference strings, where "ad-adx"
 * alternates networks through a stored boolean.
 */
package joker.jokerkeyboard.ui.sticker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;

import com.google.android.gms.ads.rewarded.RewardItem;

import com.jkpermission.PermissionHelper;

import androidx.annotation.NonNull;

import java.io.File;

import krk.joker.jokerkeyboard.AdManager;
import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.AppPreferences;
import krk.joker.jokerkeyboard.BooleanCallback;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.ui.BaseActivity;
import krk.joker.jokerkeyboard.utils.DialogUtils;
import krk.joker.jokerkeyboard.utils.ShareHelper;
import krk.joker.jokerkeyboard.utils.StickerFileUtils;
import krk.joker.jokerkeyboard.whatsstk.StickerContentProvider;
import krk.joker.jokerkeyboard.whatsstk.StickerPack;

import recycler.GlideRecyclerListener;

import ads.RewardEarnedListener;

import zip.ZipUtil;

/**
 * Detail screen for a single sticker pack; it also receives taps on grid cells from
 * StickerDetailAdapter through onStickerClick.
 */
public class JKStickerDetailActivity2 extends BaseActivity implements StickerDetailAdapter.OnStickerClickListener, StickerFileUtils.Callback {

    /**
     * Extra keys for the intent sent to WhatsApp's enable-sticker-pack action;
     * createWhatsAppIntent fills all three.
     */
    public static final String EXTRA_STICKER_PACK_AUTHORITY = "sticker_pack_authority";
    public static final String EXTRA_STICKER_PACK_NAME = "sticker_pack_name";
    public static final String EXTRA_STICKER_PACK_ID = "sticker_pack_id";

    /**
     * Request code passed to startActivityForResult when adding to WhatsApp and matched again in
     * onActivityResult.
     */
    public static final int REQUEST_ADD_STICKER_PACK = 200;

    /**
     * Set by start() just before launch and read in onCreate; being static, every instance sees
     * the last value passed to start(), and after a process restart they are null so no views get
     * bound.
     */
    public static StickerHomeAdapter stickerAdapter;
    public static StickerPackInfo stickerPack;

    /**
     * Glide request manager bound to this activity's lifecycle, shared by the grid adapter and its
     * scroll listener.
     */
    private RequestManager requestManager;

    public TextView titleText;
    public TextView freeTagText;
    public ImageView downloadButton;
    public ImageView shareButton;
    public ImageView whatsAppButton;
    public ImageView backButton;
    public CircleProgressBar downloadProgress;
    public RelativeLayout progressLayout;
    private RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    private StickerDetailAdapter detailAdapter;

    /**
     * Last path segment of the zip URL, set by downloadStickerPack and read later by the download
     * callbacks and DownloadPackTask, so it always holds the most recent download's name.
     */
    public String downloadFileName;
    /**
     * Base sticker folder; the zip is saved here and also extracted here.
     */
    public File downloadDir;

    /**
     * Set just before PRDownloader starts and cleared on cancel, error or after unzip; while true,
     * back is refused, downloads are not restarted and onResume skips the button refresh.
     */
    public boolean isDownloading = false;

    public AdManager adManager;
    /**
     * Source of the premium flags, the free-tag check and the click counters used to space out
     * interstitial ads.
     */
    public AppPreferences rewardHelper;
    public SharedPreferences prefs;
    /**
     * Value of the "stickerFrom" extra, default 0, handed unchanged to StickerDetailAdapter.
     */
    private int stickerFrom;
    /**
     * One editor created in onCreate and reused for every flip of the ad-alternation flags.
     */
    public SharedPreferences.Editor prefsEditor;

    /**
     * Shows a full-screen ad when the running total is a multiple of the configured click count,
     * then bumps the total; with a click count of 3, totals 3 and 6 show an ad while 4 and 5 do
     * not. The check runs before the increment.
     */
    private void maybeShowInterstitial() {
        if (rewardHelper.getTotalClickCount() % rewardHelper.getClickCount() == 0) {
            showFullScreenAd();
        }
        rewardHelper.incrementTotalClickCount();
    }

    /**
     * Passes the pack and adapter through static fields instead of intent extras; only stickerFrom
     * travels in the intent. FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a
     * non-activity context. A null context or pack starts nothing.
     */
    public static void start(Context context, StickerPackInfo id, int sticker_stk, StickerHomeAdapter stickerAdapter) {
        if (context != null && id != null) {
            Intent intent = new Intent(context, JKStickerDetailActivity2.class);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("stickerFrom", sticker_stk);
            JKStickerDetailActivity2.stickerPack = id;
            JKStickerDetailActivity2.stickerAdapter = stickerAdapter;
            context.startActivity(intent);
        }
    }

    /**
     * Reads the origin value from the launching intent, falling back to 0 when the extra is
     * absent.
     */
    private void readStickerFrom() {
        Intent intent = getIntent();
        if (intent != null) {
            stickerFrom = intent.getIntExtra("stickerFrom", 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation and keep-screen-on are applied in a guarded block so a failure there still
        // lets the layout load.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception ignored) {

        }
        setContentView(R.layout.jk_activity_sticker_detail);

        // Created before setupRecyclerView, which hands this manager to both the adapter and the
        // scroll listener.
        requestManager = Glide.with(this);
        readStickerFrom();
        // Preferences and the ad manager must exist before bindViews and loadNativeAd, which read
        // them.
        rewardHelper = new AppPreferences(getApplicationContext());
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefsEditor = prefs.edit();
        adManager = new AdManager(getApplicationContext());
        // Without a pack there is nothing to bind, so views, grid and native ad are all skipped.
        if (stickerPack != null) {
            bindViews();
            setupRecyclerView();
            loadNativeAd((RelativeLayout) findViewById(R.id.ad_container));
        }
        // Starts every new screen in the idle state so the first onResume refreshes the buttons.
        isDownloading = false;
    }

    /**
     * Builds the sticker grid with four columns; the adapter reports taps back to this activity
     * through setOnStickerClickListener.
     */
    private void setupRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.sticker_detail_recyclerview);
        recyclerView.setNestedScrollingEnabled(false);
        gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        detailAdapter = new StickerDetailAdapter(this, requestManager, stickerPack, stickerFrom);
        detailAdapter.setOnStickerClickListener(this);
        recyclerView.setAdapter(detailAdapter);
        recyclerView.addOnScrollListener(new GlideRecyclerListener(requestManager));
    }

    /**
     * Looks up the header views, fills the title, and wires the four header buttons.
     */
    private void bindViews() {
        titleText = (TextView) findViewById(R.id.tv_tdetail);
        freeTagText = (TextView) findViewById(R.id.isfreetag);
        downloadButton = (ImageView) findViewById(R.id.iv_stk_down);
        shareButton = (ImageView) findViewById(R.id.iv_stk_share);
        whatsAppButton = (ImageView) findViewById(R.id.iv_stk_whats);
        backButton = (ImageView) findViewById(R.id.iv_back_tdetail);
        progressLayout = findViewById(R.id.rl_progress);
        downloadProgress = (CircleProgressBar) findViewById(R.id.top_progress);
        titleText.setText(stickerPack.getName());

        // The free tag is shown only when the premium scheme is on and ads have not been removed
        // by purchase; otherwise it is hidden entirely.
        if (rewardHelper.isPremiumConcept() && !rewardHelper.isRemoveAdsPurchased()) {
            freeTagText.setText(stickerPack.getFreeTag());
        } else {
            freeTagText.setVisibility(View.GONE);
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDownloadPressed();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePackIcon();
            }
        });
        whatsAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WhatsApp button acts only when the pack folder exists on disk; any error
                // while loading the pack from that path is swallowed, so the tap does nothing.
                if (new File(stickerPack.getPath()).exists()) {
                    try {
                        StickerPack sticker_Pack = StickerContentProvider.instance.initFromPath(stickerPack.getPath());
                        // Builds the pack model from its folder through the content provider
                        // instance and sends its identifier, turned into a string, and name.
                        launchWhatsAppAdd(sticker_Pack.getIdentifier() + "", sticker_Pack.getName());
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped mid-download so the refresh does not hide the progress layout while the zip is
        // still arriving.
        if (!isDownloading && stickerPack != null) {
            updateDownloadState();
        }
    }

    private void onDownloadPressed() {
        // A state of 0 means the pack is already on the device, so offer to remove it
        if (StickerFileUtils.getDownloadStatus(stickerPack) == 0) {
            DialogUtils.showDeleteDialog(JKStickerDetailActivity2.this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    removeStickerPack();
                }
            });
        } else {
            // Any status other than 0 goes to the permission check and download path.
            requestPermissionThenDownload();
        }
    }

    /**
     * Picks how to show a rewarded ad from "GifStickerFull": "admob" and "adx" each use their own
     * network, and "ad-adx" alternates between them. The stickerPack parameter shadows the static
     * field, and each path ends in downloadStickerPack once the reward is earned.
     */
    private void showRewardThenDownload(StickerPackInfo stickerPack) {

        if (prefs.getString("GifStickerFull", "none").equals("admob")) {
            adManager.showAdmobReward(this, JKStickerDetailActivity2.this, new RewardEarnedListener() {
                @Override
                public void onRewardEarned(@NonNull RewardItem rewardedAd) {
                    downloadStickerPack(stickerPack);
                }
            }, new BooleanCallback() {
                @Override
                public void onResult(boolean status) {
                    // A false status also starts the download, so a rewarded ad that cannot be
                    // shown does not block the pack. For any other "GifStickerFull" value, the
                    // download starts without an ad.
                    if (!status) {
                        downloadStickerPack(stickerPack);
                    }
                }
            });
        } else if (prefs.getString("GifStickerFull", "none").equals("adx")) {
            adManager.showAdxReward(JKStickerDetailActivity2.this, JKStickerDetailActivity2.this, new RewardEarnedListener() {
                @Override
                public void onRewardEarned(@NonNull RewardItem rewardedAd) {
                    downloadStickerPack(stickerPack);
                }
            }, new BooleanCallback() {
                @Override
                public void onResult(boolean status) {
                    if (!status) {
                        downloadStickerPack(stickerPack);
                    }
                }
            });
        } else if (prefs.getString("GifStickerFull", "none").equals("ad-adx")) {
            // "GifStickerFullAds" defaults to true and is flipped on every call, so calls run
            // admob, adx, admob and so on; showFullScreenAd flips the same key, so both kinds of
            // ad move the alternation forward.
            if (prefs.getBoolean("GifStickerFullAds", true)) {
                prefsEditor.putBoolean("GifStickerFullAds", false);
                adManager.showAdmobReward(this, JKStickerDetailActivity2.this, new RewardEarnedListener() {
                    @Override
                    public void onRewardEarned(@NonNull RewardItem rewardedAd) {
                        downloadStickerPack(stickerPack);
                    }
                }, new BooleanCallback() {
                    @Override
                    public void onResult(boolean status) {
                        if (!status) {
                            downloadStickerPack(stickerPack);
                        }
                    }
                });
            } else {
                prefsEditor.putBoolean("GifStickerFullAds", true);
                adManager.showAdxReward(JKStickerDetailActivity2.this, JKStickerDetailActivity2.this, new RewardEarnedListener() {
                    @Override
                    public void onRewardEarned(@NonNull RewardItem rewardedAd) {
                        downloadStickerPack(stickerPack);
                    }
                }, new BooleanCallback() {
                    @Override
                    public void onResult(boolean status) {
                        if (!status) {
                            downloadStickerPack(stickerPack);
                        }
                    }
                });
            }
            // Persisting the flipped flag keeps the alternation going on the next call and on the
            // next launch.
            prefsEditor.commit();
            prefsEditor.apply();
        } else {
            downloadStickerPack(stickerPack);
        }

    }

    /**
     * Starts the reward flow and closes the dialog; the progress layout shown earlier by
     * requestPermissionThenDownload stays up while the ad runs.
     */
    private void onRewardConfirmed(StickerPackInfo stickerPack, DialogInterface dialog, int which) {
        showRewardThenDownload(stickerPack);
        dialog.dismiss();
    }

    /**
     * Undoes the progress state that requestPermissionThenDownload set before the dialog appeared,
     * so the download button works again.
     */
    private void onRewardCancelled(DialogInterface dialog, int which) {
        hideDownloadProgress();
        dialog.dismiss();
    }

    /**
     * For a pack on disk it shares the local icon.png through the FileProvider, falling back to
     * the preview image value as a file; for a pack not on disk it fetches the preview from its
     * URL first.
     */
    public void sharePackIcon() {
        if (StickerFileUtils.getDownloadStatus(stickerPack) == 0) {
            String icon = stickerPack.getPath() + "/icon.png";
            File file = new File(icon);
            if (file.exists()) {
                shareImageUri(FileProvider.getUriForFile(this, getString(R.string.external_file_provider_authority), new File(icon)));
            } else {
                shareImageUri(FileProvider.getUriForFile(this, getString(R.string.external_file_provider_authority), new File(stickerPack.getPreviewImage())));
            }
        } else {
            shareSampleImage(stickerPack.getPreviewImage());
        }
    }

    /**
     * setPackage limits the intent to the WhatsApp app; on a successful launch the method returns
     * before reaching the toast, and any other exception keeps the generic error text.
     */
    private void launchWhatsAppAdd(String identifier, String name) {
        Intent intent = createWhatsAppIntent(identifier, name);
        intent.setPackage("com.whatsapp");
        String toastText = "Error in Sticker Adding";
        // The toast is long when the app is not installed.
        int duration = Toast.LENGTH_SHORT;
        try {
            startActivityForResult(intent, JKStickerDetailActivity2.REQUEST_ADD_STICKER_PACK);
            return;
        } catch (ActivityNotFoundException e) {
            duration = Toast.LENGTH_LONG;
            toastText = "Please Install Whatsapp..!";
        } catch (Exception e) {
        }
        Toast.makeText(this, toastText, duration).show();
    }

    /**
     * Builds the enable-sticker-pack intent; the authority extra names the content provider that
     * serves this pack's files to the receiving app.
     */
    @NonNull
    private Intent createWhatsAppIntent(String identifier, String name) {

        Intent intent = new Intent();
        intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra(EXTRA_STICKER_PACK_ID, identifier);
        intent.putExtra(EXTRA_STICKER_PACK_AUTHORITY, "krk.joker.jokerkeyboard.stickercontentprovider");
        intent.putExtra(EXTRA_STICKER_PACK_NAME, name);
        return intent;
    }

    /**
     * Only the WhatsApp add request is handled; a cancel that carries a "validation_error" extra
     * is reported by toast and log, while success or a plain cancel shows nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_STICKER_PACK) {
            if (resultCode == Activity.RESULT_CANCELED && data != null) {
                final String validationError = data.getStringExtra("validation_error");
                if (validationError != null) {
                    Toast.makeText(getApplicationContext(), "Error " + validationError, Toast.LENGTH_SHORT).show();
                    Log.e("AddStickerPackActivity", "Validation failed:" + validationError);
                }
            }
        }
    }

    /**
     * Preloads the full-screen ad picked by "GifStickerFull"; "ad-adx" preloads both networks
     * because which one is shown is only decided later by the alternation flag.
     */
    private void loadFullScreenAd() {
        if (prefs.getString("GifStickerFull", "none").equals("admob")) {
            adManager.scheduleAdmobPreload(this, JKStickerDetailActivity2.this);
        } else if (prefs.getString("GifStickerFull", "none").equals("adx")) {
            adManager.scheduleAdxPreload(this, JKStickerDetailActivity2.this);
        } else if (prefs.getString("GifStickerFull", "none").equals("ad-adx")) {
            adManager.scheduleAdmobPreload(this, JKStickerDetailActivity2.this);
            adManager.scheduleAdxPreload(this, JKStickerDetailActivity2.this);
        }
    }

    /**
     * Fills the given container with a native ad chosen by "GifStickerNative", alternating through
     * "GifStickerNativeAds" for "ad-adx" the same way the full-screen flag does.
     */
    private void loadNativeAd(RelativeLayout layout) {
        if (prefs.getString("GifStickerNative", "none").equals("admob")) {
            adManager.loadAdmobNativeFull(this, JKStickerDetailActivity2.this, layout, true);
        } else if (prefs.getString("GifStickerNative", "none").equals("adx")) {
            adManager.loadAdxNativeFull(this, JKStickerDetailActivity2.this, layout, true);
        } else if (prefs.getString("GifStickerNative", "none").equals("ad-adx")) {
            if (prefs.getBoolean("GifStickerNativeAds", true)) {
                prefsEditor.putBoolean("GifStickerNativeAds", false);
                adManager.loadAdmobNativeFull(this, JKStickerDetailActivity2.this, layout, true);
            } else {
                prefsEditor.putBoolean("GifStickerNativeAds", true);
                adManager.loadAdxNativeFull(this, JKStickerDetailActivity2.this, layout, true);
            }
            prefsEditor.commit();
            prefsEditor.apply();
        } else {
            // Any other value, including the default "none", hides and clears the container so no
            // empty space remains.
            layout.setBackgroundColor(Color.TRANSPARENT);
            layout.removeAllViews();
            layout.setVisibility(View.GONE);

        }
    }

    /**
     * Shows the preloaded full-screen ad; for "ad-adx" it flips the shared "GifStickerFullAds"
     * flag, and for any other value it does nothing.
     */
    private void showFullScreenAd() {
        if (prefs.getString("GifStickerFull", "none").equals("admob")) {
            adManager.postAdmobPreload();
        } else if (prefs.getString("GifStickerFull", "none").equals("adx")) {
            adManager.postAdxPreload();
        } else if (prefs.getString("GifStickerFull", "none").equals("ad-adx")) {
            if (prefs.getBoolean("GifStickerFullAds", true)) {
                prefsEditor.putBoolean("GifStickerFullAds", false);
                adManager.postAdmobPreload();
            } else {
                prefsEditor.putBoolean("GifStickerFullAds", true);
                adManager.postAdxPreload();
            }
            prefsEditor.commit();
            prefsEditor.apply();
        }
    }

    /**
     * The header back arrow routes here too, so both are refused with a toast while a download is
     * running.
     */
    @Override
    public void onBackPressed() {
        if (!isDownloading) {
            finish();
        } else {
            Toast.makeText(JKStickerDetailActivity2.this, "Please Wait! Download In Progress", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Chooses the button state from whether the pack id is recorded as downloaded.
     */
    private void updateDownloadState() {
        if (StickerFileUtils.isPackDownloaded(this, stickerPack.getId())) {
            showDownloaded();
        } else {
            showNotDownloaded();
        }
    }

    /**
     * Even when the pack is not recorded as downloaded, an existing folder at its path still gets
     * the delete icon and the WhatsApp button; only a missing path or folder shows the download
     * icon.
     */
    @SuppressLint("WrongConstant")
    private void showNotDownloaded() {
        progressLayout.setVisibility(View.GONE);
        if (stickerPack.getPath() != null && StickerFileUtils.fileExists(stickerPack.getPath())) {
            downloadButton.setEnabled(true);
            whatsAppButton.setVisibility(View.VISIBLE);
            downloadButton.setBackgroundResource(R.drawable.stk_delete_down_xml);
        } else {
            downloadButton.setEnabled(true);
            whatsAppButton.setVisibility(View.GONE);
            downloadButton.setBackgroundResource(R.drawable.stk_detail_down_xml);
        }
    }

    /**
     * Disabling the button keeps repeated taps from starting a second permission or download flow.
     */
    @SuppressLint("WrongConstant")
    private void showDownloadProgress() {
        progressLayout.setVisibility(View.VISIBLE);
        downloadButton.setEnabled(false);
    }

    /**
     * Reverses showDownloadProgress for flows that stop before a download starts.
     */
    @SuppressLint("WrongConstant")
    private void hideDownloadProgress() {
        progressLayout.setVisibility(View.GONE);
        downloadButton.setEnabled(true);
    }

    /**
     * Downloads the pack zip into the base folder. For a zip URL ending in "cats.zip",
     * downloadFileName is "cats.zip" and the file lands at base/cats.zip. When the download
     * completes, a missing base/<pack name> folder is unzipped by DownloadPackTask; an existing
     * one is only refreshed.
     */
    public void downloadStickerPack(StickerPackInfo stickerPack) {

        downloadDir = new File(StickerFileUtils.getBaseDir() + "/");
        if (!downloadDir.exists()) {
            // mkdir creates only the last level, so the parent of the base folder has to exist
            // already.
            downloadDir.mkdir();
        }

        try {
            downloadFileName = new File(stickerPack.getZipUrl()).getName();


            if (isDownloading) {
                Toast.makeText(JKStickerDetailActivity2.this, "Please Wait! Download In Progress!", Toast.LENGTH_SHORT).show();
            } else {
                // A stale zip with the same name is deleted first, and the download starts only if
                // that delete left no file behind.
                if (!new File(downloadFileName).exists()) {
                    // A zip of the same name left in the base folder is removed first, so the
                    // download can start again.
                    new File(downloadDir.getAbsolutePath() + File.separator + downloadFileName).delete();
                    if (!new File(downloadDir.getAbsolutePath() + File.separator + downloadFileName).exists()) {
                        final String zipFile = downloadDir.getAbsolutePath();
                        isDownloading = true;
                        showDownloadProgress();
                        // The full-screen ad is preloaded on the same condition used afterwards to
                        // show it, namely a free pack or the premium scheme being off.
                        if (rewardHelper.isFree(stickerPack.getFreeTag()) || !rewardHelper.isPremiumConcept()) {
                            loadFullScreenAd();
                        }

                        PRDownloader.download(stickerPack.getZipUrl(), zipFile, downloadFileName)
                                .build().setOnStartOrResumeListener(new OnStartOrResumeListener() {
                            @Override
                            public void onStartOrResume() {

                            }
                        }).setOnPauseListener(new OnPauseListener() {
                            @Override
                            public void onPause() {

                            }
                        }).setOnProgressListener(new OnProgressListener() {
                            @Override
                            public void onProgress(Progress progress) {

                                try {
                                    // Converts bytes to a percentage, for example 512 of 2048
                                    // bytes gives 25; a zero total throws ArithmeticException on
                                    // the long division, which is caught so progress simply stays
                                    // put.
                                    downloadProgress.setProgress((int) (progress.currentBytes * 100 / progress.totalBytes));
                                } catch (Exception e) {

                                }

                            }
                        }).setOnCancelListener(new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                // Cancel clears only the flag and refreshes nothing.
                                isDownloading = false;
                            }
                        }).start(new OnDownloadListener() {
                            @SuppressLint("WrongConstant")
                            @Override
                            public void onDownloadComplete() {
                                // The unpacked pack is expected in a folder named after the pack
                                // name inside the base folder.
                                String filePath = downloadDir.getAbsolutePath() + File.separator + stickerPack.getName();

                                File file = new File(filePath);
                                if (!file.exists()) {

                                    ZipUtil zipUtil = new ZipUtil();
                                    // Unzipping runs on the background task so the main thread is
                                    // not blocked by file extraction.
                                    new DownloadPackTask(stickerPack, zipFile + File.separator + downloadFileName).execute();

                                } else {
                                    // The folder already exists, so the zip is not unzipped again
                                    // and the screen just returns to its idle state.
                                    isDownloading = false;
                                    updateDownloadState();
                                    notifyAdapterChanged();
                                    if (rewardHelper.isFree(stickerPack.getFreeTag()) || !rewardHelper.isPremiumConcept()) {
                                        maybeShowInterstitial();
                                    }

                                }
                            }

                            @SuppressLint("WrongConstant")
                            @Override
                            public void onError(com.downloader.Error error) {
                                // Clears the flag before refreshing so the user can retry and
                                // leave the screen.
                                isDownloading = false;
                                Toast.makeText(JKStickerDetailActivity2.this, "Download Fail,Retry Sometime Later", Toast.LENGTH_SHORT).show();
                                notifyAdapterChanged();
                                updateDownloadState();
                                if (rewardHelper.isFree(stickerPack.getFreeTag()) || !rewardHelper.isPremiumConcept()) {
                                    maybeShowInterstitial();
                                }
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Deletes the pack files by id and name, resets the buttons, then closes the screen.
     */
    public void removeStickerPack() {
        StickerFileUtils.deletePackByName(stickerPack.getId(), stickerPack.getName());
        showNotDownloaded();
        finish();
    }

    /**
     * Shows progress before asking for storage write permission; once granted, a premium pack that
     * is not free goes through the reward dialog and every other pack downloads directly.
     */
    public void requestPermissionThenDownload() {
        showDownloadProgress();
        PermissionHelper.request(
                0,
                JKStickerDetailActivity2.this,
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        if (rewardHelper.isPremiumConcept() && !rewardHelper.isFree(stickerPack.getFreeTag())) {
                            showDownloadDialog(stickerPack);
                        } else {
                            downloadStickerPack(stickerPack);
                        }
                    }

                    @Override
                    public void onDenied(boolean foreverDenied) {

                    }
                },
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                });
    }

    /**
     * Downloads the preview image into the app folder under a fixed file name, then shares it
     * through the FileProvider; every share reuses that same file name, and a failed download
     * shows a toast and shares nothing.
     */
    public void shareSampleImage(String url) {
        File appDir = new File(AppPaths.getAppDir() + "/");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        try {

            final String fileName = "sample_share" + ".webp";
            final String filePathname = appDir.getAbsolutePath() + File.separator + fileName;

            PRDownloader.download(url, appDir.getAbsolutePath(), fileName)
                    .build().setOnStartOrResumeListener(new OnStartOrResumeListener() {
                @Override
                public void onStartOrResume() {

                }
            }).setOnPauseListener(new OnPauseListener() {
                @Override
                public void onPause() {

                }
            }).setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel() {

                }
            }).start(new OnDownloadListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onDownloadComplete() {
                    Uri shareUri = FileProvider.getUriForFile(JKStickerDetailActivity2.this, getString(R.string.external_file_provider_authority), new File(filePathname));
                    shareImageUri(shareUri);
                }

                @SuppressLint("WrongConstant")
                @Override
                public void onError(com.downloader.Error error) {
                    Toast.makeText(JKStickerDetailActivity2.this, "No internet or failed..!", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Shares the image with the app's share text followed by its store listing link, through a
     * chooser started as a new task.
     */
    public void shareImageUri(Uri uri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        String shareText = getString(R.string.share_text);
        String playUrl = "\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "\n";
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText + playUrl);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/*");
        Intent intent = Intent.createChooser(shareIntent, "Share via");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Redraws the list that opened this screen so it reflects the new download state; it does
     * nothing when no adapter was passed to start().
     */
    public void notifyAdapterChanged() {
        if (stickerAdapter != null) {
            stickerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches the header to the downloaded state: progress hidden, WhatsApp button shown and the
     * delete icon in place.
     */
    @SuppressLint("WrongConstant")
    public void showDownloaded() {
        progressLayout.setVisibility(View.GONE);
        whatsAppButton.setVisibility(View.VISIBLE);
        downloadButton.setBackgroundResource(R.drawable.stk_delete_down_xml);
    }

    /**
     * Extracts the downloaded zip off the main thread and finishes the flow on the main thread. It
     * reads the outer downloadDir and downloadFileName when it runs, and its own stickerPack field
     * shadows the static one.
     */
    public class DownloadPackTask extends AsyncTask<Void, Void, Void> {
        public StickerPackInfo stickerPack;
        public String zipPath;

        public DownloadPackTask(StickerPackInfo stickerPack, String zipPath) {
            this.stickerPack = stickerPack;
            this.zipPath = zipPath;
        }

        @Override
        public Void doInBackground(Void... params) {
            // Extracts into the base folder itself, so the zip's contents end up next to the zip.
            ZipUtil.unzip(zipPath, downloadDir.getAbsolutePath(), "");
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // Deletes the zip after extraction so only the pack folder stays on disk.
                new File(downloadDir.getAbsolutePath() + File.separator + downloadFileName).delete();
                Toast.makeText(JKStickerDetailActivity2.this, "Sticker Pack" + " Downloaded..", Toast.LENGTH_SHORT).show();
                notifyAdapterChanged();
                updateDownloadState();
                isDownloading = false;

                if (rewardHelper.isFree(stickerPack.getFreeTag()) || !rewardHelper.isPremiumConcept()) {
                    maybeShowInterstitial();
                }

            } catch (Exception e) {
                // If any finishing step throws, the same refresh steps run again with a failure
                // toast, and a second failure falls back once more to the same steps.
                try {
                    Toast.makeText(JKStickerDetailActivity2.this, "Download Fail,Retry Sometime Later", Toast.LENGTH_SHORT).show();
                    notifyAdapterChanged();
                    updateDownloadState();
                    isDownloading = false;

                    if (rewardHelper.isFree(stickerPack.getFreeTag()) || !rewardHelper.isPremiumConcept()) {
                        maybeShowInterstitial();
                    }

                } catch (Exception e2) {
                    isDownloading = false;
                    Toast.makeText(JKStickerDetailActivity2.this, "Download Fail,Retry Sometime Later", Toast.LENGTH_SHORT).show();
                    notifyAdapterChanged();
                    updateDownloadState();

                    if (rewardHelper.isFree(stickerPack.getFreeTag()) || !rewardHelper.isPremiumConcept()) {
                        maybeShowInterstitial();
                    }

                }
            }
        }
    }

    /**
     * Bottom-sheet dialog offering a rewarded video or cancel; it cannot be dismissed by tapping
     * outside, so one of the two buttons always runs and either continues the flow or clears the
     * progress state.
     */
    private void showDownloadDialog(StickerPackInfo stickerPack) {

        View customHeader = View.inflate(JKStickerDetailActivity2.this, R.layout.jk_sticker_premium_header, null);
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this)
                .setDialogStyle(CFAlertDialog.CFAlertStyle.BOTTOM_SHEET)
                .setHeaderView(customHeader)
                .setTitle("Download Emoji Pack")
                .setMessage("Watch Reward Video Or Subscribe Premium Version")
                .setCancelable(false)
                .addButton("Watch Video to Download",
                        Color.WHITE,
                        Color.GREEN,
                        CFAlertDialog.CFAlertActionStyle.POSITIVE,
                        CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                        (dialog, which) -> onRewardConfirmed(stickerPack, dialog, which));

        // Cancel goes to onRewardCancelled, which restores the download button.
        builder.addButton("Cancel",
                Color.WHITE,
                Color.RED,
                CFAlertDialog.CFAlertActionStyle.NEGATIVE,
                CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                (dialog, which) -> onRewardCancelled(dialog, which));

        builder.create();
        builder.show();
    }

    /**
     * Ignores taps without a sticker or with an empty image URL. The bundle labels pass "id_name"
     * pairs, for example pack id 12 named "Cats" gives "12_Cats", and go to ShareHelper with both
     * URLs.
     */
    @Override
    public void onStickerClick(Sticker sticker, String imageUrl, String gifUrl) {
        if (sticker != null && !TextUtils.isEmpty(imageUrl)) {

            Bundle params = new Bundle();
            params.putString("DetailShareStickerPackName", stickerPack.getId() + "_" + stickerPack.getName());
            params.putString("DetailShareStickerName", sticker.getId() + "_" + sticker.getName());

            ShareHelper.shareSticker(this, imageUrl, gifUrl, params);

        }
    }
}
