package sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A click opens the bottom sheet when it is collapsed and collapses it otherwise.
 */
public class SheetToggleListener implements View.OnClickListener {
    private final BottomSheetBehavior behavior;

    public SheetToggleListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onClick(View view) {
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
