/*
 * Sizes a view against its activity's window. setLayoutWidth measures the window's visible display
 * frame and raises the view's minimum width to a fixed fraction of that width, using a larger
 * fraction on tablets. One shared INSTANCE serves all callers because the object holds no state.
 */
package app.location.permission;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import system.DeviceUtils;

public final class ActivityLayoutSizer {
    public static final ActivityLayoutSizer INSTANCE = new ActivityLayoutSizer();

    private ActivityLayoutSizer() {
    }

    private final float getLayoutRatio(Context context) {
        Resources resource = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resource, "getResources(...)");
        // The tablet check reads the context's Resources, which is why the Resources object is
        // fetched and null-checked first.
        if (DeviceUtils.isTablet(resource)) {
            return 0.78F;
        }
        return 0.45F;
    }

    public final void setLayoutWidth(Activity activity, View layout) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(layout, "layout");
        Rect displayFrame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(displayFrame);
        // Only the minimum width changes, so the view can still grow wider. The cast truncates: a
        // 1080 px frame on a phone gives 1080 * 0.45 = 486.0, which becomes 486.
        layout.setMinimumWidth((int) (displayFrame.width() * getLayoutRatio(activity)));
    }
}
