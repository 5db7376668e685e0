/*
 * Shows an image ad in a frame layout: the inflated binding holds one ImageView, clicks on it go
 * to the presenter, and showImage loads the ad's URL with Coil and reports shown, success and
 * error events. The presenter has to be set through setPresenter before anything is reported;
 * every callback checks it for null and does nothing without it. The two-argument and mask-taking
 * constructors both end in the three-argument one, which inflates the layout and installs the
 * click listener.
 */
package pl.brilevio.adserver.adinsertview.image;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import coil.Coil;
import coil.ImageLoader;

import app.ads.image.ImageAdActions;
import app.ads.image.ImageAdView;

import app.binding.ItemImageBinding;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import pl.brilevio.adserver.adservercommunication.communication.data.Image;

public final class ImageSolraNorView extends FrameLayout implements ImageAdView {
    /**
     * Inflated once in the constructor with this view as parent, so the image view becomes a child
     * of this layout.
     */
    private final ItemImageBinding binding;

    /**
     * Null until setPresenter runs; every notification path skips it while it is null.
     */
    private ImageAdActions presenter;

    public ImageSolraNorView(Context context, AttributeSet attrs) {
        // Mask 4 marks only defStyleAttr as defaulted, so attrs is kept and defStyleAttr becomes
        // 0.
        this(context, attrs, 0, 4, null);
    }

    public ImageSolraNorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Intrinsics.checkNotNullParameter(context, "context");

        ItemImageBinding binding = ItemImageBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;

        binding.image.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // Routed through a static helper that reports the click only when a presenter is
                // set.
                ImageSolraNorView.handleClick(ImageSolraNorView.this, view);
            }
        });
    }

    private static final void handleClick(ImageSolraNorView solraNorView, View view) {
        Intrinsics.checkNotNullParameter(solraNorView, "this$0");
        ImageAdActions presenter = solraNorView.presenter;
        if (presenter != null) {
            presenter.onAdClicked();
        }
    }

    @Override
    public void showImage(Image adImage) {
        Intrinsics.checkNotNullParameter(adImage, "adImage");
        ImageAdActions presenter = this.presenter;
        if (presenter != null) {
            // Reported before the image request is even built, so it fires whatever the later load
            // result is.
            presenter.onAdShown();
        }
        ImageView image = this.binding.image;
        Intrinsics.checkNotNullExpressionValue(image, "imageSolraNor");
        String url = adImage.getUrl();

        // Coil's enqueue runs the request asynchronously, so the listener below fires after this
        // method has returned.
        ImageLoader imageLoader = Coil.imageLoader(image.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(image.getContext())
                .data(url)
                .target(image);

        request.listener(new ImageRequest.Listener() {
            @Override
            public void onStart(ImageRequest request) {
            }

            @Override
            public void onCancel(ImageRequest request) {
            }

            @Override
            public void onSuccess(ImageRequest request, SuccessResult result) {
                ImageAdActions presenter = ImageSolraNorView.this.presenter;
                if (presenter != null) {
                    presenter.onAdRequested();
                }
            }

            @Override
            public void onError(ImageRequest request, ErrorResult result) {
                ImageAdActions presenter = ImageSolraNorView.this.presenter;
                if (presenter != null) {
                    // Passes on the failure cause carried by Coil's error result.
                    presenter.onAdError(result.getThrowable());
                }
            }
        });

        ImageRequest imageRequest = request.build();
        imageLoader.enqueue(imageRequest);
    }

    @Override
    public void setPresenter(ImageAdActions presenter) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
    }

    public ImageSolraNorView(Context context, AttributeSet attributeSet, int i8, int i9, DefaultConstructorMarker constructorMarker) {
        // Bit 2 of the mask replaces attributeSet with null and bit 4 replaces i8 with 0; mask 6
        // yields (context, null, 0), and mask 0 passes both through unchanged.
        this(context, (i9 & 2) != 0 ? null : attributeSet,
                (i9 & 4) != 0 ? 0 : i8);
    }
}
