/*
 * Toolbar list screen whose pages are loaded with FolderParams built from a deeplink folder and
 * filter params. onCreate reads the filter params, the folder and the image-tracking flag from the
 * arguments, and ToolbarListFragment reads the title. onCreateView injects fields before handing
 * layout and component setup to the parent. The base class then creates a HomeFeedPresenter, and
 * each loadData call sends it a FolderParams built from the pull flag, the folder and the filter
 * query.
 */
package app.folder.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.brand.FavoriteClickHandler;
import app.feed.HomeFeedPresenter;
import app.folder.data.FolderQuery;
import app.history.BrowsingHistory;
import app.list.screen.FolderListHandler;
import app.listeners.CompositeListener;
import app.model.ItemList;
import app.profile.fragment.ProfileFragment;
import items.CategoryRequest;
import events.EventBus;
import paging.BaseOffsetLoader;
import parameters.FolderParams;
import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.folder.FolderFilterParams;
import pl.brilevio.brilevio.model.provider.async.specific.base.params.BaseFilterParams;
import pl.brilevio.brilevio.util.deep.link.Folder;
import queries.FolderQueryProvider;

public class FolderListFragment extends ToolbarListFragment<ItemList, FolderParams> {

    private FolderQueryProvider presenterFactory = new FolderQueryProvider();

    private Folder folder;
    private BaseFilterParams filterParams;
    private boolean showFeedImages;
    /**
     * Each clicked category gets FolderFilterParams with its id plus this screen's filterParams,
     * read at click time.
     */
    FolderListHandler.FolderFilterFactory filterParamsFactory = new FolderListHandler.FolderFilterFactory() {
        @Override
        public FolderFilterParams createFilter(CategoryRequest category) {
            return new FolderFilterParams(category.getId(), FolderListFragment.this.filterParams);
        }
    };
    BrowsingHistory preferences;
    EventBus eventDispatcher;

    public static FolderListFragment newInstance(boolean showFeedImages, BaseFilterParams filterParams, Folder folder, String title) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_feed_images", showFeedImages);
        // onCreate reads the same "filter_parms" key, so both spellings must stay identical.
        bundle.putParcelable("filter_parms", filterParams);
        bundle.putParcelable("deeplink_folder", folder);
        bundle.putString("title", title);

        FolderListFragment folderListFragment = new FolderListFragment();
        folderListFragment.setArguments(bundle);
        return folderListFragment;
    }

    @Override
    public BaseOffsetLoader createPresenter(Bundle bundle) {
        return new HomeFeedPresenter(this, controller, bundle);
    }

    @Override
    protected FolderQuery createLoadParams() {
        // The query comes from the provider alone, without reading this screen's arguments.
        return this.presenterFactory.create();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ((ProfileFragment) this.controller.getView()).setShouldTrack(this.showFeedImages);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.filterParams = getArguments().getParcelable("filter_parms");
        this.folder = getArguments().getParcelable("deeplink_folder");
        this.showFeedImages = getArguments().getBoolean("show_feed_images");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ((BrilevioApplication) getActivity().getApplication()).getAppComponent().injectFolderListFragment(this);
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public CompositeListener createAdapter() {
        FolderListHandler stockFolderListHandler = new FolderListHandler(getActivity(), dataProvider, this.preferences, this.eventDispatcher, this.filterParamsFactory);
        // Favorite clicks go to a FavoriteClickHandler that receives the content container, which
        // ToolbarListFragment assigns before initComponents runs.
        stockFolderListHandler.setEventListener(new FavoriteClickHandler(getContext(), getContentContainer(), this.eventDispatcher));
        return stockFolderListHandler;
    }

    @Override
    public void loadData(BaseOffsetLoader basePresenter, boolean isPullToRefresh) {
        // Requires the "filter_parms" argument, because its query is read on every load; the pull
        // flag and the deeplink folder are passed as they are.
        basePresenter.load(new FolderParams(isPullToRefresh, this.folder, this.filterParams.getQuery()), getString(R.string.loading_message));
    }

}
