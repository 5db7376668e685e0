/*
 * Bottom sheet behavior whose user dragging and nested scrolling can be switched off with
 * setLocked. Each touch and nested-scroll callback overridden here checks the locked flag and,
 * when it is set, skips BottomSheetBehavior's handling entirely. setState and the other calls are
 * not overridden, so they still work while locked. getBehavior fetches the instance from a view's
 * CoordinatorLayout params.
 */
package pl.brilevio.brilevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    /**
     * False by default, so a new behavior acts like a plain bottom sheet until setLocked(true) is
     * called.
     */
    private boolean locked = false;

    public LockableBottomSheetBehavior() {
    }

    public LockableBottomSheetBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Never returns null: it throws IllegalArgumentException if the view is not in a
     * CoordinatorLayout or if its behavior is of another class, which includes a plain
     * BottomSheetBehavior.
     */
    public static LockableBottomSheetBehavior getBehavior(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
            if (behavior instanceof LockableBottomSheetBehavior) {
                return (LockableBottomSheetBehavior) behavior;
            }
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Declining here keeps the sheet out of any nested scroll that starts while it is locked;
        // the checks in the other callbacks cover a lock set after a scroll has begun.
        if (!this.locked) {
            return super.onStartNestedScroll(coordinatorLayout, (V) child, directTargetChild, target, nestedScrollAxes, type);
        }
        return false;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int type) {
        if (!this.locked) {
            super.onStopNestedScroll(coordinatorLayout, (V) child, target, type);
        }
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout coordinatorLayout, View child, MotionEvent event) {
        // While locked returns false instead of delegating to super.onTouchEvent.
        if (!this.locked) {
            return super.onTouchEvent(coordinatorLayout, (V) child, event);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View child, MotionEvent event) {
        // Returning false leaves touches to the sheet's children instead of letting the sheet
        // intercept them as a drag.
        if (!this.locked) {
            return super.onInterceptTouchEvent(coordinatorLayout, (V) child, event);
        }
        return false;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY) {
        if (!this.locked) {
            return super.onNestedPreFling(coordinatorLayout, (V) child, target, velocityX, velocityY);
        }
        return false;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        // Skipping super leaves consumed untouched, so the scrolling child receives the whole dy
        // instead of the sheet taking part of it.
        if (!this.locked) {
            super.onNestedPreScroll(coordinatorLayout, (V) child, target, dx, dy, consumed, type);
        }
    }
}
