/*
 * Resolves a brand id passed in the arguments into a brand record and then hands off to the brand
 * screen. onCreateView builds the request loader, onActivityCreated wraps it in a
 * CityFeedPresenter together with the cached city and the id, and onResume starts the request
 * unless navigation already happened. A successful result reaches onSuccess2, which replaces the
 * activity content with a BrandFragment. Cancelling finishes the whole activity, and pausing
 * cancels any request in flight.
 */
package app.brand;

import pl.brilevio.brilevio.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.feed.CityFeedPresenter;
import app.views.ErrorListener;
import app.loading.RequestLoader;
import app.loading.RequestSource;
import nb.ConnectionContext;
import params.LoadParams;
import requests.RequestPresenter;
import ui.list.EmptyListItem;

import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;
import pl.brilevio.brilevio.storage.DataStorage;

public class BrandDetailsFragment extends Fragment implements ConnectionContext, ErrorListener {
    private Long brandId;
    /**
     * Set once the brand screen has been opened, so a later onResume does not start the lookup
     * again.
     */
    private boolean navigated;
    private RequestPresenter presenter;
    private RequestLoader viewController;

    @Override
    public void onError2(Object context) {
        // The context argument is cast to ConnectionException, so any other type throws
        // ClassCastException here.
        this.onError((ConnectionException)context);
    }

    @Override
    public void onRetry() {
    }

    public void onError(ConnectionException reason) {
    }

    @Override
    public void onCancel() {
        this.requireActivity().finish();
    }

    @Override
    public void onSuccess2(Object result) {
        // The result is cast to BrandSuggestion and becomes the argument of the next screen.
        this.openBrandFolder((BrandSuggestion)result);
    }

    protected void setupViewController() {
        // The loader's content is only an empty list item, since the screen's outcome is the
        // navigation rather than a list.
        this.viewController = new RequestLoader(new RequestSource(this.getActivity(), this) {
            @Override
            public EmptyListItem createContent() {
                return new EmptyListItem(BrandDetailsFragment.this.getActivity());
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Bundle.getLong returns 0 when the key is absent. getArguments is null unless arguments
        // were set, as newInstance does, and this line would then throw.
        this.brandId = this.getArguments().getLong("BRAND_ID");
        City city = DataStorage.getInstance(this.getContext()).getCachedCity();
        // Relies on viewController already existing, which holds because Android calls
        // onCreateView before onActivityCreated.
        this.presenter = new CityFeedPresenter(this, this.viewController, city, this.brandId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.layout_brand_details_fragment, container, false);
        ViewGroup contentView = (ViewGroup)fragmentView.findViewById(R.id.content_view);
        this.setupViewController();
        this.viewController.inflateInto(inflater, contentView);
        return fragmentView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume: the request is cancelled on every pause and started again on the
        // next resume.
        this.presenter.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.navigated) {
            LoadParams params = new LoadParams(false);
            this.presenter.execute(params, this.getString(R.string.brand_details_fragment_text));
        }

    }

    public void openBrandFolder(BrandSuggestion param) {
        this.navigated = true;
        // android.R.id.content is the activity's root content container, so this fragment is
        // swapped out instead of stacked, and no back-stack entry is added.
        this.requireActivity().getSupportFragmentManager().beginTransaction().replace(android.R.id.content, BrandFragment.newInstance(param)).commit();
    }

    public static BrandDetailsFragment newInstance(Long brandId) {
        Bundle args = new Bundle();
        // Unboxing throws NullPointerException for a null id.
        args.putLong("BRAND_ID", brandId.longValue());
        BrandDetailsFragment fragment = new BrandDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
