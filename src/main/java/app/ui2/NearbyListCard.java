/*
 * Brand list card for one location that acts as its own result callback. The constructor builds a
 * RequestLoader whose factory makes a BrandSuggestionsView, and a LocationBrandsPresenter for the
 * cached city and the given location id. It also wires the show-all click and inflates the list
 * into the container right away. load starts the request and stop cancels it. A non-empty result
 * shows the header, with value text only for five or more items. An error or an empty list calls
 * the listener's onEmpty if a listener was set.
 */
package app.ui2;

import pl.brilevio.brilevio.R;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.brand2.BrandSuggestionsView;
import app.brand2.LocationBrandsPresenter;
import nb.ConnectionContext;
import util.ListUtils;
import app.loading.RequestLoader;
import app.loading.RequestSource;
import params.LoadParams;
import views.ViewUtils;

import java.util.List;

import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.brilevio.model.data.Location;
import pl.brilevio.brilevio.storage.DataStorage;

import requests.RequestPresenter;

public class NearbyListCard implements ConnectionContext<List, ConnectionException> {
    private boolean showAll;

    public interface Listener {
        void onEmpty();
    }

    private Context context;
    private RequestPresenter loader;
    private RequestLoader presenter;
    private ItemViews views;

    private Listener listener;
    private int limit;

    /**
     * limit and showAll are assigned before createPresenter so the factory reads their final
     * values.
     */
    public NearbyListCard(Context context, ItemViews views, Bundle savedInstanceState, long locationId, int limit, boolean showAll) {
        this.views = views;
        this.context = context;
        this.limit = limit;
        this.showAll = showAll;
        presenter = createPresenter(savedInstanceState);
        Location location = new Location(DataStorage.getInstance(context).getCachedCity());
        loader = new LocationBrandsPresenter(this, presenter, location, locationId);
        views.getView().setOnRightTextViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast relies on the loader's presenter being the BrandSuggestionsView that
                // the factory built.
                BrandSuggestionsView suggestions = (BrandSuggestionsView) presenter.getPresenter();
                suggestions.onShowAllClick();
            }
        });
        presenter.inflate(LayoutInflater.from(context), views.getContainer());
    }

    private RequestLoader createPresenter(final Bundle bundle) {
        RequestLoader loader = new RequestLoader(new RequestSource(context) {
            @Override
            public BrandSuggestionsView create() {
                return new BrandSuggestionsView(context, bundle, limit, showAll);
            }
        });
        return loader;
    }

    /**
     * Does nothing when setListener was never called.
     */
    private void notifyEmpty() {
        if (listener != null) {
            this.listener.onEmpty();
        }
    }

    @Override
    public void onError2(ConnectionException exception) {
        notifyEmpty();
    }

    @Override
    public void onSuccess2(List items) {
        if (ListUtils.isNotEmpty(items)) {
            ViewUtils.show(views.getView());
            // 4 items hide the value text and 5 show it.
            views.getView().setTextValueVisibility(items.size() >= 5);
        } else {
            notifyEmpty();
        }
    }

    public void stop() {
        loader.cancel();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Any listener should be set before this call so that empty or failed results reach it.
     */
    public void load() {
        loader.execute(new LoadParams(false), context.getString(R.string.brands_fragment_text_3));
    }
}
