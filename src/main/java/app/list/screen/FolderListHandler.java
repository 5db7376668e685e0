/*
 * Action handler for lists of folders, built on the shared item handler. The three constructors
 * differ only in what they wrap as the screen host (an activity, a fragment or a host given
 * directly); the third does the real setup. A card click opens the folder screen with filter
 * parameters that the injected factory builds from the clicked folder, then posts an event with
 * the folder's id.
 */
package app.list.screen;

import hosts.ActivityHost;
import hosts.FragmentHost;
import hosts.ScreenHost;

import transitions.TransitionOptions;

import events.EventBus;

import items.CategoryRequest;

import folderevents.FolderOpenedEvent;

import app.history.BrowsingHistory;

import app.core.FavoriteStateManager;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import pl.brilevio.brilevio.activity.folder.FolderActivity;
import pl.brilevio.brilevio.activity.folder.FolderFilterParams;

public class FolderListHandler extends BaseItemActionHandler {
    /**
     * Set once in the constructor; used on each card click, so it must not be null when cards can
     * be clicked.
     */
    private FolderFilterFactory folderFilter;

    public interface FolderFilterFactory {
        FolderFilterParams createFilter(CategoryRequest categoryRequest);
    }

    public FolderListHandler(FragmentActivity activity, FavoriteStateManager dispatcher, BrowsingHistory analytics, EventBus eventBus, FolderFilterFactory folderFilter) {
        // Wraps the activity as the host and passes everything on to the ScreenHost constructor.
        this(new ActivityHost(activity), dispatcher, analytics, eventBus, folderFilter);
    }

    public FolderListHandler(Fragment fragment, FavoriteStateManager dispatcher, BrowsingHistory analytics, EventBus eventBus, FolderFilterFactory folderFilter) {
        // Same as above, with the fragment wrapped as the host.
        this(new FragmentHost(fragment), dispatcher, analytics, eventBus, folderFilter);
    }

    public FolderListHandler(ScreenHost screen, FavoriteStateManager dispatcher, BrowsingHistory analytics, EventBus eventBus, FolderFilterFactory folderFilter) {
        super(screen, dispatcher, analytics, eventBus);
        this.folderFilter = folderFilter;
    }

    @Override
    public void onCardClick(View view, CategoryRequest folder) {
        // The filter is built per click from the folder, and the view supplies the transition
        // bundle.
        FolderActivity.start(this.host.getContext(), true, this.folderFilter.createFilter(folder), TransitionOptions.toBundle(view));
        // The opened event is posted after the start call and carries only the folder's id.
        getEventBus().post(new FolderOpenedEvent(folder.getId()));
    }
}
