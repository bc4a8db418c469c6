/*
 * Builds the keyboard's main settings screen. onCreate loads the default shared preferences and
 * connects the navigation rows to onClick. It then calls one setup method per toggle row; each
 * loads the stored value into a checkbox, and for sound and vibration also into a seek bar, and
 * writes changes back through DiyPrefs. Toggle-row taps and cache clearing pass through a tap
 * counter that shows a full-screen ad at a fixed interval, using the network chosen by the
 * "SettingFull" preference. A search field and its show-keyboard button share the searchActive
 * flag.
 */
package krk.joker.jokerkeyboard.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import krk.joker.jokerkeyboard.AdManager;
import krk.joker.jokerkeyboard.AppPreferences;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.about.JKAboutUsActivity;
import krk.joker.jokerkeyboard.diy.DiyPrefs;
import krk.joker.jokerkeyboard.ui.KeyboardMainActivity;
import krk.joker.jokerkeyboard.ui.setting.JKLanguageManageActivity;
import krk.joker.jokerkeyboard.utils.CacheUtils;
import krk.joker.jokerkeyboard.utils.ListUtils;
import krk.joker.jokerkeyboard.utils.Logger;
import helper.ConsentChecker;

public class JKSettingsMainActivity extends AppCompatActivity
		implements View.OnClickListener {

	private static final String TAG = "SettingsMainActivity";
	public SeekBar vibrateSeekBar,soundSeekBar;
	public RelativeLayout vibrateLayout;
	public RelativeLayout soundLayout;
	public RelativeLayout autoCapLayout;
	public RelativeLayout popupLayout;
	public RelativeLayout advancedLayout;
	public CheckBox vibrateCheckBox;
	public CheckBox soundCheckBox;
	public CheckBox autoCapCheckBox;
	public CheckBox popupCheckBox;
	public SharedPreferences prefs;
	/**
	 * Read from the "isFromKb" intent extra in onCreate; onBackPressed uses it to decide whether
	 * to reopen KeyboardMainActivity.
	 */
	public boolean openedFromKeyboard = false;
	/**
	 * One editor taken from prefs in onCreate and reused by both ad methods to store their
	 * alternation flags.
	 */
	public SharedPreferences.Editor prefsEditor;
	public AdManager adManager;
	/**
	 * Holds the running total of counted taps and the interval that countAndMaybeShowFullAd
	 * divides it by.
	 */
	public AppPreferences adCounter;
	public EditText searchEditText;
	public ImageView backButton,showKeyboardButton;
	/**
	 * True from showKeyboardAndFocusSearch until the next hideKeyboardAndClearFocus, so a second
	 * show request is ignored while the search is open.
	 */
	public boolean searchActive = false;

	/**
	 * The test runs before the increment. With an interval of 3, the ad shows whenever the stored
	 * total reads 0, 3, 6 and so on, and the total then moves on by one.
	 */
	private void countAndMaybeShowFullAd() {
		if (this.adCounter.getTotalClickCount() % this.adCounter.getClickCount() == 0) {
			showFullAd();
		}
		this.adCounter.incrementTotalClickCount();
	}

	/**
	 * Static entry point so the anonymous row listeners can count a tap on the enclosing activity.
	 */
	public static void handleSettingTap(JKSettingsMainActivity activity) {
		activity.countAndMaybeShowFullAd();
	}

	/**
	 * Static entry point used by the consent callback below.
	 */
	public static void hideSearchKeyboard(JKSettingsMainActivity activity) {
		activity.hideKeyboardAndClearFocus();
	}

	/**
	 * When ConsentChecker reports that ads are not allowed, the callback collapses the search
	 * field and its keyboard; the country value is not used.
	 */
	private void checkConsent() {
		new ConsentChecker(this).check(new ConsentChecker.ConsentCallback() {
			@Override
			public void onResult(boolean allowedAd, int country) {
				if (!allowedAd) {
					JKSettingsMainActivity.hideSearchKeyboard(JKSettingsMainActivity.this);
				}
			}
		});
	}

	/**
	 * Preloads the full-screen ad for the network named by "SettingFull". The default "none" and
	 * any other value preload nothing, which matches showFullAd doing nothing for the same values.
	 */
	private void loadFullAd() {
		if (this.prefs.getString("SettingFull", "none").equals("admob")) {
			this.adManager.scheduleAdmobPreload(this, this);
		} else if (this.prefs.getString("SettingFull", "none").equals("adx")) {
			this.adManager.scheduleAdxPreload(this, this);
		} else if (this.prefs.getString("SettingFull", "none").equals("ad-adx")) {
			// Mixed mode preloads both networks
			this.adManager.scheduleAdmobPreload(this, this);
			this.adManager.scheduleAdxPreload(this, this);
		}
	}

	/**
	 * Fills the container with a native ad chosen by "SettingBanner". "ad-adx" alternates networks
	 * through the "SettingBannerAds" flag. It defaults to true, so the first load uses admob and
	 * stores false, and the next load uses adx and stores true.
	 */
	private void showBannerAd(RelativeLayout relativeLayout) {
		if (this.prefs.getString("SettingBanner", "none").equals("admob")) {
			this.adManager.loadAdmobNativeFull(getApplicationContext(), this, relativeLayout, true);
		} else if (this.prefs.getString("SettingBanner", "none").equals("adx")) {
			this.adManager.loadAdxNativeFull(getApplicationContext(), this, relativeLayout, true);
		} else if (this.prefs.getString("SettingBanner", "none").equals("ad-adx")) {
			if (this.prefs.getBoolean("SettingBannerAds", true)) {
				this.prefsEditor.putBoolean("SettingBannerAds", false);
				this.adManager.loadAdmobNativeFull(getApplicationContext(), this, relativeLayout, true);
			} else {
				this.prefsEditor.putBoolean("SettingBannerAds", true);
				this.adManager.loadAdxNativeFull(getApplicationContext(), this, relativeLayout, true);
			}
			this.prefsEditor.commit();
			this.prefsEditor.apply();
		} else {
			// Any other banner setting leaves the container empty and collapsed: transparent
			// background, no child views, GONE.
			relativeLayout.setBackgroundColor(0);
			relativeLayout.removeAllViews();
			relativeLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the ad that loadFullAd preloaded for the same "SettingFull" value; other values show
	 * nothing.
	 */
	private void showFullAd() {
		if (this.prefs.getString("SettingFull", "none").equals("admob")) {
			this.adManager.postAdmobPreload();
		} else if (this.prefs.getString("SettingFull", "none").equals("adx")) {
			this.adManager.postAdxPreload();
		} else if (this.prefs.getString("SettingFull", "none").equals("ad-adx")) {
			// Mixed mode alternates between the two networks on each call
			if (this.prefs.getBoolean("SettingFullAds", true)) {
				this.prefsEditor.putBoolean("SettingFullAds", false);
				this.adManager.postAdmobPreload();
			} else {
				this.prefsEditor.putBoolean("SettingFullAds", true);
				this.adManager.postAdxPreload();
			}
			this.prefsEditor.commit();
			this.prefsEditor.apply();
		}
	}

	/**
	 * Opens the store listing for this app's own package through a market details URI in a new
	 * task. If nothing can handle the intent, the exception is logged and the screen stays as it
	 * is.
	 */
	@SuppressLint("WrongConstant")
	private void openStoreListing(Context context) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			Logger.error("SettingsMainActivity", "Could not launch Store search!", e);
		}
	}

	/**
	 * Auto-capitalisation defaults to on when the key has never been stored.
	 */
	public void setupAutoCapSetting() {
		this.autoCapLayout = (RelativeLayout) findViewById(R.id.rl_auto_cap);
		this.autoCapCheckBox = (CheckBox) findViewById(R.id.autoCapOnOffchk);
		String prefKey = getResources().getString(R.string.pref_key_auto_capitalize);
		boolean checked = true;
		CheckBox checkBox;
		// Both branches use the same checkbox; only the checked value differs.
		if (DiyPrefs.getBoolean(this,prefKey, true)) {
			checkBox = this.autoCapCheckBox;
		} else {
			checkBox = this.autoCapCheckBox;
			checked = false;
		}
		checkBox.setChecked(checked);
		// setChecked in the row handler also fires this listener, so a row tap stores the same
		// value a second time.
		this.autoCapCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				DiyPrefs.putBoolean(JKSettingsMainActivity.this, JKSettingsMainActivity.this.getResources().getString(R.string.pref_key_auto_capitalize), isChecked);
			}
		});
		// A tap anywhere on the row counts toward the ad interval, then inverts the stored value
		// and the checkbox together.
		this.autoCapLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				JKSettingsMainActivity.handleSettingTap(JKSettingsMainActivity.this);
				boolean isChecked = true;
				if (JKSettingsMainActivity.this.autoCapCheckBox.isChecked()) {
					AppCompatActivity settingsMainActivity = JKSettingsMainActivity.this;
					DiyPrefs.putBoolean(settingsMainActivity, settingsMainActivity.getResources().getString(R.string.pref_key_auto_capitalize), false);
					isChecked = false;
				} else {
					AppCompatActivity settingsMainActivity = JKSettingsMainActivity.this;
					DiyPrefs.putBoolean(settingsMainActivity, settingsMainActivity.getResources().getString(R.string.pref_key_auto_capitalize), true);
				}
				JKSettingsMainActivity.this.autoCapCheckBox.setChecked(isChecked);
			}
		});
	}

	public void setupPopupSetting() {
		this.popupLayout = (RelativeLayout) findViewById(R.id.rl_popup);
		this.popupCheckBox = (CheckBox) findViewById(R.id.popupOnOffchk);
		Resources resources = getResources();
		String string = resources.getString(R.string.pref_key_popup_on);
		// The default for a missing key comes from a resource boolean instead of a literal.
		boolean defaultPopupOn = resources.getBoolean(R.bool.config_default_key_preview_popup);
		boolean checked = true;
		CheckBox checkBox;
		if (DiyPrefs.getBoolean(this, string, defaultPopupOn)) {
			checkBox = this.popupCheckBox;
		} else {
			checkBox = this.popupCheckBox;
			checked = false;
		}
		checkBox.setChecked(checked);
		this.popupCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				DiyPrefs.putBoolean(JKSettingsMainActivity.this, JKSettingsMainActivity.this.getResources().getString(R.string.pref_key_popup_on), isChecked);
			}
		});
		this.popupLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				JKSettingsMainActivity.handleSettingTap(JKSettingsMainActivity.this);
				boolean isChecked = true;
				if (JKSettingsMainActivity.this.popupCheckBox.isChecked()) {
					AppCompatActivity settingsMainActivity = JKSettingsMainActivity.this;
					DiyPrefs.putBoolean(settingsMainActivity, settingsMainActivity.getResources().getString(R.string.pref_key_popup_on), false);
					isChecked = false;
				} else {
					AppCompatActivity settingsMainActivity = JKSettingsMainActivity.this;
					DiyPrefs.putBoolean(settingsMainActivity, settingsMainActivity.getResources().getString(R.string.pref_key_popup_on), true);
				}
				JKSettingsMainActivity.this.popupCheckBox.setChecked(isChecked);
			}
		});
	}

	/**
	 * The volume is stored as a float fraction, and the seek bar shows it times 100. The default
	 * 0.3 gives progress 30, and releasing the bar at 45 stores 0.45.
	 */
	public void setupSoundSetting() {
		this.soundLayout = (RelativeLayout) findViewById(R.id.rl_sound);
		this.soundSeekBar = (SeekBar) findViewById(R.id.sb_sound);
		this.soundCheckBox = (CheckBox) findViewById(R.id.soundOnOffchk);
		this.soundSeekBar.setProgress((int) (DiyPrefs.getFloat(this, getResources().getString( R.string.pref_key_sound_volume), 0.3f) * 100.0f));
		this.soundSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// The value is written only when the finger lifts, so dragging does not write on
				// every step.
				float progress = JKSettingsMainActivity.this.soundSeekBar.getProgress() / 100.0f;
				AppCompatActivity settingsMainActivity = JKSettingsMainActivity.this;
				DiyPrefs.putFloat(settingsMainActivity, settingsMainActivity.getResources().getString(R.string.pref_key_sound_volume), progress);
			}
		});
		Resources resources = getResources();
		// When sound is off, the seek bar is dimmed to 0.3 alpha and disabled, so the volume
		// cannot be changed until sound is enabled again.
		if (DiyPrefs.getBoolean(this, resources.getString(R.string.pref_key_sound_enabled), resources.getBoolean(R.bool.config_default_sound_enabled))) {
			this.soundCheckBox.setChecked(true);
			this.soundSeekBar.setAlpha(1.0f);
			this.soundSeekBar.setEnabled(true);
		} else {
			this.soundCheckBox.setChecked(false);
			this.soundSeekBar.setAlpha(0.3f);
			this.soundSeekBar.setEnabled(false);
		}

		// A direct checkbox change only stores the flag; the seek bar's alpha and enabled state
		// are updated by the row tap handler.
		this.soundCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				DiyPrefs.putBoolean(JKSettingsMainActivity.this, JKSettingsMainActivity.this.getResources().getString(R.string.pref_key_sound_enabled), isChecked);
			}
		});
		this.soundLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				JKSettingsMainActivity.handleSettingTap(JKSettingsMainActivity.this);
				// isChecked ends up as the new sound state and drives setEnabled on the seek bar
				// after either branch.
				boolean isChecked = true;
				float alpha = 1.0f;
				if (JKSettingsMainActivity.this.soundCheckBox.isChecked()) {
					AppCompatActivity settingsMainActivity = JKSettingsMainActivity.this;
					DiyPrefs.putBoolean(settingsMainActivity, settingsMainActivity.getResources().getString(R.string.pref_key_sound_enabled), false);
					JKSettingsMainActivity.this.soundCheckBox.setChecked(false);
					JKSettingsMainActivity.this.soundSeekBar.setAlpha(0.3f);
					isChecked = false;
				} else {
					AppCompatActivity settingsMainActivity = JKSettingsMainActivity.this;
					DiyPrefs.putBoolean(settingsMainActivity, settingsMainActivity.getResources().getString(R.string.pref_key_sound_enabled), true);
					JKSettingsMainActivity.this.soundCheckBox.setChecked(true);
					SeekBar seekBar = JKSettingsMainActivity.this.soundSeekBar;
					alpha = 1.0f;
					seekBar.setAlpha(alpha);
				}
				JKSettingsMainActivity.this.soundSeekBar.setEnabled(isChecked);
			}
		});
	}

	/**
	 * Vibration strength is stored as the raw seek bar progress, with no scaling. A missing key
	 * gives -1, which the SeekBar clamps to its minimum.
	 */
	public void setupVibrateSetting() {
		this.vibrateLayout = (RelativeLayout) findViewById(R.id.rl_vibrate);
		this.vibrateSeekBar = (SeekBar) findViewById(R.id.sb_vibrate);
		this.vibrateCheckBox = (CheckBox) findViewById(R.id.vibrateOnOffchk);
		int vibration = DiyPrefs.getInt(this, getResources().getString( R.string.pref_key_vibration), -1);
		this.vibrateSeekBar.setProgress(vibration);
		this.vibrateSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				int progress = JKSettingsMainActivity.this.vibrateSeekBar.getProgress();
				AppCompatActivity settingsMainActivity = JKSettingsMainActivity.this;
				DiyPrefs.putInt(settingsMainActivity, settingsMainActivity.getResources().getString(R.string.pref_key_vibration), progress);
			}
		});
		Resources resources = getResources();
		// As with sound, when vibration is off the strength bar is dimmed to 0.3 alpha and
		// disabled.
		if (DiyPrefs.getBoolean(this, resources.getString(R.string.pref_key_vibration_enabled), resources.getBoolean(R.bool.config_default_vibration_enabled))) {
			this.vibrateCheckBox.setChecked(true);
			this.vibrateSeekBar.setAlpha(1.0f);
			this.vibrateSeekBar.setEnabled(true);
		} else {
			this.vibrateCheckBox.setChecked(false);
			this.vibrateSeekBar.setAlpha(0.3f);
			this.vibrateSeekBar.setEnabled(false);
		}

		this.vibrateCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				DiyPrefs.putBoolean(JKSettingsMainActivity.this, JKSettingsMainActivity.this.getResources().getString(R.string.pref_key_vibration_enabled), isChecked);
			}
		});
		// Same flow as the sound row: count the tap, invert the stored flag and checkbox, then set
		// the bar's alpha and enabled state to match.
		this.vibrateLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				JKSettingsMainActivity.handleSettingTap(JKSettingsMainActivity.this);
				boolean isChecked = true;
				float alpha = 1.0f;
				if (JKSettingsMainActivity.this.vibrateCheckBox.isChecked()) {
					AppCompatActivity settingsMainActivity = JKSettingsMainActivity.this;
					DiyPrefs.putBoolean(settingsMainActivity, settingsMainActivity.getResources().getString(R.string.pref_key_vibration_enabled), false);
					JKSettingsMainActivity.this.vibrateCheckBox.setChecked(false);
					JKSettingsMainActivity.this.vibrateSeekBar.setAlpha(0.3f);
					isChecked = false;
				} else {
					AppCompatActivity settingsMainActivity = JKSettingsMainActivity.this;
					DiyPrefs.putBoolean(settingsMainActivity, settingsMainActivity.getResources().getString(R.string.pref_key_vibration_enabled), true);
					JKSettingsMainActivity.this.vibrateCheckBox.setChecked(true);
					SeekBar seekBar = JKSettingsMainActivity.this.vibrateSeekBar;
					alpha = 1.0f;
					seekBar.setAlpha(alpha);
				}
				JKSettingsMainActivity.this.vibrateSeekBar.setEnabled(isChecked);
			}
		});
	}

	/**
	 * When opened from the keyboard, KeyboardMainActivity is brought forward with CLEAR_TOP first.
	 * In either case the full ad shows only if "ShowOnBackPressFull" is true, and the activity
	 * always finishes.
	 */
	public void onBackPressed() {
		if (this.openedFromKeyboard) {
			Intent intent = new Intent(this, KeyboardMainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			if (this.prefs.getBoolean("ShowOnBackPressFull", false)) {
				showFullAd();
			}
		} else if (this.prefs.getBoolean("ShowOnBackPressFull", false)) {
			showFullAd();
		}
		finish();
	}

	/**
	 * Cases that set an intent break to the single startActivity at the end; every other case
	 * returns, so no screen opens.
	 */
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.about_settings: //About Joker Keyboard
			intent = new Intent(this, JKAboutUsActivity.class);
			break;
		case R.id.cache_settings: //Clear Cache Joker Keyboard
			try {
				// The size is read before clearing, so the toast reports how much was freed; any
				// exception falls back to a "0 Kb" message.
				String cacheSize = CacheUtils.getCacheSize(this);
				CacheUtils.clearCache(this);
				Toast.makeText(this, cacheSize + getString(R.string.cache_clean_prompt), Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
				Toast.makeText(this, "0 Kb" + getString(R.string.cache_clean_prompt), Toast.LENGTH_SHORT).show();
			}
			// Cache clearing counts toward the ad interval just like a toggle-row tap.
			countAndMaybeShowFullAd();
			return;
		case R.id.iv_back_app_sett:
			onBackPressed();
			return;
		case R.id.iv_sett_show_kb:
			// showKeyboardAndFocusSearch checks that the keyboard is enabled again and also checks
			// searchActive.
			if(ListUtils.isKeyboardEnabled(this)) {
				showKeyboardAndFocusSearch();
			}
			return;
		case R.id.rating_settings: //Rate Joker Keyboard
				openStoreListing(this);
				return;
		case R.id.rl_adv: //Advanced Setting Joker Keyboard
			intent = new Intent(this, JKAdvancedSettingsActivity.class);
			break;
		case R.id.rl_dict: //Dictionary Setting Joker Keyboard
			// The dictionary and language rows do nothing unless ListUtils reports the keyboard as
			// enabled.
			if (ListUtils.isKeyboardEnabled(this)) {
				intent = new Intent();
				// Opens the system's user dictionary screen through its settings action string
				// instead of an activity in this app.
				intent.setAction("android.settings.USER_DICTIONARY_SETTINGS");
				break;
			} else {
				return;
			}
		case R.id.rl_language: //Language Setting Joker Keyboard
			if (ListUtils.isKeyboardEnabled(this)) {
				// Passes the same "isFromKb" extra this activity reads, set to false for this
				// path.
				intent = new Intent(this, JKLanguageManageActivity.class).putExtra("isFromKb", false);
				break;
			} else {
				return;
			}
		default:
			return;
		}
		startActivity(intent);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any failure to lock portrait orientation is ignored, and setup continues.
		try {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} catch (Exception e) {
		}
		setContentView( R.layout.jk_activity_settings);
		try {
			// A missing extra leaves the flag false, so back simply finishes this screen.
			this.openedFromKeyboard = getIntent().getBooleanExtra("isFromKb", false);
		} catch (Exception e) {
		}
		// prefs, prefsEditor, adManager and adCounter must be set here, before the setup methods
		// and ad calls below that read them.
		this.prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		this.prefsEditor = this.prefs.edit();
		this.adManager = new AdManager(getApplicationContext());
		this.adCounter = new AppPreferences(getApplicationContext());
		this.advancedLayout = ( RelativeLayout) findViewById(R.id.rl_adv);
		this.searchEditText = (EditText) findViewById(R.id.et_sett);
		this.showKeyboardButton = (ImageView) findViewById(R.id.iv_sett_show_kb);
		this.backButton = (ImageView) findViewById(R.id.iv_back_app_sett);
		this.showKeyboardButton.setVisibility(View.VISIBLE);
		this.advancedLayout.setOnClickListener(this);
		this.showKeyboardButton.setOnClickListener(this);
		this.backButton.setOnClickListener(this);
		findViewById(R.id.rl_language).setOnClickListener(this);
		findViewById(R.id.rating_settings).setOnClickListener(this);
		findViewById(R.id.about_settings).setOnClickListener(this);
		findViewById(R.id.rl_dict).setOnClickListener(this);
		findViewById(R.id.cache_settings).setOnClickListener(this);
		setupAutoCapSetting();
		setupVibrateSetting();
		setupSoundSetting();
		setupPopupSetting();
		// Consent is checked before the banner and full-screen ad are requested.
		checkConsent();
		showBannerAd((RelativeLayout) findViewById(R.id.ad_container));
		loadFullAd();
	}

	public void onResume() {
		super.onResume();
		// Each time the screen returns to the foreground, the search field is collapsed and its
		// keyboard hidden.
		hideKeyboardAndClearFocus();
	}

	private void hideKeyboardAndClearFocus() {
		// Making the field non-focusable keeps a touch from reopening it until
		// showKeyboardAndFocusSearch makes it focusable again.
		this.searchEditText.setFocusable(false);
		this.searchEditText.setFocusableInTouchMode(false);
		this.searchEditText.clearFocus();
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View currentFocus = getCurrentFocus();
		// The soft keyboard is hidden through the window token of whichever view has focus. If
		// nothing has focus, or the service is unavailable, this step is skipped.
		if (currentFocus != null && inputMethodManager != null) {
			inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		this.searchActive = false;
		this.showKeyboardButton.setVisibility(View.VISIBLE);
	}

	private void showKeyboardAndFocusSearch() {
		// Runs only when the keyboard is enabled and the search is not already open. It empties
		// the field, makes it focusable and focuses it before asking for the soft input.
		if (ListUtils.isKeyboardEnabled(this) && !this.searchActive) {
			this.showKeyboardButton.setVisibility(View.GONE);
			this.searchEditText.setText(null);
			this.searchEditText.setFocusable(true);
			this.searchEditText.setFocusableInTouchMode(true);
			this.searchEditText.requestFocus();
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			View currentFocus = getCurrentFocus();
			if (currentFocus != null && inputMethodManager != null) {
				inputMethodManager.showSoftInput(currentFocus, 0);
			}
			this.searchActive = true;
		}
	}
}
