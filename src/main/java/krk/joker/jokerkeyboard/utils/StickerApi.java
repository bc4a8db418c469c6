package krk.joker.jokerkeyboard.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Calls of the sticker service on the content server. The server's address is the base URL kept
 * in the default SharedPreferences under {@link DiyConstants#BASE_URL_KEY}, read on every call so
 * a changed setting takes effect at once; bodies are read as plain text.
 */
public class StickerApi {

    /**
     * Posts the local packs' versions (a JSON array of {"id","ver"} objects) as the form field
     * "versions" to stickerpack/versions/. The server answers with the packs that have a newer
     * version; the callback gets that text, or the failure.
     */
    public static void checkStickerUpdate(String versions, Callback<String> callback) {
        create(MyKeyboardApplication.getContext()).postVersions(versions).enqueue(callback);
    }

    /**
     * A client of the sticker service at the stored base URL. Retrofit needs a base URL that ends
     * with "/", so one is added when missing.
     */
    public static joker.jokerkeyboard.ui.sticker.StickerApi create(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String baseUrl = prefs.getString(DiyConstants.BASE_URL_KEY, "");
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        return retrofit.create(joker.jokerkeyboard.ui.sticker.StickerApi.class);
    }
}
