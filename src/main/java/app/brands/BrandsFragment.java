/*
 * Lets the user pick brands from a grid and then saves them as favourites. A RequestLoader wraps a
 * BrandGridController whose check callbacks reach onBrandChecked, which updates selectedBrands and
 * posts a selected or deselected event, while BrandsController reloads the categories on every
 * resume. Pressing the loading button marks each folder of each selected brand as a favourite,
 * records the brand as liked and, on success, replaces the content with ConfirmationFragment. The
 * selection survives recreation through the "brand_list" bundle entry, which this fragment and
 * BrandGridController both read. onPause cancels a save that is still running.
 */
package app.brands;

import pl.brilevio.brilevio.R;
import events.EventBus;
import app.catalog.FolderDetail;
import nb.ConnectionContext;
import io.reactivex.disposables.Disposable;
import events.BrandDeselectedEvent;
import events.BrandEvent;
import events.BrandSelectedEvent;
import app.core.FavoriteStateManager;
import app.folder.data.FolderRepository;
import app.loading.Loader;
import app.loading.RequestLoader;
import app.loading.RequestSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import params.LoadParams;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.Single;
import requests.RequestPresenter;
import app.ui.state.FeedStateView;
import app.ui.state.ViewStateBase;
import app.ui.binding.LoadingCardBinding;
import util.ListUtils;
import app.views.ErrorListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import pl.brilevio.api.data.data.Brand;
import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.service.favoritesync.FavoriteSyncChangeIntentService;
import pl.brilevio.brilevio.storage.ConfigStorage;

public class BrandsFragment extends Fragment implements ConnectionContext, BrandSelectionListener, ErrorListener {
    private LoadingCardBinding binding;
    /**
     * Package-private so that BrandsFragmentInjector can assign it; it must be set before
     * onBrandChecked posts events.
     */
    EventBus eventTracker;
    FavoriteStateManager favoritesManager;
    private Disposable disposable;
    private RequestPresenter controller;
    protected Loader presenter;
    private List<Brand> selectedBrands = new ArrayList<>();
    /**
     * Replaced with a fresh observer before each save, because a DisposableSingleObserver can be
     * subscribed only once.
     */
    private DisposableSingleObserver observer = createObserver();

