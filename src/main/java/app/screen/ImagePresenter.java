/*
 * Shows a dialog image block. bindData binds the description and, when a URL exists, waits until
 * the image view has a width; loadImage then sizes the view and starts a background loader chosen
 * by the block subtype. The loader reports back through onImageLoaded, which shows the bitmap and
 * animates its appearance, or hides the view and alerts the user. Fit sizes come from the view
 * width and dialog dimension resources, minus twice the margins.
 */
package app.screen;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.notification.FragmentHost;
import app.ui.alerts.AlertHelper;
import app.ui.dialog.DialogPresenter;

import blocks.BannerImageBlock;
import blocks.CardImageBlock;
import blocks.FullImageBlock;
import blocks.ImageBlock;
import blocks.SquareImageBlock;
import blocks.WideImageBlock;

import holders.ImageViewHolder;

import imageloading.BannerImageLoader;
import imageloading.CardImageLoader;
import imageloading.FullImageLoader;
import imageloading.ImageLoader;
import imageloading.SquareImageLoader;

import pl.brilevio.brilevio.R;

import ui.cell.CellListener;

import views.ViewUtils;

public class ImagePresenter extends DialogPresenter implements ImageLoader.Callback {

    @Override
    public void bindData() {
        final ImageViewHolder holder = (ImageViewHolder) getView();
        holder.showLoading();
        holder.bindDescription(((ImageBlock) getCallbacks()).getDescription());
        // Without a URL the image view is hidden and no loader starts, while the description stays
        // bound.
        if (TextUtils.isEmpty(((ImageBlock) getCallbacks()).getUrl())) {
            ViewUtils.hide(holder.imageView);
            return;
        }
        waitForLayout(holder.imageView);
    }

    private void waitForLayout(final ImageView imageView) {
        ViewUtils.reset(imageView);
        // A zero width defers loading to the next global layout callback instead of computing fit
        // sizes from zero.
        if (imageView.getWidth() < 1) {
            // sizes are only known once the view has been laid out
            imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so the image loads once rather than on
                    // every later layout pass.
                    imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    loadImage(imageView);
                }
            });
            return;
        }

        loadImage(imageView);
    }

    private void loadImage(ImageView imageView) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        final ImageBlock data = (ImageBlock) getCallbacks();
        Resources res = getContext().getResources();
        int width = imageView.getWidth();
        // fullHeight is the view height for non-square blocks and, less the vertical margins, the
        // fit height given to loaders.
        int fullHeight = res.getDimensionPixelSize(R.dimen.dialog_image_maxHeight);
        int horizontalPadding = res.getDimensionPixelSize(R.dimen.dialog_horizontal_margin);
        int verticalPadding = res.getDimensionPixelSize(R.dimen.dialog_vertical_margin);

        // Fit bounds passed to the loaders; for example, width 1080 with a 48px horizontal margin
        // gives fitWidth 984.
        int fitWidth = width - (2 * horizontalPadding);
        int fitHeight = fullHeight - (2 * verticalPadding);

        final AsyncTask task;
        String url = ((ImageBlock) getCallbacks()).getUrl();

        // A block that matches none of these four subtype groups gets no task.
        if (data instanceof FullImageBlock) {
            params.height = fullHeight;
            task = new FullImageLoader(getContext(), url, fitWidth, fitHeight, this);
        } else if (data instanceof BannerImageBlock
                || data instanceof WideImageBlock) {
            params.height = fullHeight;
            task = new BannerImageLoader(getContext(), url, fitWidth, fitHeight, this);
        } else if (data instanceof CardImageBlock) {
            params.height = fullHeight;
            task = new CardImageLoader(getContext(), url, fitWidth, fitHeight, this);
        } else if (data instanceof SquareImageBlock) {
            // Square blocks get a view height equal to the width and fitWidth for both bounds, so
            // the requested image is square.
            params.height = width;
            task = new SquareImageLoader(getContext(), url, fitWidth, fitWidth, this);
        } else {
            task = null;
        }

        // Layout params are applied only when a loader was chosen; an unmatched block hides the
        // view and shows a failure message instead.
        if (task != null) {
            // The task then runs on AsyncTask's shared thread pool, so it does not wait behind
            // other serial tasks.
            imageView.setLayoutParams(params);
            //noinspection unchecked
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else {
            ViewUtils.hide(imageView);
            AlertHelper.showMessage(
                    getNavigator().getFragment().getActivity(),
                    null,
                    getContext().getString(R.string.dialog_image_failedLoading)
            );
        }
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        // Receives the loader's result, where a null bitmap means failure; highlighting is set in
        // both cases.
        getTracker().setHighlighted(true);
        // The description is visible only when a bitmap arrived.
        ViewUtils.setVisible(((ImageViewHolder) getView()).descriptionView, bitmap != null);
        if (bitmap != null) {
            ((ImageViewHolder) getView()).imageView.setImageBitmap(bitmap);
            ((ImageViewHolder) getView()).imageView.setBackgroundResource(R.drawable.dialog_image_background);
            // The transition is installed on the parent before the view is shown, so its
            // appearance animates.
            enableLayoutTransition(((ImageViewHolder) getView()).imageView);
            ViewUtils.show(((ImageViewHolder) getView()).imageView);
        } else {
            ViewUtils.hide(((ImageViewHolder) getView()).imageView);
            AlertHelper.showErrorMessage(
                    getContext().getString(R.string.alert_message_unableToLoadContent),
                    getNavigator().getFragment().getActivity()
            );
        }
    }

    /**
     * Only a ViewGroup parent can hold a layout transition; any other parent, or none, is left as
     * it is.
     */
    private void enableLayoutTransition(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).setLayoutTransition(new LayoutTransition());
        }
    }

    public ImagePresenter(Context context, FragmentHost fragmentHost, CellListener cellListener, @NonNull ImageBlock callbacks, @NonNull ImageViewHolder view) {
        super(context, fragmentHost, cellListener, callbacks, view);
    }
}
