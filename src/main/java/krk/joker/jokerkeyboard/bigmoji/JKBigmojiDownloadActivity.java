/*
 * Screen that downloads the bigmoji archive, unpacks it, and loads its entries, with progress
 * views and interstitial ads along the way. Tapping download requests storage write permission and
 * then, if online, downloads the archive into the download directory. On completion it starts
 * UnzipBigmojiTask, which chains LoadBigmojiTask when BigmojiRepo reports a count of zero. The
 * isDownloading flag is set when the download starts and cleared when the download fails or the
 * unzip or load finishes; while it is set, back is refused. A marker file in the download
 * directory decides whether the label is shown in place of the download view.
 */
package krk.joker.jokerkeyboard.bigmoji;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.dinuscxj.progressbar.CircleProgressBar;

import java.io.File;

import com.jkpermission.PermissionHelper;

import krk.joker.jokerkeyboard.AdManager;
import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.DiyPrefs;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.search.BigmojiRepo;
import krk.joker.jokerkeyboard.ui.KeyboardMainActivity;
import zip.ZipUtil;

public class JKBigmojiDownloadActivity extends AppCompatActivity {

    // ads
    public AdManager adsManager;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public LinearLayout bigmojiLayout;
    public ImageView downloadButton, backButton;
    public RelativeLayout bigmojiViewLayout, refreshLayout, noInternetLayout, loadingLayout, progressLayout;
    public TextView label;
    public CircleProgressBar downloadProgress;
    public boolean isFromKeyboard = false, isDownloading = false;
    public BigmojiRepo searchHelper;

    /**
     * Static entry that the download listener and both inner tasks use to reach showAds on the
     * outer activity.
     */
    public static void runAdAction(JKBigmojiDownloadActivity jkBigmojiDownloadActivity) {
        jkBigmojiDownloadActivity.showAds();
    }

    // load ads
    private void loadAds() {
        // The "EmojiFull" preference picks the network: "admob", "adx", or "ad-adx", which
        // preloads both. Any other value, including the "none" default, preloads nothing, and
        // showAds then does nothing as well.
        if (prefs.getString("EmojiFull", "none").equals("admob")) {
            adsManager.scheduleAdmobPreload(this, this);
        } else if (prefs.getString("EmojiFull", "none").equals("adx")) {
            adsManager.scheduleAdxPreload(this, this);
        } else if (prefs.getString("EmojiFull", "none").equals("ad-adx")) {
            adsManager.scheduleAdmobPreload(this, this);
            adsManager.scheduleAdxPreload(this, this);
        }
    }

    // show ads
    private void showAds() {
        // The same preference value must match loadAds, so the network that is posted is the one
        // that was preloaded.
        if (prefs.getString("EmojiFull", "none").equals("admob")) {
            adsManager.postAdmobPreload();
        } else if (prefs.getString("EmojiFull", "none").equals("adx")) {
            adsManager.postAdxPreload();
        } else if (prefs.getString("EmojiFull", "none").equals("ad-adx")) {
            // For "ad-adx", the boolean "EmojiFullAds" alternates the networks between calls.
            // Starting from its default of true, the first call posts AdMob and stores false, and
            // the next call posts Adx and stores true.
            if (prefs.getBoolean("EmojiFullAds", true)) {
                prefsEditor.putBoolean("EmojiFullAds", false);
                adsManager.postAdmobPreload();
            } else {
                prefsEditor.putBoolean("EmojiFullAds", true);
                adsManager.postAdxPreload();
            }
            prefsEditor.commit();
            prefsEditor.apply();
        }
    }

