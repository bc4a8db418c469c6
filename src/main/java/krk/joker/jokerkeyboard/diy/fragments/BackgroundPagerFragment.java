/*
 * Builds a two-tab pager of background pickers on top of the pager and tab strip that
 * DiyBaseFragment sets up: a "BG" tab backed by BackgroundsFragment and a "GIF BG" tab backed by
 * FallingsFragment. The tab lists are filled in the activity-taking constructor or, when the
 * no-argument constructor was used, in onAttach once an activity exists. FallingsFragment receives
 * a BackgroundCallback whose show and dismiss calls drive a single spinner dialog owned here. Menu
 * visibility is passed on to whichever tab the pager is showing.
 */
package krk.joker.jokerkeyboard.diy.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class BackgroundPagerFragment extends DiyBaseFragment {
    public BackgroundsFragment backgroundFragment;
    public FallingsFragment gifFragment;
    public ProgressDialog progressDialog;
    public Activity activity;


    /**
     * Lets a child tab ask this pager to show or hide its blocking progress dialog without holding
     * the dialog itself.
     */
    public interface BackgroundCallback {
        void show();
        void dismiss();
    }

    public BackgroundPagerFragment() {
    }

    public BackgroundPagerFragment(Activity activity) {
        this.activity = activity;
        initTabs();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the no-argument constructor leaves activity null, so tabs are built here just on
        // that path and the activity-taking path is not rebuilt.
        if (activity == null) {
            activity = getActivity();
            initTabs();
        }
    }

    private void initTabs() {
        // Both lists are cleared first so a repeated call rebuilds the two tabs instead of
        // appending duplicates. Titles and fragments must stay in the same order because the pager
        // adapter indexes both by position.
        titles.clear();
        if (fragments == null) {
            fragments = new ArrayList<Fragment>();
        } else {
            fragments.clear();
        }

        backgroundFragment = new BackgroundsFragment(activity);
        titles.add("BG");
        fragments.add(backgroundFragment);

        gifFragment = new FallingsFragment(activity, new BackgroundCallback() {
            @Override
            public void show() {
                showProgress();
            }

            @Override
            public void dismiss() {
                dismissProgress();
            }
        });

        titles.add("GIF BG");
        fragments.add(gifFragment);
    }


    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showProgress() {
        // The dialog is created once and then reused. It cannot be cancelled by touch or back, so
        // only dismissProgress closes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setTitle("Downloading Gif Background");
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        if(visible){
            if(viewPager.getCurrentItem() == 0){
                backgroundFragment.setMenuVisibility(visible);
            }else {
                gifFragment.setMenuVisibility(visible);
            }
        }
    }
}
