/*
 * Builds a two-tab sticker page on top of StoreFragment, with a reused local sticker fragment at
 * index 0 and a StickerFragment of type "stk" or "gif" at index 1. bindTabButtons fills the titles
 * and fragments lists, builds the pager and wires the switch button. That button swaps the second
 * tab's content and rebuilds the pager. initNavigator creates one title view per entry in titles
 * and links the line indicator to the pager. titles, fragments, the pager and the switch images
 * are fields shared with StoreFragment.
 */
package joker.jokerkeyboard.ui.sticker;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.ui.store.StoreFragment;
import krk.joker.jokerkeyboard.view.indicator.ColorTitleView;
import krk.joker.jokerkeyboard.view.indicator.ViewPagerHelper;
import krk.joker.jokerkeyboard.view.indicator.buildins.commonnavigator.CommonNavigator;
import uiutil.UiUtil;
import navigator.IndicatorAdapter;
import navigator.IndicatorView;
import navigator.TitleView;
import indicators.LinePagerIndicator;

public class JKStickerFragment2 extends StoreFragment {

    /**
     * Kept in step with titles, so index i names the same tab in both lists.
     */
    private List<String> tabNames = new ArrayList<String>();
    /**
     * Kept across rebuilds so the local tab always shows the same fragment instance.
     */
    private LocalStickerFragment localFragment;

    /**
     * Refills titles, tabNames and fragments together, so index 0 is "local" and index 1 is "Hot"
     * showing the "stk" sticker list.
     */
    private void buildTabs() {
        titles.clear();
        tabNames.clear();

        titles.add("local");
        tabNames.add("local");

        if (fragments == null)
            fragments = new ArrayList<>();
        else
            fragments.clear();

        // Creates the local fragment only on the first build and reuses it afterwards.
        if (localFragment == null)
            localFragment = LocalStickerFragment.newInstance(1);
        fragments.add(localFragment);


        titles.add("Hot");
        tabNames.add("Hot");
        fragments.add(StickerFragment.newInstance(getActivity(), "stk"));
    }

    public void putTabName(int index) {
        Bundle args = new Bundle();
        // Index 0 always maps to "local", and other indices read tabNames, so an index past the
        // list throws IndexOutOfBoundsException.
        args.putString("TabName", index == 0 ? "local" : tabNames.get(index));
    }

    /**
     * Returns the result of exitEditMode on the local fragment, or false if buildTabs has not
     * created that fragment yet.
     */
    public boolean isLocalReady() {
        if (localFragment != null) {
            return localFragment.exitEditMode();
        } else return false;
    }

    /**
     * Relies on the second tab sitting at index 1. It removes that tab and appends a new one for
     * the given type, so the list keeps two entries. The title stays "Hot". Rebuilding the pager
     * then reselects that tab.
     */
    public void reloadTab(String muliType) {
        fragments.remove(1);
        fragments.add(StickerFragment.newInstance(getActivity(), muliType));
        initPager();
    }

    @Override
    public void initNavigator() {
        indicator.setBackgroundColor(getResources().getColor(R.color.white));

        navigator = new CommonNavigator(getContext());
        navigator.setScrollPivotX(0.65f);
        navigator.setAdapter(new IndicatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows titles, and a null list gives no tabs.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IndicatorView getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);

                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UiUtil.dpToPx(context, 0));
                indicator.setLineWidth(UiUtil.dpToPx(context, 30));
                indicator.setRoundRadius(UiUtil.dpToPx(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.tab_sel_color));

                return indicator;
            }

            @Override
            public TitleView getTitleView(Context context, final int index) {
                ColorTitleView titleView = new ColorTitleView(context);
                // Titles are shown upper-cased, so "Hot" appears as "HOT".
                titleView.setText(titles.get(index).toUpperCase());
                titleView.setTextSize(15);
                titleView.setTypeface(typeface);
                titleView.setNormalColor(getResources().getColor(R.color.tab_unsel_color));
                titleView.setSelectedColor(getResources().getColor(R.color.tab_sel_color));

                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final, so each listener jumps to its own tab.
                        viewPager.setCurrentItem(index);
                    }
                });

                return titleView;
            }
        });

        indicator.setNavigator(navigator);
        // Binding after setNavigator makes pager scrolls and page changes move the indicator and
        // title colours.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    public void initPager() {
        super.initPager();
        // Opens on the "Hot" tab whenever a second page exists, rather than on the local tab.
        if (pagerAdapter.getCount() > 1) viewPager.setCurrentItem(1);
    }

    /**
     * Starts in sticker mode (only switchStickerImage selected), builds the tabs and pager, then
     * makes switchImage toggle between the two modes.
     */
    public void bindTabButtons() {
        switchImage.setSelected(false);
        switchStickerImage.setSelected(true);
        switchGifImage.setSelected(false);

        buildTabs();
        initPager();
        switchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sticker image's selected state records the current mode. From the start
                // state a click loads "gif" and clears it, and the next click loads "stk" and sets
                // it again.
                if (switchStickerImage.isSelected()) {
                    reloadTab("gif");
                    switchImage.setSelected(true);
                    switchStickerImage.setSelected(false);
                    switchGifImage.setSelected(true);
                } else {
                    reloadTab("stk");
                    switchImage.setSelected(false);
                    switchStickerImage.setSelected(true);
                    switchGifImage.setSelected(false);
                }
            }
        });
    }
}
