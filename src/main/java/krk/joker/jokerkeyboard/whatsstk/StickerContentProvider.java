package krk.joker.jokerkeyboard.whatsstk;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import krk.joker.jokerkeyboard.AppPaths;

/**
 * Hands the app's sticker packs to WhatsApp, under {@link #AUTHORITY}, in the shape WhatsApp's
 * sticker providers use:
 * <ul>
 * <li>content://AUTHORITY/metadata: one row per known pack (identifier, name, publisher, tray icon
 * file, links, image data version, cache and animation flags);</li>
 * <li>content://AUTHORITY/metadata/&lt;identifier&gt;: that pack's row;</li>
 * <li>content://AUTHORITY/stickers/&lt;identifier&gt;: one row per sticker (file name, emojis joined
 * by ",");</li>
 * <li>content://AUTHORITY/stickers_asset/&lt;identifier&gt;/&lt;file&gt;: the bytes of the pack's tray
 * icon or of one of its stickers.</li>
 * </ul>
 * The packs are those read by {@link #initFromPath}; before any is read, the user's own packs
 * (contents.json in {@link AppPaths#getPackPath()}) are read on the first query.
 */
public class StickerContentProvider extends ContentProvider {

    /** The authority the add-to-WhatsApp intents name; the manifest registers the provider under it. */
    public static final String AUTHORITY = "krk.joker.jokerkeyboard.stickercontentprovider";

    public static final String METADATA = "metadata";
    public static final String STICKERS = "stickers";
    public static final String STICKERS_ASSET = "stickers_asset";
    public static final String CONTENTS_FILE = "contents.json";

    public static final String STICKER_PACK_IDENTIFIER_IN_QUERY = "sticker_pack_identifier";
    public static final String STICKER_PACK_NAME_IN_QUERY = "sticker_pack_name";
    public static final String STICKER_PACK_PUBLISHER_IN_QUERY = "sticker_pack_publisher";
    public static final String STICKER_PACK_ICON_IN_QUERY = "sticker_pack_icon";
    public static final String ANDROID_APP_DOWNLOAD_LINK_IN_QUERY = "android_play_store_link";
    public static final String IOS_APP_DOWNLOAD_LINK_IN_QUERY = "ios_app_download_link";
    public static final String PUBLISHER_EMAIL = "sticker_pack_publisher_email";
    public static final String PUBLISHER_WEBSITE = "sticker_pack_publisher_website";
    public static final String PRIVACY_POLICY_WEBSITE = "sticker_pack_privacy_policy_website";
    public static final String LICENSE_AGREEMENT_WEBSITE = "sticker_pack_license_agreement_website";
    public static final String IMAGE_DATA_VERSION = "image_data_version";
    public static final String AVOID_CACHE = "whatsapp_will_not_cache_stickers";
    public static final String ANIMATED_STICKER_PACK = "animated_sticker_pack";
    public static final String STICKER_FILE_NAME_IN_QUERY = "sticker_file_name";
    public static final String STICKER_FILE_EMOJI_IN_QUERY = "sticker_emoji";

    private static final int METADATA_ALL = 1;
    private static final int METADATA_ONE = 2;
    private static final int STICKERS_OF_PACK = 3;
    private static final int STICKER_ASSET = 4;

    /** The provider the system created; set in onCreate. */
    public static StickerContentProvider instance;

    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    /** The known packs by identifier, in the order read. */
    private final Map<String, StickerPack> packs = new LinkedHashMap<>();

    @Override
    public boolean onCreate() {
        matcher.addURI(AUTHORITY, METADATA, METADATA_ALL);
        matcher.addURI(AUTHORITY, METADATA + "/*", METADATA_ONE);
        matcher.addURI(AUTHORITY, STICKERS + "/*", STICKERS_OF_PACK);
        matcher.addURI(AUTHORITY, STICKERS_ASSET + "/*/*", STICKER_ASSET);
        instance = this;
        return true;
    }

