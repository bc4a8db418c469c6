/*
 * Keeps page views in an ordered list that callers fill through addPage. The pager matches pages
 * to views by identity.
 */
package krk.joker.jokerkeyboard.quicktext.emojiart;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** The emoji art pages: the custom arts first, then one page per art pack. */
public class EmojiArtPagerAdapter extends PagerAdapter {
    private final List<View> pages = new ArrayList<>();

    public void addPage(View page, int position) {
        // Clamping makes a position past the end append. For example, with 2 pages, addPage(v, 5)
        // puts v at index 2.
        pages.add(Math.min(position, pages.size()), page);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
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

    @Override
    public int getItemPosition(Object object) {
        // A page no longer in the list reports POSITION_NONE, so the pager drops it. Other pages
        // report their current index, so an insert before them moves them.
        int position = pages.indexOf(object);
        return position < 0 ? POSITION_NONE : position;
    }
}
