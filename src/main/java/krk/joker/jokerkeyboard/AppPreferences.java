/*
 * Reads and writes app settings in the default SharedPreferences. Getters read fixed keys with
 * fallbacks, and setters write through the single Editor created in the constructor, then commit
 * it. The removeAdsBtnShown field is the fallback for both remove-ads getters.
 */
package krk.joker.jokerkeyboard;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * Storing all the preferences of this application
 */
public class AppPreferences {
	public int defaultClickCount = 2, defaultTotalClickCount = 2;
	public SharedPreferences preferences;
	public SharedPreferences.Editor editor;
	public boolean adsEnabled = true, removeAdsBtnShown = false, removeAdsPurchased = false, isFreeDefault = false;

	public AppPreferences(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		editor = preferences.edit();
	}

	public int getClickCount() {
		return preferences.getInt("ClickCount", 6);
	}

	public int getTotalClickCount() {
		return preferences.getInt("TotalClickCount", 0);
	}

	public boolean isPremiumConcept() {
		return preferences.getBoolean("isPremiumConcept", false);
	}

	public boolean isRemoveAdsBtnShow() {
		return preferences.getBoolean("isRemoveAdsBtnShow",
				removeAdsBtnShown);
	}

	public boolean isRemoveAdsPurchased() {
		// Falls back to the removeAdsBtnShown field, which is false unless changed, until
		// setRemoveAdsPurchased has stored a value.
		return preferences.getBoolean("isremoveads", removeAdsBtnShown);
	}

	/**
	 * Ads stay off only once the remove-ads purchase is recorded under "isremoveads".
	 */
	public boolean isAdFree() {
		return isRemoveAdsPurchased();
	}



	public boolean isFree(String select) {
		// Matches only these three spellings, so "fRee" gives false, and a null select throws
		// NullPointerException.
		if (select.equals("Free") || select.equals("free")||select.equals("FREE")) {
			return true;
		} else {
			return false;
		}
	}

	public void incrementTotalClickCount() {
		// This is a read-modify-write: with nothing stored yet, getTotalClickCount returns 0, so
		// the first call stores 1.
		editor.putInt("TotalClickCount", getTotalClickCount() + 1);
		editor.commit();
		editor.apply();
	}

	public void setRemoveAdsPurchased(boolean purchased) {
		editor.putBoolean("isremoveads", purchased);
		editor.commit();
		editor.apply();
	}

	public void setRemoveAdsBtnShow(boolean enable) {
		editor.putBoolean("isRemoveAdsBtnShow", enable);
		editor.commit();
	}
}
