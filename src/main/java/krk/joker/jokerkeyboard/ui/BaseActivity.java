package krk.joker.jokerkeyboard.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens that show a try-the-keyboard field (the main screen, My Themes) and
 * of the image editor's activities (base.BaseActivity).
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The broadcast ToolbarFragment listens for: on it, the fragment checks until the keyboard is
     * enabled and then hides its activation banner.
     */
    public static final String ACTION_KEYBOARD_ENABLED = "keyboard.enable.action";

    /**
     * Set when the app sends the user to the system's input method settings. The next screen of
     * the app to resume clears it and broadcasts ACTION_KEYBOARD_ENABLED, so the banner goes once
     * the keyboard has been enabled there.
     */
    public static boolean fromKeyboardSettings = false;

    @Override
    public void onResume() {
        super.onResume();
        if (fromKeyboardSettings) {
            fromKeyboardSettings = false;
            sendBroadcast(new Intent(ACTION_KEYBOARD_ENABLED).setPackage(getPackageName()));
        }
    }

    /**
     * Whether the soft keyboard covers part of the window: the visible part of the window is
     * shorter than the whole by more than a quarter of the screen height.
     */
    public boolean isKeyboardVisible() {
        View root = getWindow().getDecorView().getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        return root.getHeight() - visible.height() > screenHeight / 4;
    }

    /**
     * Hides the screen's try-the-keyboard field; screens that have one override this.
     */
    public void hideKeyboard() {
    }

    /**
     * Shows the screen's try-the-keyboard field; screens that have one override this.
     */
    public void showKeyboard() {
    }

    /**
     * Slides the show-keyboard button aside while the user is busy elsewhere; screens that have
     * one override this.
     */
    public void animateShowButton() {
    }

    /**
     * Called when a list finishes loading and the screen is idle.
     */
    public void onIdle() {
    }

    /**
     * A paged fragment's page moved: the show-keyboard button is slid aside.
     */
    public void onPageChanged() {
        animateShowButton();
    }
}
