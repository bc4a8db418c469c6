/*
 * Shows a paged list of sticker or GIF packs fetched from a server, and downloads, unzips or
 * deletes a pack when it is tapped. newInstance sets static state (host activity, media type,
 * paging counters), and onCreateView then builds the list and calls loadStickerData. That method
 * POSTs to the server and hands the JSON to FetchStickerListTask, which fills allStickers in the
 * background, may insert ad placeholder entries, and calls loadNextPage to move up to ten entries
 * at a time into displayedStickers, the list the adapter shows. A tap goes through a storage
 * permission request, an optional rewarded-ad dialog, and downloadSticker, which fetches the zip
 * with PRDownloader and extracts it in DownloadStickerTask.
 * KeyboardMainActivity.downloadInProgress stops a second download from starting while one is
 * running, and the "StickerFull" preference picks which ad network is used.
 */
package joker.jokerkeyboard.ui.sticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.jkpermission.PermissionHelper;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import krk.joker.jokerkeyboard.AdManager;
import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.AppPreferences;
import krk.joker.jokerkeyboard.BooleanCallback;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.ui.KeyboardMainActivity;
import krk.joker.jokerkeyboard.utils.AnalyticsLogger;
import krk.joker.jokerkeyboard.utils.DialogUtils;
import krk.joker.jokerkeyboard.utils.ListUtils;
import krk.joker.jokerkeyboard.utils.StickerFileUtils;
import krk.joker.jokerkeyboard.wallpapers.WallpaperSettings;

import listeners.StickerItemClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zip.ZipUtil;

public class StickerFragment extends Fragment implements StickerItemClickListener, StickerHomeAdapter.OnStickerPackClickListener, StickerFileUtils.Callback {
    /**
     * List object handed to the adapter in setupRecyclerView; loadNextPage appends to it page by
     * page. It is static and replaced by a new list on every setupRecyclerView call.
     */
    public static ArrayList<StickerPackInfo> displayedStickers = new ArrayList<>();
    /**
     * Number of entries in allStickers to page through. It holds the raw JSON array length during
     * parsing and is then reset to allStickers.size(), which counts ad placeholders but not packs
     * already on disk.
     */
    public static int totalCount;
    /**
     * "stk" selects the "Sticker" request value and the stk_* JSON keys; any other value selects
     * GIF.
     */
    public static String mediaType;
    /**
     * When true, the next loadStickerData shows the centre spinner instead of the bottom load-more
     * spinner, and clears the flag.
     */
    public static boolean firstLoad = true;
    public static Activity hostActivity;
    /**
     * Index in allStickers of the next entry loadNextPage copies, advanced by 10 per full page.
     */
    public static int loadedCount;
    /**
     * Once true, the scroll listener stops calling loadNextPage. It is also set when the request
     * fails, so scrolling does not retry.
     */
    public static boolean allLoaded;
    /**
     * Set by loadStickerData and by swipe refresh, cleared in FetchStickerListTask.onPostExecute;
     * while set, scroll paging and the initial load in onCreateView are skipped.
     */
    public static boolean loading;
    public static SharedPreferences prefs;
    public Handler handler = new Handler();
    /**
     * Base sticker folder from StickerFileUtils; the downloaded zip is saved and extracted here.
     */
    public File downloadDir;
    /**
     * File name of the zip being downloaded, taken from the last segment of its URL.
     * DownloadStickerTask reads it later to delete the zip, so it must not change mid-download.
     */
    public String fileName;
    public RelativeLayout loadMoreLayout;
    public int pageNumber = 1;
    public GridLayoutManager gridLayoutManager;
    public ProgressBar loadMoreProgress;
    public ProgressBar centerProgress;
    public StickerHomeAdapter stickerAdapter;
    public SharedPreferences.Editor prefsEditor;
    public RelativeLayout noInternetLayout;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout refreshLayout;
    public View rootView;
    private AdManager adManager;
    private RecyclerView recyclerView;
    /**
     * Full parsed list for the current media type; displayedStickers holds the prefix of it shown
     * so far.
     */
    private ArrayList<StickerPackInfo> allStickers = new ArrayList<StickerPackInfo>();
    /**
     * Gives the click counters, the premium and free-pack checks and the remove-ads purchase state
     * used throughout.
     */
    private AppPreferences adCounter;
    /**
     * Lets the background parser and updateSticker run UI work on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Pack, position and adapter index recorded when the detail screen is opened from
     * onStickerItemClick.
     */
    private StickerPackInfo pendingSticker;
    private int pendingPosition = -1;
    private int pendingIndex = -1;


