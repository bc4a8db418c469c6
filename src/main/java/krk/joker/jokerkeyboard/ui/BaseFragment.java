package krk.joker.jokerkeyboard.ui;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments (store pages, DIY tabs) and of the image editor's fragments
 * (base.BaseFragment).
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Whether the soft keyboard is up over the host screen; false when the host is not a
     * BaseActivity or the fragment is detached.
     */
    public boolean isKeyboardVisible() {
        return getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).isKeyboardVisible();
    }
}
