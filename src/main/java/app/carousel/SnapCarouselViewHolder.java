package app.carousel;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * Carousel row that replaces the base class's start-edge snapping with LinearSnapHelper.
 */
public class SnapCarouselViewHolder extends CarouselViewHolder{
    public SnapCarouselViewHolder(View view) {
        super(view);
    }

    @Override
    public void setupRecycler() {
        // This runs from the base constructor, before any field of this class is set.
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
    }
}