    /**
     * Reads the pack(s) in the folder at path and makes them known to WhatsApp's queries, replacing
     * what was known under the same identifiers. Returns the first pack read.
     * <ul>
     * <li>A folder with contents.json (the user's own packs): every pack of its "sticker_packs"
     * ("identifier", "name", "publisher", "tray_image_file", "image_data_version", the links, and
     * "stickers" with "image_file" and "emojis"), each pack's files in the sub-folder named by its
     * identifier. The file's own "android_play_store_link" and "ios_app_store_link" go to every pack.</li>
     * <li>Any other folder (a downloaded pack): one pack named and identified by the folder's name,
     * its tray icon "icon.png" and its stickers the .webp files, in name order, of the folder inside
     * it that holds them (or of the folder itself).</li>
     * </ul>
     * Throws when contents.json can't be read or parsed, or lists no pack, or the folder holds no
     * sticker.
     */
    public synchronized StickerPack initFromPath(String path) throws IOException, JSONException {
        File dir = new File(path);
        File contents = new File(dir, CONTENTS_FILE);
        List<StickerPack> read = new ArrayList<>();
        if (contents.isFile()) {
            JSONObject root = new JSONObject(readText(contents));
            JSONArray array = root.getJSONArray("sticker_packs");
            for (int i = 0; i < array.length(); i++) {
                JSONObject pack = array.optJSONObject(i);
                if (pack != null) {
                    StickerPack stickerPack = fromJson(dir, pack);
                    stickerPack.setAndroidPlayStoreLink(root.optString("android_play_store_link"));
                    stickerPack.setIosAppStoreLink(root.optString("ios_app_store_link"));
                    read.add(stickerPack);
                }
            }
        } else {
            read.add(fromFolder(dir));
        }
        if (read.isEmpty()) {
            throw new JSONException("no sticker pack in " + contents);
        }
        for (StickerPack pack : read) {
            packs.put(pack.getIdentifier(), pack);
        }
        return read.get(0);
    }

    private static StickerPack fromJson(File dir, JSONObject pack) throws JSONException {
        String identifier = pack.getString("identifier");
        List<Sticker> stickers = new ArrayList<>();
        JSONArray array = pack.optJSONArray("stickers");
        for (int i = 0; array != null && i < array.length(); i++) {
            // A trailing comma left by a line edit of contents.json reads as a null entry.
            JSONObject sticker = array.optJSONObject(i);
            if (sticker == null || TextUtils.isEmpty(sticker.optString("image_file"))) {
                continue;
            }
            List<String> emojis = new ArrayList<>();
            JSONArray emojiArray = sticker.optJSONArray("emojis");
            for (int j = 0; emojiArray != null && j < emojiArray.length(); j++) {
                emojis.add(emojiArray.optString(j));
            }
            stickers.add(new Sticker(sticker.optString("image_file"), emojis));
        }
        return new StickerPack(identifier,
                pack.optString("name", identifier),
                pack.optString("publisher"),
                pack.optString("tray_image_file", "icon.png"),
                pack.optString("publisher_email"),
                pack.optString("publisher_website"),
                pack.optString("privacy_policy_website"),
                pack.optString("license_agreement_website"),
                pack.optString("image_data_version", "1"),
                pack.optBoolean("avoid_cache", false),
                pack.optBoolean("animated_sticker_pack", false),
                new File(dir, identifier),
                stickers);
    }

    private static StickerPack fromFolder(File dir) throws IOException {
        File[] folders = dir.listFiles(File::isDirectory);
        if (folders == null) {
            throw new FileNotFoundException(dir.getPath());
        }
        // A downloaded pack keeps its stickers, with their tray icon, in a folder inside its own
        // (as StickerLoader reads them): the first folder, the pack's own first, holding any.
        Arrays.sort(folders);
        List<File> stickerDirs = new ArrayList<>(Arrays.asList(folders));
        stickerDirs.add(0, dir);
        for (File stickerDir : stickerDirs) {
            String[] names = stickerDir.list();
            Arrays.sort(names);
            List<Sticker> stickers = new ArrayList<>();
            for (String name : names) {
                if (name.endsWith(".webp")) {
                    stickers.add(new Sticker(name, new ArrayList<String>()));
                }
            }
            if (!stickers.isEmpty()) {
                String identifier = dir.getName();
                return new StickerPack(identifier, identifier, "", "icon.png", "", "", "", "", "1",
                        false, false, stickerDir, stickers);
            }
        }
        throw new FileNotFoundException("no sticker in " + dir);
    }

