/*
 * Base fragment that installs the toolbar as the activity's action bar and shows a banner asking
 * the user to enable the keyboard. The banner's visibility is refreshed in onResume. Tapping it
 * either opens the input method picker or the system input settings, each with a step guide
 * dialog. A receiver registered from onCreate to onDestroy answers ACTION_KEYBOARD_ENABLED by
 * starting a 500 ms poll on the toolbar, which hides the banner once the keyboard reports as
 * enabled. Subclass layouts must provide app_bar, toolbar_main and activate_banner.
 */
package krk.joker.jokerkeyboard.ui.store;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.AppBarLayout;

import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.ui.BaseActivity;
import krk.joker.jokerkeyboard.ui.BaseFragment;
import krk.joker.jokerkeyboard.utils.DisplayUtils;
import krk.joker.jokerkeyboard.utils.KeyboardUtil;
import krk.joker.jokerkeyboard.view.StepGuideDialog;

public abstract class ToolbarFragment extends BaseFragment {
    public static String ACTION_KEYBOARD_ENABLED = "keyboard.enable.action";
    public Toolbar toolbar;
    private AppBarLayout appBar;
    private int toolbarHeight;
    public TextView bannerText;
    /**
     * Loaded from assets each time a fragment instance is constructed, using the application
     * context.
     */
    public Typeface typeface = Typeface.createFromAsset(MyKeyboardApplication.getContext().getAssets(), "rotunda_medium.otf");
    public int pendingState = 0;

    // Polls until the keyboard is enabled, then hides the activation banner.
    public Runnable keyboardPollTask = new Runnable() {
        @Override
        public void run() {
            // The poll ends once the keyboard is enabled, or when the fragment is detached or the
            // toolbar is null. Otherwise it re-posts itself every 500 ms.
            if (ToolbarFragment.this.getActivity() != null) {
                if (KeyboardUtil.isKeyboardEnabled(ToolbarFragment.this.getActivity(), (InputMethodManager) ToolbarFragment.this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))) {
                    ToolbarFragment.this.bannerText.setVisibility(View.GONE);
                    return;
                }
                if (ToolbarFragment.this.getActivity() != null) {
                    ViewGroup viewGroup = ToolbarFragment.this.toolbar;
                    if (viewGroup != null) {
                        viewGroup.postDelayed(keyboardPollTask, 500);
                    }
                }
            }
        }
    };

    public BroadcastReceiver keyboardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ToolbarFragment.this.getActivity() != null) {
                ViewGroup viewGroup = ToolbarFragment.this.toolbar;
                if (viewGroup != null) {
                    // Each broadcast starts a separate poll chain, so the banner click, which
                    // sends the broadcast twice, starts two chains.
                    viewGroup.postDelayed(keyboardPollTask, 500);
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        // Paired with unregisterReceiver in onDestroy, so the receiver lives as long as the
        // fragment, not its view.
        getActivity().registerReceiver(this.keyboardReceiver, new IntentFilter(ACTION_KEYBOARD_ENABLED));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        setHasOptionsMenu(true);
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(this.keyboardReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // The banner is hidden when the keyboard is already enabled and shown otherwise, so a
            // return from system settings updates it.
            bannerText.setVisibility(KeyboardUtil.isKeyboardEnabled(getActivity(), (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The toolbar must be bound here before any poll is posted, since polls run on the
        // toolbar.
        bindViews(view);
        bannerText = (TextView) view.findViewById(R.id.activate_banner);
        bannerText.setText(String.format(getString(R.string.active_keyboard_msg),
                getString(R.string.app_name)));
        final FragmentActivity activity = getActivity();
        bannerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                @SuppressLint("WrongConstant") InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // If the input method is already enabled, the user only needs to pick it, so the
                // picker and the step-two guide are shown. Otherwise the input method settings
                // open with the step-one guide.
                if (KeyboardUtil.isInputMethodEnabled(activity, inputMethodManager)) {
                    ToolbarFragment.this.getActivity().sendBroadcast(new Intent(ToolbarFragment.ACTION_KEYBOARD_ENABLED));
                    inputMethodManager.showInputMethodPicker();
                    new StepGuideDialog(activity).show(true, String.format(activity.getResources().getString(R.string.step2_text), activity.getString(R.string.app_name).toUpperCase()));
                    activity.sendBroadcast(new Intent(ToolbarFragment.ACTION_KEYBOARD_ENABLED));
                    return;
                }
                // Set before leaving for system settings, so BaseActivity can tell that the user
                // is coming back from them.
                BaseActivity.fromKeyboardSettings = true;
                Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
                // NO_HISTORY keeps the settings screen out of the back stack once the user leaves
                // it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                activity.startActivity(intent);
                new StepGuideDialog(activity).show(false, String.format(activity.getResources().getString(R.string.step1_text), activity.getString(R.string.app_name).toUpperCase()));
            }
        });
    }

    private void bindViews(View view) {
        appBar = (AppBarLayout) view.findViewById(R.id.app_bar);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar_main);
        toolbar.setTitle(getResources().getString(R.string.app_name));
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        toolbar.setTitleTextColor(-1);
        // Measured with unspecified specs to get a natural height before layout. That height can
        // be 0, which getToolbarHeight handles.
        toolbar.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        toolbarHeight = toolbar.getMeasuredHeight();
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    }

    public int getToolbarHeight() {
        int height = toolbarHeight;
        if (height == 0) {
            // Falls back to 56 dp, the standard app bar height, when measuring gave 0.
            return DisplayUtils.dp(MyKeyboardApplication.getContext(), 56.0f);
        }
        return height;
    }

    public void setAppBarExpanded(boolean expanded) {
        AppBarLayout appBarLayout = appBar;
        if (appBarLayout != null) {
            // Animates the change, and does nothing before bindViews has found the app bar.
            appBarLayout.setExpanded(expanded, true);
        }
    }

    public void refreshActionBar() {
        // Re-installs this toolbar as the action bar, but only when views are bound and the
        // fragment is attached.
        if (toolbar != null && getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        }
    }
}
