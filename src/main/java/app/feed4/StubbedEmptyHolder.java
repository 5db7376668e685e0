/*
 * Overlay image holder that can swap its content container for an empty-state view inflated lazily
 * from a ViewStub. hideContent and ensureInflated toggle between the two views, and the show*State
 * methods choose what the empty state displays.
 */
package app.feed4;

import pl.brilevio.brilevio.R;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import views.ViewUtils;

public class StubbedEmptyHolder extends OverlayImageHolder {


    public View stubView;
    public EmptyStateView emptyState;
    public ViewStub inflateStub;
    public TextView textView;
    public ViewGroup container2;
    public ImageView imageView2;

    public StubbedEmptyHolder(View view) {
        super(view);

        inflateStub = view.findViewById(R.id.inflate_stub);
        textView = view.findViewById(R.id.text_view);
        container2 = view.findViewById(R.id.container2);
        imageView2 = view.findViewById(R.id.image_view2);

    }

    /**
     * Before the first inflation stubView is null and there is nothing to hide, so only the
     * container is shown.
     */
    public void hideContent() {
        if (stubView != null) {
            ViewUtils.setGone(stubView);
        }

        ViewUtils.setVisible(container2);
    }

    // Inflates the empty-state stub on first use, then shows it instead of the content
    public void ensureInflated() {
        if (stubView == null) {
            // ViewStub.inflate replaces the stub in its parent and throws if called a second time,
            // so its result is kept and reused.
            stubView = inflateStub.inflate();
            emptyState = new EmptyStateView(stubView);
        }

        ViewUtils.setVisible(stubView);
        ViewUtils.setInvisible(container2);
    }

    /**
     * ensureInflated must run first, because emptyState is null until the stub exists.
     */
    public void showPrimaryState() {
        ensureInflated();
        emptyState.showPrimaryState();
    }

    public void showSecondaryState() {
        ensureInflated();
        emptyState.showSecondaryState();
    }
}
