/*
 * Creates a model's CarouselBinder, given the registry's shared recycled-view pool.
 */
package app.carousel;

import androidx.recyclerview.widget.RecyclerView;

public interface BinderFactory {
    CarouselBinder createBinder(Object model, RecyclerView.RecycledViewPool viewPool);
}
