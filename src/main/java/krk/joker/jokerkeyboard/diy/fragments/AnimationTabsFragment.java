/*
 * Builds the animation section's two tabs, an animation list and a fallings list, into the titles
 * and fragments lists inherited from DiyBaseFragment, and passes menu visibility on to whichever
 * tab the pager shows. The tabs are built in the constructor when an activity is passed, and
 * otherwise when the fragment attaches.
 */
package krk.joker.jokerkeyboard.diy.fragments;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

public class AnimationTabsFragment extends DiyBaseFragment
{
    public Activity activity;
    public AnimationsFragment animationsFragment;
    public FallingFragment fallingsFragment;

    public AnimationTabsFragment()
    {
    }

    public AnimationTabsFragment(Activity activity)
    {
        this.activity = activity;
        setupTabs();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if(activity==null)
        {
            activity = getActivity();
            setupTabs();
        }
    }

    private void setupTabs()
    {
        titles.clear();
        if(fragments==null)
            fragments = new ArrayList<>();
        else
            fragments.clear();
        animationsFragment = new AnimationsFragment(activity);
        titles.add("ANIMATION");
        fragments.add(animationsFragment);

        fallingsFragment = new FallingFragment(activity);
        titles.add("FALLINGS");
        fragments.add(fallingsFragment);
    }

    @Override
    public void setMenuVisibility(boolean menuVisibility)
    {
        super.setMenuVisibility(menuVisibility);
        if(menuVisibility)
        {
            // Page 0 is the animation tab, because setupTabs adds it first. Every other page goes
            // to the fallings tab.
            if(viewPager.getCurrentItem()==0)
                animationsFragment.setMenuVisibility(menuVisibility);
            else
                fallingsFragment.setMenuVisibility(menuVisibility);
        }
    }
}
