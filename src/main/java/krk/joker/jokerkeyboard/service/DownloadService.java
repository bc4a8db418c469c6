/*
 * Runs two kinds of background work picked by the start intent: downloading and unpacking a
 * language dictionary, or refreshing installed sticker packs. A dictionary download builds its URL
 * from a stored base URL and the dictionary's name, skips packs already on disk, and tells the
 * language screen when the work starts and ends. The archive is unpacked only when every entry
 * resolves inside the target folder, and the archive is deleted afterwards either way. The sticker
 * sync sends the id and version of each local pack to the server, then updates each local pack
 * whose id appears in the reply.
 */
package krk.joker.jokerkeyboard.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.search.StickerSearchIndex;
import krk.joker.jokerkeyboard.ui.setting.JKLanguageManageActivity;
import joker.jokerkeyboard.ui.sticker.StickerAddOn;
import joker.jokerkeyboard.ui.sticker.StickerPack;
import krk.joker.jokerkeyboard.utils.AppExecutors;
import krk.joker.jokerkeyboard.utils.DictionaryNames;
import krk.joker.jokerkeyboard.utils.DictionaryUtils;
import krk.joker.jokerkeyboard.utils.Logger;
import krk.joker.jokerkeyboard.utils.StickerApi;
import krk.joker.jokerkeyboard.utils.StickerFileUtils;
import krk.joker.jokerkeyboard.utils.StickerJsonParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zip.ZipUtil;

/**
 * Started service with no binding; each start command dispatches work and returns without waiting
 * for it.
 */
public class DownloadService extends Service {
    public final static String TAG = "DownloadService";

    @Override
    public IBinder onBind(Intent intent) {
        // We don't use binding, so we return null here.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null)
            return Service.START_NOT_STICKY;
        // A non-empty "local" extra takes priority, so "type" is read only when no dictionary is
        // requested.
        String local = intent.getStringExtra("local");
        if(!TextUtils.isEmpty(local))
            downloadDictionary(local);
        else
        {
            String type = intent.getStringExtra("type");
            if ("base_sticker_update".equals(type))
                updateBaseStickers();
            else
                startStickerUpdate();
        }
        return super.onStartCommand(intent, Service.START_STICKY, startId);
    }

    private void startStickerUpdate() {
        // onStartCommand runs on the main thread, so the directory scan and pack reading in
        // syncStickers go to the background executor.
        AppExecutors.getInstance().backgroundExecutor().execute(new Runnable() {
            @Override
            public void run() {
                syncStickers();
            }
        });
    }

    /**
     * Runs on the calling thread, unlike the sticker sync.
     */
    private void updateBaseStickers() {
        StickerSearchIndex.getInstance().updateBaseStickers();
    }

