// Stand-in for yarolegovich SlidingRootNav (com.yarolegovich:sliding-root-nav, not served by
// Maven Central): puts the activity's content view on top of the menu layout; opening the menu
// slides and shrinks the content to the right to show the menu under it, and a tap on the
// shrunk content closes it.
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingRootNavBuilder {

    private static final float ROOT_SCALE = 0.65f;
    private static final int DRAG_DISTANCE_DP = 180;
    private static final long ANIMATION_MS = 250;

    private final Activity activity;
    private boolean menuOpened;
    private boolean menuLocked;
    private Bundle savedState;
    private int menuLayoutRes;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    /** Whether the menu starts open (on a fresh start, not on a restore). */
    public SlidingRootNavBuilder withMenuOpened(boolean opened) {
        this.menuOpened = opened;
        return this;
    }

    /** Whether the menu is locked. */
    public SlidingRootNavBuilder withMenuLocked(boolean locked) {
        this.menuLocked = locked;
        return this;
    }

    /** The activity's saved state; when present the menu keeps the state it was saved in. */
    public SlidingRootNavBuilder withSavedState(Bundle savedState) {
        this.savedState = savedState;
        return this;
    }

    /** The menu's layout resource. */
    public SlidingRootNavBuilder withMenuLayout(int layoutRes) {
        this.menuLayoutRes = layoutRes;
        return this;
    }

    public SlidingRootNav inject() {
        ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
        View root = contentParent.getChildAt(0);
        contentParent.removeView(root);
        Layout layout = new Layout(activity, root, menuLocked);
        View menu = LayoutInflater.from(activity).inflate(menuLayoutRes, layout, false);
        layout.addView(menu);
        layout.addView(root);
        contentParent.addView(layout);
        if (savedState == null && menuOpened) {
            layout.setOpened(true, false);
        }
        return layout;
    }

    /**
     * Unlike the library's layout, this one has no drag handling. The content moves only through
     * openMenu, closeMenu, a restore, or a menu opened at inject, and the only touch it reacts to
     * is a tap on the shrunk content. Nothing here takes or calls a DragListener or
     * DragStateListener, which the library notifies while the menu is dragged.
     */
    static class Layout extends FrameLayout implements SlidingRootNav {
        private final View root;
        private final boolean locked;
        private boolean opened;

        Layout(Activity activity, View root, boolean locked) {
            super(activity);
            this.root = root;
            this.locked = locked;
            // A fixed id lets the open state be saved with the view hierarchy.
            setId(krk.joker.jokerkeyboard.R.id.sliding_root_nav_layout);
        }

        void setOpened(boolean open, boolean animate) {
            opened = open;
            float distance = DRAG_DISTANCE_DP * getResources().getDisplayMetrics().density;
            float scale = open ? ROOT_SCALE : 1f;
            root.setPivotX(0);
            root.setPivotY(root.getHeight() / 2f);
            if (animate) {
                root.animate().translationX(open ? distance : 0).scaleX(scale).scaleY(scale)
                        .setDuration(ANIMATION_MS).start();
            } else {
                root.setTranslationX(open ? distance : 0);
                root.setScaleX(scale);
                root.setScaleY(scale);
            }
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return opened && isOnRoot(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (opened && isOnRoot(event)) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    closeMenu();
                }
                return true;
            }
            return super.onTouchEvent(event);
        }

        private boolean isOnRoot(MotionEvent event) {
            float left = root.getX();
            float top = root.getY() + root.getHeight() * (1 - root.getScaleY()) / 2;
            return event.getX() >= left && event.getX() <= left + root.getWidth() * root.getScaleX()
                    && event.getY() >= top && event.getY() <= top + root.getHeight() * root.getScaleY();
        }

        @Override
        public void closeMenu() {
            setOpened(false, true);
        }

        @Override
        public boolean isMenuOpened() {
            return opened;
        }

        @Override
        public void openMenu() {
            setOpened(true, true);
        }

        /**
         * The locked flag is only reported here and changes nothing in this stub, whereas the
         * library keeps a locked menu from being dragged open or shut.
         */
        @Override
        public boolean isMenuLocked() {
            return locked;
        }

        @Override
        public boolean isMenuClosed() {
            return !opened;
        }

        @Override
        protected Parcelable onSaveInstanceState() {
            Bundle state = new Bundle();
            state.putParcelable("super", super.onSaveInstanceState());
            state.putBoolean("opened", opened);
            return state;
        }

        @Override
        protected void onRestoreInstanceState(Parcelable state) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable("super"));
            setOpened(bundle.getBoolean("opened"), false);
        }
    }
}
