/*
 * Shows saved clipboard entries as a settings page list and lets the user paste, share or delete
 * each one. On the first display two tip strings are appended to the entries and the list is saved
 * back, with a preference flag so this happens once. The adapter colours each row from the
 * palette, shows tip entries as greyed hint text, and expands a row's action panel when its key
 * matches the one stored selection. Every action clears that selection and rebinds all rows, and
 * deletion also rewrites the saved list.
 */
package krk.joker.jokerkeyboard.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;

import java.util.ArrayList;
import java.util.List;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.addons.theme.JKSettingPalettesViewParam;
import krk.joker.jokerkeyboard.utils.AddOnFileWriter;
import krk.joker.jokerkeyboard.utils.DisplayUtils;
import krk.joker.jokerkeyboard.utils.ListUtils;
import krk.joker.jokerkeyboard.utils.RecyclerViewUtils;

public class JKSettingPageClipboardView extends SettingPageBaseView2 {
    private RecyclerView recyclerView;
    /**
     * Kept as a field so initView can remove it before adding it again; each reload calls
     * initView, and a RecyclerView would otherwise stack one 8dp spacing per reload.
     */
    private RecyclerView.ItemDecoration itemDecoration = new RecyclerViewUtils.SpaceItemDecoration(DisplayUtils.dpToPx(getContext(), 8.0F));
    private SharedPreferences preferences;

    public JKSettingPageClipboardView(Context context) {
        super(context);
    }

