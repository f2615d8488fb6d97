/*
 * Holds one boolean, isTouched, which is false until setTouched is called.
 */
package telvovex.parknshopapp.EventUpdate;

public class RightSlidingListViewAdapterSwipeLayoutOnTouchEvent {

    boolean isTouched;

    public void setTouched(boolean touched) {
        isTouched = touched;
    }

    public boolean isTouched() {
        return this.isTouched;
    }
}