    /**
     * Swaps the content panel and the no-internet panel according to connectivity at the moment of
     * the call. It runs at startup and on a retry tap, so the panels do not follow later
     * connection changes by themselves.
     */
    public void updateLayoutVisibility() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            noInternetLayout.setVisibility(View.GONE);
            bigmojiLayout.setVisibility(View.VISIBLE);
        } else {
            bigmojiLayout.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // While the download, unzip or load is running, back is refused with a toast. This applies
        // to both the hardware key and the on-screen back button, which calls this method.
        if (!isDownloading) {
            // When opened with the "isFromKb" extra, the main activity is brought forward with
            // CLEAR_TOP before this one finishes. On either path, the "ShowOnBackPressFull"
            // preference (default false) decides whether an ad is posted.
            if (isFromKeyboard) {
                Intent intent = new Intent(JKBigmojiDownloadActivity.this, KeyboardMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                if (prefs.getBoolean("ShowOnBackPressFull", false)) {
                    showAds();
                }
            } else {
                if (prefs.getBoolean("ShowOnBackPressFull", false)) {
                    showAds();
                }
            }
            finish();
        } else {
            Toast.makeText(JKBigmojiDownloadActivity.this, "Please Wait! Download In Progress!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            // This will catch any exception, because they are all descended from Exception
        }
        setContentView(R.layout.jk_activity_bigmoji_download);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        searchHelper = new BigmojiRepo(this);
        try {
            // A missing extra leaves isFromKeyboard false.
            isFromKeyboard = getIntent().getBooleanExtra("isFromKb",false);
        } catch (Exception e) {

        }
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefsEditor = prefs.edit();

        // Created after prefs because loadAds reads "EmojiFull" from it, and showAds later writes
        // through prefsEditor.
        adsManager = new AdManager(getApplicationContext());
        loadAds();

        label = findViewById(R.id.tvlabel);
        bigmojiLayout = findViewById(R.id.ll_bigmoji);
        downloadButton = findViewById(R.id.iv_downbigmoji);
        backButton = findViewById(R.id.iv_back_bigmoji);
        bigmojiViewLayout = findViewById(R.id.rl_bigmoji_view);
        refreshLayout = findViewById(R.id.refresh_layout_click);
        noInternetLayout = findViewById(R.id.NoInternetlayout);
        loadingLayout = findViewById(R.id.rl_loading);
        progressLayout = findViewById(R.id.rl_progress);
        downloadProgress = findViewById(R.id.progress_download);
        updateLayoutVisibility();
        // If the marker file exists, the set is already on disk, so the label is shown and the
        // download view hidden. The same check runs again after a finished unzip or load.
        if (new File(AppPaths.getDownloadDir(), DiyConstants.bigmojiCheckFile).exists()) {
            label.setVisibility(View.VISIBLE);
            bigmojiViewLayout.setVisibility(View.GONE);
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //trying again to check the internet connection
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateLayoutVisibility();
            }
        });

        // download zip
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses request code 0 for WRITE_EXTERNAL_STORAGE. A denial does nothing, so the
                // button stays visible and no state changes.
                PermissionHelper.requestPermissions(0, JKBigmojiDownloadActivity.this, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // Connectivity is checked again at tap time; when offline, only a toast
                        // appears.
                        if (NetworkUtils.isNetworkAvailable(JKBigmojiDownloadActivity.this)) {

                            final String name = DiyConstants.bigmojiZipName;
                            // The zip name is appended directly to the stored base URL with no
                            // separator inserted. The file is saved under the same name in the
                            // download directory.
                            String url = DiyPrefs.getString(JKBigmojiDownloadActivity.this, DiyConstants.baseUrlKey) + name;

                            // Set before the request starts so back stays blocked through the
                            // whole download, unzip and load chain.
                            isDownloading = true;
                            loadingLayout.setVisibility(View.GONE);
                            label.setVisibility(View.GONE);
                            downloadButton.setVisibility(View.GONE);

                            progressLayout.setVisibility(View.VISIBLE);
                            downloadProgress.setVisibility(View.VISIBLE);

                            AndroidNetworking.download(url, AppPaths.getDownloadDir(), name)
                                    .setTag("downloadTest")
                                    .setPriority(Priority.MEDIUM)
                                    .build()
                                    .setDownloadProgressListener(new DownloadProgressListener() {
                                        @Override
                                        public void onProgress(long bytesDownloaded, long totalBytes) {
                                            // Non-positive totals are skipped, which also avoids
                                            // dividing by zero. Multiplying in long before
                                            // dividing keeps precision: 3,000,000 of 12,000,000
                                            // bytes gives 300,000,000 / 12,000,000 = 25.
                                            if (totalBytes > 0) {
                                                downloadProgress.setProgress((int) (bytesDownloaded * 100 / totalBytes));
                                            }
                                        }
                                    })
                                    .startDownload(new DownloadListener() {
                                        @Override
                                        public void onDownloadComplete() {
                                            downloadProgress.setVisibility(View.GONE);
                                            loadingLayout.setVisibility(View.VISIBLE);
                                            // The path joins the download directory with the same
                                            // name used as the download target, so it points at
                                            // the file just written.
                                            new UnzipBigmojiTask(AppPaths.getDownloadDir() + "/" + name).execute();
                                        }

                                        @Override
                                        public void onError(ANError anError) {
                                            // Restores the idle layout with the download button
                                            // visible, posts an ad, and clears the flag so the
                                            // user can retry or leave.
                                            loadingLayout.setVisibility(View.GONE);
                                            progressLayout.setVisibility(View.GONE);
                                            downloadProgress.setVisibility(View.GONE);
                                            label.setVisibility(View.GONE);
                                            downloadButton.setVisibility(View.VISIBLE);
                                            runAdAction(JKBigmojiDownloadActivity.this);
                                            isDownloading = false;
                                        }
                                    });
                        } else {
                            Toast.makeText(JKBigmojiDownloadActivity.this, "No Internet..!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDenied(boolean permanently) {

                    }
                }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        });
    }

    /**
     * Extracts the downloaded archive into the extract directory on a background thread.
     * unzipFailed carries the outcome from doInBackground to onPostExecute on the UI thread.
     */
    public class UnzipBigmojiTask extends AsyncTask<Void, String, Void> {
        public String filePath = null;
        private boolean unzipFailed = false;

        public UnzipBigmojiTask(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            try {
                File file = new File(filePath);
                // A missing archive is skipped without setting the failure flag, so onPostExecute
                // proceeds as if extraction had succeeded. The archive is deleted only after unzip
                // returns without throwing.
                if (file.exists()) {
                    ZipUtil.unzip(file.getPath(), AppPaths.getExtractDir(), "");
                    file.delete();
                }
            } catch (Exception e) {
                // Any exception from extraction sets the failure flag, and the archive is left on
                // disk because the delete is never reached.
                unzipFailed = true;
            }

            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (unzipFailed) {
                // On failure the idle layout comes back as after a download error, but with a
                // toast and no ad.
                loadingLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                downloadProgress.setVisibility(View.GONE);
                label.setVisibility(View.GONE);
                downloadButton.setVisibility(View.VISIBLE);
                isDownloading = false;
                Toast.makeText(JKBigmojiDownloadActivity.this, "Extraction failed! Please try again.", Toast.LENGTH_SHORT).show();
                return;
            }
            // A zero count from BigmojiRepo means the entries are not loaded yet, so
            // LoadBigmojiTask runs and does the final UI reset. Otherwise the reset happens here.
            if (searchHelper.getCount() == 0) {
                new JKBigmojiDownloadActivity.LoadBigmojiTask().execute();
            } else {
                isDownloading = false;
                progressLayout.setVisibility(View.GONE);
                if (new File(AppPaths.getDownloadDir(), DiyConstants.bigmojiCheckFile).exists()) {
                    label.setVisibility(View.VISIBLE);
                    bigmojiViewLayout.setVisibility(View.GONE);
                }
                runAdAction(JKBigmojiDownloadActivity.this);
            }

        }
    }

    /**
     * Runs BigmojiSender.loadBigmojis off the UI thread. It then repeats the finishing steps of
     * the non-empty branch in UnzipBigmojiTask: clear the flag, hide progress, check the marker
     * again, and post an ad.
     */
    public class LoadBigmojiTask extends AsyncTask<Void, String, Void> {
        @Override
        public Void doInBackground(Void... voidArr) {
            BigmojiSender.loadBigmojis(JKBigmojiDownloadActivity.this);
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            // Clearing the flag here is what lets back work again after a fresh load.
            isDownloading = false;
            progressLayout.setVisibility(View.GONE);
            if (new File(AppPaths.getDownloadDir(), DiyConstants.bigmojiCheckFile).exists()) {
                label.setVisibility(View.VISIBLE);
                bigmojiViewLayout.setVisibility(View.GONE);
            }
            runAdAction(JKBigmojiDownloadActivity.this);
        }
    }
}
