/*
 * Holds one sticker image: its id, name, description, image paths, and the name and paths of an
 * animated .gif copy. Only five fields cross a Parcel: id, name, description, fullUrl and
 * localUrl, written by writeToParcel and read back in the same order by the Parcel constructor.
 * gifUrl, gifName and localGifPath are not written, so a Sticker rebuilt from a Parcel has them
 * null, and toString leaves them out as well.
 */
package joker.jokerkeyboard.ui.sticker;

import android.os.Parcel;
import android.os.Parcelable;

public class Sticker implements Parcelable {

    private int id;
    private String name;
    private String description;
    private String fullUrl;
    private String gifUrl;
    private String localUrl;
    private String gifName;
    private String localGifPath;

    public Sticker() {
    }

    /**
     * The read order must match writeToParcel exactly, or the fields come back shifted.
     */
    public Sticker(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.description = in.readString();
        this.fullUrl = in.readString();
        this.localUrl = in.readString();
    }

    public String getDescription() {
        return description;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getLocalGifPath() {
        return localGifPath;
    }

    public String getName() {
        return name;
    }

    public String getGifName() {
        return gifName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void setLocalGifPath(String localGifPath) {
        this.localGifPath = localGifPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Used by Android to rebuild stickers and sticker arrays from a Parcel.
     */
    public static final Parcelable.Creator<Sticker> CREATOR = new Parcelable.Creator<Sticker>() {
        @Override
        public Sticker createFromParcel(Parcel parcel) {
            return new Sticker(parcel);
        }

        @Override
        public Sticker[] newArray(int size) {
            return new Sticker[size];
        }
    };

    @Override
    public String toString() {
        return "Sticker{"
                + "id=" + id
                + ", name='" + name + '\''
                + ", description='" + description + '\''
                + ", fullUrl='" + fullUrl + '\''
                + ", localUrl='" + localUrl + '\''
                + '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Five values, in the order the Parcel constructor reads them.
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.description);
        parcel.writeString(this.fullUrl);
        parcel.writeString(this.localUrl);
    }

    public void setGifName(String gifName) {
        this.gifName = gifName;
    }
}