    /**
     * Linear search of the adapter's packs by name, so the first pack with an equal name wins. It
     * returns -1 for a null argument, an empty list or no match. For example, with packs [A, Ads,
     * B], looking up a pack named B returns 2.
     */
    private int indexOfSticker(StickerPackInfo stickerPackInfo) {
        if (stickerPackInfo == null) {
            return -1;
        }
        List<StickerPackInfo> stickerPackInfos = stickerAdapter.getPacks();
        if (ListUtils.isEmpty(stickerPackInfos)) {
            return -1;
        }
        for (int i = 0; i < stickerPackInfos.size(); i++) {
            StickerPackInfo item = stickerPackInfos.get(i);
            if (item != null && TextUtils.equals(item.getName(), stickerPackInfo.getName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Bottom sheet that cannot be dismissed by tapping outside, so the user must choose a button.
     * "Watch Video" starts the reward flow through onWatchVideoClicked, and "Cancel" only closes
     * the sheet.
     */
    private void showPremiumDialog(final StickerPackInfo sticker, final int position, final int adapterPosition, final StickerHomeAdapter.StickerPackViewHolder holder) {
        View header = View.inflate(hostActivity, R.layout.jk_sticker_premium_header, null);
        CFAlertDialog.Builder actionBuilder = new CFAlertDialog.Builder(hostActivity)
                .setDialogStyle(CFAlertDialog.CFAlertStyle.BOTTOM_SHEET)
                .setHeaderView(header)
                .setTitle("Download Emoji Pack")
                .setMessage("Watch Reward Video Or Subscribe Premium Version")
                .setCancelable(false)
                .addButton("Watch Video to Download",
                        Color.WHITE,
                        Color.GREEN,
                        CFAlertDialog.CFAlertActionStyle.POSITIVE,
                        CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                        (dialog, which) -> onWatchVideoClicked(sticker, position, adapterPosition, holder, dialog, which));
        actionBuilder.addButton("Cancel",
                Color.WHITE,
                Color.RED,
                CFAlertDialog.CFAlertActionStyle.NEGATIVE,
                CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                (dialog, which) -> dismissDialog(dialog, which));
        actionBuilder.create();
        actionBuilder.show();
    }

    private void onWatchVideoClicked(StickerPackInfo sticker, int position, int adapterPosition, StickerHomeAdapter.StickerPackViewHolder holder, DialogInterface dialog, int which) {
        // The reward flow starts before the sheet is dismissed; the values it needs are all passed
        // in, not read from the sheet.
        rewardThenDownload(sticker, position, adapterPosition, holder);
        dialog.dismiss();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Only schedules ad preloads, chosen by the "StickerFull" preference: "admob" or "adx"
     * schedules one, "ad-adx" schedules both, and "none" or any other value does nothing. It is
     * called when a free pack download begins.
     */
    private void showInterstitialAd() {
        if (prefs.getString("StickerFull", "none").equals("admob")) {
            adManager.scheduleAdmobPreload(hostActivity, hostActivity);
        } else if (prefs.getString("StickerFull", "none").equals("adx")) {
            adManager.scheduleAdxPreload(hostActivity, hostActivity);
        } else if (prefs.getString("StickerFull", "none").equals("ad-adx")) {
            adManager.scheduleAdmobPreload(hostActivity, hostActivity);
            adManager.scheduleAdxPreload(hostActivity, hostActivity);
        }
    }

    /**
     * Resets the static paging state because it outlives fragment instances. Without the reset, a
     * new fragment would inherit allLoaded or loading from an earlier one and onCreateView would
     * skip the first fetch.
     */
    public static StickerFragment newInstance(Activity activity, String type) {
        hostActivity = activity;
        mediaType = type;
        loadedCount = 0;
        totalCount = 0;
        allLoaded = false;
        loading = false;
        firstLoad = true;
        StickerFragment fragment = new StickerFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Posts a preload for the network named in "StickerFull". For "ad-adx" it alternates through
     * the "StickerFullAds" flag (default true): a true flag uses admob and stores false, so the
     * next call uses adx and stores true.
     */
    private void showRewardedAd() {
        if (prefs.getString("StickerFull", "none").equals("admob")) {
            adManager.postAdmobPreload();
        } else if (prefs.getString("StickerFull", "none").equals("adx")) {
            adManager.postAdxPreload();
        } else if (prefs.getString("StickerFull", "none").equals("ad-adx")) {
            // Example: the flag is unset, so it reads true and this call uses admob; the next call
            // reads false and uses adx.
            if (prefs.getBoolean("StickerFullAds", true)) {
                prefsEditor.putBoolean("StickerFullAds", false);
                adManager.postAdmobPreload();

            } else {
                prefsEditor.putBoolean("StickerFullAds", true);
                adManager.postAdxPreload();

            }
            prefsEditor.commit();
            prefsEditor.apply();

        }
    }

    /**
     * Shows a rewarded ad from the network set in "StickerFull", then downloads. The download
     * starts either when the reward is earned or when the BooleanCallback reports false. "ad-adx"
     * alternates networks with the same "StickerFullAds" flag as showRewardedAd, and any other
     * value downloads at once with no ad.
     */
    private void rewardThenDownload(StickerPackInfo sticker, int position, int adapterPosition, StickerHomeAdapter.StickerPackViewHolder holder) {
        if (prefs.getString("StickerFull", "none").equals("admob")) {
            adManager.showAdmobReward(hostActivity, hostActivity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    downloadSticker(holder, sticker, position);
                    // Only this admob branch refreshes the row's download state after the reward;
                    // the other branches leave it to the download callbacks.
                    stickerAdapter.updateDownloadState(adapterPosition, holder);
                }
            }, new BooleanCallback() {
                @Override
                public void onResult(boolean result) {
                    if (!result) {
                        downloadSticker(holder, sticker, position);
                    }
                }
            });
        } else if (prefs.getString("StickerFull", "none").equals("adx")) {
            adManager.showAdxReward(hostActivity, hostActivity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    downloadSticker(holder, sticker, position);
                }
            }, new BooleanCallback() {
                @Override
                public void onResult(boolean result) {
                    if (!result) {
                        downloadSticker(holder, sticker, position);
                    }
                }
            });
        } else if (prefs.getString("StickerFull", "none").equals("ad-adx")) {
            if (prefs.getBoolean("StickerFullAds", true)) {
                prefsEditor.putBoolean("StickerFullAds", false);
                adManager.showAdmobReward(hostActivity, hostActivity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        downloadSticker(holder, sticker, position);
                    }
                }, new BooleanCallback() {
                    @Override
                    public void onResult(boolean result) {
                        if (!result) {
                            downloadSticker(holder, sticker, position);
                        }
                    }
                });
            } else {
                prefsEditor.putBoolean("StickerFullAds", true);
                adManager.showAdxReward(hostActivity, hostActivity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        downloadSticker(holder, sticker, position);
                    }
                }, new BooleanCallback() {
                    @Override
                    public void onResult(boolean result) {
                        if (!result) {
                            downloadSticker(holder, sticker, position);
                        }
                    }
                });

            }
            // Saves the flipped alternation flag so the next reward request uses the other
            // network.
            prefsEditor.apply();
        } else {
            downloadSticker(holder, sticker, position);
        }
    }

    /**
     * Shows an ad on every Nth completed download, where N is getClickCount and the total is
     * checked before it is increased. With N = 3 and a total starting at 0, the first call shows
     * an ad (0 % 3 == 0), the next two do not, and the fourth does.
     */
    private void maybeShowAd() {
        if (adCounter.getTotalClickCount() % adCounter.getClickCount() == 0) {
            showRewardedAd();
        }
        adCounter.incrementTotalClickCount();
    }

    /**
     * Fetches a pack zip into the base folder. Its name comes from the URL, so
     * ".../packs/cats.zip" is saved as "cats.zip". A call made while another download runs only
     * shows a toast. The in-progress flag is set before the request starts and cleared by the
     * cancel, error or extraction callbacks.
     */
    public void downloadSticker(final StickerHomeAdapter.StickerPackViewHolder holder, final StickerPackInfo sticker, final int position) {
        downloadDir = new File(StickerFileUtils.getBaseDir() + "/");
        if (!this.downloadDir.exists()) {
            this.downloadDir.mkdir();
        }
        try {
            fileName = new File(sticker.getZipUrl()).getName();
            if (KeyboardMainActivity.downloadInProgress) {
                Toast.makeText(hostActivity, "Please Wait! Download In Progress!", Toast.LENGTH_SHORT).show();
                return;
            }
            // A zip of the same name left in the base folder is removed first, so the download
            // can start again.
            new File(downloadDir.getAbsolutePath() + File.separator + fileName).delete();
            // This check is normally true after the delete. If the old file could not be removed,
            // nothing starts and the in-progress flag stays unset.
            if (!new File(downloadDir.getAbsolutePath() + File.separator + fileName).exists()) {
                KeyboardMainActivity.downloadInProgress = true;
                // Ads are prepared only for free packs, or for every pack when the premium scheme
                // is off.
                if (adCounter.isFree(sticker.getPath()) || !adCounter.isPremiumConcept()) {
                    showInterstitialAd();
                }
                String dirPath = downloadDir.getAbsolutePath();
                holder.progressBar.setProgress(0);
                PRDownloader.download(sticker.getZipUrl(), dirPath,
                        fileName)
                        .build()
                        .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                            @Override
                            public void onStartOrResume() {

                            }

                        })
                        .setOnProgressListener(new OnProgressListener() {
                            @Override
                            public void onProgress(Progress progress) {
                                try {
                                    // Percent done, computed in long arithmetic: 512 of 2048 bytes
                                    // gives 25. A zero total throws ArithmeticException, which the
                                    // catch swallows, leaving the bar unchanged.
                                    int prog = (int) (progress.currentBytes * 100 / progress.totalBytes);
                                    holder.progressBar.setProgress(prog);
                                } catch (Exception e) {

                                }

                            }
                        })
                        .setOnPauseListener(new OnPauseListener() {
                            @Override
                            public void onPause() {

                            }
                        })
                        .setOnCancelListener(new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                KeyboardMainActivity.downloadInProgress = false;
                            }
                        })
                        .start(new OnDownloadListener() {
                            @SuppressLint({"WrongConstant"})
                            @Override
                            public void onDownloadComplete() {
                                // Extracts only if a folder named after the pack is not already in
                                // the base folder. Otherwise it just clears the flag and redraws.
                                // In the extract case the flag stays set until DownloadStickerTask
                                // finishes.
                                if (!new File(downloadDir.getAbsolutePath() + File.separator + sticker.getName()).exists()) {

                                    new ZipUtil();
                                    new DownloadStickerTask(sticker, downloadDir.getAbsolutePath() + File.separator + fileName, position).execute(new Void[0]);

                                } else {
                                    KeyboardMainActivity.downloadInProgress = false;
                                    stickerAdapter.notifyDataSetChanged();
                                    if (adCounter.isFree(sticker.getPath()) || !adCounter.isPremiumConcept()) {
                                        maybeShowAd();
                                    }
                                }
                            }

                            @SuppressLint({"WrongConstant"})
                            @Override
                            public void onError(com.downloader.Error error) {
                                // Clearing the flag first lets the user tap the pack again to
                                // retry.
                                KeyboardMainActivity.downloadInProgress = false;
                                if (adCounter.isFree(sticker.getPath()) || !adCounter.isPremiumConcept()) {
                                    maybeShowAd();
                                }
                                Toast.makeText(hostActivity, "Download Fail,Retry Sometime Later", Toast.LENGTH_SHORT).show();
                                stickerAdapter.notifyDataSetChanged();

                            }
                        });

            }


        } catch (Exception e) {
        }

    }

    /**
     * Starts one fetch of the whole pack list. The centre spinner is shown on the first load or
     * when retrying from the no-internet screen; otherwise, unless a fetch is already running, the
     * bottom load-more spinner is shown. The URL is the stored base URL + "GetData." + the script
     * extension, and the returned string is always empty.
     */
    @SuppressLint({"WrongConstant"})
    public String loadStickerData() {
        recyclerView.setVisibility(View.VISIBLE);
        showContent();
        if (firstLoad || noInternetLayout.getVisibility() == View.VISIBLE) {
            centerProgress.setVisibility(View.VISIBLE);
            firstLoad = false;
        } else if (!loading) {
            loadMoreLayout.setVisibility(View.VISIBLE);
            loadMoreProgress.setVisibility(View.VISIBLE);
        }
        loading = true;
        // With no stored base URL the request goes to the relative path alone.
        final String base_url = prefs.getString(DiyConstants.BASE_URL_KEY, "");
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        String value;
        if (mediaType.equals("stk")) {
            value = "Sticker";
        } else {
            value = "GIF";
        }
        params.put("value", value);
        client.post(base_url + "GetData." + DiyConstants.SCRIPT_EXTENSION, params, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Marks the list as fully loaded so scrolling does not retry. The no-internet
                // screen appears only if no packs were parsed earlier.
                centerProgress.setVisibility(View.GONE);
                allLoaded = true;
                if (allStickers.size() <= 0) {
                    showNoInternet();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Decoded with the platform default charset; parsing moves off the main thread
                // into FetchStickerListTask.
                String response = new String(responseBody);
                FetchStickerListTask stickerListTask = new FetchStickerListTask(response, base_url);
                stickerListTask.execute(new String[0]);
            }
        });
        return "";
    }

    @SuppressLint({"WrongConstant"})
    public void showContent() {
        noInternetLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces both lists and the adapter, so any earlier pages are dropped. The grid has one
     * column and every item spans it, so it lays out as a vertical list. The scroll to the top is
     * posted so it runs after the adapter is attached.
     */
    public void setupRecyclerView() {
        allStickers = new ArrayList<StickerPackInfo>();
        displayedStickers = new ArrayList<StickerPackInfo>();
        RequestManager glide = Glide.with(hostActivity);
        stickerAdapter = new StickerHomeAdapter(getActivity(), displayedStickers, glide, this, 1);
        stickerAdapter.setPackClickListener(this);
        recyclerView.setItemViewCacheSize(10);
        gridLayoutManager = new GridLayoutManager(hostActivity, 1, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setAdapter(stickerAdapter);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(0);
            }
        });


    }

    /**
     * Copies the next page of up to ten entries from allStickers into displayedStickers. With
     * totalCount 25 the calls copy 0–9, then 10–19, then 20–24 and set allLoaded. Below ten
     * entries the first branch copies them all at once from index 0 and does not move loadedCount.
     * Any exception, such as an index past the end, is swallowed.
     */
    public void loadNextPage() {
        try {
            loadMoreLayout.setVisibility(View.VISIBLE);
            loadMoreProgress.setVisibility(View.VISIBLE);
            if (totalCount < 10) {
                for (int s = 0; s < totalCount; s++) {
                    displayedStickers.add(allStickers.get(s));
                }
                allLoaded = true;
            } else if (loadedCount + 10 <= totalCount) {
                for (int s = loadedCount; s < loadedCount + 10; s++) {
                    displayedStickers.add(allStickers.get(s));
                }
                loadedCount += 10;
            } else {
                for (int s = loadedCount; s < totalCount; s++) {
                    displayedStickers.add(allStickers.get(s));
                }
                loadedCount = totalCount;
                allLoaded = true;
            }

            // After one second only the last row is notified and the footer spinner is hidden; the
            // delay keeps the spinner visible briefly even when the page is copied at once.
            new Handler().postDelayed(new Runnable() {
                @SuppressLint({"WrongConstant"})
                @Override
                public void run() {
                    // Skipping an empty list avoids notifying position -1.
                    if (displayedStickers.size() != 0) {
                        stickerAdapter.notifyItemChanged(displayedStickers.size() - 1);
                    }
                    loadMoreLayout.setVisibility(View.GONE);
                    loadMoreProgress.setVisibility(View.GONE);
                }
            }, 1000);
        } catch (Exception e) {

        }


    }

    @SuppressLint({"WrongConstant"})
    public void showNoInternet() {
        noInternetLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);


    }

    /**
     * Redraws one pack found by name. Null packs and ad placeholders (id -1) are ignored. The work
     * is posted to the main thread, so it can be called from any thread.
     */
    public void updateSticker(final StickerPackInfo stickerPackInfo) {
        if (stickerPackInfo != null && stickerPackInfo.getId() != -1) {
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    stickerAdapter.refreshItem(indexOfSticker(stickerPackInfo));
                }
            });
        }
    }

    /**
     * A zero adapterPosition opens the delete dialog; any other value starts the download path.
     * Downloads need the write-storage permission, and a premium pack that is not free shows the
     * reward dialog before downloading.
     */
    @Override
    public void onStickerPackClick(final StickerHomeAdapter.StickerPackViewHolder holder, final StickerPackInfo sticker, final int adapterPosition, final int position) {
        if (adapterPosition != 0) {
            if (!KeyboardMainActivity.downloadInProgress) {
                PermissionHelper.requestPermissions(0, hostActivity, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        if (adCounter.isPremiumConcept() && !adCounter.isFree(sticker.getPath())) {
                            showPremiumDialog(sticker, position, adapterPosition, holder);
                        } else {
                            downloadSticker(holder, sticker, position);
                            stickerAdapter.updateDownloadState(adapterPosition, holder);
                        }
                    }

                    @Override
                    public void onDenied(boolean never) {
                    }
                }, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                // Returning here keeps the "download in progress" toast for the case where a
                // download is already running.
                return;
            }
            Toast.makeText(hostActivity, "Please Wait! Download in Progress", Toast.LENGTH_SHORT).show();
        } else {
            DialogUtils.showDeleteDialog(getActivity(), new DeleteStickerListener(sticker, position));
        }
    }

    @Override
    public void onStickerItemClick(View view, int position, StickerPackInfo sticker, int index) {
        if (!KeyboardMainActivity.downloadInProgress) {
            if (sticker != null) {
                JKStickerDetailActivity2.start(getActivity(), sticker, index, stickerAdapter);
                pendingSticker = sticker;
                pendingPosition = position;
                pendingIndex = indexOfSticker(sticker);
            }
        } else {
            Toast.makeText(hostActivity, "Please Wait! Download In Progress", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.jk_melons_fragment_home_sticker2, viewGroup, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(hostActivity);
        prefsEditor = prefs.edit();
        adManager = new AdManager(hostActivity);
        adCounter = new AppPreferences(hostActivity);
        recyclerView = rootView.findViewById(R.id.rv_stk);
        centerProgress = rootView.findViewById(R.id.center_progressbar);
        noInternetLayout = rootView.findViewById(R.id.NoInternetlayout);
        refreshLayout = rootView.findViewById(R.id.refresh_layout_click);
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout);
        loadMoreProgress = rootView.findViewById(R.id.load_more_progress);
        loadMoreLayout = rootView.findViewById(R.id.load_more_layout);
        loadMoreLayout.setVisibility(View.GONE);
        // Pull-to-refresh resets the counters and rebuilds an empty adapter. Setting loading stops
        // the scroll listener from paging the empty list. The refresh animation stops at once, and
        // the centre spinner signals progress instead. If the centre spinner is already showing, a
        // fetch is in flight and no second one starts.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @SuppressLint({"WrongConstant"})
            @Override
            public void onRefresh() {
                totalCount = 0;
                loadedCount = 0;
                setupRecyclerView();
                firstLoad = true;
                allStickers = new ArrayList<StickerPackInfo>();
                loading = true;
                swipeRefresh.setRefreshing(false);
                if (centerProgress.getVisibility() != View.VISIBLE) {
                    loadStickerData();
                }
            }
        });
        setupRecyclerView();
        // Fetches only when the static state shows neither a finished list nor a fetch in
        // progress.
        if (!(allLoaded || loading)) {
            if (NetworkUtils.isOnline(hostActivity)) {

                loadStickerData();
            } else {
                showNoInternet();
            }
        }
        // The check is posted so it reads the layout after the scroll settles. It pages when the
        // last adapter item is visible: with 10 items, a last visible position of 9 passes 9 <= 9.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rvStk, int dx, int dy) {
                super.onScrolled(rvStk, dx, dy);
                rvStk.post(new Runnable() {
                    @Override
                    public void run() {
                        int itemCount;
                        itemCount = gridLayoutManager.getItemCount();
                        int lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
                        int firstVisiblePosition = gridLayoutManager.findFirstVisibleItemPosition();
                        if (itemCount - 1 <= lastVisiblePosition && firstVisiblePosition >= 0 && !loading && !allLoaded) {
                            loadNextPage();
                        }
                    }
                });

            }
        });
        // The retry tap acts only when online; offline taps do nothing. totalCount is reset later
        // by the fetch itself.
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"WrongConstant"})
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isOnline(hostActivity)) {
                    firstLoad = true;
                    loadedCount = 0;
                    allStickers = new ArrayList<StickerPackInfo>();
                    if (centerProgress.getVisibility() != View.VISIBLE) {

                        loadStickerData();
                    }
                }
            }
        });
        return rootView;
    }

    /**
     * Parses the server JSON off the main thread into allStickers. On the main thread it then
     * shows the first page or the no-internet screen.
     */
    public class FetchStickerListTask extends AsyncTask<String, Integer, String> {
        public String baseUrl;
        public String sResponse;

        public FetchStickerListTask(String response, String baseUrl) {
            this.sResponse = response;
            this.baseUrl = baseUrl;
        }

        @SuppressLint({"WrongConstant"})
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Hides the footer so only the centre spinner, if any, shows during parsing.
            loadMoreLayout.setVisibility(View.GONE);
        }

        @Override
        public String doInBackground(String... params) {
            try {
                String baseDir = StickerFileUtils.getBaseDir() + "/";
                JSONArray stickerList;
                if (mediaType.equals("stk")) {
                    stickerList = new JSONObject(this.sResponse).getJSONArray("sticker_list");
                } else {
                    stickerList = new JSONObject(this.sResponse).getJSONArray("gif_list");
                }
                // Temporary value; onPostExecute replaces it with allStickers.size().
                totalCount = stickerList.length();
                // An empty array ends parsing with allLoaded set; onPostExecute then shows the
                // no-internet screen if nothing was parsed before.
                if (stickerList.length() < 1) {
                    allLoaded = true;
                    return null;
                }
                allLoaded = false;

                for (int i = 0; i < totalCount; i++) {
                    String name;
                    String smallPreview;
                    String previewImage;
                    String bigPreview;
                    String zipName;
                    String total;
                    JSONObject stickerJson = stickerList.getJSONObject(i);
                    if (mediaType.equals("stk")) {

                        name = stickerJson.getString("stk_name");
                        smallPreview = this.baseUrl + stickerJson.getString("stk_small_preview");
                        previewImage = this.baseUrl + stickerJson.getString("stk_preview_image");
                        bigPreview = this.baseUrl + stickerJson.getString("stk_big_preview");
                        zipName = this.baseUrl + stickerJson.getString("stk_zip");
                        total = stickerJson.getString("total_stk");
                    } else {
                        name = stickerJson.getString("gif_name");
                        smallPreview = this.baseUrl + stickerJson.getString("gif_small_preview");
                        previewImage = this.baseUrl + stickerJson.getString("gif_preview_image");
                        bigPreview = this.baseUrl + stickerJson.getString("gif_big_preview");
                        zipName = this.baseUrl + stickerJson.getString("gif_zip");
                        total = stickerJson.getString("total_gif");
                    }
                    String isShow = stickerJson.getString("is_show");
                    String packPath = AppPaths.getStickerDir() + "/" + name;
                    if (!new File(packPath).exists()) {
                        StickerPackInfo stick = new StickerPackInfo();

                        stick.setId(i);
                        stick.setName(name);
                        stick.setPath(baseDir + name);
                        stick.setZipUrl(zipName);
                        stick.setIconUrl(previewImage);
                        stick.setPreviewImage(previewImage);
                        stick.setSmallPreview(smallPreview);
                        stick.setBigPreview(bigPreview);
                        stick.setTotal(total);
                        stick.setShow(isShow);
                        allStickers.add(stick);
                    }
                }
            } catch (JSONException e) {
                if (allStickers.size() == 0) {
                    mainHandler.post(() -> showNoInternet());
                    return null;
                }
                mainHandler.post(() -> showContent());

                return null;
            }
            try {
                // Ad placeholders are added only when native ads are enabled in "StickerNative",
                // at least one pack was parsed, remove-ads was not bought, and the list reaches
                // the start size from resources.
                if (!prefs.getString("StickerNative", "none").equals("none") && allStickers.size() >= 1 && !adCounter.isRemoveAdsPurchased()) {
                    int AdPosition = getActivity().getResources().getInteger(R.integer.adsstartpossingle);
                    if (allStickers.size() >= AdPosition) {
                        // Each insert grows the list and the bound is rechecked, so later
                        // positions count earlier placeholders. Example: positions {3, 6} with 10
                        // packs insert at 3 (size 11), then at 6 (size 12). Index 0 never gets
                        // one.
                        for (int i = 1; i < allStickers.size(); i++) {

                            if (WallpaperSettings.getInstance(hostActivity).getAdPositions().contains(i)) {

                                StickerPackInfo stick = new StickerPackInfo();

                                // The -1 id marks a placeholder; updateSticker ignores packs with
                                // this id.
                                stick.setId(-1);
                                stick.setName("Ads");
                                stick.setPath("");
                                stick.setZipUrl("");
                                stick.setIconUrl("");
                                stick.setPreviewImage("");
                                stick.setSmallPreview("");
                                stick.setBigPreview("");
                                stick.setTotal("");
                                stick.setShow("");
                                allStickers.add(i, stick);


                            }
                        }
                    }

                }
            } catch (Exception e) {

            }
            return null;
        }

        @SuppressLint({"WrongConstant"})
        @Override
        public void onPostExecute(String id) {
            loadMoreProgress.setVisibility(View.GONE);
            centerProgress.setVisibility(View.GONE);
            loading = false;
            if (allStickers.size() == 0) {
                totalCount = 0;
                showNoInternet();
            } else {
                totalCount = allStickers.size();
                loadNextPage();

            }
        }
    }

    /**
     * Unzips a downloaded pack into the base folder in the background. On the main thread it then
     * deletes the zip, refreshes the row, may show an ad and clears the in-progress flag.
     */
    public class DownloadStickerTask extends AsyncTask<Void, Void, Void> {
        public String filePath;

        public int position;

        public StickerPackInfo sticker;

        public DownloadStickerTask(StickerPackInfo sticker, String filePath, int position) {
            this.sticker = sticker;
            this.filePath = filePath;
            this.position = position;
        }

        @Override
        public Void doInBackground(Void... params) {
            // Runs off the main thread because extraction does file I/O.
            ZipUtil.extract(this.filePath, downloadDir.getAbsolutePath(), "");
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                // Uses the shared fileName field; the in-progress flag keeps another download from
                // changing it first.
                new File(downloadDir.getAbsolutePath() + File.separator + fileName).delete();
                Toast.makeText(hostActivity, "Sticker Pack " + " Downloaded..", Toast.LENGTH_SHORT).show();
                stickerAdapter.refreshItem(position);
                if (adCounter.isFree(sticker.getPath()) || !adCounter.isPremiumConcept()) {
                    maybeShowAd();
                }
                KeyboardMainActivity.downloadInProgress = false;
            } catch (Exception e) {
                try {
                    Toast.makeText(hostActivity, "Download Fail,Retry Sometime Later", Toast.LENGTH_SHORT).show();
                    stickerAdapter.notifyDataSetChanged();
                    if (adCounter.isFree(sticker.getPath())) {
                        maybeShowAd();
                    } else if (!adCounter.isPremiumConcept()) {
                        maybeShowAd();
                    }
                    KeyboardMainActivity.downloadInProgress = false;
                } catch (Exception e2) {
                    Toast.makeText(hostActivity, "Download Fail,Retry Sometime Later", Toast.LENGTH_SHORT).show();
                    stickerAdapter.notifyDataSetChanged();
                    if (adCounter.isFree(sticker.getPath()) || !adCounter.isPremiumConcept()) {
                        maybeShowAd();
                    }
                    KeyboardMainActivity.downloadInProgress = false;
                }
            }
        }
    }

    /**
     * Click handler for the delete dialog. It removes the pack's files by id and name, redraws its
     * row and logs the deletion with the "main" source.
     */
    public final class DeleteStickerListener implements DialogInterface.OnClickListener {
        private final StickerPackInfo sticker;
        private final int position;

        public DeleteStickerListener(StickerPackInfo sticker, int position) {
            this.sticker = sticker;
            this.position = position;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            StickerFileUtils.deletePackByName(sticker.getId(), sticker.getName());


            stickerAdapter.refreshItem(position);
            AnalyticsLogger.logEvent("StickerListDelete", sticker, "main");
        }
    }

}
