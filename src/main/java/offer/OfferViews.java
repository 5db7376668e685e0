package offer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Picasso;

import java.util.Locale;

import app.util.ExternalLinkOpener;
import pl.brilevio.brilevio.R;
import views.ViewUtils;

/**
 * Holds the offer detail screen's widgets (fragment_offer_detail), looked up once per inflated
 * view, and fills them. A text setter given null or empty text hides its view.
 */
public class OfferViews {
    protected final ViewGroup root;
    protected final AppBarLayout appBar;
    protected final Toolbar toolbar;
    protected final ImageView brandLogoView;
    protected final TextView pageTitleView;
    protected final TextView headerNameView;
    protected final TextView titleView;
    protected final TextView likesView;
    protected final TextView stockView;
    protected final TextView descriptionView;
    protected final TextView phoneView;
    protected final TextView websiteView;
    protected final TextView linkView;
    protected final TextView addressView;
    protected final TextView locationView;
    protected final TextView sourceView;
    protected final ViewGroup similarContainer;
    protected final View showAllButton;

    private String pageTitle;
    private String source;
    private boolean collapsed;

    public OfferViews(View view) {
        root = (ViewGroup) view.findViewById(R.id.offer_root);
        appBar = (AppBarLayout) view.findViewById(R.id.offer_app_bar);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        brandLogoView = (ImageView) view.findViewById(R.id.offer_brand_logo);
        pageTitleView = (TextView) view.findViewById(R.id.offer_page_title);
        headerNameView = (TextView) view.findViewById(R.id.offer_header_name);
        titleView = (TextView) view.findViewById(R.id.offer_title);
        likesView = (TextView) view.findViewById(R.id.offer_likes);
        stockView = (TextView) view.findViewById(R.id.offer_stock);
        descriptionView = (TextView) view.findViewById(R.id.offer_description);
        phoneView = (TextView) view.findViewById(R.id.offer_phone);
        websiteView = (TextView) view.findViewById(R.id.offer_website);
        linkView = (TextView) view.findViewById(R.id.offer_link);
        addressView = (TextView) view.findViewById(R.id.offer_address);
        locationView = (TextView) view.findViewById(R.id.offer_location);
        sourceView = (TextView) view.findViewById(R.id.offer_source);
        similarContainer = (ViewGroup) view.findViewById(R.id.offer_similar_container);
        showAllButton = view.findViewById(R.id.offer_show_all);
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        ViewUtils.setVisible(view, !TextUtils.isEmpty(text));
    }

    /**
     * The root, which hosts snackbars shown over the screen.
     */
    public ViewGroup getContainer() {
        return root;
    }

    /**
     * Shows the app bar expanded, with the page title in the header rather than in the toolbar.
     */
    public void initAppBar() {
        appBar.setExpanded(true, false);
        setCollapsed(true);
    }

    /**
     * True while the toolbar's own title is folded away (the header shows the page title).
     */
    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
        toolbar.setTitle(collapsed ? null : pageTitle);
    }

    public void setBrandLogo(Context context, String logoUrl) {
        if (TextUtils.isEmpty(logoUrl)) {
            ViewUtils.hide(brandLogoView);
            return;
        }
        ViewUtils.show(brandLogoView);
        brandLogoView.setContentDescription(headerNameView.getText());
        Picasso.get().load(logoUrl).into(brandLogoView);
    }

    public void setPageTitle(String title) {
        pageTitle = title;
        pageTitleView.setText(title);
        if (!collapsed) {
            toolbar.setTitle(title);
        }
    }

    public void setHeaderName(String name) {
        setText(headerNameView, name);
    }

    public void setContactInfo(String description, String phone, String website) {
        setText(descriptionView, description);
        setText(phoneView, phone);
        setText(websiteView, website);
    }

    /**
     * The offer's own page, opened in the browser when the link is tapped.
     */
    public void setLink(final String url) {
        setText(linkView, url);
        linkView.setOnClickListener(TextUtils.isEmpty(url) ? null
                : view -> ExternalLinkOpener.open(view.getContext(), url));
    }

    public void setAddress(String address) {
        setText(addressView, address);
    }

    /**
     * The name of the source the offer was opened from.
     */
    public void setSource(String source) {
        this.source = source;
        setText(sourceView, source);
    }

    public String getSource() {
        return source;
    }

    /**
     * Shows the shop's position, opened in a maps app when tapped; without a position the view is
     * hidden. The radius (metres), when known, is shown after the coordinates.
     */
    public void setLocation(final Double latitude, final Double longitude, Integer radius) {
        if (latitude == null || longitude == null) {
            setText(locationView, null);
            locationView.setOnClickListener(null);
            return;
        }
        String position = String.format(Locale.US, "%.5f, %.5f", latitude, longitude);
        setText(locationView, radius != null && radius > 0 ? position + " (" + radius + " m)" : position);
        locationView.setOnClickListener(view -> {
            Uri uri = Uri.parse(String.format(Locale.US, "geo:%f,%f?q=%f,%f", latitude, longitude, latitude, longitude));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (intent.resolveActivity(view.getContext().getPackageManager()) != null) {
                view.getContext().startActivity(intent);
            }
        });
    }

    /**
     * The number of coupons left, hidden when the offer has no stock.
     */
    public void setStock(Integer stock) {
        setText(stockView, stock != null ? String.valueOf(stock) : null);
    }
}
