/*
 * Wires a card of favourite-brand suggestions. onCreateView finds the header view and builds a
 * RequestLoader whose RequestSource factory creates a FavoriteBrandSuggestionsFragment. It then
 * binds a BrandSuggestionsScreen request for the cached city, inflates the loader into the card
 * container and starts the request. On success with a non-empty list, the header is shown, and its
 * value text appears only when five or more items arrived. Errors and empty results leave the
 * header untouched. onDestroyView cancels the request if one was created.
 */
package app.ui2;

import pl.brilevio.brilevio.R;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nb.ConnectionContext;
import util.ListUtils;
import app.loading.RequestLoader;
import app.loading.RequestSource;
import params.LoadParams;
import views.ViewUtils;
import brand.BrandSuggestionsScreen;
import brand.FavoriteBrandSuggestionsFragment;

import java.util.List;

import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.brilevio.model.data.Location;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.view.NameAndValueView;

import requests.RequestPresenter;

public class ListCardController {
    private Context context;
    private RequestPresenter presenter;

    public ListCardController(Context context) {
        this.context = context;
    }

    /**
     * The caller's items, the cached-city location and 0 are passed straight into the screen, and
     * the result replaces the presenter field.
     */
    private void bindPresenter(final NameAndValueView view, final RequestLoader loader, final List items) {
        Location location = new Location(DataStorage.getInstance(context).getCachedCity());
        presenter = new BrandSuggestionsScreen(new ConnectionContext<List, ConnectionException>() {
            @Override
            public void onError2(ConnectionException exception) {
                // Errors are ignored here.
            }

            @Override
            public void onSuccess2(List items) {
                if (ListUtils.isNotEmpty(items)) {
                    ViewUtils.show(view);
                    // With 4 items the value text is hidden; with 5 or more it is shown.
                    boolean shouldShow = items.size() >= 5;
                    view.setTextValueVisibility(shouldShow);
                }
            }
        }, loader, location, 0, items);
    }

    /**
     * Returns the loader, not a presenter; the factory captures the saved bundle and passes 3 to
     * the fragment.
     */
    private RequestLoader createPresenter(final Bundle bundle) {
        RequestLoader loader = new RequestLoader(new RequestSource(context) {
            @Override
            public FavoriteBrandSuggestionsFragment create() {
                return new FavoriteBrandSuggestionsFragment(context, bundle, 3);
            }
        });
        return loader;
    }

    public void onCreateView(LayoutInflater inflater, View root, Bundle savedInstanceState, List items) {
        NameAndValueView view = (NameAndValueView) root.findViewById(R.id.view);
        final RequestLoader loader = createPresenter(savedInstanceState);
        bindPresenter(view, loader, items);
        view.setOnRightTextViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast relies on the loader's presenter being the fragment that the factory
                // created.
                FavoriteBrandSuggestionsFragment p = (FavoriteBrandSuggestionsFragment) loader.getPresenter();
                p.onFavoritesClicked();
            }
        });
        loader.inflate(inflater, (ViewGroup) root.findViewById(R.id.id_list_card_controller));
        // This line needs the presenter field that bindPresenter set earlier in this method.
        presenter.execute(new LoadParams(false), context.getString(R.string.list_card_controller_text));
    }

    public void onDestroyView() {
        if (presenter != null) {
            presenter.cancel();
        }
    }
}
