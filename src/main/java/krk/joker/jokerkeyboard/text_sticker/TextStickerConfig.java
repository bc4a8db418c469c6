/*
 * Holds the text sticker limits and preference keys as mutable statics, fixed default style
 * values, and helpers that store string lists in SharedPreferences as JSON arrays via Gson.
 * ensureDefaults seeds the font and color selections when their stored lists are empty, and the
 * font adapter and its callbacks use loadStringList and saveList to keep the font selection.
 */
package krk.joker.jokerkeyboard.text_sticker;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;

public class TextStickerConfig {
	/**
	 * Upper bound on selected fonts, checked before any font is added.
	 */
	public static int maxFontCount = 10;
	public static String prefKeyFonts = "altextstk";
	public static int maxColorCount = 6;
	public static String prefKeyColors = "altextcolor";
	public static int maxTextLength = 15;
	public static int maxStickerLength = 25;
	public static int reservedIntA;
	public static int reservedIntB;

	/**
	 * An absent key loads as an empty list, so a first run stores defaults, and a stored empty
	 * JSON array is seeded again.
	 */
	public static void ensureDefaults(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		ArrayList<String> selectedFonts = loadStringList(prefKeyFonts, prefs);
		ArrayList<String> selectedColors = loadStringList(prefKeyColors, prefs);
		if (selectedFonts.size() == 0) {
			saveDefaultFonts(prefs.edit());
		}
		if (selectedColors.size() == 0) {
			saveDefaultColors(context, prefs.edit());
		}
	}

    /**
     * Selects only the first file listFiles returns from the font folder, whose order is not
     * specified. With no folder or no files nothing is saved and the font selection stays empty.
     */
    public static void saveDefaultFonts(SharedPreferences.Editor editor) {
        ArrayList fontNames = new ArrayList();
        File[] listFiles = new File(AppPaths.getFontDir()).listFiles();
        if (listFiles != null && listFiles.length > 0) {
            for (File name : listFiles) {
                fontNames.add(name.getName());
            }
        }
        if (fontNames.isEmpty()) {
            return;
        }
        ArrayList defaultFonts = new ArrayList();
        defaultFonts.add((String) fontNames.get(0));
        saveList(defaultFonts, prefKeyFonts, editor);
    }

    /**
     * Stores every entry of the text_colors string array as the color selection.
     */
    public static void saveDefaultColors(Context context, SharedPreferences.Editor editor) {
        saveList(new ArrayList(Arrays.asList(context.getResources().getStringArray(R.array.text_colors))), prefKeyColors, editor);
    }

	public static int getDefaultTextColor() {
		return Color.parseColor("#ff000000");
	}

	public static float getDefaultStrokeWidth() {
		return 0.0f;
	}

	public static float getDefaultShadowDx() {
		return 0.0f;
	}

	public static float getDefaultShadowDy() {
		return 0.0f;
	}

	public static int getDefaultShadowColor() {
		return Color.parseColor("#ff000000");
	}

	public static float getDefaultShadowRadius() {
		return 0.0f;
	}

	public static float getDefaultLetterSpacing() {
		return 0.0f;
	}

	public static float getDefaultLineSpacing() {
		return 0.0f;
	}

	public static float getDefaultTextSize() {
		return 18.0f;
	}

	public static float getDefaultPadding() {
		return 8.0f;
	}

	/**
	 * Reads the JSON array stored under key and copies it into a new list; an absent or empty
	 * value yields an empty list.
	 */
	public static ArrayList<String> loadStringList(String key, SharedPreferences sharedPreferences) {
		ArrayList<String> stringsList = new ArrayList<>();
		Gson gson = new Gson();
		String string = sharedPreferences.getString(key, "");
		if (!string.isEmpty()) {
			for (String item : (List<String>) gson.fromJson(string, new TypeToken<List<String>>() {}.getType())) {
				stringsList.add(item);
			}
		}
		return stringsList;
	}

    /**
     * Replaces the key with the whole list as a JSON array, such as ["a.ttf","b.ttf"], and commits
     * synchronously.
     */
    public static void saveList(ArrayList<String> list, String prefKey, SharedPreferences.Editor editor) {
        editor.putString(prefKey, new Gson().toJson(list));
        editor.commit();
    }

	/**
	 * True when the text ends with one of the listed symbols; an empty string gives false.
	 */
	public static boolean endsWithPunctuation(String text) {
		return text.endsWith("!") || text.endsWith("?") || text.endsWith(",") || text.endsWith(".") || text.endsWith(";") || text.endsWith(":") || text.endsWith("\"") || text.endsWith("*") || text.endsWith("(") || text.endsWith(")") || text.endsWith("+") || text.endsWith("&") || text.endsWith("|") || text.endsWith("{") || text.endsWith("}") || text.endsWith("=") || text.endsWith("_") || text.endsWith("<") || text.endsWith(">") || text.endsWith("[") || text.endsWith("]") || text.endsWith("/");
	}
}
