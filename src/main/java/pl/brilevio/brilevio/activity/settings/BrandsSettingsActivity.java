/*
 * Lists promoted brands grouped into sections and lets the user switch notifications for each
 * brand. onResume cancels any running PromotedBrandsRequest and starts a new one unless a load
 * already succeeded; onPause cancels it. The request reports to loadCallback. On success, liked
 * brands are marked and the sectioned list is built with a searchable BrandsAdapter; on either
 * error, the content is hidden and a message is shown. Selecting a brand toggles it through the
 * injected brandUseCase and then stores the updated set of liked brand ids in ConfigStorage.
 */
package pl.brilevio.brilevio.activity.settings;

import app.brand.BrandSelectListener;

import app.brands2.BrandSorter;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BrandNotifier;
import app.params.AbstractTaggedParams;
import app.request2.PromotedBrandsRequest;

import base.BaseActivity;

import call.ErrorListener;

import ui.ToolbarHelper;

import network.ConnectionErrorDialogs;

import views.ViewUtils;

import java.util.List;
import java.util.Set;

import pl.brilevio.api.data.data.Brand;
import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.api.v2.data.StandardError;
import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.search.SearchInputView;
import pl.brilevio.brilevio.storage.ConfigStorage;

public class BrandsSettingsActivity extends BaseActivity implements BrandSelectListener {

    protected SearchInputView searchInput;

    protected TextView emptyText;

    protected LinearLayout contentLayout;

    protected RecyclerView recyclerView;

    private BrandsAdapter adapter;
    private PromotedBrandsRequest loadTask;
    /**
     * Set only after a successful load. After an error the next onResume requests again. After a
     * success, coming back to the screen keeps the existing list.
     */
    private boolean loaded;

    /**
     * Filled by BrandsSettingsInjector. onBrandSelected needs it set.
     */
    BrandNotifier brandUseCase;

    /**
     * Each callback casts its Object argument to the type it expects, so a value of another type
     * throws ClassCastException.
     */
    private ErrorListener loadCallback = new ErrorListener() {

        @Override
        public void onSuccess(Object brands) {
            handleBrands((List) brands);
        }

        @Override
        public void onConnectionError(Object e) {
            handleConnectionError((ConnectionException) e);
        }

        @Override
        public void onError(Object error) {
            handleError((StandardError) error);
        }


        // Only sets notify to true for ids in the liked set. Brands outside the set keep whatever
        // flag they came with.
        private void markNotified(List<Brand> brands, Set<Long> likedBrands) {
            for (Brand brand : brands) {
                if (likedBrands.contains(brand.getId())) {
                    brand.setNotify(true);
                }
            }
        }

        public void handleConnectionError(ConnectionException e) {
            displayMessage(true);
        }

        public void handleError(StandardError error) {
            displayMessage(false);
        }

        // The content layout is shown and loaded is set even when canShowDialog declines and no
        // list is built.
        public void handleBrands(List<Brand> brands) {
            markNotified(brands, ConfigStorage.getInstance(BrandsSettingsActivity.this).getLikedBrands());

            if (ConnectionErrorDialogs.canShowDialog(BrandsSettingsActivity.this)) {
                setupList(brands);
            }

            ViewUtils.show(contentLayout);
            loaded = true;
        }
    };

    public static void open(Context context) {
        context.startActivity(new Intent(context, BrandsSettingsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_brands_settings);

        ToolbarHelper.setup(this, getString(R.string.promoted_brands), true);
        searchInput = findViewById(R.id.search_input);
        emptyText = findViewById(R.id.empty_text);
        contentLayout = findViewById(R.id.content_layout);
        recyclerView = findViewById(R.id.brands_list);

        // Keeps the keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        ((BrilevioApplication) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void onPause() {
        cancelLoad();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancelling before loading means at most one request started here is still tracked.
        cancelLoad();
        loadBrands();
    }

    private void cancelLoad() {
        if (loadTask != null) {
            // Clearing the field lets cancelLoad run again later without cancelling the same task
            // twice.
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    private void loadBrands() {
        if (!loaded) {
            Set<Long> likedBrands = ConfigStorage.getInstance(this).getLikedBrands();
            loadTask = new PromotedBrandsRequest(likedBrands, loadCallback);
            // Runs on the shared thread pool rather than AsyncTask's default serial executor, so
            // it does not queue behind other tasks.
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[] {});
        }
    }

    private void displayMessage(boolean connectionProblem) {
        ViewUtils.hide(contentLayout);
        emptyText.setText(messageResId(connectionProblem));
        ViewUtils.show(emptyText);
    }

    private int messageResId(boolean connectionProblem) {
        // true (connection failure) picks the connection message. false (a StandardError) picks
        // the no promoted brands text.
        if (connectionProblem) {
            return R.string.problem_with_internet_connection_or_getting_data;
        } else {
            return R.string.there_no_promoted_brands;
        }
    }

    private void setupList(List<Brand> brands) {
        BrandSorter sorter = new BrandSorter();
        List<Object> sortedBrands = sorter.buildSectionedList(this, brands);

        // A new adapter is created on each successful load, with this activity as the selection
        // listener.
        adapter = new BrandsAdapter(this, sortedBrands, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        listenSearch();
    }

    private void listenSearch() {
        // Registered only after the adapter is assigned, so filterBrands never reaches a null
        // adapter.
        searchInput.setOnQueryChangeListener(query -> filterBrands(query));
    }

    private void filterBrands(String query) {
        adapter.getFilter().filter(query);
    }

    @Override
    public void onBrandSelected(Brand brand) {
        // Runs before saveBrandNotify, which stores whatever isNotify reports after this call.
        brandUseCase.toggleNotify(brand);
        saveBrandNotify(brand);
    }

    private void saveBrandNotify(Brand brand) {
        Context context = this;

        ConfigStorage storage = ConfigStorage.getInstance(context);
        Set<Long> likedBrands = storage.getLikedBrands();

        updateNotifySet(brand, likedBrands);

        // The edited set is written back so the change persists.
        storage.setLikedBrands(likedBrands);
    }

    private void updateNotifySet(Brand brand, Set<Long> likedBrands) {
        if (brand.isNotify()) {
            likedBrands.add(brand.getId());
        } else {
            likedBrands.remove(brand.getId());
        }
    }

    static class BrandItem extends AbstractTaggedParams {
        BrandItem(Brand brand) {
            // Passes the brand and its name to AbstractTaggedParams. BrandsAdapter's filter
            // matches search terms against the resulting normalized params.
            super(brand, brand.getName());
        }
    }
}
