/*
 * Pages the sticker keyboard: page 0 lists recent and personal stickers, and each later page shows
 * one pack from the folder list. Page 0 uses StickerAdapter over rows built by rebuildItems, while
 * pack pages use StickerGridAdapter. Page views are cached by position and reattached when the
 * pager instantiates that page again.
 */
package krk.joker.jokerkeyboard.quicktext.sticker;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.android.inputmethod.latin.LatinIME;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import krk.joker.jokerkeyboard.R;
import joker.jokerkeyboard.ui.sticker.StickerAddOn;
import stickerpack.StickerPackUtils;

public class StickerPagerAdapter extends PagerAdapter {
    private StickerHistory history;
    private LatinIME inputMethod;
    private int color;
    private List<StickerAddOn> folders;
    private List<StickerItem> items;
    private List<HistoryItem> recentItems;
    /**
     * One slot per page, folders plus page 0; destroyItem detaches a view but leaves it here for
     * reuse.
     */
    private View[] views;
    private LayoutInflater inflater;
    private Context context;

    public StickerPagerAdapter(Context context, StickerHistory history, List<StickerAddOn> files, LatinIME ime, int c) {
        this.folders = files;
        this.history = history;
        this.context = context;
        this.inputMethod = ime;
        this.color = c;
        this.views = new View[files.size() + 1];
        this.inflater = LayoutInflater.from(context);
        // A read-only view over the history's internal list.
        this.recentItems = history.getItems();
        // rebuildItems reads StickerPackUtils.packs, so packs are loaded first when absent or
        // empty.
        if (StickerPackUtils.packs == null || StickerPackUtils.packs.size() == 0) {
            StickerPackUtils.loadPacks(this.context);
        }

        rebuildItems();
    }

    /**
     * Empties the folder list passed in and drops cached views, leaving getCount at 1.
     */
    public void clear() {
        folders.clear();
        for (int i = 0; i < views.length; i++) {
            views[i] = null;
        }
    }

    public void rebuildItems() {
        items = new ArrayList<>();
        // The recent block, a title row then one sticker row per history record, appears only when
        // history is non-empty.
        if(!recentItems.isEmpty()){
            StickerItem recentLabel = new StickerItem();
            recentLabel.path = context.getString(R.string.melons_recent_record);
            recentLabel.viewType = 1;
            items.add(recentLabel);
            for (HistoryItem record : this.recentItems) {
                StickerItem item = new StickerItem();
                item.path = record.path;
                item.code = record.code;
                item.label = record.label;
                item.viewType = 0;
                items.add(item);
            }
        }
        StickerItem addLabel = new StickerItem();
        addLabel.path = context.getString(R.string.add_sticker_title);
        addLabel.viewType = 1;
        items.add(addLabel);
        boolean containsAdds = false;
        for (Object o : StickerPackUtils.packs.get("1000")) {
            String folderPath = o.toString();
            folderPath = folderPath.replace("file://", "");
            File folder = new File(folderPath);
            if (!folder.exists()) {
                continue;
            }
            StickerItem item = new StickerItem();
            item.path = folderPath;
            item.viewType = 0;
            items.add(item);
            containsAdds = true;
        }
        // With no personal sticker found the full-width prompt (type 2) is shown; otherwise an
        // add-button cell (type 3) follows the stickers.
        if (!containsAdds) {
            StickerItem addItem = new StickerItem();
            addItem.viewType = 2;
            items.add(addItem);
        } else {
            StickerItem addItem = new StickerItem();
            addItem.viewType = 3;
            items.add(addItem);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Page 0 plus one page per folder.
        return folders.size() + 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // No page titles are shown.
        return "";
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A cached view is reattached instead of being inflated again.
        View view = views[position];
        if (view == null) {
            RecyclerView recyclerView;
            RecyclerView.Adapter adapter;
            int columns;
            if (position == 0) {
                view = inflater.inflate(R.layout.jk_quick_text_sticker_item, container, false);
                recyclerView = view.findViewById(R.id.flow_recycler_view);
                columns = 5;
                // Page 0 uses 7 columns in landscape, 4 in portrait, and 5 if reading the
                // configuration throws.
                try {
                    columns = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 7 : 4;
                } catch (Exception e) {
                    // ignore
                }
                final GridLayoutManager layoutManager = new GridLayoutManager(context, columns);
                final StickerAdapter stickyAdapter = new StickerAdapter(context, items, inputMethod, color, columns);
                adapter = stickyAdapter;
                // Title and prompt rows span the whole row; sticker and add-button cells take one
                // column.
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int viewType = stickyAdapter.getItemViewType(position);
                        if (viewType == 1 || viewType == 2) {
                            return layoutManager.getSpanCount();
                        }
                        return 1;
                    }
                });
                recyclerView.setLayoutManager(layoutManager);
            } else {
                // Pack pages are offset by one because page 0 is the recent page.
                StickerAddOn folder = folders.get(position - 1);
                view = inflater.inflate(R.layout.jk_quick_text_sticker_item, container, false);
                recyclerView = view.findViewById(R.id.flow_recycler_view);
                columns = 4;
                // Pack pages use 6 columns in landscape, 4 in portrait and 5 if reading the
                // configuration throws.
                try {
                    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        columns = 6;
                    }
                } catch (Exception e) {
                    columns = 5;
                }
                recyclerView.setLayoutManager(new GridLayoutManager(context, columns));
                adapter = new StickerGridAdapter(context, folder.getCategory().getStickers(), history, inputMethod, folder.getCategory().getName(), folder.isEnabled(), columns);
            }
            recyclerView.setAdapter(adapter);
            views[position] = view;
        }
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity is the match.
        return view == object;
    }
}
