/*
 * Binds one row per bgList entry, each with a seek bar and percent label for keypress sound
 * volume, held as a 0.0–1.0 fraction in preferences. Every bind records the device's maximum
 * music-stream volume, reads the stored fraction with two levels of fallback, and shows it as a
 * percent. Only rows whose referenced entry names "key_volume" get a listener, which writes each
 * change straight back as a fraction. saveSoundLevel separately stores a given level together with
 * DiyConstants.soundProgress.
 */
package app.joker.jokerkeyboard.diy.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SeekBar;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.DiyEditState;
import krk.joker.jokerkeyboard.diy.JKCustomTextViewSubTitle;
import krk.joker.jokerkeyboard.diy.models.JKCustomBgClass;

public class SoundAdapter extends BaseAdapter {
    public static float soundVolume;
    public Context context;
    public ArrayList<JKCustomBgClass> bgList;
    private final LayoutInflater inflater;

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public SoundAdapter(Context context, ArrayList<JKCustomBgClass> bgList) {
        this.context = context;
        this.bgList = bgList;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        // Shared by saveSoundLevel and every row listener; each write goes through commit().
        this.editor = this.prefs.edit();
    }

    public class SoundHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public JKCustomTextViewSubTitle percentText;
        public SeekBar seekBar;

        public SoundHolder(View v) {
            super(v);
            this.rootView = v;
            this.seekBar = (SeekBar) v.findViewById(R.id.seekbarsound);
            this.percentText = (JKCustomTextViewSubTitle) this.rootView.findViewById(R.id.sound_txt);
        }
    }

    public static float getSoundVolume() {
        return soundVolume;
    }

    /**
     * Writes two floats in one commit: DiyConstants.soundProgress under "soundProgress" and the
     * given level under "soundLevel"; getView does not call it.
     */
    public void saveSoundLevel(float soundLevel) {
        this.editor.putFloat("soundProgress", DiyConstants.soundProgress);
        this.editor.putFloat("soundLevel", soundLevel);
        this.editor.commit();
    }

    @Override
    public int getCount() {
        // Unlike the single-row adapters in this package, the row count follows bgList, one row
        // per entry.
        return this.bgList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.bgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SoundHolder h;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.jk_diy_sound_raw_item, null);
            h = new SoundHolder(convertView);
            convertView.setTag(h);
        } else {
            h = (SoundHolder) convertView.getTag();
        }

        // The music stream's maximum is written to "maxSound" on every bind.
        int mMaxSound = ((AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        this.editor.putInt("maxSound", mMaxSound).commit();
        // Two-step fallback: the pref_key_sound value, or else "pref_keypress_sound_volume", or
        // else 0.3f, which is shown as 30%.
        float sValue = this.prefs.getFloat(this.context.getResources().getString(R.string.pref_key_sound), this.prefs.getFloat("pref_keypress_sound_volume", 0.3f));
        // Detaching first stops setProgress on a recycled row from firing the previous row's
        // listener and overwriting the stored volume.
        h.seekBar.setOnSeekBarChangeListener(null);
        // The stored fraction is scaled to hundredths and truncated, so 0.457f shows as 45 and
        // 45%.
        h.seekBar.setProgress((int) (100.0f * sValue));
        h.percentText.setText(((int) (100.0f * sValue)) + "%");
        // The entry at position names another index through getPosition(), and only when that
        // entry's source contains "key_volume" is the bar made editable. Other rows keep no
        // listener after the detach above.
        if (this.bgList.get(this.bgList.get(position).getPosition()).getFrom().contains("key_volume")) {
            h.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    DiyEditState.isEdited = true;
                    // Converts back to a fraction, so progress 45 is stored as 0.45f; the label
                    // shows the raw progress as its percent.
                    editor.putFloat(context.getResources().getString(R.string.pref_key_sound), ((float) progress) / 100.0f).commit();
                    h.percentText.setText(progress + "%");
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
        return convertView;
    }
}