    public JKSettingPageClipboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JKSettingPageClipboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context) {
        if (recyclerView != null)
            recyclerView.removeItemDecoration(itemDecoration);
        recyclerView = (RecyclerView) findViewById(R.id.setting_page_content);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        if (preferences == null)
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to true, so a fresh install shows the tips once; the flag is cleared before the
        // list is saved.
        boolean isFirstClip = preferences.getBoolean("clipboard_first_show", true);
        List<String> items = AddOnFileWriter.loadClipboardItems(context);
        // On first show, the usage tips are appended and stored with the clipboard items
        if (isFirstClip) {
            // The tips go after any existing entries, second tip first.
            items.add(context.getString(R.string.item_clipboard_tips2));
            items.add(context.getString(R.string.item_clipboard_tips1));
            // The saved list is a separate copy from the one handed to the adapter.
            List<String> data = new ArrayList<>(items);
            preferences.edit().putBoolean("clipboard_first_show", false).apply();
            AddOnFileWriter.saveClipboardItems(context, data);
        }
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        // A new adapter is built on every call, so any expanded row collapses after a reload.
        recyclerView.setAdapter(new ClipboardAdapter(context, items, latinIME, paletteParam));
        recyclerView.setBackgroundColor(paletteParam.backgroundColor);
    }

    @Override
    public void reload() {
        // Rereads the saved entries and rebuilds the list.
        initView(getContext());
    }

    /**
     * Looks up every view of one row once, when the row layout is inflated.
     */
    public static class ClipboardViewHolder extends RecyclerView.ViewHolder {
        public TextView contentText;
        public RelativeLayout groupParent;
        public TextView childPaste;
        public TextView childShare;
        public TextView childDelete;
        public TextView childTriangle;
        public LinearLayout childLayout;
        public LinearLayout childContainer;
        public AppCompatImageView pasteImage;
        public AppCompatImageView shareImage;
        public AppCompatImageView deleteImage;
        public LinearLayout pasteItem;
        public LinearLayout deleteItem;
        public LinearLayout shareItem;


        public ClipboardViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.item_clipboard_group_content);
            groupParent = (RelativeLayout) itemView.findViewById(R.id.item_clipboard_group_parent);
            childPaste = (TextView) itemView.findViewById(R.id.item_clipboard_child_paste);
            childShare = (TextView) itemView.findViewById(R.id.item_clipboard_child_share);
            childDelete = (TextView) itemView.findViewById(R.id.item_clipboard_child_delete);
            childTriangle = (TextView) itemView.findViewById(R.id.item_clipboard_child_triangle);
            childLayout = (LinearLayout) itemView.findViewById(R.id.item_clipboard_child);
            childContainer = (LinearLayout) itemView.findViewById(R.id.item_clipboard_child_ll);
            pasteImage = (AppCompatImageView) itemView.findViewById(R.id.item_clipboard_image_paste);
            shareImage = (AppCompatImageView) itemView.findViewById(R.id.item_clipboard_image_share);
            deleteImage = (AppCompatImageView) itemView.findViewById(R.id.item_clipboard_image_delete);
            pasteItem = (LinearLayout) itemView.findViewById(R.id.item_paste);
            deleteItem = (LinearLayout) itemView.findViewById(R.id.item_delete);
            shareItem = (LinearLayout) itemView.findViewById(R.id.item_share);
        }
    }

    /**
     * Binds clipboard strings to rows and holds which row is expanded.
     */
    public static class ClipboardAdapter extends RecyclerView.Adapter<ClipboardViewHolder> implements View.OnClickListener {
        private List<String> items;
        private Context context;
        private LatinIME inputMethod;
        private JKSettingPalettesViewParam palette;
        /**
         * Key of the expanded entry, or null when every row is collapsed; compared through
         * ListUtils.getKey, so entries with the same key expand together.
         */
        private String selectedText = null;

        public ClipboardAdapter(Context context, List<String> items, LatinIME inputMethod, JKSettingPalettesViewParam palette) {
            this.palette = palette;
            this.context = context;
            this.items = items;
            this.inputMethod = inputMethod;
        }

        @Override
        public ClipboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ClipboardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.jk_setting_page_clipboard_item, parent, false));
        }

        @SuppressLint("RestrictedApi")
        @Override
        public void onBindViewHolder(final ClipboardViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            final int dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.divider_height);
            int whiteColor = context.getResources().getColor(android.R.color.white);
            GradientDrawable textBackground = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.item_clipboard_parent_dark);
            textBackground.setStroke(dividerHeight, palette.contentColor);
            Drawable triangleBackground = ContextCompat.getDrawable(context, R.drawable.item_clipboard_child_view_dark);
            triangleBackground.setColorFilter(palette.contentBackgroundColor, PorterDuff.Mode.SRC_IN);
            holder.contentText.setBackground(textBackground);
            holder.contentText.setTextColor(palette.contentColor);
            holder.contentText.setHintTextColor(palette.contentDisabledColor);
            holder.childTriangle.setBackground(triangleBackground);
            GradientDrawable containerBackground = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.item_clipboard_parent_light);
            containerBackground.setStroke(dividerHeight, palette.contentColor);
            containerBackground.setColor(context.getResources().getColor(R.color.dark_high_translucent_setting_background_color));
            holder.childContainer.setBackground(containerBackground);
            // The second colour keeps white's RGB and sets alpha to 0xB2: 0xFFFFFFFF & 0x00FFFFFF
            // gives 0x00FFFFFF, and | 0xB2000000 gives 0xB2FFFFFF, about 70% opacity.
            ColorStateList colorStateList = ListUtils.createColorStateList(whiteColor, 0x00FFFFFF & whiteColor | 0xB2000000);
            holder.childDelete.setTextColor(colorStateList);
            holder.childPaste.setTextColor(colorStateList);
            holder.childShare.setTextColor(colorStateList);
            holder.pasteImage.setSupportImageTintList(colorStateList);
            holder.deleteImage.setSupportImageTintList(colorStateList);
            holder.shareImage.setSupportImageTintList(colorStateList);
            final String item = items.get(position);
            // Empty entries get no text, no panel and no click handlers; clearing the listeners
            // stops a recycled row from acting on an older entry.
            if (TextUtils.isEmpty(item)) {
                holder.contentText.setHint("");
                holder.contentText.setText(null);
                holder.childLayout.setVisibility(View.GONE);
                holder.groupParent.setOnClickListener(null);
                holder.pasteItem.setOnClickListener(null);
                holder.shareItem.setOnClickListener(null);
                holder.deleteItem.setOnClickListener(null);
                return;
            }
            // Entries starting with the tip prefix show as hint text in the palette's disabled
            // colour, not as normal text.
            if (item.startsWith(context.getString(R.string.item_clipboard_tip))) {
                holder.contentText.setHint(item);
                holder.contentText.setText(null);
            } else {
                holder.contentText.setHint("");
                holder.contentText.setText(item);
            }
            if (selectedText != null && selectedText.equals(ListUtils.getKey(item))) {
                holder.childLayout.setVisibility(View.VISIBLE);
            } else
                holder.childLayout.setVisibility(View.GONE);
            holder.groupParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Expanding rebinds every row so any other expanded row collapses. Collapsing
                    // also rebinds every row, since rows sharing a key collapse together.
                    if (holder.childLayout.getVisibility() == View.GONE) {
                        selectedText = ListUtils.getKey(item);
                        notifyItemRangeChanged(0, items.size());
                    } else {
                        selectedText = null;
                        notifyItemRangeChanged(0, items.size());
                    }
                }
            });

            // Sends the whole entry to the input method as typed text, then collapses every row.
            holder.pasteItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    inputMethod.onTextInput(item);
                    selectedText = null;
                    notifyItemRangeChanged(0, items.size());
                }
            });
            holder.shareItem.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onClick(View view) {
                    try {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getAdapterContext(ClipboardAdapter.this).getString(R.string.melons_share));
                        sendIntent.putExtra(Intent.EXTRA_TEXT, item);
                        Intent shareIntent = Intent.createChooser(sendIntent, getAdapterContext(ClipboardAdapter.this).getString(R.string.melons_share));
                        // Needed so startActivity works when the adapter's context is not an
                        // Activity.
                        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getAdapterContext(ClipboardAdapter.this).startActivity(shareIntent);
                    } catch (Exception ee) {
                        Log.v("aa", ee.getMessage());
                    }

                    // The row collapses even when the share chooser failed to start.
                    selectedText = null;
                    notifyItemRangeChanged(0, items.size());
                }
            });
            holder.deleteItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedText = null;
                    // With 5 entries, deleting position 1 leaves 4. The range update then rebinds
                    // every row, so the rows after it capture their new positions and rows
                    // sharing its key collapse too.
                    getItems(ClipboardAdapter.this).remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(0, getItems(ClipboardAdapter.this).size());
                    // The saved list is rewritten from a copy after each deletion.
                    AddOnFileWriter.saveClipboardItems(getAdapterContext(ClipboardAdapter.this), new ArrayList<>(getItems(ClipboardAdapter.this)));
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onClick(View view) {
            view.getId();
        }

        public static Context getAdapterContext(ClipboardAdapter clipboardAdapter) {
            return clipboardAdapter.context;
        }

        /**
         * Returns the adapter's live list rather than a copy, so removing through it changes what
         * the adapter shows.
         */
        public static List getItems(ClipboardAdapter clipboardAdapter) {
            return clipboardAdapter.items;
        }

        public static LatinIME getInputMethod(ClipboardAdapter clipboardAdapter) {
            return clipboardAdapter.inputMethod;
        }

        /**
         * Sets the expanded key without rebinding any rows, and returns the same text.
         */
        public static String setSelectedText(ClipboardAdapter clipboardAdapter, String text) {
            clipboardAdapter.selectedText = text;
            return text;
        }
    }
}
