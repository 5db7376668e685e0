/*
 * Image holder with an extra view kept in a ViewStub and inflated on demand. The image always
 * loads through ImageLoadTracker.
 */
package app.feed4;

import pl.brilevio.brilevio.R;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import imagerequests.ImageRequest2;
import views.ViewUtils;
import app.util.view.ImageLoadTracker;

import pl.brilevio.brilevio.model.data.Image;

public class StubbedImageHolder extends BaseImageHolder {


    public View inflatedView;
    public final ImageView imageView;
    public final ViewStub inflateStub;
    public final TextView textView;
    public final ViewGroup container3;

    public StubbedImageHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.image_view);
        inflateStub = view.findViewById(R.id.inflate_stub);
        // textView and container3 are found by the label_view and container2 ids.
        textView = view.findViewById(R.id.label_view);
        container3 = view.findViewById(R.id.container2);

    }

    @Override
    public void bindImage(Image image) {
        ImageLoadTracker.getInstance().load(imageView, new ImageRequest2(image));
    }

    /**
     * Works before inflation as well, because only a view that already exists is hidden; the
     * container is shown in every case.
     */
    public void hideContent() {
        if (inflatedView != null) {
            ViewUtils.setGone(inflatedView);
        }

        ViewUtils.setVisible(container3);
    }

    // Inflates the stub on first use and shows it
    public void ensureInflated() {
        if (inflatedView == null) {
            inflatedView = inflateStub.inflate();
        }

        // Unlike StubbedEmptyHolder, the container is left as it is, so it can stay visible beside
        // the inflated view.
        ViewUtils.setVisible(inflatedView);
    }
}
