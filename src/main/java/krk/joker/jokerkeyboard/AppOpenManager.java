package krk.joker.jokerkeyboard;

import android.app.Activity;

/**
 * The app-open ad of the launcher and home screens. No app-open ad is loaded in this build, so
 * each request finds none to show and goes straight on to the caller's next step.
 */
public class AppOpenManager {
    private final MyKeyboardApplication application;

    public AppOpenManager(MyKeyboardApplication application) {
        this.application = application;
    }

    /** No ad is available: onCompleteListener runs at once. */
    public void showAdIfAvailable(Activity activity, MyKeyboardApplication.OnCompleteListener onCompleteListener) {
        onCompleteListener.onComplete();
    }

    /** The home screen's app-open ad; none is available, so onCompleteListener runs at once. */
    public void showAdIfHome(Activity activity, MyKeyboardApplication.OnCompleteListener onCompleteListener) {
        onCompleteListener.onComplete();
    }
}
