/*
 * Row of share icons that forwards clicks to a ShareListener set by the caller. Optional XML
 * attributes supply a caption and an image for the third icon. readAttributes runs before
 * initViews, so both values are already in place when the row is inflated. A click made before any
 * listener is set does nothing.
 */
package pl.brilevio.brilevio.fragment.main.profile.share;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.binding.IconRowBinding;
import app.storage.migration.StyleableIds;

public class SocialShareView extends LinearLayout {

    private String title;
    private Drawable backgroundImage;
    private ShareListener listener;

    private IconRowBinding binding;

    public SocialShareView(Context context) {
        super(context);
        initViews(context);
    }

    public SocialShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initViews(context);
    }

    /**
     * Index 0 of the styleable set is read as the caption and index 1 as the drawable. An
     * attribute that is not set yields null, which initViews skips. Recycling in finally releases
     * the TypedArray even if a read throws.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray array = context.getTheme().obtainStyledAttributes(
                attrs, StyleableIds.attrIdSet150, 0, 0);

        try {
            title = array.getString(0);
            backgroundImage = array.getDrawable(1);
        } finally {
            array.recycle();
        }
    }

    private void initViews(Context context) {

        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);

        // Passing this as the parent attaches the inflated row directly to this LinearLayout.
        binding = IconRowBinding.inflate(LayoutInflater.from(context), this);

        if (title != null)
            binding.captionText.setText(title);

        if (backgroundImage != null) {
            binding.iconThird.setImageDrawable(backgroundImage);
            binding.iconThird.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        // The first icon maps to Facebook, the fourth to Twitter and the second to other. The
        // third icon only shows the image and has no click handler.
        binding.iconFirst.setOnClickListener((v) -> onFacebookClick(v));
        binding.iconFourth.setOnClickListener((v) -> onTwitterClick(v));
        binding.iconSecond.setOnClickListener((v) -> onOtherClick(v));
    }

    private void onTwitterClick(View view) {
        if (listener != null)
            listener.onTwitterShare();
    }

    private void onFacebookClick(View view) {
        if (listener != null)
            listener.onFacebookShare();
    }

    private void onOtherClick(View view) {
        if (listener != null)
            listener.onOtherShare();
    }

    /**
     * This writes into the binding, so it only works after construction. FIT_XY stretches the
     * drawable to fill the icon without keeping its aspect ratio.
     */
    public void setBackgroundImageRes(Drawable backgroundImageRes) {

        backgroundImage = backgroundImageRes;
        binding.iconThird.setImageDrawable(backgroundImage);
        binding.iconThird.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * Passing null turns all three buttons back into no-ops.
     */
    public void setShareButtonListener(ShareListener listener) {
        this.listener = listener;
    }

    /**
     * One callback per share channel. Each is called from a click handler, so it runs on the main
     * thread.
     */
    public interface ShareListener {

        void onTwitterShare();

        void onFacebookShare();

        void onOtherShare();

    }
}
