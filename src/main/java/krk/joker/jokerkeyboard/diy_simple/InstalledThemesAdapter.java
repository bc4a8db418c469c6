/*
 * Shows the user's custom themes as a grid of tiles, followed by one extra tile that starts a new
 * theme. Each bind puts a tile in one of three states: the trailing add tile, a draft tile that
 * reopens the editor, or a finished theme with a thumbnail, an applied marker, and share and
 * delete buttons. Clicks route to applyTheme, editTheme, addTheme and deleteTheme, which delegate
 * to the CustomThemeManager singleton by position. Editing and creating open JKCustomActivity with
 * request code 91. selectedView holds the applied marker currently shown, so applying another
 * theme can hide the old marker before revealing the new one.
 */
package krk.joker.jokerkeyboard.diy_simple;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyPrefs;
import krk.joker.jokerkeyboard.diy.models.JKInstalledThemeDescription;
import krk.joker.jokerkeyboard.diy.tasks.ThemeShareTask;
import krk.joker.jokerkeyboard.diy_simple.adapters.DiffListAdapter;
import krk.joker.jokerkeyboard.diy_simple.utils.UiUtils;
import krk.joker.jokerkeyboard.ui.themes.my_themes.CustomThemeDeleteDialog;
import krk.joker.jokerkeyboard.ui.themes.my_themes.CustomThemeFullViewDialog;

public class InstalledThemesAdapter extends DiffListAdapter<JKInstalledThemeDescription> {
	/**
	 * Holds the constructor's Activity; it is passed to each ThemeSettings holder and to the
	 * delete dialog.
	 */
	public Activity activity2;

	public InstalledThemesAdapter(Activity activity, List<JKInstalledThemeDescription> installedThemes) {
		super(activity, installedThemes);
		activity2 = activity;
	}

	/**
	 * Marker icon of the tile shown as applied. It is set during binding when the bound theme is
	 * applied and replaced by applyTheme. It stays null until one of those happens.
	 */
	private View selectedView;

	/**
	 * Returns null when the theme has no thumbnail URI, otherwise that URI's path; the dialogs and
	 * the share task receive this path.
	 */
	private static String thumbnailPath(JKInstalledThemeDescription description) {
		return description.getThumbnailUri() == null ? null : description.getThumbnailUri().getPath();
	}

	/**
	 * Each of these accessors returns the inherited activity field; the anonymous listeners below
	 * reach the Activity through them.
	 */
	public static Activity activityForToast(InstalledThemesAdapter adapter) {
		return adapter.activity;
	}

	public static Activity activityForEdit(InstalledThemesAdapter adapter) {
		return adapter.activity;
	}

	public static Activity activityForApply(InstalledThemesAdapter adapter) {
		return adapter.activity;
	}

	public static Activity activityForInstall(InstalledThemesAdapter adapter) {
		return adapter.activity;
	}

	public static Activity activityForPackage(InstalledThemesAdapter adapter) {
		return adapter.activity;
	}

	public static Activity activityForDeleteError(InstalledThemesAdapter adapter) {
		return adapter.activity;
	}

	public static Activity activityForDeleteResources(InstalledThemesAdapter adapter) {
		return adapter.activity;
	}

	public static Activity activityForCreate(InstalledThemesAdapter adapter) {
		return adapter.activity;
	}

	public static Activity activityForEditResult(InstalledThemesAdapter adapter) {
		return adapter.activity;
	}

	public static Activity activityForNew(InstalledThemesAdapter adapter) {
		return adapter.activity;
	}

	public static Activity activityForDialog(InstalledThemesAdapter adapter) {
		return adapter.activity;
	}

	@SuppressLint({"WrongConstant"})
	public void applyTheme(int pos, View selectedView) {
		if (CustomThemeManager.getInstance().isApplied(pos)) {
			UiUtils.showMessage(this.activity, this.activity.getString(R.string.themes_snack_already_applied));
			return;
		}
		DiyPrefs.putBoolean(this.activity, "isSwipeColorExternal", false);
		CustomThemeManager.getInstance().apply(pos);
		if (this.selectedView != null) {
			this.selectedView.setVisibility(View.INVISIBLE);
		}
		this.selectedView = selectedView;
		UiUtils.reveal(selectedView, null, true, selectedView.getWidth() / 2, selectedView.getHeight() / 2, -1L);
		selectedView.setVisibility(View.VISIBLE);
	}

