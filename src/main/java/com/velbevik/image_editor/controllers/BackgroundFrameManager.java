/*
 * Keeps one process-wide list of background frame categories, loaded at construction from JSON
 * saved in shared preferences or, when none is saved, from the bundled configuration file, which
 * is then saved. getLatestBackgroundFrames decides between serving that list and asking the
 * server. A non-empty server reply replaces both the saved JSON and the in-memory list, and every
 * reply that parses records the check time and the version. The time stored under lastCheckedKey
 * drives isCheckedRecently, and clearLastCheckedTime removes it so the next non-forced request
 * goes to the server.
 */
package com.velbevik.image_editor.controllers;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.velbevik.boilerplate.utils.AppLogger;
import com.velbevik.boilerplate.utils.DeviceIdentity;
import com.velbevik.boilerplate.utils.JKFbbApi;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import krk.joker.jokerkeyboard.stickermodel.JKBackgroundFrameCategory;
import krk.joker.jokerkeyboard.whatsstk.StickerUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackgroundFrameManager implements AppLogger {

    public Context context = null;
    public static BackgroundFrameManager instance = null;
    /**
     * Live list handed out by getCategories and by the cached path of getLatestBackgroundFrames;
     * server updates clear and refill it in place rather than swapping the reference.
     */
    public ArrayList<JKBackgroundFrameCategory> categories = null;
    /**
     * Set to true once a server reply parses; this class never sets it back to false.
     */
    public static boolean loaded = false;

    private BackgroundFrameManager(Context context) {
        // The static instance then keeps the application context rather than an Activity.
        if (context instanceof Activity) {
            context = context.getApplicationContext();
        }
        this.context = context;
        categories = new ArrayList<>();
        categories.addAll(loadCategories());
    }

    private ArrayList<JKBackgroundFrameCategory> parseCategories(JSONArray res) {
        ArrayList<JKBackgroundFrameCategory> backgroundFrameCategories = new ArrayList<>();
        // Elements that are not objects, or that JKBackgroundFrameCategory.from rejects with
        // JSONException, are dropped, so the result can be shorter than the array; an empty array
        // gives an empty list.
        for (int index = 0; index < res.length(); index++) {
            try {
                backgroundFrameCategories
                        .add(JKBackgroundFrameCategory.from(res.getJSONObject(index)));
            } catch (JSONException ignore) {

            }
        }
        return backgroundFrameCategories;
    }

    private ArrayList<JKBackgroundFrameCategory> loadCategories() {
        String jsonString =
                StickerUtils.getString(context, BackgroundFrameKeys.categoriesJsonKey, null);
        // Saved JSON takes precedence, so once a server list has been stored the bundled file is
        // no longer read; missing or empty saved text falls back to the bundled file.
        if (TextUtils.isEmpty(jsonString)) {

            jsonString = StickerUtils.readTextFile(context,
                    "custom_sticker/editor" + File.separator + "backgroundFrames"
                            + File.separator + "configuration.json");
            // Stores the bundled text so later constructions read it from preferences.
            StickerUtils.putString(context, BackgroundFrameKeys.categoriesJsonKey, jsonString);
        }
        // Text that is not a valid JSON array leaves the manager with an empty list instead of
        // throwing out of the constructor.
        try {
            JSONArray res = new JSONArray(jsonString);
            return parseCategories(res);
        } catch (JSONException ignore) {
            return new ArrayList<>();
        }
    }

    /**
     * Created lazily without locking; once an instance exists, later context arguments are
     * ignored.
     */
    public static BackgroundFrameManager getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        return instance = new BackgroundFrameManager(context);
    }

    @Override
    public void logVerbose(String msg) {
        StickerUtils.logVerbose(this.getClass().getSimpleName(), msg);
    }

    @Override
    public void logWarning(String msg) {
        StickerUtils.logWarning(this.getClass().getSimpleName(), msg);
    }

    @Override
    public void logInfo(String msg) {
        StickerUtils.logInfo(this.getClass().getSimpleName(), msg);
    }

    public JKFbbApi.ApiCall fetchBackgroundFrameDataFromServer(BackgroundFrameListener listener) {

        return JKFbbApi.execute(new JKFbbApi.ApiRequest() {
            @Override
            public JKFbbApi.ApiEndpoints getApiRequestEndPoint() {
                return JKFbbApi.ApiEndpoints.GET_ALL_BACKGROUND_FRAMES_DATA;
            }

            @Override
            public JSONObject getApiRequestPayloadConfig() throws JSONException {
                // The server receives the device id and the version saved by the last parsed
                // reply, which is 1 before any reply.
                JSONObject requestConfig = new JSONObject();
                requestConfig.put("deviceUniqueId",
                        DeviceIdentity.getInstance(context).getUniqueId());
                requestConfig
                        .put("currentVersion", StickerUtils.getLong(context, BackgroundFrameKeys.versionCodeKey, 1));
                return requestConfig;
            }

            @Override
            public void onApiRequestAlways(String endpoint) {
                logInfo("onApiRequestAlways :" + endpoint);
            }

            @Override
            public void onApiRequestDone(JSONObject res) {
                try {
                    // A response without this array throws here, so nothing is stored and the
                    // listener's onError runs.
                    JSONArray serversList = res.getJSONArray("backgroundFrameCategories");
                    ArrayList<JKBackgroundFrameCategory> backgroundFrameCategories;
                    // An empty array leaves the saved JSON and the current list untouched, and the
                    // listener gets a copy of the current list.
                    if (serversList.length() > 0) {

                        StickerUtils
                                .putString(context, BackgroundFrameKeys.categoriesJsonKey, serversList.toString());

                        // The listener gets this freshly parsed list, while categories is refilled
                        // with the same elements so getCategories reflects the update.
                        backgroundFrameCategories = fromJsonArray(BackgroundFrameManager.this, serversList);
                        categories.clear();
                        categories.addAll(backgroundFrameCategories);
                    } else {

                        backgroundFrameCategories = new ArrayList<>();
                        backgroundFrameCategories.addAll(categories);
                    }
                    // Reached for empty and non-empty arrays alike, so both count as a completed
                    // check and push the next automatic fetch out by cacheDurationMillis.
                    loaded = true;
                    StickerUtils.putLong(context, BackgroundFrameKeys.lastCheckedKey,
                            new Date().getTime());
                    // A reply without a version field stores 1, which is sent as currentVersion on
                    // the next request.
                    StickerUtils.putLong(context, BackgroundFrameKeys.versionCodeKey,
                            res.optLong("version", 1));

                    listener.onSuccess(backgroundFrameCategories);
                } catch (JSONException e) {
                    listener.onError(e.getMessage());
                }
            }

            @Override
            public void onApiRequestError(String error) {
                listener.onError(error);
            }
        });
    }

    public interface BackgroundFrameListener {

        void onSuccess(ArrayList<JKBackgroundFrameCategory> backgroundFrameCategories);

        void onError(String ex);
    }

    public ArrayList<JKBackgroundFrameCategory> getCategories() {
        return categories;
    }

    public JKBackgroundFrameCategory findCategoryById(long id) {
        for (JKBackgroundFrameCategory category : categories) {
            if (category.getId() == id) {
                return category;
            }
        }
        return null;
    }

    public void getLatestBackgroundFrames(boolean fromInternetAlways, BackgroundFrameListener listener) {
        // Forced requests and stale or never-recorded checks go to the server and answer later;
        // otherwise onSuccess runs before this method returns, with the live list rather than a
        // copy.
        if (fromInternetAlways || !isCheckedRecently()) {
            fetchBackgroundFrameDataFromServer(listener);
        } else {
            logInfo("getLatestBackgroundFrameDataFromServer: Checked already true");
            listener.onSuccess(categories);
        }
    }

    public boolean isCheckedRecently() {
        long lastChecked =
                StickerUtils.getLong(context, BackgroundFrameKeys.lastCheckedKey, 0);
        // Zero is the default for a missing key and means no check has been recorded.
        if (lastChecked == 0) {
            return false;
        }
        // A difference equal to the window still counts as recent, and a clock set back before
        // lastChecked gives a negative difference, which also counts as recent.
        return (new Date().getTime() - lastChecked) <= BackgroundFrameKeys.cacheDurationMillis;
    }

    /**
     * Static entry point that reuses the instance's per-element parsing, which skips bad elements.
     */
    public static ArrayList<JKBackgroundFrameCategory> fromJsonArray(BackgroundFrameManager backgroundFrameManager,
            JSONArray jsonObject) {
        return backgroundFrameManager.parseCategories(jsonObject);
    }

    public void clearLastCheckedTime() {
        StickerUtils.remove(context, BackgroundFrameKeys.lastCheckedKey);
    }

    public static class BackgroundFrameKeys {

        private BackgroundFrameKeys() {

        }

        public static final String categoriesJsonKey =
                "BACKGROUND_FRAME_CATEGORIES_JSON_SHARED_PREFS";
        public static final String versionCodeKey =
                "BACKGROUND_FRAME_CATEGORIES_CURRENT_VERSION_CODE_SHARED_PREFS";
        public static final String lastCheckedKey = "LATEST_BACKGROUND_FRAMES_VERSION_LAST_CHECKED_AT";
        /**
         * 1000 × 60 × 60 × 24 × 30 × 10 = 25,920,000,000 ms, which is 300 days; the leading long
         * literal keeps the product from overflowing int.
         */
        public static final long cacheDurationMillis = 1000L * 60 * 60 * 24 * 30 * 10;
    }
}
