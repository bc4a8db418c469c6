/*
 * Holds one sticker author's id, name, avatar, background and description as a mutable bean that
 * can be passed between Android components inside a Parcel. The Parcel constructor reads the
 * fields back in the same order writeToParcel writes them, and CREATOR is the static hook Android
 * uses to rebuild instances and arrays.
 */
package joker.jokerkeyboard.ui.sticker;

import android.os.Parcel;
import android.os.Parcelable;

public class Author implements Parcelable {

    private int id;
    private String name;
    private String avatar;
    private String background;
    private String description;

    public Author(){

    }

    /**
     * Reads the int id and then the four strings in exactly the order writeToParcel writes them.
     * Reordering either side alone would shift each value into the wrong field.
     */
    public Author(Parcel in) {
        id = in.readInt();
        name = in.readString();
        avatar = in.readString();
        background = in.readString();
        description = in.readString();
    }

    /**
     * Android looks up this public static field by name to unparcel Author objects, so it must
     * keep this name and stay static.
     */
    public static final Creator<Author> CREATOR = new Creator<Author>() {
        @Override
        public Author createFromParcel(Parcel in) {
            return new Author(in);
        }

        @Override
        public Author[] newArray(int size) {
            return new Author[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor that would need special parcel
        // handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeString(background);
        dest.writeString(description);
    }

    @Override
    public String toString() {
        return "Author{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", background='" + background + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
