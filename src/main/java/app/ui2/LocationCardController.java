/*
 * Wires a card of popular offers for the cached city. onCreateView finds its header view and
 * builds a RequestLoader whose factory creates a PopularOffersPresenter with the saved bundle and
 * the caller's listener. It binds a FolderListPresenter request with a value of 5, inflates the
 * loader into the card container and runs the request. A non-empty result sets the header's
 * value-text visibility for five or more entries and then shows the header. Errors and empty lists
 * change nothing. Clicking the header's right text asks the offers presenter to show all.
 * onDestroyView cancels the request if one exists.
 */
package app.ui2;

import pl.brilevio.brilevio.R;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nb.ConnectionContext;
import app.feed.section.PopularOffersPresenter;
import app.listeners.CompositeListener;
import util.ListUtils;
import app.loading.RequestLoader;
import app.loading.RequestSource;
import params.LoadParams;
import app.ui.folder.FolderListPresenter;
import views.ViewUtils;

import java.util.List;

import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.brilevio.model.data.Location;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.view.NameAndValueView;

import requests.RequestPresenter;

public class LocationCardController {
    private Context context;
    private RequestPresenter presenter;

    public LocationCardController(Context context) {
        this.context = context;
    }

    /**
     * Replaces the presenter field, so the execute call in onCreateView must come after this.
     */
    private void bindPresenter(final NameAndValueView view, final RequestLoader loader) {
        Location location = new Location(DataStorage.getInstance(context).getCachedCity());
        presenter = new FolderListPresenter(new ConnectionContext<List, ConnectionException>() {
            @Override
            public void onError2(ConnectionException exception) {
                // Errors are ignored here.
            }

            @Override
            public void onSuccess2(List locations) {
                if (ListUtils.isNotEmpty(locations)) {
                    // Four locations hide the value text and five show it, and this is set before
                    // the header becomes visible.
                    boolean shouldShow = locations.size() >= 5;
                    view.setTextValueVisibility(shouldShow);
                    ViewUtils.show(view);
                }
            }
        }, loader, location, 5);
    }

    /**
     * Returns the loader; the listener and bundle are captured for whenever the factory builds the
     * presenter.
     */
    private RequestLoader createPresenter(final Bundle bundle, final CompositeListener listener) {
        RequestLoader loader = new RequestLoader(new RequestSource(context) {
            @Override
            public PopularOffersPresenter create() {
                return new PopularOffersPresenter(context, bundle, listener);
            }
        });
        return loader;
    }

    public void onCreateView(LayoutInflater inflater, View root, Bundle savedInstanceState, CompositeListener listener) {
        NameAndValueView view = (NameAndValueView) root.findViewById(R.id.view_2);
        final RequestLoader loader = createPresenter(savedInstanceState, listener);
        bindPresenter(view, loader);
        view.setOnRightTextViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast relies on the loader holding the PopularOffersPresenter from the
                // factory.
                PopularOffersPresenter p = (PopularOffersPresenter) loader.getPresenter();
                p.onShowAll();
            }
        });
        loader.inflate(inflater, (ViewGroup) root.findViewById(R.id.id_location_card_controller));
        // Uses the same progress string resource as the favourite-brands card.
        presenter.execute(new LoadParams(false), context.getString(R.string.list_card_controller_text));
    }

    public void onDestroyView() {
        if (presenter != null) {
            presenter.cancel();
        }
    }
}
