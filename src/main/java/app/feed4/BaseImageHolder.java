package app.feed4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;

import pl.brilevio.brilevio.model.data.Image;

/**
 * Base row holder for an Image. Each subclass decides in bindImage how a null image is shown.
 */
public abstract class BaseImageHolder extends RecyclerView.ViewHolder {

    public LikeButton likeButton;
    public TextView titleView;
    public LinearLayout container;
    public TextView priceView;
    public TextView dateView;
    public TextView nameView;
    public TextView subtitleView;


    /**
     * Looks up the shared row views once. Any id missing from the layout leaves its field null, so
     * subclasses must check before use.
     */
    public BaseImageHolder(View view) {
        super(view);
        likeButton = view.findViewById(2131361934);
        titleView = view.findViewById(2131362828);
        container = view.findViewById(2131362451);
        priceView = view.findViewById(2131362900);
        dateView = view.findViewById(2131362894);
        nameView = view.findViewById(2131362898);
        subtitleView = view.findViewById(2131362841);
    }

    /**
     * Called on every bind, and the image may be null.
     */
    public abstract void bindImage(Image image);
}
