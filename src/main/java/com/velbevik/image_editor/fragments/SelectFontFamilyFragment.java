/*
 * Shows a full-screen dialog with two tabs, recently used fonts and in-built fonts, and reports
 * the font the user picks to a caller-supplied callback. newInstance stores the language, the two
 * sample strings and the callback on fields. onCreateView inflates the layout and wires a
 * ViewPager and TabLayout whose adapter lazily creates each page and passes this dialog in as that
 * page's listener. A pick from either page records the font as recently used through
 * CustomFontsManager, forwards it to the callback and dismisses. The back key and the back icon
 * both go through requestClose, which calls onDismissed before dismissing.
 */
package com.velbevik.image_editor.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velbevik.image_editor.utils.CustomFontsManager;
import com.velbevik.image_editor.utils.FontFamily;
import com.velbevik.image_editor.utils.JKCustomFontLanguage;

import androidx.annotation.Nullable;

import krk.joker.jokerkeyboard.R;

import adapters.BaseFragmentPagerAdapter;
import base.BaseDialogFragment;
import base.BaseFragment;

public class SelectFontFamilyFragment extends BaseDialogFragment implements SelectInbuiltFontFragment.InbuiltFontListener, RecentFontFragment.FontSelectListener {
    public String langTag;
    public String langLabel;
    public JKCustomFontLanguage language;

    public interface FontPickerCallback {
        void onFontPicked(FontFamily fontFamily);

        void onDismissed();
    }

    /**
     * May be null; every use is guarded, so the picker still works and closes without one.
     */
    public FontPickerCallback callback;
    public TabLayout tabLayout;
    public ViewPager pager;
    public FontPagerAdapter pagerAdapter;
    /**
     * Both pages are created once by FontPagerAdapter and reused for every later request of their
     * index.
     */
    public SelectInbuiltFontFragment inbuiltFragment = null;
    public RecentFontFragment recentFragment = null;


    /**
     * Only logs the selected index; tab and page syncing is done by TabLayout.setupWithViewPager.
     */
    public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            log(" vp page changed :  " + position);
        }
    }

    /**
     * Single entry point for closing without a pick, used by the dialog's back key and the back
     * icon.
     */
    public static void requestClose(SelectFontFamilyFragment selectFontFamilyFragment) {
        selectFontFamilyFragment.closeSelection();
    }

    /**
     * onDismissed is called before dismiss, so the caller hears of the cancellation while the
     * dialog is still attached.
     */
    private void closeSelection() {
        if (callback != null) {
            callback.onDismissed();
        }
        dismiss();
    }

    /**
     * The values are set as plain fields, not as arguments, so they live only on this instance.
     * The instance (and its two pages) is kept across configuration changes; an instance the
     * system recreates after the process ended has them null.
     */
    public static SelectFontFamilyFragment newInstance(JKCustomFontLanguage language, String langLabel, String langTag, FontPickerCallback callback) {
        SelectFontFamilyFragment selectFontFamilyFragment = new SelectFontFamilyFragment();
        selectFontFamilyFragment.callback = callback;
        selectFontFamilyFragment.language = language;
        selectFontFamilyFragment.langLabel = langLabel;
        selectFontFamilyFragment.langTag = langTag;
        selectFontFamilyFragment.setRetainInstance(true);
        return selectFontFamilyFragment;
    }

    @Override
    public void onFontSelected(FontFamily font) {
        log("onRecentlyUsedFontSelected : " + font);
        CustomFontsManager.getInstance(getActivity(), language).markRecentlyUsed(font);
        if (callback != null) {
            callback.onFontPicked(font);
        }
        dismiss();
    }


    @Override
    public void onInbuiltFontSelected(FontFamily font) {
        log("onInbuiltFontSelected : " + font);
        CustomFontsManager.getInstance(getActivity(), language).markRecentlyUsed(font);
        if (callback != null) {
            callback.onFontPicked(font);
        }
        dismiss();
    }

    @Override
    public void onFontPickerCancelled() {
        log("onRecentlyUsedFontCancelled : ");
    }

    @Override
    public void onInbuiltFontCancelled() {
        log("onInbuiltFontCancelled : ");
    }

    @SuppressLint("ResourceType")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Overriding onBackPressed routes the back key through requestClose so the callback's
        // onDismissed fires instead of a silent cancel.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                SelectFontFamilyFragment.requestClose(SelectFontFamilyFragment.this);
            }
        };
        // Window features must be requested before content is added, which is why this runs here
        // rather than in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // A transparent window background lets the inflated layout draw its own background edge to
        // edge.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateView(inflater, container);
        initialize();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // After super.onStart the dialog window exists; forcing MATCH_PARENT in both directions
        // turns the default wrap-content dialog into a full-screen one.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false because the DialogFragment attaches the returned view
        // itself.
        rootView = inflater.inflate(R.layout.jk_fragment_select_font_family, container, false);
        return rootView;
    }

    @Override
    public void initialize() {
        initData();
        initViews();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        tabLayout = rootView.findViewById(R.id.tlMain);
        pager = rootView.findViewById(R.id.viewPager);

        PageChangeListener onPageChangeListener = new PageChangeListener();
        pager.addOnPageChangeListener(onPageChangeListener);
        // The child fragment manager ties both pages' lifecycles to this dialog rather than to the
        // hosting activity.
        pagerAdapter = new FontPagerAdapter(getChildFragmentManager());

        pager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 5 keeps both pages alive, so switching tabs never
        // rebuilds a page.
        pager.setOffscreenPageLimit(5);
        tabLayout.setupWithViewPager(pager);

        rootView.findViewById(R.id.iv_back_stk_font).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectFontFamilyFragment.requestClose(SelectFontFamilyFragment.this);
            }
        });
    }


    /**
     * getCount bounds the pager to indices 0 and 1, so only those reach getFragment and
     * getPageTitle.
     */
    public class FontPagerAdapter extends BaseFragmentPagerAdapter {
        public FontPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public BaseFragment getFragment(int index) {
            switch (index) {
                case 0:
                    if (recentFragment == null) {
                        recentFragment = RecentFontFragment.newInstance(language, langLabel, langTag, SelectFontFamilyFragment.this);
                    }
                    return recentFragment;
                case 1:
                    if (inbuiltFragment == null) {
                        inbuiltFragment = SelectInbuiltFontFragment.newInstance(language, langLabel, langTag, SelectFontFamilyFragment.this);
                    }
                    return inbuiltFragment;
            }

            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Recent";
                case 1:
                    return "In-built";
                case 2:
                    return "Downloaded";
                case 3:
                    return "Custom";
            }

            return "To Be Implemented";
        }
    }


}
