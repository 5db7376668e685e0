/*
 * Wraps the view shown when a category has no items. It binds the layout, keeps the root container
 * so the fragment can later remove it from the adapter, and can reveal the layout's image. The
 * Intrinsics checks throw at once if the view or a binding result is null.
 */
package app.feed3;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;
import android.widget.ImageView;

import views.ViewUtils;

import app.ui.binding.ImageLayoutBinding;

public final class EmptyCategoryView {
    private final ViewGroup container;
    private final ImageLayoutBinding binding;
    private final ImageView emptyImage;

    public EmptyCategoryView(ViewGroup itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.container = itemView;
        ImageLayoutBinding binding = ImageLayoutBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");

        this.binding = binding;
        ImageView emptyCategoryImage = this.binding.imageView;
        Intrinsics.checkNotNullExpressionValue(emptyCategoryImage, "emptyCategoryImage");

        this.emptyImage = emptyCategoryImage;
    }

    public final ViewGroup getContainer() {
        return this.container;
    }

    /**
     * Only makes the image visible; nothing here hides it again.
     */
    public final void showEmptyImage() {
        ViewUtils.show(this.emptyImage);
    }
}
