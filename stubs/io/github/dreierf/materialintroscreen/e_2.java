// Stand-in for dreierf material-intro-screen's SlideFragment (io.github.dreierf:material-intro-
// screen, not served by Maven Central), under the short name the callers use: one slide of an
// intro, a Fragment that tells the intro its background colour (t0), its buttons' colour (u0),
// whether the user may move past it (v0) and the message shown when not (w0).
package io.github.dreierf.materialintroscreen;

import androidx.annotation.ColorRes;
import androidx.fragment.app.Fragment;

public abstract class e_2 extends Fragment {

    /** Colour resource of the slide's background. */
    @ColorRes
    public abstract int t0();

    /** Colour resource of the intro's buttons while this slide shows. */
    @ColorRes
    public abstract int u0();

    /** Whether the user may move on from this slide. */
    public boolean v0() {
        return true;
    }

    /** Message shown when the user tries to move on while {@link #v0()} is false. */
    public String w0() {
        return "";
    }
}
