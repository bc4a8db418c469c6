// Stand-in for yarolegovich SlidingRootNav's drag callback (sliding-root-nav, not served by Maven
// Central): told how far the menu is open while it is dragged.
package com.yarolegovich.slidingrootnav.callback;

public interface DragListener {

    /** progress goes from 0 (closed) to 1 (open). */
    void onDrag(float progress);
}
