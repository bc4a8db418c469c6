// Stand-in for yarolegovich SlidingRootNav (com.yarolegovich:sliding-root-nav, not served by
// Maven Central): the handle to an injected sliding menu, also the menu host that the drawer
// adapters (ui.slidingroot) defer to.
package com.yarolegovich.slidingrootnav;

public interface SlidingRootNav {

    /** Whether the menu is closed. */
    boolean isMenuClosed();

    /** Whether the menu is open. */
    boolean isMenuOpened();

    /** Whether the menu is locked against dragging. */
    boolean isMenuLocked();

    /** Closes the menu, animated. */
    void closeMenu();

    /** Opens the menu, animated. */
    void openMenu();
}
