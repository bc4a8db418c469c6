/*
 * Holds tagged-image categories, persons and keywords read from preferences, and trims the
 * thumbnail disk cache at most once per twelve hours. getInstance builds the single instance on
 * its first call; the constructor loads categories, then persons, then keywords, each from its own
 * preference key. Every load method clears its list in place and refills it, so lists handed out
 * earlier see the new contents. A missing or empty preference leaves its list empty. The cache
 * trim and its recency check share the lastRemovedKey timestamp, held in milliseconds since the
 * epoch.
 */
package com.velbevik.image_editor.controllers;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import krk.joker.jokerkeyboard.stickermodel.JKTaggedImageCategory;
import krk.joker.jokerkeyboard.stickermodel.JKTaggedImagePerson;
import krk.joker.jokerkeyboard.whatsstk.StickerUtils;

import org.json.JSONArray;
import org.json.JSONException;

import com.velbevik.boilerplate.utils.AppLogger;
import com.velbevik.boilerplate.utils.AppStorage;

public class TaggedImageManager implements AppLogger {
	public static class PrefKeys {
		public static final String categoriesJsonKey = "TAGGED_IMAGE_CATEGORIES_JSON_SHARED_PREFS";
		public static final String keywordsCsvKey = "TAGGED_IMAGE_KEYWORDS_CSV_SHARED_PREFS";
		public static final String personsJsonKey = "TAGGED_IMAGE_PERSONS_JSON_SHARED_PREFS";
		public static final String lastRemovedKey = "TAGGED_IMAGES_THUMBNAILS_DISK_CACHE_LAST_REMOVED_AT";

		private PrefKeys() {
		}
	}

	public static TaggedImageManager instance;
	public Context context;
	public ArrayList<JKTaggedImageCategory> categories;
	public ArrayList<String> keywords;
	public ArrayList<JKTaggedImagePerson> persons;

	private TaggedImageManager(Context c) {
		if (c instanceof Activity) {
			context = c.getApplicationContext();
		} else {
			context = c;
		}

		loadCategories();
		loadPersons();
		loadKeywords();
	}

	/**
	 * Malformed elements are skipped, and an element equal to one already collected is not added
	 * again, so repeats keep the position of their first occurrence.
	 */
	private ArrayList<JKTaggedImageCategory> parseCategories(JSONArray response) {
		ArrayList<JKTaggedImageCategory> categories = new ArrayList<>();
		for (int i = 0; i < response.length(); ++i) {
			try {
				final JKTaggedImageCategory newCategory = JKTaggedImageCategory.from(response.getJSONObject(i));
				if (!categories.contains(newCategory)) {
					categories.add(newCategory);
				}
			} catch (JSONException e) {

			}
		}
		return categories;
	}

	/**
	 * Follows the same rules as parseCategories: elements that fail to parse are skipped, and
	 * repeats by JKTaggedImagePerson equality are dropped.
	 */
	private ArrayList<JKTaggedImagePerson> parsePersons(JSONArray response) {
		ArrayList<JKTaggedImagePerson> persons = new ArrayList<>();
		for (int i = 0; i < response.length(); ++i) {
			try {
				final JKTaggedImagePerson newPerson = JKTaggedImagePerson.from(response.getJSONObject(i));
				if (!persons.contains(newPerson)) {
					persons.add(newPerson);
				}
			} catch (JSONException e) {

			}
		}
		return persons;
	}

	public static TaggedImageManager getInstance(Context c) {
		if (instance != null) return instance;
		instance = new TaggedImageManager(c);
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


	public ArrayList<JKTaggedImagePerson> getPersons() {
		return persons;
	}

	public void loadCategories() {
		if (categories == null)
			categories = new ArrayList<>();

		categories.clear();

		String categoriesJson = StickerUtils.getPrefString(context, PrefKeys.categoriesJsonKey, null);

		if (!TextUtils.isEmpty(categoriesJson)) {
			try {
				final JSONArray response = new JSONArray(categoriesJson);
				categories.addAll(parseCategories(response));
			} catch (JSONException e) {
			}
		}
	}

	public void loadKeywords() {
		if (keywords == null)
			keywords = new ArrayList<>();

		keywords.clear();

		String keywordsCSV = StickerUtils.getPrefString(context, PrefKeys.keywordsCsvKey, null);

		if (!TextUtils.isEmpty(keywordsCSV)) {
			final String[] csv = keywordsCSV.split(",");
			for (String keyword : csv) {
				// The duplicate check is exact String equality, so "Cat" and "cat" both stay while
				// a second "cat" is dropped. Pieces are not trimmed, so " cat" counts as a
				// distinct keyword.
				if (!keywords.contains(keyword)) {
					keywords.add(keyword);
				}
			}
		}
	}

	public void loadPersons() {
		if (persons == null)
			persons = new ArrayList<>();

		persons.clear();

		String personsJson = StickerUtils.getPrefString(context, PrefKeys.personsJsonKey, null);

		if (!TextUtils.isEmpty(personsJson)) {
			try {
				final JSONArray response = new JSONArray(personsJson);
				persons.addAll(parsePersons(response));
			} catch (JSONException e) {
			}
		}
	}

	// True when the thumbnail cache was trimmed within the last 12 hours
	public boolean isDiskCacheTrimmedRecently() {
		// A stored 0 means no trim has been recorded yet. 43200000 ms is 12 × 60 × 60 × 1000.
		final long lastRemovedAt = StickerUtils.getPrefLong(context, PrefKeys.lastRemovedKey, 0L);
		return lastRemovedAt != 0L && new Date().getTime() - lastRemovedAt <= 43200000L;
	}

	public void trimDiskCache() {
		try {
			if (isDiskCacheTrimmedRecently()) {
				logError("isDiskCacheTrimmingCheckedAlready: Checked already true");
				return;
			}

			// Files last modified more than 12 hours before now are eligible; with now at 50000000
			// ms, the cutoff is 6800000.
			final long toDeleteBefore = new Date().getTime() - 43200000L;

			File cacheDir = AppStorage.getThumbnailCacheDir();
			File[] files = cacheDir.listFiles();
			// listFiles returns null when the path is not a readable directory. Deletion runs only
			// when more than ten entries exist, so a directory of 11 files with 3 stale ones drops
			// to 8, while a directory of 10 stale files is left untouched.
			if (files != null && files.length > 10) {
				for (File f : files) {
					final long lastModified = f.lastModified();
					if (lastModified < toDeleteBefore) {
						logError("This file should be deleted : " + f.getName() + " : " + lastModified);
						f.delete();
					}
				}
			}
			// The timestamp is written even when nothing was deleted, which defers the next trim
			// by 12 hours. An exception thrown before this line skips the write, so the next call
			// tries again.
			StickerUtils.putPrefLong(context, PrefKeys.lastRemovedKey, new Date().getTime());
		} catch (Exception e) {
		}
	}
}