    private void downloadDictionary(String local) {
        SharedPreferences pre= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String urlRoot=pre.getString(DiyConstants.PREF_RESOURCE_BASE_URL,"");
        String dict= DictionaryNames.getDictionaryName(getApplicationContext(),local);
        String name= dict+".zip";
        // For a dictionary named "en" the archive is "en.zip", fetched from the base URL plus
        // "Dictionaries/en.zip".
        String url=urlRoot+"Dictionaries/"+name;
        Logger.e(TAG,"start download dictionary url:"+url);
        // The unpacked dictionary is expected at dir/en/en for "en"; if it exists, nothing is
        // downloaded and the screen gets no start or end call.
        if(!new File(DictionaryUtils.getDictionaryDir(getApplicationContext()),dict+"/"+dict).exists()) {
            try {
                // The screen is reached through a static field; any exception, including one
                // thrown when no instance is set, is swallowed so the download still runs.
                JKLanguageManageActivity.instance.onDictionaryDownloadStart();
            } catch (Exception r) {
            }
            // The archive is saved as dir/en/en.zip, in the same folder it is later unpacked into.
            AndroidNetworking.download(url, DictionaryUtils.getDictionaryDir(getApplicationContext()) + "/" + dict, name)
                    .setTag("downloadTest")
                    .setPriority(Priority.IMMEDIATE)
                    .build()
                    .setDownloadProgressListener(new DownloadProgressListener() {
                        @Override
                        public void onProgress(long bytesDownloaded, long totalBytes) {

                        }
                    })
                    .startDownload(new DownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            Logger.e(local, "onDownloadSuccess:");
                            String path = DictionaryUtils.getDictionaryDir(DownloadService.this.getApplicationContext()) + "/" + dict;
                            File zipFile = new File(path, name);
                            // The zip is deleted whether or not unpacking ran, so a rejected
                            // archive is not kept.
                            if (zipFile.exists() && zipFile.isDirectory() == false) {
                                if (entriesStayInside(zipFile, new File(path))) {
                                    ZipUtil.unzip(zipFile.getPath(), path, "");
                                } else {
                                    Logger.e(TAG, "dictionary archive has entries outside " + path);
                                }
                                zipFile.delete();
                            }
                            // The end callback runs after success and after failure, so the screen
                            // can leave its busy state in both cases.
                            try {
                                JKLanguageManageActivity.instance.onDictionaryDownloadEnd();
                            } catch (Exception r) {

                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            try {
                                JKLanguageManageActivity.instance.onDictionaryDownloadEnd();
                            } catch (Exception r) {

                            }
                            Logger.e(TAG, "onDownloadFailed:");
                        }
                    });
        }
    }

    /**
     * Returns false if any entry's canonical path falls outside dir, or if the archive cannot be
     * read, so an unreadable file is treated like a rejected one.
     */
    private static boolean entriesStayInside(File zipFile, File dir) {
        try (ZipFile zf = new ZipFile(zipFile)) {
            String dirPath = dir.getCanonicalPath();
            // The trailing separator stops a sibling folder from passing: with dir /d/en, entry
            // "../en2/x" resolves to /d/en2/x, which starts with "/d/en" but not "/d/en/".
            String base = dirPath + File.separator;
            Enumeration<? extends ZipEntry> entries = zf.entries();
            while (entries.hasMoreElements()) {
                String target = new File(dir, entries.nextElement().getName()).getCanonicalPath();
                // An entry that resolves to dir itself is accepted.
                if (!target.equals(dirPath) && !target.startsWith(base)) {
                    return false;
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Gives up quietly when the sticker folder cannot be listed or is empty, and skips folders
     * whose pack info cannot be read.
     */
    public final void syncStickers() {
        try {
            File[] dirs = new File(StickerFileUtils.getStickerBaseDir(this)).listFiles();
            if (dirs == null) return;
            final int size = dirs.length;
            if (size == 0) return;
            JSONArray array = new JSONArray();
            final List<StickerAddOn> stickers = new ArrayList<>();
            for (File dir : dirs) {
                StickerAddOn sa = StickerFileUtils.readPackInfo(dir);
                if (sa == null) continue;
                JSONObject o = new JSONObject();
                // Each request element has the form {"id": …, "ver": …}, using the version stored
                // in the pack's category.
                o.put("id", sa.getId());
                o.put("ver", sa.getCategory().getVersion());
                array.put(o);
                // Local packs are kept so the reply can be matched back to their categories by id.
                stickers.add(sa);
            }
            String json = array.toString();
            Logger.e(TAG, "sticker update param = " + json);
            StickerApi.checkStickerUpdate(json, new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Logger.e(TAG, "sticker update = " + t.getMessage());
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String json = response.body();
                    // A reply with no body does nothing.
                    if (json != null) {
                        Logger.e(TAG, "sticker update = " + json);
                        List<StickerPack> sps = StickerJsonParser.parseStickerPacks(json);
                        for (StickerPack needUpdate : sps) {
                            for (StickerAddOn sa : stickers) {
                                if (needUpdate.getId() == sa.getId()) {
                                    StickerFileUtils.updatePack(getApplicationContext(), needUpdate, sa.getCategory());
                                }
                            }
                        }
                    }
                }
            });
        } catch (JSONException ee) {
            Log.v("aa", ee.getMessage());
        }
    }
}
