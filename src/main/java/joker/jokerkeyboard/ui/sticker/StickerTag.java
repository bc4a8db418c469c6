/*
 * Holds a sticker tag with an id, a name, a type and a map of translated names, and parcels all
 * four in a fixed order, with the map as a Serializable. getLocalizedName picks the translation
 * for a locale key and falls back to the plain name.
 */
package joker.jokerkeyboard.ui.sticker;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.HashMap;

public class StickerTag implements Parcelable {
    public static final Creator<StickerTag> CREATOR = new Creator<StickerTag>() {
        @Override
        public StickerTag createFromParcel(Parcel in) {
            return new StickerTag(in);
        }

        @Override
        public StickerTag[] newArray(int size) {
            return new StickerTag[size];
        }
    };
    private int id;
    private String name;
    private int type;
    private HashMap<String, String> tagI18n;

    public StickerTag() {
    }

    public StickerTag(Parcel in) {
        id = in.readInt();
        name = in.readString();
        type = in.readInt();
        // An unchecked cast: the value must be the HashMap that writeToParcel stored, or null.
        tagI18n = (HashMap<String, String>) in.readSerializable();
    }

    public int getId() {
        return id;
    }

    /**
     * Falls back to name when the map is null or holds no non-empty text for the key: with {"fr":
     * "Chat"}, "fr" gives "Chat" and "de" gives name.
     */
    public String getLocalizedName(String locale) {
        if (tagI18n == null)
            return name;
        String tr = tagI18n.get(locale);
        return TextUtils.isEmpty(tr) ? name : tr;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTagI18n(HashMap<String, String> tagI18n) {
        this.tagI18n = tagI18n;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "StickerTag{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", tagI18n=" + tagI18n +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor; the map is written as a Serializable,
        // including when it is null.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeSerializable(tagI18n);
    }
}
