/*
 * Holds the four child views of the location card that BrandListFragment fills for its empty view.
 * Each view is looked up once in the constructor.
 */
package app.search3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.view.NameAndValueView;

class ItemViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    TextView titleView;
    NameAndValueView valueView;
    ViewGroup container;

    ItemViewHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.imageView);
        titleView = (TextView) itemView.findViewById(R.id.title);
        // Cast to NameAndValueView, so the layout's nameAndValue view must be of that type.
        valueView = (NameAndValueView) itemView.findViewById(R.id.nameAndValue);
        container = (ViewGroup) itemView.findViewById(R.id.container);
    }
}
