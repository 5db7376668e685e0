package sheet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import holders.ContainerHolder;

/**
 * When the sheet's content is laid out again, the header image is sized to fill the space above
 * the sheet (the card container's top), so it is never hidden under the sheet.
 */
public class HeaderLayoutListener implements View.OnLayoutChangeListener {
    private final Context context;
    private final ContainerHolder holder;
    private final ImageView headerImage;

    public HeaderLayoutListener(Context context, ContainerHolder holder, ImageView headerImage) {
        this.context = context;
        this.holder = holder;
        this.headerImage = headerImage;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int height = holder.getCardContainer().getTop();
        if (height <= 0 || headerImage == null) {
            return;
        }
        ViewGroup.LayoutParams params = headerImage.getLayoutParams();
        if (params != null && params.height != height) {
            params.height = height;
            headerImage.setLayoutParams(params);
        }
    }
}
