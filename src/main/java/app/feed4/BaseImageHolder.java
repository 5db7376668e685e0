/*
 * Base RecyclerView holder for image cards. It looks up the shared like button, text views and
 * container once per holder and leaves bindImage to subclasses, which decide how the image is
 * shown.
 */
package app.feed4;

import pl.brilevio.brilevio.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;

import pl.brilevio.brilevio.model.data.Image;

public abstract class BaseImageHolder extends RecyclerView.ViewHolder {

    public LikeButton likeButton;
    public TextView titleView;
    public LinearLayout container;
    public TextView priceView;
    public TextView dateView;
    public TextView nameView;
    public TextView subtitleView;


    /**
     * findViewById returns null for an id missing from the inflated layout, so any of these fields
     * stays null when a row layout omits that view.
     */
    public BaseImageHolder(View view) {
        super(view);
        likeButton = view.findViewById(R.id.like_button);
        titleView = view.findViewById(R.id.title_view_6);
        container = view.findViewById(R.id.container_5);
        priceView = view.findViewById(R.id.price_view);
        dateView = view.findViewById(R.id.date_view);
        nameView = view.findViewById(R.id.name_view_2);
        subtitleView = view.findViewById(R.id.subtitle_view_2);
    }

    public abstract void bindImage(Image image);
}