	public void editTheme(final int pos) {
		// The Runnable is handed to CustomThemeManager, which decides when it runs. It opens the
		// editor with isFromKb false, and the result returns to the Activity under request code
		// 91.
		CustomThemeManager.getInstance().edit(pos, new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(InstalledThemesAdapter.activityForCreate(InstalledThemesAdapter.this).getBaseContext(), JKCustomActivity.class);
				intent.putExtra("isFromKb", false);
				InstalledThemesAdapter.activityForEditResult(InstalledThemesAdapter.this).startActivityForResult(intent, 91);
			}
		});
	}

	public void addTheme() {
		// Same editor launch as editTheme but for a new theme, followed by a full rebind of the
		// grid.
		CustomThemeManager.getInstance().createNew(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(InstalledThemesAdapter.activityForNew(InstalledThemesAdapter.this).getBaseContext(), JKCustomActivity.class);
				intent.putExtra("isFromKb", false);
				InstalledThemesAdapter.activityForEdit(InstalledThemesAdapter.this).startActivityForResult(intent, 91);
				InstalledThemesAdapter.this.notifyDataSetChanged();
			}
		});
	}

	public void reloadThemes() {
		// Replaces the adapter's items with the store's current list.
		updateItems(CustomThemeStore.getInstance().getThemes());
	}

	public void deleteTheme(int pos) {
		// The applied theme can't be deleted; the user gets a message instead.
		if (CustomThemeManager.getInstance().isApplied(pos)) {
			UiUtils.showMessage(this.activity, this.activity.getString(R.string.themes_snack_delete_failed));
		} else {
			CustomThemeManager.getInstance().delete(pos);
		}
	}

	@Override
	public androidx.recyclerview.widget.DiffUtil.Callback calculateDiff(List<JKInstalledThemeDescription> oldItems, List<JKInstalledThemeDescription> newItems) {
		return null;
	}

	@Override
	public int getItemCount() {
		// One slot beyond the themes for the add tile: with 3 themes the count is 4, and position
		// 3 binds as the add tile.
		return super.getItemCount() + 1;
	}

	@Override
	@SuppressLint({"WrongConstant"})
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint({"RecyclerView"}) final int pos) {
		super.onBindViewHolder(viewHolder, pos);
		// super.onBindViewHolder runs for any holder; only ThemeSettings holders are configured
		// further.
		if (viewHolder instanceof ThemeSettings) {
			final ThemeSettings themeSettings = (ThemeSettings) viewHolder;
			// Add tile: everything theme-specific is hidden, and tapping it starts a new theme.
			if (pos == this.items.size()) {
				themeSettings.thumbnail.setVisibility(View.INVISIBLE);
				themeSettings.editIcon.setVisibility(View.GONE);
				themeSettings.editIcon.setImageResource(R.drawable.simple_edit);
				themeSettings.selectedIcon.setVisibility(View.GONE);
				themeSettings.draftOverlay.setVisibility(View.INVISIBLE);
				themeSettings.actionsLayout.setVisibility(View.INVISIBLE);
				themeSettings.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						InstalledThemesAdapter.this.addTheme();
					}
				});
				return;
			}
			final JKInstalledThemeDescription jKInstalledThemeDescription = this.items.get(pos);
			// Draft themes show no thumbnail or actions; tapping one reopens the editor.
			if (CustomThemeManager.getInstance().isDraft(pos)) {
				themeSettings.editIcon.setVisibility(View.VISIBLE);
				themeSettings.editIcon.setImageResource(R.drawable.simple_edit);
				themeSettings.selectedIcon.setVisibility(View.INVISIBLE);
				themeSettings.thumbnail.setVisibility(View.INVISIBLE);
				themeSettings.draftOverlay.setVisibility(View.VISIBLE);
				themeSettings.actionsLayout.setVisibility(View.INVISIBLE);
				themeSettings.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// getAdapterPosition reads the holder's position at click time, not the
						// pos captured at bind time.
						InstalledThemesAdapter.this.editTheme(themeSettings.getAdapterPosition());
					}
				});
				return;
			}
			themeSettings.thumbnail.setVisibility(View.VISIBLE);
			if (!(jKInstalledThemeDescription == null || jKInstalledThemeDescription.getThumbnailUri() == null)) {
				// Dropping Picasso's cached image for this URI first means an edited theme whose
				// thumbnail keeps the same URI shows its new image.
				Picasso.get().invalidate(jKInstalledThemeDescription.getThumbnailUri());
				Picasso.get().load(jKInstalledThemeDescription.getThumbnailUri()).placeholder(R.drawable.theme_placeholder).into(themeSettings.thumbnail);
			}
			themeSettings.draftOverlay.setVisibility(View.INVISIBLE);
			themeSettings.editIcon.setVisibility(View.GONE);
			// 0 and 4 are View.VISIBLE and View.INVISIBLE, which is why WrongConstant is
			// suppressed.
			themeSettings.selectedIcon.setVisibility(CustomThemeManager.getInstance().isApplied(pos) ? 0 : 4);
			themeSettings.selectedIcon.setImageResource(R.drawable.ic_theme_selected);
			// Remembering the applied tile's marker lets a later applyTheme hide it.
			if (CustomThemeManager.getInstance().isApplied(pos)) {
				this.selectedView = themeSettings.selectedIcon;
			}
			themeSettings.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					CustomThemeFullViewDialog customThemeFullViewDialog = new CustomThemeFullViewDialog(InstalledThemesAdapter.activityForDialog(InstalledThemesAdapter.this), thumbnailPath(jKInstalledThemeDescription), "", false, false, R.drawable.theme_placeholder, null);
					customThemeFullViewDialog.setTitle("Custom Theme");
					customThemeFullViewDialog.setApplied(CustomThemeManager.getInstance().isApplied(pos));
					customThemeFullViewDialog.setOnApplyListener(new CustomThemeFullViewDialog.OnApplyListener() {
						@Override
						public void onApply(CustomThemeFullViewDialog bottomDialog) {
							// A static flag on the dialog class stops the apply with a toast
							// instead of applying again.
							if (CustomThemeFullViewDialog.alreadyApplied) {
								Toast.makeText(InstalledThemesAdapter.activityForToast(InstalledThemesAdapter.this), "Already Applied...!", Toast.LENGTH_SHORT).show();
								return;
							}
							DiyPrefs.putBoolean(InstalledThemesAdapter.activityForApply(InstalledThemesAdapter.this), "isSwipeColorExternal", false);
							InstalledThemesAdapter.this.applyTheme(themeSettings.getAdapterPosition(), themeSettings.selectedIcon);
						}
					});
					customThemeFullViewDialog.setOnEditListener(new CustomThemeFullViewDialog.OnEditListener() {
						@Override
						public void onEdit(CustomThemeFullViewDialog bottomDialog) {
							InstalledThemesAdapter.this.editTheme(themeSettings.getAdapterPosition());
						}
					});
					customThemeFullViewDialog.setOnNoopListener(new CustomThemeFullViewDialog.OnNoopListener() {
						@Override
						public void onNoop(CustomThemeFullViewDialog bottomDialog) {
						}
					});
					boolean applied;
					boolean showApply;
					// applied always equals isApplied(pos), and showApply is its negation, so the
					// dialog offers Apply only for a theme not yet applied.
					if (CustomThemeManager.getInstance().isApplied(pos)) {
						applied = CustomThemeManager.getInstance().isApplied(pos);
						showApply = false;
					} else {
						applied = CustomThemeManager.getInstance().isApplied(pos);
						showApply = true;
					}
					customThemeFullViewDialog.show(applied, showApply);
				}
			});
			themeSettings.actionsLayout.setVisibility(View.VISIBLE);
			themeSettings.shareButton.setVisibility(View.VISIBLE);
			themeSettings.deleteButton.setVisibility(View.VISIBLE);
			themeSettings.shareButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Shares the thumbnail path together with this app's package name through
					// ThemeShareTask.
					new ThemeShareTask(InstalledThemesAdapter.activityForInstall(InstalledThemesAdapter.this), thumbnailPath(jKInstalledThemeDescription), InstalledThemesAdapter.activityForPackage(InstalledThemesAdapter.this).getPackageName(), null).execute(new Void[0]);
				}
			});
			themeSettings.deleteButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Checked before the dialog opens, so an applied theme never reaches the
					// confirmation step; deleteTheme repeats the check on confirm.
					if (CustomThemeManager.getInstance().isApplied(pos)) {
						UiUtils.showMessage(InstalledThemesAdapter.activityForDeleteError(InstalledThemesAdapter.this), InstalledThemesAdapter.activityForDeleteResources(InstalledThemesAdapter.this).getString(R.string.themes_snack_delete_failed));
						return;
					}
					CustomThemeDeleteDialog customThemeDeleteDialog = new CustomThemeDeleteDialog(InstalledThemesAdapter.this.activity2, thumbnailPath(jKInstalledThemeDescription), "", false, R.drawable.theme_placeholder, null);
					customThemeDeleteDialog.setTitle("Custom Theme");
					customThemeDeleteDialog.setOnConfirmListener(new CustomThemeDeleteDialog.OnConfirmListener() {
						@Override
						public void onConfirm(CustomThemeDeleteDialog bottomDialog) {
							InstalledThemesAdapter.this.deleteTheme(themeSettings.getAdapterPosition());
						}
					});
					customThemeDeleteDialog.setOnCancelListener(new CustomThemeDeleteDialog.OnCancelListener() {
						@Override
						public void onCancel(CustomThemeDeleteDialog simpleThemeDeleteDialog) {
						}
					});
					customThemeDeleteDialog.show();
				}
			});
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// Every position, including the add tile, uses the same layout and holder type;
		// onBindViewHolder configures each by position.
		return new ThemeSettings(this.activity2, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jk_item_theme_custom, viewGroup, false));
	}

}
