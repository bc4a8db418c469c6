/*
 * Backs a one-row list whose seek bar sets the animation layer's alpha. On each bind it reloads
 * the stored value from the "animation_trans_tmp" preference (default 255) into
 * DiyConstants.animationTrans and shows it as a percentage. If the bound entry's source string
 * names "animation_trans", it also attaches a listener. Each drag step writes the new value to the
 * shared static and to the preference, marks the DIY edit as changed, and pushes the alpha to the
 * hosting JKDiyActivity, which keeps the static, the stored value and the preview in step.
 */
package app.joker.jokerkeyboard.diy.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.SeekBar;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.DiyEditState;
import krk.joker.jokerkeyboard.diy.JKCustomTextViewSubTitle;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;
import krk.joker.jokerkeyboard.diy.models.JKCustomBgClass;

public class AnimationTransAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<JKCustomBgClass> bgList;
    private final LayoutInflater inflater;

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public int trans;
    /**
     * Set in the constructor to a third of the default display's height in pixels, so 2400 px
     * gives 800; getView does not use it.
     */
    public int itemHeight = 0;

    public AnimationTransAdapter(Context context, ArrayList<JKCustomBgClass> bgList) {
        this.context = context;
        this.bgList = bgList;
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        itemHeight = metrics.heightPixels / 3;


        this.prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        // A single editor is shared by every listener this adapter attaches, and each write
        // through it is committed at once.
        this.editor = this.prefs.edit();
    }

    public class AnimationTransHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public JKCustomTextViewSubTitle percentText;
        public SeekBar seekBar;

        public AnimationTransHolder(View v) {
            super(v);
            rootView = v;
            percentText = (JKCustomTextViewSubTitle) v.findViewById(R.id.percentage);
            seekBar = (SeekBar) rootView.findViewById(R.id.sparkle_trans_seekBar);
        }
    }


    @Override
    public int getCount() {
        // Always reports one row, however many entries bgList holds; getView still indexes bgList,
        // so the list must hold at least one entry.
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
        final AnimationTransHolder h;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.jk_diy_sparkle_raw_item, null);
            h = new AnimationTransHolder(convertView);
            convertView.setTag(h);
        } else {
            h = (AnimationTransHolder) convertView.getTag();
        }
        // Read on every bind, so a rebuilt row shows the last committed value rather than whatever
        // the static held before.
        DiyConstants.animationTrans = this.prefs.getInt("animation_trans_tmp", 255);

        // Two lookups: the entry at position supplies an index through getPosition(), and the
        // entry at that index decides by its source string whether this row drives animation
        // alpha. That index must lie inside bgList.
        if (this.bgList.get(this.bgList.get(position).getPosition()).getFrom().contains("animation_trans")) {
            // Integer percent of the 0–255 alpha range, truncated: 255 gives 100%, and 128 gives
            // 12800/255 = 50%.
            final int per = (DiyConstants.animationTrans * 100) / 255;
            h.percentText.setText(per + "%");
            h.seekBar.setProgress(DiyConstants.animationTrans);

            h.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    DiyEditState.isEdited = true;
                    DiyConstants.animationTrans = progress;
                    // commit() writes synchronously on every progress step, so the next bind reads
                    // back exactly the value just set.
                    editor.putInt("animation_trans_tmp", progress).commit();
                    int per = (DiyConstants.animationTrans * 100) / 255;
                    // The host context must be a JKDiyActivity, because the cast on the next line
                    // throws for any other context.
                    h.percentText.setText(per + "%");
                    ((JKDiyActivity) context).applyAnimationAlpha(DiyConstants.animationTrans);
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
