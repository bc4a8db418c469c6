/*
 * Loads the pattern categories from a bundled JSON asset into one shared list and looks them up by
 * id. getInstance creates the single instance on its first call, and the constructor runs
 * loadConfiguration. That method reads the asset, copies the raw text into preferences under
 * patternsJsonKey, and parses it as a JSON array through parseCategories. Calling
 * loadConfiguration again rebuilds the list from the asset rather than from the stored preference.
 */
package com.velbevik.image_editor.controllers;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import krk.joker.jokerkeyboard.stickermodel.JKPatternCategory;
import krk.joker.jokerkeyboard.whatsstk.StickerUtils;

import org.json.JSONArray;
import org.json.JSONException;

import com.velbevik.boilerplate.utils.AppLogger;

public class PatternCategoryManager implements AppLogger {
	public static class PrefKeys {
		public static final String patternsJsonKey = "PATTERNS_DATA_JSON_SHARED_PREFS";

		private PrefKeys() {
		}
	}

	public static final String patternsExtractedKey = "IS_BACKGROUND_PATTERNS_EXTRACTED_FOR_PATTERNS_MANAGER";
	public static PatternCategoryManager instance;
	public Context context;
	public ArrayList<JKPatternCategory> categories = new ArrayList<>();

	private PatternCategoryManager(Context c) {
		if (c instanceof Activity) {
			context = c.getApplicationContext();
		} else {
			context = c;
		}

		loadConfiguration();
	}

	/**
	 * Each array element goes through JKPatternCategory.from, and an element that throws
	 * JSONException is skipped. A malformed third entry out of five therefore yields four
	 * categories, in their original order.
	 */
	private ArrayList<JKPatternCategory> parseCategories(JSONArray response) {
		ArrayList<JKPatternCategory> categories = new ArrayList<>();
		for (int i = 0; i < response.length(); ++i) {
			try {
				categories.add(JKPatternCategory.from(response.getJSONObject(i)));
			} catch (JSONException e) {

			}
		}
		return categories;
	}

	public static PatternCategoryManager getInstance(Context c) {
		if (instance != null) return instance;
		instance = new PatternCategoryManager(c);
		return instance;
	}

	@Override
	public void logInfo(final String msg) {
		StickerUtils.logInfo(getClass().getSimpleName(), msg);
	}

	@Override
	public void logWarning(final String msg) {
		StickerUtils.logWarning(getClass().getSimpleName(), msg);
	}

	@Override
	public void logError(final String msg) {
		StickerUtils.logError(getClass().getSimpleName(), msg);
	}

	/**
	 * Returns the live list. loadConfiguration clears and refills this same object, so a list
	 * obtained earlier reflects a later reload.
	 */
	public ArrayList<JKPatternCategory> getCategories() {
		return categories;
	}

	/**
	 * Linear scan that returns the first category whose id matches, or null when none does.
	 */
	public JKPatternCategory findCategoryById(long id) {
		for (JKPatternCategory category : categories) {
			if (category.getId() == id) {
				return category;
			}
		}
		return null;
	}

	public void loadConfiguration() {
		if (categories == null)
			categories = new ArrayList<>();

		categories.clear();

		final String configurationJson = StickerUtils.readAssetFile(context, "custom_sticker/editor" + File.separator + "patterns" + File.separator + "configuration.json");
		StickerUtils.putPrefString(context, PrefKeys.patternsJsonKey, configurationJson);

		// If the text is not a JSON array, the exception is swallowed and categories stays empty
		// after the clear above.
		try {
			final JSONArray response = new JSONArray(configurationJson);
			categories.addAll(parseCategories(response));
		} catch (JSONException e) {

		}
	}
}
