/*
 * Hosts the custom-themes grid and keeps it in step with two sources of change. It registers with
 * CustomThemeStore and ThemeFactory in onCreate and unregisters in onDestroy, so callbacks can
 * arrive before the view exists; both callbacks check recyclerView for null. A store change pushes
 * the new theme list into the InstalledThemesAdapter. A ThemeFactory change only asks the adapter
 * to rebind its tiles.
 */
package krk.joker.jokerkeyboard.diy_simple;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nguyenhoanglam.imagepicker.widget.GridSpacingItemDecoration;

import java.util.List;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.ThemeFactory;
import krk.joker.jokerkeyboard.diy.models.JKInstalledThemeDescription;

public class ThemesFragment extends Fragment implements CustomThemeStore.Listener, ThemeFactory.CustomThemesListener {
	
	public static final String TYPE_CUSTOM = "custom";

	public RecyclerView recyclerView;
	public InstalledThemesAdapter adapter;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CustomThemeStore.getInstance().addListener(this);
		ThemeFactory.getInstance().addListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.jk_fragment_content, container, false);
		recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
		recyclerView.setHasFixedSize(true);
		recyclerView.setAdapter(createAdapter());
		// The column count comes from the theme_icons integer resource. The spacing decoration
		// reads the same value, so the gaps match the column count.
		recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), getActivity()
				.getResources().getInteger(R.integer.theme_icons)));
		GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(getActivity().getResources()
				.getInteger(R.integer.theme_icons), (int) getContext().getResources()
				.getDimension(R.dimen.activity_themes_spacing), true, 0);
		recyclerView.addItemDecoration(itemDecoration);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		CustomThemeStore.getInstance().removeListener(this);
		ThemeFactory.getInstance().removeListener(this);
	}

	@Override
	public void onInstalledThemesChanged(List<JKInstalledThemeDescription> installedThemes) {
		// Ignored until onCreateView has set recyclerView and its adapter.
		if (recyclerView != null && recyclerView.getAdapter() instanceof InstalledThemesAdapter) {
			((InstalledThemesAdapter) recyclerView.getAdapter()).updateItems(installedThemes);
		}
	}

	public RecyclerView.Adapter createAdapter() {
		// Seeds the adapter with the store's current themes and keeps a reference in the adapter
		// field.
		adapter = new InstalledThemesAdapter(getActivity(), CustomThemeStore.getInstance().getThemes());
		return adapter;
	}

	public String getTabName() {
		return TYPE_CUSTOM;
	}

	@Override
	public void onCustomThemesChanged() {
		// Rebinds without changing the item list, so tiles reread the applied and draft state from
		// CustomThemeManager.
		if (recyclerView != null) {
			RecyclerView.Adapter recyclerViewAdapter = recyclerView.getAdapter();
			if (recyclerViewAdapter instanceof InstalledThemesAdapter) {
				recyclerViewAdapter.notifyDataSetChanged();
			}
		}
	}
}
