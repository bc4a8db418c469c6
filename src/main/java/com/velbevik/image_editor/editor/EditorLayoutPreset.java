/*
 * Canvas layout presets, each giving an aspect ratio, an orientation, a display label and a
 * preview image from the app assets. getCategories names the category tabs and getItemsForCategory
 * filters presets by tab name, while from parses a stored constant name back into a preset.
 * initEditor applies a preset by calling setAspectRatio on the editor.
 */
package com.velbevik.image_editor.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.velbevik.boilerplate.utils.JKOrientation;

import java.io.InputStream;
import java.util.ArrayList;

public enum EditorLayoutPreset {
	BASIC_IMAGE_SQUARE,
	BASIC_IMAGE_PORTRAIT,
	BASIC_IMAGE_LANDSCAPE,
	FACEBOOK_PROFILE_PICTURE,
	FACEBOOK_COVER_IMAGE,
	FACEBOOK_POST_SQUARE,
	FACEBOOK_POST_PORTRAIT,
	FACEBOOK_POST_LANDSCAPE;

	/**
	 * Filters by exclusion: "Basic" gives the three basic presets, "Facebook" the four Facebook
	 * ones, and any other name, such as "WhatsApp" from getCategories, gives all seven.
	 * FACEBOOK_POST_SQUARE appears in none of these lists.
	 */
	public static ArrayList<EditorLayoutPreset> getItemsForCategory(String categoryName) {
		ArrayList<EditorLayoutPreset> categoryItems = new ArrayList<>();
		if (!"Facebook".equals(categoryName)) {
			categoryItems.add(BASIC_IMAGE_PORTRAIT);
			categoryItems.add(BASIC_IMAGE_LANDSCAPE);
			categoryItems.add(BASIC_IMAGE_SQUARE);
		}

		if (!"Basic".equals(categoryName)) {
			categoryItems.add(FACEBOOK_PROFILE_PICTURE);
			categoryItems.add(FACEBOOK_POST_PORTRAIT);
			categoryItems.add(FACEBOOK_POST_LANDSCAPE);
			categoryItems.add(FACEBOOK_COVER_IMAGE);
		}
		return categoryItems;
	}

	/**
	 * Fixed tab names in display order; only "Basic" and "Facebook" narrow the items in
	 * getItemsForCategory.
	 */
	public static ArrayList<String> getCategories() {
		ArrayList<String> categoryNames = new ArrayList<>();
		categoryNames.add("Basic");
		categoryNames.add("Facebook");
		categoryNames.add("WhatsApp");
		return categoryNames;
	}

	public JKOrientation getOrientation() {
		// Only the two portrait presets report PORTRAIT; the squares, the cover and the profile
		// picture fall through to LANDSCAPE.
		switch (this) {
			case BASIC_IMAGE_PORTRAIT:
			case FACEBOOK_POST_PORTRAIT:
				return JKOrientation.PORTRAIT;
		}
		return JKOrientation.LANDSCAPE;
	}

	public Bitmap getPreviewImage(Context context) {
		Bitmap previewImage = null;
		try {
			// The asset path is built from the constant name, e.g.
			// editor/layoutPresets/BASIC_IMAGE_SQUARE.jpg.
			String imageFileName = "editor/layoutPresets/" + name() + ".jpg";
			InputStream imageStream = context.getAssets().open(imageFileName);
			previewImage = BitmapFactory.decodeStream(imageStream);
			imageStream.close();
		} catch (Exception e) {
		}
		// Any failure to open or decode the asset leaves null, so callers must handle a missing
		// preview.
		return previewImage;
	}

	public void initEditor(Editor editor){
		switch(this){
			case BASIC_IMAGE_SQUARE:
				// Ratios are width:height strings: squares and the profile picture use "1:1",
				// portraits "3:4", and landscapes and the cover "4:3".
				editor.setAspectRatio("1:1");
				break;
			case BASIC_IMAGE_PORTRAIT:
				editor.setAspectRatio("3:4");
				break;
			case BASIC_IMAGE_LANDSCAPE:
				editor.setAspectRatio("4:3");
				break;
			case FACEBOOK_PROFILE_PICTURE:
				editor.setAspectRatio("1:1");
				break;
			case FACEBOOK_COVER_IMAGE:
				editor.setAspectRatio("4:3");
				break;
			case FACEBOOK_POST_SQUARE:
				editor.setAspectRatio("1:1");
				break;
			case FACEBOOK_POST_PORTRAIT:
				editor.setAspectRatio("3:4");
				break;
			case FACEBOOK_POST_LANDSCAPE:
				editor.setAspectRatio("4:3");
				break;
		}
	}

	public static EditorLayoutPreset from(String value){
		// Exact, case-sensitive match on the constant name; anything else returns null, and a null
		// value throws.
		switch(value){
			case "BASIC_IMAGE_LANDSCAPE":
				return BASIC_IMAGE_LANDSCAPE;
			case "BASIC_IMAGE_PORTRAIT":
				return BASIC_IMAGE_PORTRAIT;
			case "FACEBOOK_COVER_IMAGE":
				return FACEBOOK_COVER_IMAGE;
			case "BASIC_IMAGE_SQUARE":
				return BASIC_IMAGE_SQUARE;
			case "FACEBOOK_POST_PORTRAIT":
				return FACEBOOK_POST_PORTRAIT;
			case "FACEBOOK_PROFILE_PICTURE":
				return FACEBOOK_PROFILE_PICTURE;
			case "FACEBOOK_POST_SQUARE":
				return FACEBOOK_POST_SQUARE;
			case "FACEBOOK_POST_LANDSCAPE":
				return FACEBOOK_POST_LANDSCAPE;
		}
		return null;
	}

	@Override
	public String toString() {
		// Returns human-readable labels rather than constant names, so from cannot parse them; use
		// name() where the value must be parsed back.
		switch (this){
			case BASIC_IMAGE_SQUARE:
				return "Square";
			case BASIC_IMAGE_PORTRAIT:
				return "Portrait";
			case BASIC_IMAGE_LANDSCAPE:
				return "Landscape";
			case FACEBOOK_PROFILE_PICTURE:
				return "Profile Picture";
			case FACEBOOK_COVER_IMAGE:
				return "Cover Image";
			case FACEBOOK_POST_SQUARE:
				return "Post - Square";
			case FACEBOOK_POST_PORTRAIT:
				return "Post - Portrait";
			case FACEBOOK_POST_LANDSCAPE:
				return "Post - Landscape";

		}
		return "";
	}
}
