/*
 * Binds Brand items into rows showing a logo, a name and a notify icon; tapping a row flips the
 * brand's notify flag and reports the new value to the BrandSelectionListener. The adapter calls
 * onCreateViewHolder to inflate a row and onBindViewHolder to fill it, which casts both holder and
 * item, so this delegate only works for Brand items and its own holders.
 */
package app.brand.list;

import app.brands.BrandSelectionListener;
import app.util.view.ImageLoadTracker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularimageview.CircularImageViewWithCenterInside;

import app.adapter.AdapterDelegate;

import views.ViewUtils;

import imagerequests.ImageRequest2;

import pl.brilevio.api.data.data.Brand;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.model.data.Image;

class BrandViewDelegate implements AdapterDelegate {

    private final BrandSelectionListener callback;

    public BrandViewDelegate(BrandSelectionListener callback) {
        this.callback = callback;
    }

    /**
     * The icon's current visibility, not the brand's stored flag, decides the new state: a visible
     * icon counts as selected, so a tap hides it, sets notify to false and reports false.
     */
    private void toggleNotify(BrandViewHolder holder, Brand item, View v) {
        boolean isSelected = holder.notifyIcon.getVisibility() == View.VISIBLE;
        ViewUtils.setVisible(holder.notifyIcon, !isSelected);
        item.setNotify(!isSelected);
        callback.onBrandChecked(item, !isSelected);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        bindBrand((BrandViewHolder) holder, position, (Brand) item);
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_categories_search_category_item, parent, false);
        return new BrandViewHolder(view);
    }

    public void bindBrand(BrandViewHolder holder, int position, Brand item) {

        // The logo is loaded through the shared ImageLoadTracker into this holder's logo view.
        ImageRequest2 request = new ImageRequest2(new Image(item.getLogo()));
        ImageLoadTracker.getInstance().load(holder.logoView, request);
        holder.logoView.setBackgroundCircleColor(item.getBackgroundColor());
        holder.nameView.setText(item.getName());
        // Icon visibility is set from the model on every bind, so a reused row does not keep
        // another brand's state.
        ViewUtils.setVisible(holder.notifyIcon, item.isNotify());
        // The click listener is replaced on each bind and captures this holder and item.
        holder.container.setOnClickListener((v) -> toggleNotify(holder, item, v));
    }

    static class BrandViewHolder extends RecyclerView.ViewHolder {
        final CircularImageViewWithCenterInside logoView;
        final ImageView notifyIcon;
        final TextView nameView;
        final LinearLayout container;

        BrandViewHolder(View itemView) {
            super(itemView);
            logoView = (CircularImageViewWithCenterInside) itemView.findViewById(R.id.categories_search_recycler_view_logo);
            notifyIcon = itemView.findViewById(R.id.categories_search_recycler_view_selected);
            nameView = itemView.findViewById(R.id.categories_search_recycler_view_name);
            container = itemView.findViewById(R.id.categories_search_recycler_view_container);
        }
    }
}
