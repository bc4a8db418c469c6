package krk.joker.jokerkeyboard.utils;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import joker.jokerkeyboard.ui.sticker.Author;
import joker.jokerkeyboard.ui.sticker.Sticker;
import joker.jokerkeyboard.ui.sticker.StickerPack;
import joker.jokerkeyboard.ui.sticker.StickerTag;

/**
 * Reads a sticker pack's package.json, the JSON the content server serves for one pack:
 * <pre>
 * {"id": 7, "name": "Cats", "version": 2, "free": true, "price": "", "orig_price": "",
 *  "icon_url": ".../icon.png", "tab_icon": ".../tab_icon.png", "json_url": ".../package.json",
 *  "banner_url": "", "is_banner": false, "likes": 0, "downloads": 0, "key": "",
 *  "play_purchase_id": "", "show_author": false, "author": {"id": 1, "name": "..."},
 *  "tags": [{"id": 1, "name": "cat", "type": 0, "i18n": {"fr": "chat"}}],
 *  "stickers": [{"id": 1, "name": "1.webp", "description": "happy cat", "url": ".../1.webp"}]}
 * </pre>
 */
public class StickerPackParser {

    /**
     * Returns the pack, or null when the text is empty, "null" (what a missing package.json reads
     * as) or not a pack object.
     */
    public static StickerPack parse(String json) {
        if (TextUtils.isEmpty(json) || "null".equals(json)) {
            return null;
        }
        try {
            return parse(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    public static StickerPack parse(JSONObject o) throws JSONException {
        StickerPack pack = new StickerPack();
        pack.setId(o.getInt("id"));
        pack.setName(o.optString("name"));
        pack.setVersion(o.optInt("version"));
        pack.setFree(o.optBoolean("free", true));
        pack.setPrice(o.optString("price"));
        pack.setOrigPrice(o.optString("orig_price"));
        pack.setIconUrl(o.optString("icon_url"));
        pack.setTabIcon(o.optString("tab_icon"));
        pack.setPackJson(o.optString("json_url"));
        pack.setBannerUrl(o.optString("banner_url"));
        pack.setBanner(o.optBoolean("is_banner"));
        pack.setLikes(o.optInt("likes"));
        pack.setDownloads(o.optInt("downloads"));
        pack.setKey(o.optString("key"));
        pack.setPlayPurchaseId(o.optString("play_purchase_id"));
        pack.setShowAuthor(o.optBoolean("show_author"));

        JSONObject a = o.optJSONObject("author");
        if (a != null) {
            Author author = new Author();
            author.setId(a.optInt("id"));
            author.setName(a.optString("name"));
            author.setAvatar(a.optString("avatar"));
            author.setBackground(a.optString("background"));
            author.setDescription(a.optString("description"));
            pack.setAuthor(author);
        }

        List<StickerTag> tags = new ArrayList<>();
        JSONArray tagArray = o.optJSONArray("tags");
        if (tagArray != null) {
            for (int i = 0; i < tagArray.length(); i++) {
                JSONObject t = tagArray.getJSONObject(i);
                StickerTag tag = new StickerTag();
                tag.setId(t.optInt("id"));
                tag.setName(t.optString("name"));
                tag.setType(t.optInt("type"));
                JSONObject i18n = t.optJSONObject("i18n");
                if (i18n != null) {
                    HashMap<String, String> map = new HashMap<>();
                    Iterator<String> keys = i18n.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        map.put(key, i18n.optString(key));
                    }
                    tag.setTagI18n(map);
                }
                tags.add(tag);
            }
        }
        pack.setTags(tags);

        List<Sticker> stickers = new ArrayList<>();
        JSONArray stickerArray = o.optJSONArray("stickers");
        if (stickerArray != null) {
            for (int i = 0; i < stickerArray.length(); i++) {
                JSONObject s = stickerArray.getJSONObject(i);
                Sticker sticker = new Sticker();
                sticker.setId(s.optInt("id"));
                sticker.setName(s.optString("name"));
                sticker.setDescription(s.optString("description"));
                sticker.setFullUrl(s.optString("url"));
                stickers.add(sticker);
            }
        }
        pack.setStickers(stickers);
        return pack;
    }
}
