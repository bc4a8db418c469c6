/*
 * Serves a fixed list of prebuilt page views to a ViewPager. Each view is its own page key, so the
 * pager matches pages to views by identity.
 */
package krk.joker.jokerkeyboard.quicktext;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/** The top-level pages of the quick-text panel, views built beforehand; the tabs show icons only. */
public class QuickTextPagerAdapter extends PagerAdapter {
    private final List<View> pages;

    public QuickTextPagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        // A page still attached from an earlier instantiate is returned as it is. Adding it again
        // would throw, because a view can have only one parent.
        if (page.getParent() == null) {
            container.addView(page);
        }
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
}
