package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import base.BaseFragment;

/**
 * Pager adapter of the image editor's tabbed dialogs: each page is the BaseFragment that the
 * subclass hands out for its index; the subclass also gives the page count and titles.
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * The page fragment at this index.
     */
    public abstract BaseFragment getFragment(int index);

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }
}
