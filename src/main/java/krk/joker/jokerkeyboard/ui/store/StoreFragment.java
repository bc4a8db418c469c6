/*
 * Hosts a ViewPager of child fragments under a scrolling tab strip. Once the view is created,
 * initViews looks up the views and attaches a page listener. initPager then builds a
 * FragmentPagerAdapter over the fragments and titles lists and calls initNavigator, which builds
 * the CommonNavigator tabs and binds them to the pager. Each page scroll or selection, and the
 * fragment's destruction, is reported to the host activity through PageChangeCallback. selectTab
 * lets callers move the indicator and the pager together.
 */
package krk.joker.jokerkeyboard.ui.store;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.utils.ListUtils;
import krk.joker.jokerkeyboard.view.indicator.ColorTitleView;
import krk.joker.jokerkeyboard.view.indicator.JKMagicIndicator;
import krk.joker.jokerkeyboard.view.indicator.ViewPagerHelper;
import krk.joker.jokerkeyboard.view.indicator.buildins.commonnavigator.CommonNavigator;
import callbacks.PageChangeCallback;
import uiutil.UiUtil;
import navigator.IndicatorAdapter;
import navigator.IndicatorView;
import navigator.TitleView;
import indicators.LinePagerIndicator;

public class StoreFragment extends ToolbarFragment {
    public static final String TAG = "StoreFragment";
    /**
     * The pager adapter stores this same list object, not a copy. The list starts empty here,
     * which gives the adapter a count of zero.
     */
    public List<Fragment> fragments = new ArrayList();
    public Handler handler = new Handler();
    public Context context;
    public JKMagicIndicator indicator;
    public RequestManager requestManager;
    public CommonNavigator navigator;
    public ImageView switchImage;
    public ImageView switchStickerImage;
    public ImageView switchGifImage;
    /**
     * Taken from the "from" argument. It stays 0 when no arguments are set.
     */
    public int fromSource;
    public PageChangeCallback pageCallback;
    public List<String> titles = new ArrayList();
    public StorePagerAdapter pagerAdapter;
    public ViewPager viewPager;

    public class StorePagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments = null;
        private List<String> titles = null;

