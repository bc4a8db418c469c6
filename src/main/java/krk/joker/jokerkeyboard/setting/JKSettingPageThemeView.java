/*
 * Fills the page's recycler view with one text row per theme add-on and ticks the enabled one. A
 * tap hands the theme to latinIME, which comes from the base view. All rows are then rebound, so
 * each tick is worked out again from the factory's enabled add-on. paletteParam, also from the
 * base view, colors the list background.
 */
package krk.joker.jokerkeyboard.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.addons.theme.JKKeyboardThemeAddOn;

/**
 * The menu's theme page: lists the keyboard themes, the enabled one ticked; a tap applies that
 * theme to the keyboard.
 */
public class JKSettingPageThemeView extends SettingPageBaseView2 {
    private RecyclerView recyclerView;

    public JKSettingPageThemeView(Context context) {
        super(context);
    }

    public JKSettingPageThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context) {
        // The base layout must hold setting_page_content as a RecyclerView for this lookup and the
        // calls after it.
        recyclerView = findViewById(R.id.setting_page_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The theme list is fetched once here; the adapter keeps that same list.
        recyclerView.setAdapter(new ThemeAdapter(MyKeyboardApplication.getKeyboardThemeFactory(context).getAllAddOns()));
        recyclerView.setBackgroundColor(paletteParam.backgroundColor);
    }

    private class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<JKKeyboardThemeAddOn> themes;

        ThemeAdapter(List<JKKeyboardThemeAddOn> themes) {
            this.themes = themes;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows come from the base view's createRowHolder, and onBindViewHolder casts itemView
            // to TextView, so that row must be a TextView.
            return createRowHolder(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final JKKeyboardThemeAddOn theme = themes.get(position);
            // The enabled add-on is looked up on every bind and the ids are compared as strings,
            // so the tick follows the factory's current state.
            boolean enabled = theme.getId().toString().equals(
                    MyKeyboardApplication.getKeyboardThemeFactory(getContext()).getEnabledAddOn().getId().toString());
            ((TextView) holder.itemView).setText((enabled ? "✓ " : "") + theme.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    latinIME.applyKeyboardTheme(theme, true);
                    // Rebinds every row after applying, so the tick moves to the tapped theme once
                    // applyKeyboardTheme has made it the enabled add-on.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return themes.size();
        }
    }
}
