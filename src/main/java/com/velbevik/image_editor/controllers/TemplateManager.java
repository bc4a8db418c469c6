/*
 * Loads template categories once per process and splits them into instant templates and ordinary
 * templates, each searchable by id. getInstance builds the single instance on its first call, and
 * the constructor takes the categories from loadCategories and sorts each into one of two lists by
 * isInstantTemplate. loadCategories prefers JSON cached in preferences. When that cache is empty,
 * it reads the bundled configuration asset and caches it, so later launches read preferences
 * rather than the asset.
 */
package com.velbevik.image_editor.controllers;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

import krk.joker.jokerkeyboard.stickermodel.JKTemplateCategory;
import krk.joker.jokerkeyboard.whatsstk.StickerUtils;

import org.json.JSONArray;
import org.json.JSONException;

import com.velbevik.boilerplate.utils.AppLogger;
import com.velbevik.boilerplate.utils.AppStorage;

public class TemplateManager implements AppLogger {
	public static class PrefKeys {
		public static final String templatesJsonKey = "TEMPLATE_CATEGORIES_JSON_SHARED_PREFS";
		private PrefKeys() {
		}
	}

	public static TemplateManager instance;
	public Context context;
	public ArrayList<JKTemplateCategory> instantTemplates;
	public ArrayList<JKTemplateCategory> templates;

	private TemplateManager(Context c) {
		if (c instanceof Activity) {
			context = c.getApplicationContext();
		} else {
			context = c;
		}

		templates = new ArrayList<>();
		instantTemplates = new ArrayList<>();

		isTemplateDirEmpty();

		final ArrayList<JKTemplateCategory> categories = loadCategories();
		// Each category lands in exactly one list, so an instant category is found only by
		// findInstantCategoryById and any other only by findTemplateCategoryById.
		for (JKTemplateCategory category : categories) {
			if (category.isInstantTemplate()) {
				instantTemplates.add(category);
			} else {
				templates.add(category);
			}
		}
	}

	/**
	 * Elements that throw JSONException are skipped, and unlike the tagged-image parsers, repeated
	 * entries are kept.
	 */
	private ArrayList<JKTemplateCategory> parseCategories(JSONArray response) {
		ArrayList<JKTemplateCategory> categories = new ArrayList<>();
		for (int i = 0; i < response.length(); ++i) {
			try {
				categories.add(JKTemplateCategory.from(response.getJSONObject(i)));
			} catch (JSONException e) {

			}
		}
		return categories;
	}

	public static TemplateManager getInstance(Context c) {
		if (instance != null) return instance;
		instance = new TemplateManager(c);
		return instance;
	}

	private ArrayList<JKTemplateCategory> loadCategories() {
		String templatesJson = StickerUtils.getPrefString(context, PrefKeys.templatesJsonKey, null);
		if (TextUtils.isEmpty(templatesJson)) {
			templatesJson = StickerUtils.readAssetFile(context, "custom_sticker/editor" + File.separator + "templates" + File.separator + "configuration.json");
			StickerUtils.putPrefString(context, PrefKeys.templatesJsonKey, templatesJson);
		}

		// Text that is not a JSON array gives an empty list, so both template lists stay empty.
		try {
			final JSONArray response = new JSONArray(templatesJson);
			return parseCategories(response);
		} catch (JSONException e) {
		}
		return new ArrayList<>();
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

	public JKTemplateCategory findInstantCategoryById(long id) {
		for (JKTemplateCategory category : instantTemplates) {
			if (category.getId() == id) {
				return category;
			}
		}
		return null;
	}

	public ArrayList<JKTemplateCategory> getTemplates() {
		return templates;
	}

	public JKTemplateCategory findTemplateCategoryById(long id) {
		for (JKTemplateCategory category : templates) {
			if (category.getId() == id) {
				return category;
			}
		}
		return null;
	}

	/**
	 * File.list returns null when the template directory does not exist or cannot be read, and
	 * that case counts as empty, the same as a directory with no entries.
	 */
	public boolean isTemplateDirEmpty() {
		String[] files = AppStorage.getTemplateDir().list();
		return files == null || files.length == 0;
	}
}
