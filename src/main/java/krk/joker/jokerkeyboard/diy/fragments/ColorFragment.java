package krk.joker.jokerkeyboard.diy.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.DiyEditState;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;
import krk.joker.jokerkeyboard.diy.models.JKCustomBgTitle;

/**
 * "Color" tab of the DIY editor: a grid of colour swatches. Tapping one gives every key label that
 * colour through the activity, which stores it as the theme's text colour.
 */
public class ColorFragment extends Fragment {
    /** Swatch colours, in grid order. */
    public static final int[] COLORS = {
            Color.WHITE, Color.BLACK, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7,
            0xFF3F51B5, 0xFF2196F3, 0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50,
            0xFF8BC34A, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800, 0xFFFF5722,
            0xFF795548, 0xFF9E9E9E, 0xFF607D8B
    };
    public Activity activity;
    public View rootView;
    public GridView gridView;

    public ColorFragment() {
    }

    @SuppressLint("ValidFragment")
    public ColorFragment(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.jk_fragment_diy_color, container, false);
        gridView = rootView.findViewById(R.id.gv_colors);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return COLORS.length;
            }

            @Override
            public Object getItem(int i) {
                return COLORS[i];
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View convertView, ViewGroup parent) {
                View swatch = convertView;
                if (swatch == null) {
                    swatch = new View(parent.getContext());
                    int size = (int) (40 * parent.getResources().getDisplayMetrics().density);
                    swatch.setLayoutParams(new GridView.LayoutParams(size, size));
                }
                swatch.setBackgroundColor(COLORS[i]);
                return swatch;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DiyEditState.isEdited = true;
                ((JKDiyActivity) activity).applyTextColor(COLORS[position]);
            }
        });
        return rootView;
    }

    /** When this tab is shown, the settings pager below the keyboard gets the text colour page. */
    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        if (visible && activity != null) {
            ArrayList<JKCustomBgTitle> titles = new ArrayList<>();
            titles.add(new JKCustomBgTitle("TEXT COLOR", "from_key"));
            JKDiyActivity.setupBackgroundPages(titles);
            JKDiyActivity.showPreviewPanel();
            AppPaths.diySettingsOpened = true;
        }
    }
}
