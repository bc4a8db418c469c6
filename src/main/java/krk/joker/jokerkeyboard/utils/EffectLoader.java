package krk.joker.jokerkeyboard.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import krk.joker.jokerkeyboard.effects.EffectController;

/**
 * Reads a key effects file: a JSON array of Lottie animations, each with its size in "w" and
 * "h".
 */
public final class EffectLoader {
    private EffectLoader() {
    }

    /**
     * Appends one EffectController per entry; bad JSON adds nothing.
     */
    @SuppressWarnings("unchecked")
    public static void loadEffects(final List effects, final String json) {
        try {
            final JSONArray root = new JSONArray(json);
            for (int i = 0; i < root.length(); i++) {
                final JSONObject theEffect = root.getJSONObject(i);
                final EffectController controller = new EffectController();
                controller.setJson(theEffect.toString());
                controller.setHeight(theEffect.optInt("h"));
                controller.setWidth(theEffect.optInt("w"));
                effects.add(controller);
            }
        } catch (JSONException ignored) {
        }
    }
}
