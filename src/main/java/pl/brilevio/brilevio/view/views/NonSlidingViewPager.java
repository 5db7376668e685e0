/*
 * ViewPager whose touch paging can be switched off; the flag is checked only in the two touch
 * handlers, so page changes made from code are not affected.
 */
package pl.brilevio.brilevio.view.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NonSlidingViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public NonSlidingViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        // With paging off, && returns false before the superclass sees the event, so it neither
        // intercepts nor starts a drag.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    /**
     * Enables or disables paging by touch.
     *
     * @param enabled whether touch events may move between pages
     */
    public void setPagingEnabled(final boolean enabled) {
        pagingEnabled = enabled;
    }
}
