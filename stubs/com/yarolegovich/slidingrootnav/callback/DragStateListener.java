// Stand-in for yarolegovich SlidingRootNav's drag state callback (sliding-root-nav, not served by
// Maven Central): told when a drag of the menu starts and ends.
package com.yarolegovich.slidingrootnav.callback;

public interface DragStateListener {

    void onDragStart();

    /** The drag ended with the menu open (true) or closed. */
    void onDragEnd(boolean isMenuOpened);
}
