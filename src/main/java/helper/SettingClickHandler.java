package helper;

import com.android.inputmethod.latin.LatinIME;

/**
 * The host of the keyboard's menu pages: a menu item's code is handed to it, and a page's back
 * button closes the page again.
 */
public interface SettingClickHandler {
    void handleSettingCode(LatinIME latinIme, int code);

    void closePage();
}
