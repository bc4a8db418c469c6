// Stand-in for Google Mobile Ads (play-services-ads): AdRequest, under the shrunk name its callers use.
package b5;

/**
 * One ad request, built by {@link a_2}. It carries no targeting here.
 */
public class e_2 {
    e_2(a_2 builder) {
    }

    /** AdRequest.Builder. */
    public static class a_2 {
        /** build. */
        public e_2 d() {
            return new e_2(this);
        }
    }
}
