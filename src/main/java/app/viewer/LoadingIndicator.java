package app.viewer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * Preview of the page the reader's seek bar points at while it is dragged: the page's picture and
 * its number, in a popup above the seek bar.
 */
class LoadingIndicator {
    private final PopupWindow popup;
    private final LinearLayout content;
    private final ImageView image;
    private final TextView index;
    private View anchor;

    LoadingIndicator(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int width = (int) (96 * density);
        int padding = (int) (8 * density);

        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(0xCC000000);

        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Leaflet pages are portrait, about 1 : 1.4.
        content.addView(image, new LinearLayout.LayoutParams(width, (int) (width * 1.4f)));

        index = new TextView(context);
        index.setTextColor(Color.WHITE);
        index.setGravity(Gravity.CENTER);
        content.addView(index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setTouchable(false);
    }

    /**
     * Opens the preview above the anchor (the seek bar) when the drag starts.
     */
    public void showPreview(View anchor) {
        this.anchor = anchor;
        if (!popup.isShowing() && anchor.getWindowToken() != null) {
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popup.showAsDropDown(anchor, xOffset(anchor), -(anchor.getHeight() + content.getMeasuredHeight()));
        }
    }

    /**
     * Keeps the preview over the anchor's thumb as the anchor moves, hiding that part of it; opens
     * the preview if it is not open yet.
     */
    public void hideView(View anchor) {
        if (!popup.isShowing()) {
            showPreview(anchor);
            return;
        }
        this.anchor = anchor;
        popup.update(anchor, xOffset(anchor), -(anchor.getHeight() + content.getMeasuredHeight()), -1, -1);
    }

    /**
     * Shows the page itself again when the drag ends: the preview is taken away.
     */
    public void show() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }

    /**
     * The picture is hidden for positions that are no page (ads, end page).
     */
    public void setVisible(boolean visible) {
        image.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void loadImage(String url) {
        Picasso.get().load(url).into(image);
    }

    /**
     * Zero-based page index, shown one-based.
     */
    public void setIndex(int pageIndex) {
        index.setText(String.valueOf(pageIndex + 1));
    }

    /**
     * Centres the preview on the seek bar's thumb when the anchor is a seek bar.
     */
    private int xOffset(View anchor) {
        if (anchor instanceof android.widget.SeekBar) {
            android.widget.SeekBar seekBar = (android.widget.SeekBar) anchor;
            if (seekBar.getThumb() != null) {
                return seekBar.getThumb().getBounds().centerX() + seekBar.getPaddingLeft() - content.getMeasuredWidth() / 2;
            }
        }
        return 0;
    }
}
