// Stand-in for afollestad material-dialogs (the served 0.9.6.0 is built on android.support, which
// AndroidX lacks): the button of a MaterialDialog that was pressed.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEGATIVE
}
