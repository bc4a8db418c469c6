package base;

import android.content.BroadcastReceiver;

import krk.joker.jokerkeyboard.whatsstk.AppLog;

/**
 * Base of the app's broadcast receivers: logging under the receiver's class name.
 */
public abstract class BaseReceiver extends BroadcastReceiver {

    /** Logs msg as info, prefixed with the receiver's class name. */
    public void log(String msg) {
        AppLog.logInfo(getClass().getSimpleName() + " : " + msg);
    }
}
