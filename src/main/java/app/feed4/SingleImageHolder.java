/*
 * Minimal RecyclerView holder with no binding logic; callers reach the square image through the
 * public field.
 */
package app.feed4;

import pl.brilevio.brilevio.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import pl.brilevio.brilevio.view.FixedRatioImageView;

public class SingleImageHolder extends RecyclerView.ViewHolder {

    public final FixedRatioImageView imageView;


    public SingleImageHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.image_view);
    }
}