    private static String readText(File file) throws IOException {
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
            return new String(data, 0, read, StandardCharsets.UTF_8);
        }
    }

    /** The known pack with this identifier, or null. */
    public synchronized StickerPack getPack(String identifier) {
        loadOwnPacksIfNone();
        return packs.get(identifier);
    }

    /** Before any pack is known, reads the user's own packs; a missing or bad contents.json leaves none. */
    private void loadOwnPacksIfNone() {
        if (packs.isEmpty()) {
            try {
                File dir = new File(AppPaths.getPackPath());
                if (new File(dir, CONTENTS_FILE).isFile()) {
                    initFromPath(dir.getPath());
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        loadOwnPacksIfNone();
        switch (matcher.match(uri)) {
            case METADATA_ALL:
                return metadataCursor(new ArrayList<>(packs.values()));
            case METADATA_ONE: {
                List<StickerPack> list = new ArrayList<>();
                StickerPack pack = packs.get(uri.getLastPathSegment());
                if (pack != null) {
                    list.add(pack);
                }
                return metadataCursor(list);
            }
            case STICKERS_OF_PACK: {
                MatrixCursor cursor = new MatrixCursor(new String[]{STICKER_FILE_NAME_IN_QUERY, STICKER_FILE_EMOJI_IN_QUERY});
                StickerPack pack = packs.get(uri.getLastPathSegment());
                if (pack != null) {
                    for (Sticker sticker : pack.getStickers()) {
                        cursor.addRow(new Object[]{sticker.getImageFileName(), TextUtils.join(",", sticker.getEmojis())});
                    }
                }
                return cursor;
            }
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    private static Cursor metadataCursor(List<StickerPack> list) {
        MatrixCursor cursor = new MatrixCursor(new String[]{
                STICKER_PACK_IDENTIFIER_IN_QUERY,
                STICKER_PACK_NAME_IN_QUERY,
                STICKER_PACK_PUBLISHER_IN_QUERY,
                STICKER_PACK_ICON_IN_QUERY,
                ANDROID_APP_DOWNLOAD_LINK_IN_QUERY,
                IOS_APP_DOWNLOAD_LINK_IN_QUERY,
                PUBLISHER_EMAIL,
                PUBLISHER_WEBSITE,
                PRIVACY_POLICY_WEBSITE,
                LICENSE_AGREEMENT_WEBSITE,
                IMAGE_DATA_VERSION,
                AVOID_CACHE,
                ANIMATED_STICKER_PACK});
        for (StickerPack pack : list) {
            cursor.addRow(new Object[]{
                    pack.getIdentifier(),
                    pack.getName(),
                    pack.getPublisher(),
                    pack.getTrayImageFile(),
                    pack.getAndroidPlayStoreLink(),
                    pack.getIosAppStoreLink(),
                    pack.getPublisherEmail(),
                    pack.getPublisherWebsite(),
                    pack.getPrivacyPolicyWebsite(),
                    pack.getLicenseAgreementWebsite(),
                    pack.getImageDataVersion(),
                    pack.isAvoidCache() ? 1 : 0,
                    pack.isAnimatedStickerPack() ? 1 : 0});
        }
        return cursor;
    }

    /**
     * The bytes of stickers_asset/&lt;identifier&gt;/&lt;file&gt;: only the pack's tray icon or one
     * of its listed stickers is served.
     */
    @Override
    public synchronized AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        loadOwnPacksIfNone();
        if (matcher.match(uri) != STICKER_ASSET) {
            throw new FileNotFoundException("Unknown URI: " + uri);
        }
        List<String> segments = uri.getPathSegments();
        StickerPack pack = packs.get(segments.get(1));
        String fileName = segments.get(2);
        if (pack == null || !isPackFile(pack, fileName)) {
            throw new FileNotFoundException("Not a file of a known pack: " + uri);
        }
        File file = new File(pack.getFolder(), fileName);
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        return new AssetFileDescriptor(descriptor, 0, AssetFileDescriptor.UNKNOWN_LENGTH);
    }

    private static boolean isPackFile(StickerPack pack, String fileName) {
        if (fileName.equals(pack.getTrayImageFile())) {
            return true;
        }
        for (Sticker sticker : pack.getStickers()) {
            if (fileName.equals(sticker.getImageFileName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getType(Uri uri) {
        switch (matcher.match(uri)) {
            case METADATA_ALL:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + METADATA;
            case METADATA_ONE:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + "." + METADATA;
            case STICKERS_OF_PACK:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + STICKERS;
            case STICKER_ASSET:
                return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "image/webp";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