    private DisposableSingleObserver createObserver() {
        return new DisposableSingleObserver() {
        // The Boolean value is not read; any success leads to the confirmation screen.
        public void showConfirmation(Boolean bool) {
            BrandsFragment.this.requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_view, ConfirmationFragment.newInstance()).commit();
        }

        @Override
        public void onError(Throwable th) {
            // Stops the spinner and drops the subscription; the binding check covers an error that
            // arrives after the view is gone.
            Toast.makeText(BrandsFragment.this.getContext(), R.string.brands_fragment_text_2, 0).show();
            if (BrandsFragment.this.binding != null) {
                BrandsFragment.this.binding.loadingButton.cancelLoading();
            }
            if (BrandsFragment.this.disposable != null) {
                BrandsFragment.this.disposable.dispose();
            }
        }

        @Override
        public void onSuccess(Object obj) {
            showConfirmation((Boolean) obj);
        }
    };
    }

    /**
     * Errors from the category request arrive untyped and are cast to ConnectionException.
     */
    @Override
    public void onError2(Object obj) {
        showError((ConnectionException) obj);
    }

    private void refresh() {
        syncFavorites();
    }

    private void syncFavorites() {
        this.binding.loadingButton.startLoading();
        this.observer = createObserver();
        subscribe(Single.create(new SingleOnSubscribe() {
            // Reads the stored set, adds the id and writes the set back; a brand that is already
            // liked is absorbed by the Set.
            private void saveLikedBrand(Brand brand) {
                ConfigStorage configStorage = ConfigStorage.getInstance(BrandsFragment.this.getContext());
                Set<Long> likedBrands = configStorage.getLikedBrands();
                likedBrands.add(brand.getId());
                configStorage.setLikedBrands(likedBrands);
            }

            @Override
            public void subscribe(SingleEmitter brandEmitter) {
                // Runs on the main thread. A brand with no folders is still recorded as
                // liked, and success is emitted only after every selected brand is processed.
                FolderRepository folderRepository = FolderRepository.getInstance();
                for (Brand brand : BrandsFragment.this.selectedBrands) {
                    for (FolderDetail folderDetail : folderRepository.loadFolderIds(brand.getId())) {
                        BrandsFragment.this.favoritesManager.setFolderFavoriteById(folderDetail.getFolderId(), true);
                        // The sync service is started once per favourited folder, so a brand with
                        // three folders starts it three times.
                        FavoriteSyncChangeIntentService.startSync(BrandsFragment.this.getContext());
                    }
                    saveLikedBrand(brand);
                }
                brandEmitter.onSuccess(Boolean.TRUE);
            }
        }), this.observer);
    }

    /**
     * An empty selection never subscribes: the user sees a toast, the spinner stops and any
     * earlier subscription is disposed.
     */
    private void subscribe(Single brandSingle, DisposableSingleObserver brandObserver) {
        if (ListUtils.isNotEmpty(this.selectedBrands)) {
            // Work and result both run on the main thread, so the favourite listeners and the
            // observer may touch views. The handle is kept so onPause can cancel it.
            this.disposable = (Disposable) brandSingle.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(brandObserver);
            return;
        }
        Toast.makeText(getContext(), R.string.brands_fragment_text, 0).show();
        this.binding.loadingButton.cancelLoading();
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Removal uses Brand equality and drops only the first matching entry.
     */
    private void updateSelection(Brand brand, boolean z) {
        if (z) {
            this.selectedBrands.add(brand);
        } else {
            this.selectedBrands.remove(brand);
        }
    }

    private BrandEvent createBrandEvent(long j, String str, boolean z) {
        if (z) {
            return new BrandSelectedEvent(j, str);
        }
        return new BrandDeselectedEvent(j, str);
    }

    /**
     * The saved bundle is captured for createController, so the grid controller can restore its
     * own selection from "brand_list".
     */
    private void initPresenter(final Bundle bundle) {
        this.presenter = new RequestLoader(new RequestSource(getActivity(), this) {
            @Override
            public BrandGridController createController() {
                return new BrandGridController(BrandsFragment.this.getActivity(), bundle, BrandsFragment.this);
            }
        });
    }

    /**
     * Called only with a non-null bundle and after the binding exists; the loading button is shown
     * only when the restored list has entries.
     */
    private void restoreBrands(Bundle bundle) {
        List<Brand> parcelableArrayList = bundle.getParcelableArrayList("brand_list");
        this.selectedBrands = parcelableArrayList;
        if (ListUtils.isNotEmpty(parcelableArrayList)) {
            this.binding.loadingButton.setVisibility(0);
        }
    }

    private void onRetryClick(View view) {
        refresh();
    }

    private void loadBrands(boolean z) {
        this.controller.execute(new LoadParams(z), getString(R.string.brands_fragment_text_3));
    }

    public static BrandsFragment newInstance() {
        return new BrandsFragment();
    }

    /**
     * An empty result shows a toast and ends the activity.
     */
    public void showBrands(List<Brand> list) {
        if (ListUtils.isEmpty(list)) {
            Toast.makeText(getActivity(), R.string.brands_fragment_text_4, 0).show();
            requireActivity().finish();
        }
    }

    public void showError(ConnectionException connectionException) {
    }

    /**
     * Any check or uncheck shows the loading button, even if the selection becomes empty;
     * subscribe handles that empty case later.
     */
    @Override
    public void onBrandChecked(Brand brand, boolean z) {
        this.binding.loadingButton.setVisibility(0);
        updateSelection(brand, z);
        this.eventTracker.post(createBrandEvent(brand.getId(), brand.getName(), z));
    }

    @Override
    public void onSuccess2(Object obj) {
        showBrands((List) obj);
    }

    @Override
    public void onRetry() {
        loadBrands(true);
    }

    @Override
    public void onCancel() {
        requireActivity().finish();
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.controller = new BrandsController(this, this.presenter);
        ((ViewStateBase) this.presenter.getViewState()).setMessageColor(android.R.color.white);
        ((ViewStateBase) this.presenter.getViewState()).setProgressColor(android.R.color.white);
        ((FeedStateView) this.presenter.getStateView()).setViewColors(android.R.color.white);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = LoadingCardBinding.inflate(layoutInflater, viewGroup, false);
        ((BrilevioApplication) requireActivity().getApplication()).getComponent().inject(this);
        if (bundle != null) {
            restoreBrands(bundle);
        }
        initPresenter(bundle);
        this.presenter.inflateInto(layoutInflater, this.binding.leftFrame);
        this.binding.loadingButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                BrandsFragment.this.onRetryClick(view);
            }
        });
        return this.binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // A null binding tells the observer's error path that the view is gone.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        LoadingCardBinding loadingCardBinding = this.binding;
        if (loadingCardBinding != null) {
            loadingCardBinding.loadingButton.cancelLoading();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Categories are requested again on every resume, not only the first time.
        loadBrands(true);
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        ((BrandGridController) this.presenter.getController()).saveState(bundle);
        bundle.putParcelableArrayList("brand_list", new ArrayList<>(this.selectedBrands));
    }
}
