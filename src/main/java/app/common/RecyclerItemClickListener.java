/*
 * Reports taps and long presses on RecyclerView rows to an OnItemClickListener, passing the row
 * view and its adapter position. Each intercepted event goes first to a GestureDetector. The row
 * under the finger and the RecyclerView are then stored for the detector's callbacks to use.
 */
package app.common;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public View childView;
    public GestureDetector gestureDetector;
    public RecyclerView recyclerView;

    public RecyclerItemClickListener(Context context, final OnItemClickListener listener) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (childView != null && listener != null) {
                    // The position can be RecyclerView.NO_POSITION when the row is not bound to
                    // the adapter.
                    listener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (childView != null && listener != null) {
                    listener.onItemLongClick(childView, recyclerView.getChildAdapterPosition(childView));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The detector sees the event before childView is updated, so any callback it fires uses
        // the row found for an earlier event, normally the pressed row.
        gestureDetector.onTouchEvent(e);
        childView = rv.findChildViewUnder(e.getX(), e.getY());
        this.recyclerView = rv;
        // Returning false never claims the gesture, so the row's own children still receive
        // touches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
