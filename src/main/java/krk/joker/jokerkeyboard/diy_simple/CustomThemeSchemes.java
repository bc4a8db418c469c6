/*
 * Loads the theme editor's choice lists and caches each one in a static field. The four color
 * getters each read the same JSON file through FileUtils. They map font names to the document-wide
 * white or black color. Backgrounds come from the "backgrounds" array, while key colors, key label
 * colors and function-key label colors all come from the "keys" array. Key shapes are built in
 * code rather than read. The getters are independent and can be called in any order.
 */
package krk.joker.jokerkeyboard.diy_simple;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import krk.joker.jokerkeyboard.diy_simple.shape.JKCustomKeyShape;
import krk.joker.jokerkeyboard.diy_simple.utils.FileUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CustomThemeSchemes {

	/**
	 * Lazily filled caches: null means not yet loaded. On later calls each getter returns the
	 * cached list as-is, so all callers share one mutable list.
	 */
	private static List<JKCustomBackground> backgrounds;
	private static List<JKCustomKeyColors> keyColors;
	private static List<JKCustomKeyLabelColors> keyLabelColors;
	private static List<JKCustomFuncKeyLabelColors> funcKeyLabelColors;
	private static List<JKCustomKeyShape> keyShapes;

	public CustomThemeSchemes() {
	}

	/**
	 * Returns null when readString returns null, and leaves the cache null so the next call tries
	 * again. Once the list is created it is cached even if parsing stops partway, because a
	 * JSONException only ends the loop and keeps the entries added so far.
	 */
	public static List<JKCustomBackground> getBackgrounds(Context context) {
		if (backgrounds != null) return backgrounds;
		String s = FileUtils.readString(context, new FileUtils.Loader(), "custom_theme_color_schemes.json");
		if (s == null) return null;
		// 18 is only the initial capacity; the list grows to however many entries the array holds.
		backgrounds = new ArrayList<>(18);
		try {
			JSONObject obj = new JSONObject(s);
			// Font names map to these two parsed colors: exactly "white" gives white, and any
			// other value, including "black", gives black.
			int white = Color.parseColor(obj.getString("white"));
			int black = Color.parseColor(obj.getString("black"));
			JSONArray arr = obj.getJSONArray("backgrounds");
			for (int i = 0; i < arr.length(); i++) {
				JSONObject k = arr.getJSONObject(i);
				// light and lightFont are optional and fall back to the dark values, so an entry
				// with dark "#000000" and no light gets "#000000" as its light color too. The
				// fallback argument is evaluated first, so a missing dark or darkFont throws even
				// when the light value is present.
				String lightColor = k.optString("light", k.getString("dark"));
				String lightFontColor = k.optString("lightFont", k.getString("darkFont"));
				backgrounds.add(new JKCustomBackground(k.getString("name"), Color.parseColor(k.getString("base")),
						Color.parseColor(lightColor), Color.parseColor(k.getString("dark")),
						"white".equals(k.getString("baseFont")) ? white : black,
						"white".equals(lightFontColor) ? white : black,
						"white".equals(k.getString("darkFont")) ? white : black));
			}
		} catch (JSONException e) {
			// ignore
		}
		return backgrounds;
	}

	public static List<JKCustomKeyColors> getKeyColors(Context context) {
		if (keyColors != null) return keyColors;
		String s = FileUtils.readString(context, new FileUtils.Loader(), "custom_theme_color_schemes.json");
		if (s == null) return null;
		keyColors = new ArrayList<>(18);
		try {
			JSONObject obj = new JSONObject(s);
			int white = Color.parseColor(obj.getString("white"));
			int black = Color.parseColor(obj.getString("black"));
			JSONArray arr = obj.getJSONArray("keys");
			for (int i = 0; i < arr.length(); i++) {
				JSONObject k = arr.getJSONObject(i);
				keyColors.add(new JKCustomKeyColors(Color.parseColor(k.getString("base")),
						Color.parseColor(k.getString("light")), Color.parseColor(k.getString("dark")),
						"white".equals(k.getString("baseFont")) ? white : black,
						"white".equals(k.getString("lightFont")) ? white : black,
						"white".equals(k.getString("darkFont")) ? white : black));
			}
		} catch (JSONException e) {
			// ignore
		}
		return keyColors;
	}

	public static List<JKCustomKeyLabelColors> getKeyLabelColors(Context context) {
		if (keyLabelColors != null) return keyLabelColors;
		String s = FileUtils.readString(context, new FileUtils.Loader(), "custom_theme_color_schemes.json");
		if (s == null) return null;
		keyLabelColors = new ArrayList<>(18);
		try {
			JSONObject obj = new JSONObject(s);
			int white = Color.parseColor(obj.getString("white"));
			int black = Color.parseColor(obj.getString("black"));
			// Reads the same "keys" array and fields as getKeyColors, so both lists hold the same
			// values wrapped in different types.
			JSONArray arr = obj.getJSONArray("keys");
			for (int i = 0; i < arr.length(); i++) {
				JSONObject k = arr.getJSONObject(i);
				keyLabelColors.add(new JKCustomKeyLabelColors(Color.parseColor(k.getString("base")),
						Color.parseColor(k.getString("light")), Color.parseColor(k.getString("dark")),
						"white".equals(k.getString("baseFont")) ? white : black,
						"white".equals(k.getString("lightFont")) ? white : black,
						"white".equals(k.getString("darkFont")) ? white : black));
			}
		} catch (JSONException e) {
			// ignore
		}
		return keyLabelColors;
	}

	public static List<JKCustomFuncKeyLabelColors> getFuncKeyLabelColors(Context context) {
		if (funcKeyLabelColors != null) return funcKeyLabelColors;
		String s = FileUtils.readString(context, new FileUtils.Loader(), "custom_theme_color_schemes.json");
		if (s == null) return null;
		funcKeyLabelColors = new ArrayList<>(18);
		try {
			JSONObject obj = new JSONObject(s);
			// The parsed values are not kept, but a missing white or black key still throws
			// JSONException here, which leaves the list empty.
			Color.parseColor(obj.getString("white"));
			Color.parseColor(obj.getString("black"));
			JSONArray arr = obj.getJSONArray("keys");
			for (int i = 0; i < arr.length(); i++) {
				JSONObject k = arr.getJSONObject(i);
				// Only each key's base color is used.
				funcKeyLabelColors.add(new JKCustomFuncKeyLabelColors(Color.parseColor(k.getString("base"))));
			}
		} catch (JSONException e) {
			// ignore
		}
		return funcKeyLabelColors;
	}

	/**
	 * Built from constants, so unlike the color getters it needs no Context and never returns
	 * null. The list order fixes each shape's index: 18 entries, the first six with the second
	 * argument false and the last twelve with it true. Each group of six steps the third argument
	 * through 0, 1 and 2 in pairs.
	 */
	public static List<JKCustomKeyShape> getKeyShapes() {
		if (keyShapes != null) return keyShapes;
		keyShapes = new ArrayList<>();
		keyShapes.add(new JKCustomKeyShape(true, false, 0, true));
		keyShapes.add(new JKCustomKeyShape(false, false, 0, true));
		keyShapes.add(new JKCustomKeyShape(true, false, 1, true));
		keyShapes.add(new JKCustomKeyShape(false, false, 1, true));
		keyShapes.add(new JKCustomKeyShape(true, false, 2, true));
		keyShapes.add(new JKCustomKeyShape(false, false, 2, true));
		keyShapes.add(new JKCustomKeyShape(true, true, 0, false));
		keyShapes.add(new JKCustomKeyShape(true, true, 0, true));
		keyShapes.add(new JKCustomKeyShape(true, true, 1, false));
		keyShapes.add(new JKCustomKeyShape(true, true, 1, true));
		keyShapes.add(new JKCustomKeyShape(true, true, 2, false));
		keyShapes.add(new JKCustomKeyShape(true, true, 2, true));
		keyShapes.add(new JKCustomKeyShape(false, true, 0, false));
		keyShapes.add(new JKCustomKeyShape(false, true, 0, true));
		keyShapes.add(new JKCustomKeyShape(false, true, 1, false));
		keyShapes.add(new JKCustomKeyShape(false, true, 1, true));
		keyShapes.add(new JKCustomKeyShape(false, true, 2, false));
		keyShapes.add(new JKCustomKeyShape(false, true, 2, true));
		return keyShapes;
	}
}
