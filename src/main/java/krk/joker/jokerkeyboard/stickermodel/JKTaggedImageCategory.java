/*
 * Holds a tagged image category's id and display name, which are read from and written to JSON
 * under the keys "id" and "displayName".
 */
package krk.joker.jokerkeyboard.stickermodel;

import org.json.JSONException;
import org.json.JSONObject;

public class JKTaggedImageCategory {

    public long id;
    public String displayName;

    public JKTaggedImageCategory(long id, String displayName){
        this.id = id;
        this.displayName = displayName;
    }

    public static JKTaggedImageCategory from(JSONObject jsonObject) throws JSONException {
        JKTaggedImageCategory category = new JKTaggedImageCategory(
                jsonObject.getLong("id"),
                jsonObject.getString("displayName")
        );
        return category;
    }

    @Override
    public boolean equals(Object o) {
        // Compares by display name through toString, so categories with ids 1 and 2 both named
        // "Funny" are equal, and a String equal to the name matches too. hashCode likewise ignores
        // id.
        String otherCategoryString = o.toString();
        return this.toString().equals(otherCategoryString);
    }

    @Override
    public int hashCode() {
        return displayName == null ? 0 : displayName.hashCode();
    }

    public long getId()
    {
        return id;
    }

    public String getName(){
        return displayName;
    }

    public JSONObject toJsonObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("displayName", displayName);
        return jsonObject;
    }

    @Override
    public String toString() {
        return displayName;
    }
}
