/*
 * Works out when a fragment is really on screen by combining lifecycle callbacks (activity
 * created, resume, pause, hidden changes) with the user-visible hint. All of these go through
 * setVisible, which reports only real transitions: onFirstVisible once per created view, then
 * onVisible or onInvisible. Each transition is passed on to nested LazyFragment children that are
 * not hidden and carry the visible hint. Subclasses supply the layout id and initView.
 */
package krk.joker.jokerkeyboard.ui.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.List;

import krk.joker.jokerkeyboard.ui.BaseFragment;

public abstract class LazyFragment extends BaseFragment {
    /**
     * The visibility last reported to subclasses; comparing against it stops repeated callbacks
     * from firing onVisible or onInvisible twice in a row.
     */
    private boolean loaded = false;
    private boolean activityCreated = false;
    /**
     * Reset in onDestroyView, so onFirstVisible runs again for each newly created view.
     */
    private boolean firstVisit = true;
    public View rootView = null;

    private void dispatchVisibility(boolean visibility) {
        List<Fragment> childFragments = getChildFragmentManager().getFragments();
        if (!childFragments.isEmpty()) {
            for (Fragment child : childFragments) {
                if (child instanceof LazyFragment && !child.isHidden() && child.getUserVisibleHint()) {
                    ((LazyFragment) child).setVisible(visibility);
                }
            }
        }
    }

    // Applies a visibility change once and passes it on to visible child fragments.
    private void setVisible(boolean visible) {
        if (visible && isLazyLoadBlocked()) {
            return;
        }
        // Only a change of state acts. For example, onPause followed by setUserVisibleHint(false)
        // produces one onInvisible, not two.
        if (loaded != visible) {
            loaded = visible;
            if (loaded) {
                if (firstVisit) {
                    firstVisit = false;
                    onFirstVisible();
                }
                onVisible();
                // On show, the parent runs onVisible before its children are told. On hide, the
                // children go invisible before the parent's onInvisible.
                dispatchVisibility(true);
            } else {
                dispatchVisibility(false);
                onInvisible();
            }
        }
    }

    public void onVisible() { }

    public void onInvisible() { }

    public void onFirstVisible() { }

    /**
     * Always returns false, so the early return in setVisible never triggers.
     */
    private boolean isLazyLoadBlocked() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        if (!isHidden() && getUserVisibleHint()) {
            setVisible(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated root is kept and reused when the view is recreated. initView still runs
        // every time.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Until onActivityCreated runs again, hint changes are ignored. onActivityCreated then
        // reads the current hint itself.
        activityCreated = false;
        firstVisit = true;
    }

    public abstract void initView(View rootView);

    public abstract int getLayoutId();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setVisible(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (loaded && getUserVisibleHint()) {
            setVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handles only returning from a pause. The first show comes from onActivityCreated, while
        // firstVisit is still true.
        if (!firstVisit && !isHidden() && !loaded && getUserVisibleHint()) {
            setVisible(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the activity exists are stored by super and picked up later in
        // onActivityCreated.
        if (!activityCreated) {
            return;
        }
        if (isVisibleToUser && !loaded) {
            setVisible(true);
        } else if (!isVisibleToUser && loaded) {
            setVisible(false);
        }
    }
}
