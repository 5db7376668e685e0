package collapse;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Passes the app bar's collapse (its offset beyond startOffset, as a positive number) to the
 * avatar's AvatarCollapseHelper.
 */
public class AvatarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    private final View avatar;
    private final float startOffset;
    private final AvatarCollapseHelper helper;

    public AvatarOffsetListener(View avatar, float startOffset, AvatarCollapseHelper helper) {
        this.avatar = avatar;
        this.startOffset = startOffset;
        this.helper = helper;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (avatar == null || helper == null) {
            return;
        }
        helper.updateOffset((int) Math.max(0f, -verticalOffset - startOffset));
    }
}
