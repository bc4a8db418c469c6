/*
 * Holds a person's id and display name, which from and toJsonObject read and write under the same
 * two JSON keys, so a round trip keeps both values.
 */
package krk.joker.jokerkeyboard.stickermodel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Person a tagged image shows: {"id": 1, "displayName": "..."}. Persons are equal when their ids
 * are.
 */
public class JKTaggedImagePerson {

    public long id;
    public String displayName;

    public JKTaggedImagePerson(long id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    /**
     * getLong and getString throw JSONException when a key is missing, so no person is made
     * without an id and a name.
     */
    public static JKTaggedImagePerson from(JSONObject jsonObject) throws JSONException {
        return new JKTaggedImagePerson(jsonObject.getLong("id"), jsonObject.getString("displayName"));
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return displayName;
    }

    public JSONObject toJsonObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("displayName", displayName);
        return jsonObject;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JKTaggedImagePerson && ((JKTaggedImagePerson) o).id == id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int to match equals, which compares ids only; for example,
        // id 5 hashes to 5.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public String toString() {
        return displayName;
    }
}
