package collapse;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Shrinks an avatar while the header collapses: at offset 0 it has its initial size, and once
 * the header views have scrolled their whole range it has the minimum size.
 */
public class AvatarCollapseHelper {
    private final View avatar;
    private final float minSize;
    private final float initSize;
    private final View[] headerViews;

    public AvatarCollapseHelper(View avatar, float minSize, float initSize, View[] headerViews) {
        this.avatar = avatar;
        this.minSize = minSize;
        this.initSize = initSize;
        this.headerViews = headerViews;
    }

    /** How far the header views can scroll: an AppBarLayout's scroll range, else its height. */
    private int collapseRange() {
        int range = 0;
        for (View view : headerViews) {
            if (view instanceof AppBarLayout) {
                range += ((AppBarLayout) view).getTotalScrollRange();
            } else if (view != null) {
                range += view.getHeight();
            }
        }
        return range;
    }

    public void updateOffset(int offset) {
        int range = collapseRange();
        if (avatar == null || range <= 0 || initSize <= 0) {
            return;
        }
        float fraction = Math.max(0f, Math.min(1f, offset / (float) range));
        float size = initSize - (initSize - minSize) * fraction;
        float scale = size / initSize;
        avatar.setScaleX(scale);
        avatar.setScaleY(scale);
    }
}
