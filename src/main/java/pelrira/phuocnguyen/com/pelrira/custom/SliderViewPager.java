/*
 * A ViewPager that decides, event by event, whether its parent may take over a drag. A press
 * blocks the parent, and a lift or cancel frees it again. On the first or last page, a move blocks
 * the parent only once the drag heads toward an existing page. This is tracked through lastX and
 * two flags that stay set until the finger lifts.
 */
package pelrira.phuocnguyen.com.pelrira.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SliderViewPager extends ViewPager {
    private float lastX;
    private boolean slidingRight, slidingLeft;

    public SliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SliderViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = ev.getX();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                getParent().requestDisallowInterceptTouchEvent(false);
                lastX = ev.getX();
                slidingLeft = false;
                slidingRight = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (getCurrentItem() == 0) {
                    // On page 0, a finger moving left (x shrinking) heads for page 1. Once that is
                    // seen, slidingRight keeps the parent blocked until the finger lifts. A
                    // rightward move before that hands the drag to the parent.
                    if (lastX > ev.getX() || slidingRight) {
                        lastX = ev.getX();
                        slidingRight = true;

                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else getParent().requestDisallowInterceptTouchEvent(false);
                } else if (getCurrentItem() == getAdapter().getCount() - 1) {
                    if (lastX < ev.getX() || slidingLeft) {
                        lastX = ev.getX();
                        slidingLeft = true;

                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            }
        }
        super.onTouchEvent(ev);
        // Always claims the event, whatever the pager itself did with it.
        return true;
    }
}
