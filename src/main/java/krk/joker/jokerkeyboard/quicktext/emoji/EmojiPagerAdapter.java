/*
 * Builds each emoji page when the pager asks for it: a seven-column RecyclerView whose
 * QuickTextEmojiAdapter gets that page's emoji list, the recent store, the palette, the input
 * method and the resource mapping of the key at the same position. The adapters are kept by
 * position so that release can close their variant popups. pages and keys must line up by index,
 * and keys needs at least as many entries as pages.
 */
package krk.joker.jokerkeyboard.quicktext.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.android.inputmethod.latin.LatinIME;

import java.util.List;

import krk.joker.jokerkeyboard.addons.emoji.JKQuickTextKey;
import krk.joker.jokerkeyboard.addons.theme.JKSettingPalettesViewParam;

/**
 * One page per emoji key: page 0 the recent emojis, then the emojis of each quick-text key, each
 * a grid of seven columns whose cells type their emoji.
 */
public class EmojiPagerAdapter extends PagerAdapter {
    private final Context context;
    private final Context packageContext;
    private final EmojiRecentStore store;
    private final List<List<EmojiCategory>> pages;
    private final LatinIME ime;
    private final JKSettingPalettesViewParam palette;
    private final List<JKQuickTextKey> keys;
    /**
     * One slot per page, filled when that page is instantiated and overwritten if it is built
     * again. Slots for pages never shown stay null.
     */
    private final QuickTextEmojiAdapter[] adapters;

    public EmojiPagerAdapter(Context context, Context packageContext, EmojiRecentStore store, List<List<EmojiCategory>> pages,
                             LatinIME ime, JKSettingPalettesViewParam palette, List<JKQuickTextKey> keys) {
        this.context = context;
        this.packageContext = packageContext;
        this.store = store;
        this.pages = pages;
        this.ime = ime;
        this.palette = palette;
        this.keys = keys;
        // Sized from pages at construction, the same count getCount reports.
        this.adapters = new QuickTextEmojiAdapter[pages.size()];
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView page = new RecyclerView(context);
        page.setLayoutManager(new GridLayoutManager(context, 7));
        adapters[position] = new QuickTextEmojiAdapter(context, packageContext, pages.get(position), store, palette, ime,
                keys.get(position).getResourceMapping());
        page.setAdapter(adapters[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Closes the variant popups left open. */
    public void release() {
        for (QuickTextEmojiAdapter adapter : adapters) {
            // Skips pages that were never built.
            if (adapter != null) {
                adapter.dismissSubPopup();
            }
        }
    }
}
