/*
 * Builds one grid page per category, creating each page view when the pager asks for it and
 * removing it when the pager drops it. The adapter is also the tap listener of every grid, so each
 * tap reaches onItemClick, which types the kaomoji through ime and then records it in the recent
 * store. After release, a tap still records the kaomoji but types nothing.
 */
package krk.joker.jokerkeyboard.quicktext.kaomoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.android.inputmethod.latin.LatinIME;

import java.util.List;

import krk.joker.jokerkeyboard.addons.theme.JKSettingPalettesViewParam;
import krk.joker.jokerkeyboard.quicktext.TextGridPage;

/**
 * One page per kaomoji category, titled with it; a tap types the kaomoji and makes it the newest
 * recent one.
 */
public class KaomojiPagerAdapter extends PagerAdapter implements TextGridPage.OnItemClickListener {
    private final Context context;
    private final KaomojiRecentStore recentStore;
    private final List<KaomojiCategory> categories;
    private final JKSettingPalettesViewParam palette;
    /**
     * Not final so that release can clear it; a null value makes onItemClick skip typing.
     */
    private LatinIME ime;

    public KaomojiPagerAdapter(Context context, KaomojiRecentStore recentStore, List<KaomojiCategory> categories,
                               JKSettingPalettesViewParam palette, LatinIME ime) {
        this.context = context;
        this.recentStore = recentStore;
        this.categories = categories;
        this.palette = palette;
        this.ime = ime;
    }

    @Override
    public void onItemClick(String kaomoji) {
        if (ime != null) {
            ime.onTextInput(kaomoji);
        }
        // Runs even when ime is null, so taps after release still move the kaomoji to the front of
        // the recent list.
        recentStore.addRecent(kaomoji);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getTitle();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Passes this adapter as the grid's tap listener, which is how taps reach onItemClick.
        View page = TextGridPage.create(context, categories.get(position).getItems(), 3, palette.contentColor, this);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key that instantiateItem returns, so an identity check is
        // enough to match them.
        return view == object;
    }

    /** Taps after the panel closed type nothing. */
    public void release() {
        ime = null;
    }
}