        public StorePagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<String> titles) {
            super(fragmentManager);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null for an empty list or for positions at or beyond the fragment count.
            if (ListUtils.isEmpty(this.fragments) || position >= this.fragments.size()) {
                return null;
            }
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            if (ListUtils.isEmpty(this.fragments)) {
                return 0;
            }
            // The count comes from titles, not fragments. If titles is longer, the extra positions
            // get null from getItem.
            return this.titles.size();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.fromSource = getArguments().getInt("from");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates directly without calling super. The options menu flag is still set by
        // ToolbarFragment.onCreate.
        return layoutInflater.inflate(R.layout.jk_melons_fragment_sticker, viewGroup, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Notifies the activity one last time as the store fragment is destroyed.
        PageChangeCallback pageChangeCallback = this.pageCallback;
        if (pageChangeCallback != null) {
            pageChangeCallback.onPageChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Super runs ToolbarFragment.onViewCreated first, so the toolbar and banner are bound
        // before this fragment's own views.
        super.onViewCreated(view, bundle);
        this.context = MyKeyboardApplication.getContext();
        this.requestManager = Glide.with(this);
        // The host activity must implement PageChangeCallback; otherwise this cast throws
        // ClassCastException.
        this.pageCallback = (PageChangeCallback) getActivity();
        initViews(view);
        // Must follow initViews, because initPager and initNavigator use viewPager and indicator.
        initPager();
    }

    public void initNavigator() {
        this.indicator.setBackgroundColor(getResources().getColor(R.color.white));
        this.navigator = new CommonNavigator(getContext());
        this.navigator.setScrollPivotX(0.65f);

        IndicatorAdapter navigatorAdapter = new IndicatorAdapter() {
            @Override
            public int getCount() {
                // Tabs are built from titles, so the strip and the pager agree only while titles
                // matches the pager's pages.
                return StoreFragment.this.titles == null ? 0 : StoreFragment.this.titles.size();
            }

            @Override
            public TitleView getTitleView(Context context, final int index) {
                ColorTitleView titleView = new ColorTitleView(context);
                titleView.setText(StoreFragment.this.titles.get(index).toUpperCase());
                titleView.setTextSize(15.0f);
                // The typeface field is inherited from ToolbarFragment, where it is loaded from an
                // asset font.
                titleView.setTypeface(StoreFragment.this.typeface);
                titleView.setNormalColor(StoreFragment.this.getResources().getColor(R.color.tab_unsel_color));
                titleView.setSelectedColor(StoreFragment.this.getResources().getColor(R.color.tab_sel_color));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each tab captures its own index, so a tap jumps straight to that page.
                        StoreFragment.this.viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IndicatorView getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The underline is given zero height, so only its width, radius and colour are set
                // to non-trivial values.
                linePagerIndicator.setLineHeight(UiUtil.dpToPx(context, 0.0d));
                linePagerIndicator.setLineWidth(UiUtil.dpToPx(context, 30.0d));
                linePagerIndicator.setRoundRadius(UiUtil.dpToPx(context, 3.0d));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(StoreFragment.this.getResources().getColor(R.color.tab_sel_color));
                return linePagerIndicator;
            }
        };
        this.navigator.setAdapter(navigatorAdapter);
        // Zero is an UNSPECIFIED measure spec, so the navigator measures at its natural size.
        this.navigator.measure(0, 0);
        // Measures every title view to find the widest one.
        int maxWidth = 0;
        for (int i = 0; i < navigatorAdapter.getCount(); i++) {
            // Each call builds a new title view that is only measured here and never added to the
            // strip.
            View titleView = (View) navigatorAdapter.getTitleView(getActivity(), i);
            titleView.measure(0, 0);
            if (maxWidth <= titleView.getMeasuredWidth()) {
                maxWidth = titleView.getMeasuredWidth();
            }
        }
        this.navigator.setAdjustMode(false);
        this.indicator.setNavigator(this.navigator);
        // Called last, once both the navigator and the pager adapter exist.
        ViewPagerHelper.bind(this.indicator, this.viewPager);
    }

    public void initPager() {
        this.pagerAdapter = new StorePagerAdapter(getChildFragmentManager(), this.fragments, this.titles);
        this.viewPager.setAdapter(this.pagerAdapter);
        // Keeps every page alive by setting the limit to the page count. With no pages the count
        // is 0, and ViewPager raises values below 1 to its default of 1.
        this.viewPager.setOffscreenPageLimit(this.pagerAdapter.getCount());
        initNavigator();
        // Runs after the navigator is bound, so the indicator starts on the first tab.
        this.viewPager.setCurrentItem(0);
    }

    public void initViews(View view) {
        this.switchImage = (ImageView) view.findViewById(R.id.iv_switch);
        this.switchStickerImage = (ImageView) view.findViewById(R.id.iv_switch_stk);
        this.switchGifImage = (ImageView) view.findViewById(R.id.iv_switch_gif);
        this.viewPager = (ViewPager) view.findViewById(R.id.id_stickynavlayout_viewpager);
        this.indicator = (JKMagicIndicator) view.findViewById(R.id.indicator);
        this.indicator.setVisibility(View.VISIBLE);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires many times during one swipe, so the callback runs far more
                // often than once per page change.
                if (StoreFragment.this.pageCallback != null) {
                    StoreFragment.this.pageCallback.onPageChanged();
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (StoreFragment.this.pageCallback != null) {
                    StoreFragment.this.pageCallback.onPageChanged();
                }
            }
        });
    }

    /**
     * Both views are null-checked because this can be called before onViewCreated has bound them.
     */
    public void selectTab(int position) {
        JKMagicIndicator indicator = this.indicator;
        if (indicator != null) {
            indicator.selectItem(position);
        }
        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }
}
