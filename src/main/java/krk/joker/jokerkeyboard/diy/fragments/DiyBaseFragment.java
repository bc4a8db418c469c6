/*
 * Provides the shared tab screen for the DIY editor: a ViewPager of child fragments with a titled
 * indicator strip above it. Subclasses fill the titles and fragments lists before the view is
 * created. onViewCreated then loads the font, bindViews finds the views and wires page-change
 * handling, and initPager builds the adapter and calls initNavigator to build the strip and bind
 * it. The camera and gallery icons are static, so the last bound instance owns them, and they show
 * only while both the activity's outer pager and this inner pager are on page 0.
 */
package krk.joker.jokerkeyboard.diy.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;
import krk.joker.jokerkeyboard.ui.BaseFragment;
import krk.joker.jokerkeyboard.utils.ListUtils;
import krk.joker.jokerkeyboard.view.indicator.JKMagicIndicator;
import krk.joker.jokerkeyboard.view.indicator.ColorTitleView;
import krk.joker.jokerkeyboard.view.indicator.ViewPagerHelper;
import krk.joker.jokerkeyboard.view.indicator.buildins.commonnavigator.CommonNavigator;
import navigator.IndicatorAdapter;
import navigator.IndicatorView;
import navigator.TitleView;
import uiutil.UiUtil;
import indicators.LinePagerIndicator;

public class DiyBaseFragment extends BaseFragment {

    public ViewPager viewPager;
    public DiyPagerAdapter pagerAdapter;
    public CommonNavigator navigator;
    public Context context;
    public JKMagicIndicator indicator;
    /**
     * Static, so every instance shares the icons found by the most recent bindViews call, and any
     * instance's page listener can toggle them.
     */
    public static ImageView cameraImage;
    public static ImageView galleryImage;
    public Typeface typeface;

    /**
     * Subclasses fill these in matching order. The adapter reads fragments by position and takes
     * its page count from titles.
     */
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.jk_fragment_diy_base, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        context = MyKeyboardApplication.getContext();
        // load font
        typeface = Typeface.createFromAsset(MyKeyboardApplication.getContext().getAssets(), "rotunda_medium.otf");
        bindViews(view);
        initPager();
    }

    /**
     * Must run after bindViews and after the pager has its adapter, because it reads titles and
     * binds the strip to viewPager.
     */
    public void initNavigator() {
        indicator.setBackgroundColor(getResources().getColor(R.color.white));
        navigator = new CommonNavigator(getContext());
        navigator.setScrollPivotX(0.65f);
        final IndicatorAdapter adapter = new IndicatorAdapter() {

            @Override
            public int getCount() {
                if (titles == null) {
                    return 0;
                }
                return titles.size();
            }

            @Override
            public IndicatorView getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);

                // The indicator line is 0 dp high and 30 dp wide with a 3 dp corner radius, each
                // converted to pixels for this context.
                double lineHeight = 0;
                indicator.setLineHeight(UiUtil.dpToPx(context, lineHeight));
                double lineWidth = 30;
                indicator.setLineWidth(UiUtil.dpToPx(context, lineWidth));
                double rRadius = 3;
                indicator.setRoundRadius(UiUtil.dpToPx(context, rRadius));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));

                indicator.setColors(getResources().getColor(R.color.tab_sel_color));

                return indicator;
            }

            @Override
            public TitleView getTitleView(Context context, final int index) {
                ColorTitleView titleView = new ColorTitleView(context);

                // Each title is upper-cased for display, and tapping it moves the pager to the
                // index that title came from.
                titleView.setText(titles.get(index).toUpperCase());
                titleView.setTextSize(15);
                titleView.setTypeface(typeface);

                titleView.setNormalColor(getResources().getColor(R.color.tab_unsel_color));
                titleView.setSelectedColor(getResources().getColor(R.color.tab_sel_color));

                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        };

        navigator.setAdapter(adapter);
        // Measures the strip and then every title view, keeping the largest measured title width
        // in wdMax.
        navigator.measure(0, 0);
        int wdMax = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = (View) adapter.getTitleView(getActivity(), i);
            view.measure(0, 0);
            if (wdMax <= view.getMeasuredWidth())
                wdMax = view.getMeasuredWidth();

        }
        navigator.setAdjustMode(false);
        indicator.setNavigator(navigator);
        // Links pager scrolls and selections to the strip so the highlighted title follows the
        // current page.
        ViewPagerHelper.bind(indicator, viewPager);

    }

    public void initPager() {
        pagerAdapter = new DiyPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // An offscreen limit equal to the page count keeps every tab's fragment alive once it is
        // created, so switching tabs does not rebuild them. For example, two tabs give a limit of
        // 2.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

        initNavigator();
        viewPager.setCurrentItem(0);
    }

    public void bindViews(View view) {
        cameraImage = (ImageView)view.findViewById(R.id.image_camera);
        galleryImage = (ImageView)view.findViewById(R.id.image_gallery);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager_diy_base);
        indicator = (JKMagicIndicator) view.findViewById(R.id.indicator_diy_base);
        indicator.setVisibility(View.VISIBLE);
        // If the activity's outer pager is not on its first page when this view is built, the
        // camera and gallery icons start out hidden.
        if (JKDiyActivity.instance.viewPager2.getCurrentItem() != 0) {
            DiyBaseFragment.cameraImage.setVisibility(View.GONE);
            DiyBaseFragment.galleryImage.setVisibility(View.GONE);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The inner selection matters only while the outer pager is on page 0. In that
                // case inner page 0 shows both icons and any other page hides them.
                if (JKDiyActivity.instance.viewPager2.getCurrentItem() == 0) {
                    DiyBaseFragment.cameraImage.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                    DiyBaseFragment.galleryImage.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The null checks cover calls made before onViewCreated has bound the views. The indicator is
     * updated directly as well as through the pager.
     */
    public void selectPage(int page) {
        if (indicator != null) {
            indicator.onPageSelected(page);
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(page);
        }
    }


    /**
     * Serves the shared fragment list by position through the child fragment manager passed in by
     * initPager.
     */
    public class DiyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> titles;

        public DiyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;

        }


        @Override
        public Fragment getItem(int position) {
            // Returns null when the list is empty or the position is at or past its end.
            if (!ListUtils.isEmpty(fragments)) {
                if (position < fragments.size()) {
                    return fragments.get(position);
                }
            }
            return null;
        }

        @Override
        public int getCount() {
            // An empty fragment list gives zero pages. Otherwise the count comes from titles,
            // which matches fragments.size() when subclasses add one title per fragment.
            if (ListUtils.isEmpty(fragments)) {
                return 0;
            }
            return titles.size();
        }
    }
}
