package offer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Picasso;

import java.util.Date;

import common.DateFormatter;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.model.data.Image;

/**
 * The views of a prize's details screen (toolbar, header image, title, description, code, start
 * date) and the binding of a prize's values into them.
 */
public class PrizeViewModel {
    private final Toolbar toolbar;
    private final ImageView headerImage;
    private final ImageView preferredImage;
    private final TextView titleView;
    private final TextView descriptionView;
    private final TextView codeView;
    private final TextView dateView;

    public PrizeViewModel(View rootView) {
        toolbar = rootView.findViewById(R.id.toolbar);
        headerImage = rootView.findViewById(R.id.header_image);
        preferredImage = rootView.findViewById(R.id.preferred_image);
        titleView = rootView.findViewById(R.id.title);
        descriptionView = rootView.findViewById(R.id.description);
        codeView = rootView.findViewById(R.id.code);
        dateView = rootView.findViewById(R.id.date);
    }

    /** Loads the prize image into the header; its colour shows until the picture arrives. */
    public void bindImage(Context context, Image image) {
        if (image == null) {
            return;
        }
        headerImage.setBackgroundColor(image.getColor());
        if (!TextUtils.isEmpty(image.getUrl())) {
            Picasso.get().load(image.getUrl()).into(headerImage);
        }
    }

    public void bindTitle(String title) {
        titleView.setText(title);
    }

    /** The preferred image is shown only when the prize has one. */
    public void bindPreferredImage(Image image) {
        if (image == null || TextUtils.isEmpty(image.getUrl())) {
            preferredImage.setVisibility(View.GONE);
            return;
        }
        preferredImage.setVisibility(View.VISIBLE);
        Picasso.get().load(image.getUrl()).into(preferredImage);
    }

    /** The code is selectable so the user can copy it. */
    public void setupStaticViews() {
        codeView.setTextIsSelectable(true);
        toolbar.setTitle(null);
    }

    public void bindDescription(String description) {
        descriptionView.setText(description);
    }

    public void bindCode(String code) {
        codeView.setText(code);
    }

    public void bindStartDate(Date startDate) {
        dateView.setText(startDate != null ? DateFormatter.formatDate(startDate) : null);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public ImageView getHeaderImage() {
        return headerImage;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getDescriptionView() {
        return descriptionView;
    }

    public TextView getCodeView() {
        return codeView;
    }

    public TextView getDateView() {
        return dateView;
    }
}
