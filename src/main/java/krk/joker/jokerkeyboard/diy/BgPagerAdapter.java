package krk.joker.jokerkeyboard.diy;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the DIY setting grids: one view per setting tab, shown in the order they were added.
 * addPage puts a view at the given position; the pager learns of it on notifyDataSetChanged.
 */
public class BgPagerAdapter extends PagerAdapter {

    private final ArrayList<View> pages = new ArrayList<>();

    public void addPage(View view, int position) {
        if (position >= pages.size()) {
            pages.add(view);
        } else {
            pages.add(position, view);
        }
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = pages.get(position);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = pages.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}
