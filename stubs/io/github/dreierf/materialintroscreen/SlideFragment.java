// Stand-in for dreierf material-intro-screen's SlideFragment (io.github.dreierf:material-intro-
// screen, not served by Maven Central): one slide of an intro, a Fragment that tells the intro its
// background colour, its buttons' colour, whether the user may move past it and the message
// shown when not.
package io.github.dreierf.materialintroscreen;

import androidx.annotation.ColorRes;
import androidx.fragment.app.Fragment;

public abstract class SlideFragment extends Fragment {

    /** Colour resource of the slide's background. */
    @ColorRes
    public abstract int backgroundColor();

    /** Colour resource of the intro's buttons while this slide shows. */
    @ColorRes
    public abstract int buttonsColor();

    /** Whether the user may move on from this slide. */
    public boolean canMoveFurther() {
        return true;
    }

    /** Message shown when the user tries to move on while {@link #canMoveFurther()} is false. */
    public String cantMoveFurtherErrorMessage() {
        return "";
    }
}
