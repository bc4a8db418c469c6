package krk.joker.jokerkeyboard.ui.themes.my_themes;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.addons.theme.JKKeyboardThemeAddOn;
import krk.joker.jokerkeyboard.addons.theme.JKKeyboardThemeFactory;

/**
 * My Themes' page: the installed keyboard themes in two groups, the app's built-in themes and
 * the themes saved on the device (downloaded or made in the theme maker). Tapping a theme enables
 * it and opens the host's try-the-keyboard field; scrolling tells the host to slide its
 * show-keyboard button aside. The host activity must implement PageChangeCallback.
 */
public class ThemeListFragment extends Fragment {
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_THEME = 1;

    public RecyclerView recyclerView;
    public ThemeRowsAdapter adapter;
    public List<ThemeGroup> groups = new ArrayList<>();
    private PageChangeCallback callback;
    private JKKeyboardThemeFactory themeFactory;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jk_fragment_my_theme_list, container, false);
        callback = (PageChangeCallback) getActivity();
        themeFactory = MyKeyboardApplication.getKeyboardThemeFactory(getActivity());
        recyclerView = view.findViewById(R.id.rv_my_themes);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ThemeRowsAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (Math.abs(dy) > 0) {
                    callback.animateShowButton();
                }
            }
        });
        loadThemes();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A theme downloaded or saved while this page was away shows up on return.
        loadThemes();
    }

    /**
     * Reads the installed themes again and splits them by where they come from. Groups without
     * themes are left out.
     */
    public void loadThemes() {
        themeFactory.loadAllAddOn();
        List<JKKeyboardThemeAddOn> builtIn = new ArrayList<>();
        List<JKKeyboardThemeAddOn> saved = new ArrayList<>();
        for (JKKeyboardThemeAddOn addOn : themeFactory.getAllAddOns()) {
            if (JKKeyboardThemeAddOn.FROM_SDCARD.equals(addOn.from)) {
                saved.add(addOn);
            } else {
                builtIn.add(addOn);
            }
        }
        groups.clear();
        ThemeGroup savedGroup = new ThemeGroup(getString(R.string.my_themes_group_saved), saved);
        ThemeGroup builtInGroup = new ThemeGroup(getString(R.string.my_themes_group_builtin), builtIn);
        if (savedGroup.hasItems())
            groups.add(savedGroup);
        if (builtInGroup.hasItems())
            groups.add(builtInGroup);
        adapter.notifyDataSetChanged();
    }

    /**
     * Enables the theme and lets the user try it in the host's text field.
     */
    public void applyTheme(JKKeyboardThemeAddOn addOn) {
        themeFactory.setAddOnEnabled(addOn.getId(), true);
        adapter.notifyDataSetChanged();
        callback.showKeyboard();
    }

    /** Each group is one title row followed by one row per theme. */
    public class ThemeRowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /** The group title (String) or theme (JKKeyboardThemeAddOn) at a row. */
        private Object rowAt(int position) {
            for (ThemeGroup group : groups) {
                if (position == 0)
                    return group.getTitle();
                position--;
                if (position < group.getCount())
                    return group.getItem(position);
                position -= group.getCount();
            }
            return null;
        }

        @Override
        public int getItemCount() {
            int count = 0;
            for (ThemeGroup group : groups) {
                count += 1 + group.getCount();
            }
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            return rowAt(position) instanceof String ? TYPE_GROUP : TYPE_THEME;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_GROUP) {
                return new RowHolder(inflater.inflate(R.layout.jk_item_my_theme_group, parent, false), R.id.tv_my_theme_group);
            }
            return new RowHolder(inflater.inflate(R.layout.jk_item_my_theme, parent, false), R.id.tv_my_theme_name);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = rowAt(position);
            TextView text = ((RowHolder) holder).text;
            if (row instanceof String) {
                text.setText((String) row);
                holder.itemView.setOnClickListener(null);
                return;
            }
            final JKKeyboardThemeAddOn addOn = (JKKeyboardThemeAddOn) row;
            boolean enabled = TextUtils.equals(themeFactory.getEnabledAddOn().getId(), addOn.getId());
            text.setText(addOn.getName());
            text.setSelected(enabled);
            ((RowHolder) holder).applied.setVisibility(enabled ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applyTheme(addOn);
                }
            });
        }
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public View applied;

        public RowHolder(View itemView, int textId) {
            super(itemView);
            text = itemView.findViewById(textId);
            applied = itemView.findViewById(R.id.iv_my_theme_applied);
        }
    }
}
