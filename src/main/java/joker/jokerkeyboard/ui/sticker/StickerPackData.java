/*
 * Wraps a StickerPack with an int type and parcels both: first the pack, through its own
 * Parcelable code, then the type.
 */
package joker.jokerkeyboard.ui.sticker;

import android.os.Parcel;
import android.os.Parcelable;

public class StickerPackData implements Parcelable {
    public static final Creator<StickerPackData> CREATOR = new Creator<StickerPackData>() {
        @Override
        public StickerPackData createFromParcel(Parcel in) {
            return new StickerPackData(in);
        }

        @Override
        public StickerPackData[] newArray(int size) {
            return new StickerPackData[size];
        }
    };
    private StickerPack stickerPack;
    private int type;

    public StickerPackData() {
    }

    public StickerPackData(Parcel in) {
        // Reads the pack before the type, matching writeToParcel; a pack written as null reads
        // back as null.
        stickerPack = in.readParcelable(StickerPack.class.getClassLoader());
        type = in.readInt();
    }

    public StickerPack getStickerPack() {
        return stickerPack;
    }

    public int getType() {
        return type;
    }

    public void setStickerPack(StickerPack stickerPack) {
        this.stickerPack = stickerPack;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // A null pack leaves out the pack part, so type 3 gives "StickerPackData{type=3}".
        return "StickerPackData{" +
                (stickerPack == null ? "type=" : "stickerPack=" + stickerPack.toString() + ", type=") +
                type + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: pack first, then type.
        dest.writeParcelable(stickerPack, flags);
        dest.writeInt(type);
    }
}
