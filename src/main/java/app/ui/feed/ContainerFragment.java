/*
 * Shows one container's items in a grid under a collapsing header. onCreateView builds a
 * RequestLoader whose content is a ProductGridFragment, onActivityCreated creates the
 * ContainerPresenter and links the grid's scrolling to the header, and onResume requests the feed
 * until a first result arrives. Results come back through PageListener: an empty list goes to the
 * empty listener, otherwise the header and grid are filled. A deleted prize shows a snackbar and
 * reloads the feed.
 */
package app.ui.feed;

import pl.brilevio.brilevio.R;
import categories.CategoryItem;
import app.folder.ui.DetailHeader;
import hosts.FragmentHost;
import app.list.screen.ProductGridFragment;
import app.listeners.PrizeListener;
import util.ListUtils;
import app.loading.Loader;
import app.loading.RequestLoader;
import app.loading.RequestSource;
import ui.PresenterFactory;
import app.params.FeedParams;
import app.prize.ui.PrizeDeleteDialog;
import app.async.PageListener;
import app.support.SnackbarHelper;
import app.ui.base.EmptyListener;
import ui.ToolbarHelper;
import app.util.MarginInsetsListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.brilevio.activity.prize.PrizeActivity;
import pl.brilevio.brilevio.model.data.Image;
import pl.brilevio.brilevio.model.data.feed.content.FeedPrize;

public class ContainerFragment extends Fragment implements PageListener, PrizeDeleteDialog.PrizeDeleteListener {
    private long containerId;
    private String containerTitle;
    private EmptyListener emptyListener;
    private DetailHeader header;
    private Loader loader;
    /**
     * Set on the first successful load and never cleared, so later resumes do not request again.
     */
    private boolean loaded;
    protected ViewGroup listContainer;
    protected ViewGroup bottomContainer;
    private ContainerPresenter presenter;
    protected ViewGroup snackbarAnchor;
    /**
     * A click opens the prize screen; a selection opens the delete dialog hosted by this fragment.
     */
    private PrizeListener prizeListener = new PrizeListener() {
        @Override
        public void onPrizeClick(FeedPrize prize) {
            PrizeActivity.start(ContainerFragment.this.getActivity(), prize);
        }

        @Override
        public void onPrizeSelected(FeedPrize prize) {
            PrizeDeleteDialog.show(new FragmentHost(ContainerFragment.this), prize.getId());
        }
    };

    private void initLoader(Bundle savedInstanceState) {
        // The saved state is captured so the grid created by the loader receives it.
        this.loader = new RequestLoader(new RequestSource(getActivity()) {
            @Override
            public ProductGridFragment create() {
                return new ProductGridFragment(ContainerFragment.this.getActivity(), savedInstanceState, ContainerFragment.this.prizeListener, ContainerFragment.this.containerTitle);
            }
        });
    }

    public static ContainerFragment newInstance(long containerId, String containerTitle) {
        Bundle bundle = new Bundle();
        bundle.putLong("container_id", containerId);
        bundle.putString("container_title", containerTitle);
        ContainerFragment fragment = new ContainerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void requestFeed() {
        FeedParams params = new FeedParams(this.containerId, true);
        this.presenter.load(params, getString(R.string.container_fragment_text));
    }

    @Override
    public void onPrizeDeleted() {
        SnackbarHelper.make(this.snackbarAnchor, getString(R.string.container_fragment_text_2), getString(R.string.container_fragment_text_3), -1).show();
        // Reloads so the grid reflects the deletion.
        requestFeed();
    }

    /**
     * On failure only the grid's scroll position is restored; nothing is reloaded.
     */
    @Override
    public void onPrizeDeleteFailed() {
        ((ProductGridFragment) this.loader.getContent()).restoreScrollPosition();
    }

    @Override
    public void onLoaded(boolean isRefresh, Object param2) {
        onDataLoaded(isRefresh, (ContainerData) param2);
    }

    @Override
    public void onLoadFailed(boolean isRefresh, ConnectionException param2) {
        // Only a failed refresh switches the header to its placeholder; a failed non-refresh load
        // leaves the header as it is.
        if (isRefresh) {
            this.header.showPlaceholder();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses loader and header from onCreateView, so that method must have run first.
        this.presenter = new ContainerPresenter(this, this.loader, savedInstanceState);
        // Scroll events from the grid drive the header collapse.
        this.header.initCollapse();
        ((ProductGridFragment) this.loader.getContent()).getRecyclerView().addOnScrollListener(this.header.getScrollListener());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onDataLoaded reports empty results through this listener.
        this.emptyListener = (EmptyListener) PresenterFactory.create(this, EmptyListener.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.containerId = getArguments().getLong("container_id");
        this.containerTitle = getArguments().getString("container_title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_brand_fragment, container, false);
        this.listContainer = (ViewGroup) view.findViewById(R.id.header_container);
        this.bottomContainer = (ViewGroup) view.findViewById(R.id.footer_container);
        this.snackbarAnchor = (ViewGroup) view.findViewById(R.id.item_container);
        initLoader(savedInstanceState);
        // bottomContainer is passed for two of the loader's layout slots.
        this.loader.setupLayout(inflater, this.listContainer, this.bottomContainer, this.bottomContainer);
        this.header = new DetailHeader(getActivity(), view);
        // Window insets reach the toolbar through MarginInsetsListener.
        ViewCompat.setOnApplyWindowInsetsListener(view, new MarginInsetsListener(new View[]{this.header.getToolbar()}));
        ToolbarHelper.setup((AppCompatActivity) requireActivity(), this.header.getToolbar(), true, false);
        return view;
    }

    @Override
    public void onPause() {
        // Stopping on pause ends pending work; onResume asks again only if nothing has loaded yet.
        this.presenter.stop();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.loaded) {
            requestFeed();
        }
    }

    public void onDataLoaded(boolean isReferesh, ContainerData data) {
        this.loaded = true;
        // A null or empty list counts as empty, and the header is then left unbound.
        if (ListUtils.isNullOrEmpty(data.getItems())) {
            this.emptyListener.onEmpty();
        } else {
            CategoryItem item = data.getContainer();
            // Header first, then the grid gets the title and item count, e.g. 12 items give
            // showEmptyState(title, 12).
            bindContainer(item, data.getImage());
            ((ProductGridFragment) this.loader.getContent()).showEmptyState(item.getTitle(), data.getItems().size());
        }
    }

    public void bindContainer(CategoryItem item, Image avatar) {
        this.header.showImageIfHidden();
        this.header.loadImage(item.getBackgroundImage());
        this.header.getTitle().setText(item.getTitle());
        // The avatar is optional; without one the header keeps what it already shows.
        if (avatar != null) {
            this.header.loadAvatar(avatar);
        }
    }
}
