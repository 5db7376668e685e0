/*
 * Holds one carousel row's views: loading, empty, retry, title and the horizontal list, whose
 * snapping is set up in the constructor. Each show method makes one of loading, empty and retry
 * visible and hides the other two.
 */
package app.carousel;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.adapter.horizontal.AutomaticScrollRecyclerView;
import pl.brilevio.brilevio.view.NameAndValueView;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import views.ViewUtils;

public class CarouselViewHolder extends RecyclerView.ViewHolder {

    public final View loadingView;
    public final View emptyView;
    public final AutomaticScrollRecyclerView recyclerView;
    public final Button retryButton;
    public final NameAndValueView infoView;

    public CarouselViewHolder(View view) {
        super(view);
        loadingView = view.findViewById(R.id.loadingView);
        recyclerView = (AutomaticScrollRecyclerView) view.findViewById(R.id.recyclerView);
        emptyView = view.findViewById(R.id.emptyView);
        retryButton = (Button) view.findViewById(R.id.retryButton);
        infoView = (NameAndValueView) view.findViewById(R.id.sectionTitle);
        infoView.setDefaultPadding();
        // Runs after all view fields are assigned, so an override can use recyclerView even though
        // the subclass's own constructor has not run yet.
        setupRecycler();
    }

    public void setupRecycler() {
        // SnapHelper.attachToRecyclerView throws when a fling listener is already set, so clearing
        // it lets this run again on the same list.
        if(recyclerView.getOnFlingListener() != null) recyclerView.setOnFlingListener(null);
        new GravitySnapHelper(Gravity.START).attachToRecyclerView(recyclerView);
    }

    public void showLoading() {
        ViewUtils.hideAll(retryButton, emptyView);
        ViewUtils.show(loadingView);
    }

    public void showEmpty() {
        ViewUtils.hideAll(retryButton, loadingView);
        ViewUtils.show(emptyView);
    }

    public void showRetry() {
        ViewUtils.hideAll(emptyView, loadingView);
        ViewUtils.show(retryButton);
    }
}
