/*
 * Backs a single-row list holding a seek bar for sparkle transparency. The value is an alpha from
 * 0 to 255, stored in the preference sparkle_trans_tmp and mirrored in DiyConstants.sparkleTrans.
 * Each change writes both, updates the percent label and passes the alpha to the DIY activity's
 * sparkle layer. getView rebuilds the row from the saved value each time, so the stored preference
 * is what survives across rebinds.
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

public class SparkleTransAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<JKCustomBgClass> items;
    private final LayoutInflater inflater;
    public int tmpTrans;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    /**
     * A third of the display height in pixels, for example 1920 / 3 = 640.
     */
    public int itemHeight = 0;

    public SparkleTransAdapter(Context context, ArrayList<JKCustomBgClass> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        itemHeight = dm.heightPixels / 3;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.editor = prefs.edit();
    }

    @Override
    public int getCount() {
        // Only one row is ever shown, so getView is called only with position 0, whatever the size
        // of items.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        SparkleHolder holder;
        // A new view keeps its holder in its tag so later recycled calls skip the findViewById
        // lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.jk_diy_sparkle_raw_item, null);
            holder = new SparkleHolder(view);
            view.setTag(holder);
        } else {
            holder = (SparkleHolder) view.getTag();
        }
        final SparkleHolder holderRef = holder;
        // Reloads the saved alpha on every bind, defaulting to 255, which is fully opaque and
        // shown as 100%.
        DiyConstants.sparkleTrans = prefs.getInt("sparkle_trans_tmp", 255);
        // Looks up the item at the index stored in items[position], and wires the seek bar only
        // when that item's source text contains "sparkle_trans".
        if (items.get(items.get(position).getPosition()).getFrom().contains("sparkle_trans")) {
            // Integer percent of 255: an alpha of 128 gives 12800 / 255 = 50%.
            String value = DiyConstants.sparkleTrans * 100 / 255 + "%";
            holder.percentage.setText(value);
            holder.seekBar.setProgress(DiyConstants.sparkleTrans);
            holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    DiyEditState.isEdited = true;
                    DiyConstants.sparkleTrans = progress;
                    // commit writes synchronously, so the next bind's getInt already sees this
                    // value.
                    editor.putInt("sparkle_trans_tmp", progress).commit();
                    String value = DiyConstants.sparkleTrans * 100 / 255 + "%";
                    holderRef.percentage.setText(value);
                    ((JKDiyActivity)context).setSparkleAlpha(DiyConstants.sparkleTrans);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
        return view;
    }

    public class SparkleHolder extends RecyclerView.ViewHolder {
        public View view;
        public JKCustomTextViewSubTitle percentage;
        public SeekBar seekBar;

        public SparkleHolder(View itemView) {
            super(itemView);
            view = itemView;
            percentage = (JKCustomTextViewSubTitle) view.findViewById(R.id.percentage);
            seekBar = (SeekBar) view.findViewById(R.id.sparkle_trans_seekBar);
        }
    }
}
