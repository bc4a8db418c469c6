/*
 * A floating action button that the user can drag around inside its parent and that still reacts
 * to taps. Each of the three constructors registers the button as its own touch listener, so
 * onTouch sees every gesture. The down event records where the finger started and the offset
 * between the button and the finger. Move events reposition the button by that offset, clamped to
 * the parent's size. The up event treats a movement under 10 pixels on both axes as a click. The
 * four float fields carry state from the down event to later events of the same gesture.
 */
package krk.joker.jokerkeyboard.diy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.getbase.floatingactionbutton.FloatingActionButton;

public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {

    /**
     * Raw screen coordinates of the finger at ACTION_DOWN; ACTION_UP compares against them to tell
     * a tap from a drag.
     */
    private float touchDownX;
    private float touchDownY;
    /**
     * Button position minus the raw finger position at ACTION_DOWN; adding it to a later raw
     * position keeps the same point of the button under the finger. Example: button x 300 and
     * finger raw x 320 give -20, so a move to raw x 400 places the button at 380.
     */
    private float dragOffsetX;
    private float dragOffsetY;

    public MovableFloatingActionButton(Context context) {
        super(context);
        initTouchListener();
    }


    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchListener();
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTouchListener();
    }

    /**
     * Because the button listens to itself, the v passed to onTouch is this button.
     */
    private void initTouchListener() {
        setOnTouchListener(this);
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Save starting touch positions
                Log.d("MovableFAB", "ACTION_DOWN");
                touchDownX = event.getRawX();
                touchDownY = event.getRawY();
                dragOffsetX = v.getX() - event.getRawX();
                dragOffsetY = v.getY() - event.getRawY();
                return true;

            case MotionEvent.ACTION_MOVE:
                // Constrain the move if it's outside the parents boundaries
                int moveVerticalBuffer = v.getHeight(); // must be no less than button height/width
                int moveHorizontalBuffer = v.getWidth();
                View parent = (View) v.getParent();
                // The clamp keeps the button's top-left corner between 0 and the parent size minus
                // the button size. Example: a parent 1080 wide and a button 150 wide keep x within
                // 0 to 930, so a computed 1000 becomes 930 and -40 becomes 0.
                int parentWidth = parent.getWidth();
                int parentHeight = parent.getHeight();

                // Get the final x and y
                float rawX = Math.min((parentWidth - moveHorizontalBuffer),
                        Math.max((float) (0.0), event.getRawX()+dragOffsetX));
                float rawY = Math.min((parentHeight - moveVerticalBuffer),
                        Math.max((float) (0.0), event.getRawY()+dragOffsetY));

                // Move the button to the new position at once
                v.animate()
                        .x(rawX)
                        .y(rawY)
                        .setDuration(0)
                        .start();
                return true;

            case MotionEvent.ACTION_UP:
                // Perform click if the finger barely moved
                float upRawX = event.getRawX();
                float upRawY = event.getRawY();

                float upDX = upRawX - touchDownX;
                float upDY = upRawY - touchDownY;
                // Example: down at (100, 200) and up at (105, 208) moves 5 and 8 pixels, both
                // under 10, so it counts as a tap; 10 or more on either axis counts as a drag.
                if (Math.abs(upDX) < 10 && Math.abs(upDY) < 10) { // A click
                    // performClick returns true only when a click listener was called; only then
                    // does the up event end here, otherwise it goes on to the code below.
                    if(performClick()) {
                        return true;
                    }
                }

                // Work out the nearest side ie: top, left, right or bottom
                View parent1 = (View) v.getParent();
                float curPosX = v.getX();
                float curPosY = v.getY();
                int alignBuffer = 15;
                float newMinX=0, newMinY=0;

                // Left, Right or Top, Bottom?
                if (Math.min(
                        v.getX() - parent1.getLeft(), // left
                        parent1.getRight() - v.getX()) // right
                        > Math.min(
                        v.getY() - parent1.getTop(), // top
                        parent1.getBottom() - v.getY())) { // bottom

                    // Top, Bottom

                    // Top or Bottom?
                    if (v.getY() > (parent1.getHeight() / 2)) {
                        newMinY = Math.min(parent1.getHeight() - v.getHeight(),
                                parent1.getBottom() - v.getHeight());
                    } else {
                        newMinY = Math.max(0, parent1.getTop());
                    }

                    if ((v.getX() + parent1.getLeft()) < alignBuffer) {
                        newMinX = parent1.getLeft();
                    }
                    if ((parent1.getRight() - v.getX() - v.getWidth()) < alignBuffer) {
                        newMinX = parent1.getRight() - v.getWidth();
                    }
                } else {
                    // Left, Right

                    // Left or Right?
                    if (v.getX() > (parent1.getWidth() / 2)) {
                        newMinX = Math.max(0, parent1.getRight() - v.getWidth());
                    } else {
                        newMinX = Math.min(parent1.getWidth() - v.getWidth(),
                                parent1.getLeft());
                    }

                    if ((v.getY() + parent1.getTop()) < alignBuffer) {
                        newMinY = parent1.getTop();
                    }
                    if ((parent1.getBottom() - v.getY() - v.getHeight()) < alignBuffer) {
                        newMinY = parent1.getBottom() - v.getHeight();
                    }
                }

                // Returning false reports the up event as not consumed by this listener, so the
                // view's own onTouchEvent also receives it.
                return false;
            default:
                // Other actions, such as ACTION_CANCEL, go to this button's own onTouchEvent, and
                // its result is returned.
                return super.onTouchEvent(event);
        }
    }
}
