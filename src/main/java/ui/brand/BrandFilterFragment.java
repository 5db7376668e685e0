/*
 * Shows brand suggestions for the user's cached city, with a header that reflects whether any top
 * brands came back. onCreateView inflates the layout, gets dependencies injected, then builds the
 * request loader and folder list handler. onActivityCreated later creates the presenter from the
 * injected settings and that loader. The presenter loads on each resume until showTopBrands marks
 * the data loaded, and it is cancelled on every pause. Results and errors arrive through the
 * ConnectionContext callbacks.
 */
package ui.brand;

import app.loading.RequestLoader;
import app.loading.RequestSource;
import views.ViewUtils;
import app.core.FavoriteStateManager;
import app.history.BrowsingHistory;
import app.list.screen.FolderListHandler;
import app.listeners.CompositeListener;
import app.ui2.LocationCardController;
import events.EventBus;
import brand.BrandSuggestionsScreen;
import brand.FavoriteBrandSuggestionsFragment;
import util.ListUtils;
import items.CategoryRequest;
import nb.ConnectionContext;
import params.LoadParams;
import requests.RequestPresenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.List;

import pl.brilevio.api.data.settings.Settings;
import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.brand_onboarding.BrandOnboardingActivity;
import pl.brilevio.brilevio.activity.folder.FolderFilterParams;
import pl.brilevio.brilevio.model.data.Location;
import pl.brilevio.brilevio.model.provider.async.specific.base.params.BaseFilterParams;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.view.NameAndValueView;

public class BrandFilterFragment extends Fragment implements ConnectionContext {
    FavoriteStateManager favoriteStateManager;
    /**
     * Created in initLoader. Its content is a FavoriteBrandSuggestionsFragment, which
     * onRightTextClicked relies on when it casts.
     */
    protected RequestLoader loader;
    private CompositeListener listHandler;
    protected ViewGroup topHeaderContainer;
    protected NameAndValueView topHeaderView;

    /**
     * Built in onActivityCreated, which the fragment lifecycle runs before onResume and onPause
     * use it.
     */
    private RequestPresenter presenter;
    protected ViewGroup bottomHeaderContainer;
    protected NameAndValueView bottomHeaderView;

    public static BrandFilterFragment newInstance() {
        return new BrandFilterFragment();
    }

    @Override
    public void onError2(Object result) {
        showError((ConnectionException) result);
    }

    @Override
    public void onSuccess2(Object result) {
        showTopBrands((List) result);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Location location = new Location(DataStorage.getInstance(this.getActivity()).getCachedCity());
        // settings is set during the injection in onCreateView, which runs before this method.
        List<Long> topBrands = this.settings.getDefaults().getTopBrands();

        // Passes this fragment as connection context, along with the loader field, 0 and the
        // cached-city location.
        this.presenter = new BrandSuggestionsScreen((ConnectionContext)this, this.loader, location, 0, topBrands);

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater
                .inflate(R.layout.fragment_feed, viewGroup, false);
        topHeaderView = rootView.findViewById(R.id.top_header_view);
        topHeaderContainer = rootView.findViewById(R.id.top_header_container);
        bottomHeaderView = rootView.findViewById(R.id.bottom_header_view);
        bottomHeaderContainer = rootView
                .findViewById(R.id.bottom_header_container);
        ((BrilevioApplication) requireActivity().getApplication())
                .getAppComponent()
                .injectBrandFilterFragment(this);
        // The injection above must come first, because initFolderController reads the injected
        // manager, history and event bus. The loader and list handler must also exist before the
        // calls below use them.
        initLoader(bundle);
        initFolderController();
        // This local variable shadows the loader field. The next line uses the list handler, and
        // this.loader below is still the RequestLoader.
        LocationCardController loader = new LocationCardController(getContext());
        loader.onCreateView(layoutInflater, rootView, bundle, listHandler);
        this.loader.inflateInto(layoutInflater, this.topHeaderContainer);
        this.setupHeader();
        View onboardingButton = rootView.findViewById(R.id.onboarding_button);
        // The layout may lack the onboarding button, so the listener is set only when the button
        // is found.
        if (onboardingButton != null) {
            onboardingButton.setOnClickListener(view -> this.onOnboardingClicked(view));
        }
        return rootView;

    }


    private void initLoader(Bundle bundle) {
        this.loader = new RequestLoader(new RequestSource(getActivity()){
            @Override
            public FavoriteBrandSuggestionsFragment create() {
                // Each content fragment it creates captures the bundle that was passed to
                // onCreateView.
                return new FavoriteBrandSuggestionsFragment(BrandFilterFragment.this.getActivity(), bundle, 0);
            }
        });

    }


    private void initFolderController() {
        this.listHandler = new FolderListHandler(this, this.favoriteStateManager, this.browsingHistory, this.eventBus, new FolderListHandler.FolderFilterFactory() {
            @Override
            public FolderFilterParams createFilter(CategoryRequest request) {
                // Folder filters use only the request's id, plus default filter params built from
                // an empty builder.
                return new FolderFilterParams(request.getId(), (new BaseFilterParams.Builder()).build());
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        this.presenter.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // hasLoaded turns true only in showTopBrands, so until a list arrives, each resume
        // requests the data again with shuffle on.
        if (!this.hasLoaded) {
            this.loadData(true);
        }

    }

    private void onRightTextClicked(View view) {
        ((FavoriteBrandSuggestionsFragment) this.loader.getContent()).onFavoritesClicked();
    }

    private void onOnboardingClicked(View view) {
        // The onboarding result goes to the parent fragment; without one, the click does nothing.
        if (this.getParentFragment() != null) {
            BrandOnboardingActivity.launchForResult(this.getParentFragment());
        }

    }

    private void loadData(boolean shuffle) {
        // The shuffle flag goes into LoadParams together with the folder fragment text resource.
        this.presenter.execute(new LoadParams(shuffle), this.getString(R.string.folder_fragment_text));
    }

    public void setupHeader() {
        this.topHeaderView.setPaddingWithBottom();
        this.topHeaderView.setOnRightTextViewClickListener(view -> BrandFilterFragment.this.onRightTextClicked(view));
    }

    public void showError(ConnectionException exception) {
    }

    boolean hasLoaded;

    /**
     * Sets hasLoaded even when the list is empty, which stops further loads on resume. The top
     * header shows only for a non-empty list, and its value text only for more than two brands:
     * three shows it, two hides it.
     */
    public void showTopBrands(List list) {
        this.hasLoaded = true;
        boolean hasBrands = ListUtils.isNotEmpty(list);
        ViewUtils.setVisible(hasBrands, this.topHeaderView, this.topHeaderContainer);
        if (hasBrands) {
            NameAndValueView headerView = this.topHeaderView;
            boolean showValue = list.size() > 2;
            headerView.setTextValueVisibility(showValue);
        }

    }

    /**
     * Set by BrandFilterInjector during the injection in onCreateView.
     */
    Settings settings;
    BrowsingHistory browsingHistory;
    EventBus eventBus;

}
