package krk.joker.jokerkeyboard.diy.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;

/** Second font tab of the DIY editor: the same paged font list as FontFragment. */
public class FontFragment2 extends FontFragment {

    public FontFragment2() {
        super();
    }

    @SuppressLint("ValidFragment")
    public FontFragment2(Activity activity) {
        super(activity);
    }
}
