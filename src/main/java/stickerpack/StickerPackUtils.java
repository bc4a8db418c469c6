package stickerpack;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import krk.joker.jokerkeyboard.AppPaths;

/**
 * The user's own sticker packs: AppPaths' custom stickers folder holds contents.json, which lists
 * the packs ("sticker_packs", each with an "identifier" and its "stickers", each with an
 * "image_file"), and one folder per pack identifier with the image files. {@link #packs} maps each
 * identifier to the paths of its sticker files, in the order of contents.json; pack "1000" is
 * the personal pack.
 */
public class StickerPackUtils {
    public static final String PERSONAL_PACK_ID = "1000";
    private static final String CONTENTS_FILE = "contents.json";

    public static SharedPreferences sharedPreferences;
    public static Map<String, List<String>> packs = new HashMap<>();
    /** The pack that the editor adds its next image to. */
    public static int selectedPackId = Integer.parseInt(PERSONAL_PACK_ID);
    /** The id of the image the editor exported last; its file is "id.webp". */
    public static Long newImageId;
    public static int lastEditorId;
    public static long lastDefaultId;

    private StickerPackUtils() {
    }

    /** Keeps the default preferences and reads the packs. */
    public static void init(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        loadPacks(context);
    }

    /**
     * Writes contents.json with the empty personal pack when there is none yet, one entry a line
     * as the screens that add and remove stickers edit it.
     */
    public static void createPersonalPack() {
        File file = new File(AppPaths.getStickersDir(), CONTENTS_FILE);
        if (file.exists()) {
            return;
        }
        String text = "{\r\n\"android_play_store_link\": \"\",\r\n\"ios_app_store_link\": \"\",\r\n\"sticker_packs\": [\r\n{\r\n"
                + "\"identifier\": \"" + PERSONAL_PACK_ID + "\",\r\n\"name\": \"My Stickers\",\r\n\"publisher\": \"Me\",\r\n"
                + "\"tray_image_file\": \"icon.png\",\r\n\"image_data_version\": \"1\",\r\n\"stickers\": [\r\n]\r\n}\r\n]\r\n}\r\n";
        new File(AppPaths.getStickersDir(), PERSONAL_PACK_ID).mkdirs();
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            file.delete();
            android.util.Log.e("StickerPackUtils", "Could not write " + CONTENTS_FILE, e);
        }
    }

    /** Reads every pack of contents.json again; no file leaves no packs. */
    public static void loadPacks(Context context) {
        Map<String, List<String>> loaded = new HashMap<>();
        JSONArray array = readPacks();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject pack = array.optJSONObject(i);
            if (pack != null) {
                String id = pack.optString("identifier");
                loaded.put(id, stickerPaths(id, pack));
            }
        }
        if (!loaded.containsKey(PERSONAL_PACK_ID)) {
            loaded.put(PERSONAL_PACK_ID, new ArrayList<String>());
        }
        packs = loaded;
    }

    /** Reads one pack of contents.json again after it was edited. */
    public static void reloadPack(String identifier) {
        JSONArray array = readPacks();
        List<String> paths = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject pack = array.optJSONObject(i);
            if (pack != null && identifier.equals(pack.optString("identifier"))) {
                paths = stickerPaths(identifier, pack);
                break;
            }
        }
        packs.put(identifier, paths);
    }

    public static void notifyPackChanged(String identifier) {
        reloadPack(identifier);
    }

    /**
     * The number of files in the selected pack's folder: its stickers and its tray icon.
     */
    public static int getStickerCount() {
        File[] files = new File(AppPaths.getStickersDir(), String.valueOf(selectedPackId)).listFiles();
        return files == null ? 0 : files.length;
    }

    /**
     * A new image id for an image exported from the editor: the current time in milliseconds,
     * kept in {@link #newImageId} for the step that adds the image to the pack.
     */
    public static long defaultIdFor(int editorId) {
        long id = System.currentTimeMillis();
        newImageId = id;
        return id;
    }

    private static List<String> stickerPaths(String identifier, JSONObject pack) {
        List<String> paths = new ArrayList<>();
        JSONArray stickers = pack.optJSONArray("stickers");
        File folder = new File(AppPaths.getStickersDir(), identifier);
        for (int i = 0; stickers != null && i < stickers.length(); i++) {
            // A trailing comma left by a line edit reads as a null entry.
            JSONObject sticker = stickers.optJSONObject(i);
            if (sticker != null && sticker.optString("image_file").length() > 0) {
                paths.add(new File(folder, sticker.optString("image_file")).getAbsolutePath());
            }
        }
        return paths;
    }

    private static JSONArray readPacks() {
        File file = new File(AppPaths.getStickersDir(), CONTENTS_FILE);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new JSONObject(new String(data, 0, read, StandardCharsets.UTF_8)).optJSONArray("sticker_packs");
        } catch (IOException | org.json.JSONException e) {
            return null;
        }
    }
}
