/*
 * A process-wide singleton that, on each key press, reads the vibration and sound preferences and
 * vibrates, plays a sound, or both. init must run first; until then performHapticAndAudioFeedback
 * returns without doing anything. A theme sound file plays through a SoundPool that is built on
 * first use and keeps one loaded sample, reloading only when the file path changes. Without such a
 * file, the AudioManager's key-click effect for delete, enter, space or any other key is played.
 */
package com.android.inputmethod.latin;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.android.inputmethod.latin.common.Constants;
import com.android.inputmethod.latin.settings.Settings;

import java.io.File;

import krk.joker.jokerkeyboard.ThemeFactory;
import krk.joker.jokerkeyboard.utils.AddOnFileWriter;

/**
 * Plays the key sound and the key vibration of a key press, as the preferences ask: the sound
 * switch and volume, the vibration switch and length, and the enabled theme's key sound file (chosen in the
 * sounds list or the theme maker) when it has one, else the system's key click.
 */
public final class AudioAndHapticFeedbackManager {
    private static final AudioAndHapticFeedbackManager sInstance = new AudioAndHapticFeedbackManager();

    private Context mContext;
    private AudioManager mAudioManager;
    private Vibrator mVibrator;
    private SoundPool mSoundPool;
    private String mLoadedSoundPath;
    private int mSoundId;

    public static AudioAndHapticFeedbackManager getInstance() {
        return sInstance;
    }

    public static void init(final Context context) {
        // The application context is preferred, so the singleton does not keep the calling
        // context.
        sInstance.initInternal(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    private AudioAndHapticFeedbackManager() {
    }

    private void initInternal(final Context context) {
        mContext = context;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void performHapticAndAudioFeedback(final int code, final View viewToPerformHapticFeedbackOn) {
        if (mContext == null) {
            return;
        }
        // The preferences are read on every press, so a changed setting applies to the next key
        // without calling init again.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        if (Settings.readVibrationEnabled(prefs, mContext.getResources())) {
            vibrate(Settings.readVibrationDuration(prefs, mContext.getResources()), viewToPerformHapticFeedbackOn);
        }
        if (Settings.readSoundEnabled(prefs, mContext.getResources())) {
            playKeySound(code, Settings.readSoundVolume(prefs, mContext.getResources()),
                    AddOnFileWriter.getSoundPath(mContext, ThemeFactory.themeAddOns.getEnabledAddOn().getId().toString()));
        }
    }

    /** Vibrates for the settings' length in ms (0: not at all), or as the phone does when none is set. */
    private void vibrate(final int duration, final View view) {
        // A negative duration uses the view's own keyboard-tap haptic and needs a view;
        // FLAG_IGNORE_GLOBAL_SETTING makes it run even when the system's touch feedback setting is
        // off.
        if (duration > 0) {
            mVibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
        } else if (duration < 0 && view != null) {
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    private void playKeySound(final int code, final float volume, final String soundPath) {
        // The path must name an existing file; otherwise the system click below is used.
        if (soundPath != null && !soundPath.isEmpty() && new File(soundPath).isFile()) {
            // A new path triggers an asynchronous load; this press's sound is played by the
            // listener once loading finishes, not here.
            if (!soundPath.equals(mLoadedSoundPath)) {
                if (mSoundPool == null) {
                    mSoundPool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(
                            new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build())
                            .build();
                }
                // The listener is replaced on each load. Status 0 means success, and the sampleId
                // check lets only the sample from the latest load call play.
                mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(final SoundPool pool, final int sampleId, final int status) {
                        if (status == 0 && sampleId == mSoundId) {
                            // The volume captured is that of the press that started the load.
                            pool.play(sampleId, volume, volume, 1, 0, 1f);
                        }
                    }
                });
                mSoundId = mSoundPool.load(soundPath, 1);
                mLoadedSoundPath = soundPath;
                // Returning here avoids playing a sample that is not loaded yet.
                return;
            }
            // The same path is already loaded, so its cached sample plays at once with priority 1,
            // no loop and normal rate.
            mSoundPool.play(mSoundId, volume, volume, 1, 0, 1f);
            return;
        }
        // getSystemService can return null, in which case no sound plays.
        if (mAudioManager == null) {
            return;
        }
        final int sound;
        switch (code) {
            case Constants.CODE_DELETE:
                sound = AudioManager.FX_KEYPRESS_DELETE;
                break;
            case Constants.CODE_ENTER:
                sound = AudioManager.FX_KEYPRESS_RETURN;
                break;
            case Constants.CODE_SPACE:
                sound = AudioManager.FX_KEYPRESS_SPACEBAR;
                break;
            default:
                sound = AudioManager.FX_KEYPRESS_STANDARD;
                break;
        }
        mAudioManager.playSoundEffect(sound, volume);
    }
}
