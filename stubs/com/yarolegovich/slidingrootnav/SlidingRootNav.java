// Stand-in for yarolegovich SlidingRootNav (com.yarolegovich:sliding-root-nav, not served by
// Maven Central): the handle to an injected sliding menu, under the short names the callers use.
package com.yarolegovich.slidingrootnav;

public interface SlidingRootNav {

    /** Closes the menu, animated. */
    void b();

    /** Whether the menu is open. */
    boolean e();

    /** Opens the menu, animated. */
    void g();
}
