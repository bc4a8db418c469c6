// Stand-in for yarolegovich SlidingRootNav (com.yarolegovich:sliding-root-nav, not served by
// Maven Central): the menu host that the drawer adapters (ui.slidingroot) defer to.
package com.yarolegovich.slidingrootnav;

public interface e_2 {

    /** Whether the menu is locked against dragging. */
    boolean a();

    /** Closes the menu, animated. */
    void b();

    /** Whether the menu is closed. */
    boolean f();

    /** Opens the menu, animated. */
    void g();
}
