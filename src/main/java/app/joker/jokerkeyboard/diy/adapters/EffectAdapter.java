/*
 * Backs a one-row list holding a single switch that reflects and edits the keyboard preview
 * preference. Binding reads that preference, with a default of off, into the switch. A toggle
 * marks the DIY edit as changed, commits the new value, and copies it into the shared temporary
 * theme model when one exists. Turning the switch off also asks the hosting JKDiyActivity to
 * dismiss its popup, so the screen matches the setting right away.
 */
package app.joker.jokerkeyboard.diy.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.DiyEditState;
import krk.joker.jokerkeyboard.diy.JKCustomTextViewMainTitle;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;
import krk.joker.jokerkeyboard.diy.models.JKCustomBgClass;
import krk.joker.jokerkeyboard.diy.models.JKThemeSaveTmpModel;

public class EffectAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<JKCustomBgClass> bgList;
    private final LayoutInflater inflater;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public EffectAdapter(Context context, ArrayList<JKCustomBgClass> bgList, boolean isDarkMode) {
        this.context = context;
        this.bgList = bgList;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        // The listener added in getView writes through this editor and commits synchronously.
        this.editor = this.prefs.edit();
    }

    public class EffectHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public SwitchCompat switchView;
        public JKCustomTextViewMainTitle titleText;


        public EffectHolder(View v) {
            super(v);
            rootView = v;
            switchView = (SwitchCompat) v.findViewById(R.id.checkBox2);
            titleText = (JKCustomTextViewMainTitle) rootView.findViewById(R.id.effect_textpopup);
        }
    }


    @Override
    public int getCount() {
        // Always one row; getItem would index bgList, while getView reads only preferences.
        return 1;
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
        EffectHolder h;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.jk_diy_effect_raw_item, null);
            h = new EffectHolder(convertView);
            convertView.setTag(h);
        } else {
            h = (EffectHolder) convertView.getTag();
        }
        // The preference key comes from a string resource, and the switch shows off whenever the
        // value has never been stored.
        h.switchView.setChecked(this.prefs.getBoolean(this.context.getString(R.string.pref_key_preview_enabled), false));
        h.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                DiyEditState.isEdited = true;
                editor.putBoolean(context.getString(R.string.pref_key_preview_enabled), isChecked);
                // Committed before the model update and before the popup dismissal, so anything
                // that reads the preference during those steps already sees the new state.
                editor.commit();
                JKThemeSaveTmpModel model = DiyConstants.themeSaveTmp;
                // DiyConstants.themeSaveTmp may be null, and in that case only the preference
                // records the change.
                if (model != null) {
                    model.prevEnable = isChecked;
                }
                // Only the off transition acts on the popup; turning the switch on leaves the
                // popup to other code. The host context must be a JKDiyActivity for the cast to
                // succeed.
                if (!isChecked) {
                    ((JKDiyActivity) context).dismissPopup();
                }
            }
        });
        return convertView;
    }
}
