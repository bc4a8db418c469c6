/*
 * Builds a two-tab pager of key-press effect pickers on top of DiyBaseFragment and follows the
 * same setup path as the background pager. Tabs are created in the activity-taking constructor or,
 * for the no-argument constructor, in onAttach. The first tab gets an ActionCallback that asks
 * JKDiyActivity.instance to change the effect. Menu visibility is passed on to the tab the pager
 * is showing.
 */
package krk.joker.jokerkeyboard.diy.fragments;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.diy.JKDiyActivity;

public class EffectPagerFragment extends DiyBaseFragment {

    public EffectThemeFragment effectFragment;
    public EffectThemeFragment2 effectSecondFragment;
    public Activity activity;

    public EffectPagerFragment() {
    }

    public EffectPagerFragment(Activity activity) {
        this.activity = activity;
        initTabs();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (activity == null) {
            activity = getActivity();
            initTabs();
        }
    }

    private void initTabs() {
        // Clearing both lists lets a repeated call rebuild the tabs rather than append to them.
        // Index 0 must hold effectFragment and index 1 effectSecondFragment, since
        // setMenuVisibility picks by the pager's current item.
        titles.clear();
        if (fragments == null) {
            fragments = new ArrayList<Fragment>();
        } else {
            fragments.clear();
        }

        effectFragment = new EffectThemeFragment(activity, new JKDiyActivity.ActionCallback() {
            @Override
            public void onAction() {
                JKDiyActivity.instance.changeEffect();
            }
        });
        titles.add("EFFECT 1");
        fragments.add(effectFragment);

        effectSecondFragment = new EffectThemeFragment2(activity);
        titles.add("EFFECT 2");
        fragments.add(effectSecondFragment);
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        if(visible){
            if(viewPager.getCurrentItem() == 0){
                effectFragment.setMenuVisibility(visible);
            }else{
                effectSecondFragment.setMenuVisibility(visible);
            }
        }
    }

}
