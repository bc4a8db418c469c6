/*
 * Holds clip art categories parsed from the bundled configuration file, which is reread and copied
 * into shared preferences each time the singleton is built. It makes no server call.
 * getLatestClipArts always answers synchronously with the list loaded at construction, and the
 * fromInternetAlways flag together with isCheckedRecently only decides whether a log line is
 * written.
 */
package com.velbevik.image_editor.controllers;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.velbevik.boilerplate.utils.AppLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import krk.joker.jokerkeyboard.stickermodel.JKClipArtCategory;
import krk.joker.jokerkeyboard.whatsstk.StickerUtils;

import org.json.JSONArray;
import org.json.JSONException;

public class ClipArtManager implements AppLogger {

    public Context context = null;
    public static ClipArtManager instance = null;
    public ArrayList<JKClipArtCategory> categories = null;
    public static boolean loaded = false;

    private ClipArtManager(Context context) {
        // The static instance then keeps the application context rather than an Activity.
        if (context instanceof Activity) {
            context = context.getApplicationContext();
        }
        this.context = context;
        categories = new ArrayList<>();
        categories.addAll(loadCategories());
    }

    private ArrayList<JKClipArtCategory> parseCategories(JSONArray res) {
        ArrayList<JKClipArtCategory> clipArtCategories = new ArrayList<>();
        // Elements that fail to parse as categories are skipped rather than failing the whole
        // list.
        for (int index = 0; index < res.length(); index++) {
            try {
                clipArtCategories
                        .add(JKClipArtCategory.from(res.getJSONObject(index)));
            } catch (JSONException ignore) {

            }
        }
        return clipArtCategories;
    }

    private ArrayList<JKClipArtCategory> loadCategories() {

        String jsonString =
                StickerUtils.readTextFile(context,
                        "custom_sticker/editor" + File.separator + "clipArts"
                                + File.separator + "configuration.json");
        // Runs before any parsing, so whatever text the file yielded is saved even if it later
        // fails to parse.
        StickerUtils.putString(context, ClipArtKeys.categoriesJsonKey, jsonString);
        try {
            // Empty text and a failed array parse both end in the empty list returned below, so
            // bad configuration yields no categories instead of an exception.
            if (!TextUtils.isEmpty(jsonString)) {
                JSONArray res = new JSONArray(jsonString);
                return parseCategories(res);
            }

        } catch (JSONException ignore) {

        }
        return new ArrayList<>();
    }

    public static ClipArtManager getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        return instance = new ClipArtManager(context);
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

    public interface ClipArtListener {

        void onSuccess(ArrayList<JKClipArtCategory> clipArtCategories);

        void onError(String ex);
    }

    public ArrayList<JKClipArtCategory> getCategories() {
        return categories;
    }

    public JKClipArtCategory findCategoryById(long id) {
        for (JKClipArtCategory category : categories) {
            if (category.getId() == id) {
                return category;
            }
        }
        return null;
    }

    public void getLatestClipArts(boolean fromInternetAlways, ClipArtListener listener) {
        // Only the log line depends on the flag and the freshness check; onSuccess runs in every
        // case with the live categories list before this method returns.
        if (!fromInternetAlways && isCheckedRecently()) {
            logInfo("getLatestClipArtDataFromServer: Checked already true");
        }
        listener.onSuccess(categories);
    }

    public boolean isCheckedRecently() {
        long lastChecked = StickerUtils.getLong(context, ClipArtKeys.lastCheckedKey, 0);
        if (lastChecked == 0) {
            return false;
        }
        // The window is 1000 × 60 × 60 × 24 = 86,400,000 ms, one day, which still fits in int
        // before being widened for the comparison.
        return (new Date().getTime() - lastChecked) <= (1000 * 60 * 60 * 24);
    }

    public static class ClipArtKeys {

        private ClipArtKeys() {

        }

        public static final String categoriesJsonKey = "CLIP_ART_CATEGORIES_JSON_SHARED_PREFS";
        public static final String lastCheckedKey = "LATEST_CLIP_ARTS_VERSION_LAST_CHECKED_AT";
    }
}
