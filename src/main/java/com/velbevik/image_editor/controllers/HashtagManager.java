/*
 * Keeps one process-wide, name-sorted list of hashtags. getInstance builds the single instance on
 * its first call, and the constructor runs loadHashtags. That method reads a comma-separated
 * string from preferences and falls back to the bundled hashtags string array when the string
 * yields nothing. The static parseHashtags turns any comma-separated string into hashtag objects
 * on its own, without touching the stored list.
 */
package com.velbevik.image_editor.controllers;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.stickermodel.JKHashtag;
import krk.joker.jokerkeyboard.whatsstk.StickerUtils;

import com.velbevik.boilerplate.utils.AppLogger;

public class HashtagManager implements AppLogger {

	private static final String hashtagsPrefsKey = "HASHTAGS_DATA_SHARED_PREFS_KEY";
	public static HashtagManager instance;
	public Context context;
	private ArrayList<JKHashtag> hashtags;

	/**
	 * An Activity is swapped for its application context, because the instance lives in a static
	 * field and would otherwise keep the Activity alive after it is destroyed.
	 */
	private HashtagManager(Context c) {
		if (c instanceof Activity) {
			context = c.getApplicationContext();
		} else {
			context = c;
		}

		hashtags = new ArrayList<>();

		loadHashtags();
	}

	/**
	 * Null or empty input gives an empty list. String.split drops trailing empty pieces, so
	 * "fun,art," yields two hashtags, while pieces are neither trimmed nor length-checked here.
	 */
	public static ArrayList<JKHashtag> parseHashtags(String hashtagsCSV) {
		ArrayList<JKHashtag> hashtagObjects = new ArrayList<>();
		if (!TextUtils.isEmpty(hashtagsCSV)) {
			final String[] hashtags = hashtagsCSV.split(",");
			for (String hashtag : hashtags) {
				hashtagObjects.add(JKHashtag.from(hashtag));
			}
		}
		return hashtagObjects;
	}

	public static HashtagManager getInstance(Context c) {
		if (instance != null) return instance;
		instance = new HashtagManager(c);
		return instance;
	}

	private void loadHashtags() {
		hashtags.clear();

		String hashtagsCSV = StickerUtils.getPrefString(context, hashtagsPrefsKey, null);
		if(hashtagsCSV != null) {
			final String[] csv = hashtagsCSV.split(",");
			for (String hashtagName : csv) {
				// Names shorter than two characters are dropped, and contains relies on JKHashtag
				// equality to skip repeats. For "a,fun,fun,Art", "a" goes, the second "fun" is
				// skipped if JKHashtag equality matches equal names, and sorting then gives Art,
				// fun.
				if(hashtagName.length() >= 2) {
					JKHashtag newHashtag = new JKHashtag(hashtagName);
					if (!hashtags.contains(newHashtag)) {
						hashtags.add(newHashtag);
					}
				}
			}
		}

		// The resource array is read only when preferences produced no usable name, and its
		// entries bypass the length and duplicate checks above.
		if(hashtags.size() == 0) {
			final String[] hashtagsResource = context.getResources().getStringArray(R.array.hashtags);
			for (String hashtagName : hashtagsResource) {
				hashtags.add(new JKHashtag(hashtagName));
			}
		}

		Collections.sort(hashtags, new HashtagNameComparator());
	}


	public class HashtagNameComparator implements Comparator<JKHashtag> {
		@Override
		public int compare(JKHashtag o1, JKHashtag o2) {
			// Case-insensitive comparison, so "apple" sorts before "Zoo" even though 'Z' precedes
			// 'a' in plain string order.
			return o1.getName().compareToIgnoreCase(o2.getName());
		}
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

}
