package app.di2;

import app.core.FavoriteStateManager;
import app.core.NewItemChecker;
import app.folder.data.FolderRepository;
import app.history.BrowsingHistory;
import dravevia.SeenPageDao;
import events.EventBus;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import likes.count.LikesCounter;
import pl.brilevio.api.data.settings.Settings;
import pl.brilevio.brilevio.storage.NpsStorage;
import schedulers.SchedulerProvider;
import subscriptions.ItemRequestManager;
import subscriptions.ProductRequestManager;
import app.clock.Clock;

/**
 * The part of the app graph that the list screens' sub-graph (injection.AppComponent) reads. The
 * app component extends it, so the application hands out one object for both.
 */
public interface CoreComponent {

    /** Lives as long as the process; background writes started from screens run on it. */
    CoroutineScope getApplicationScope();

    /** The dispatcher those background writes use. */
    CoroutineDispatcher getIoDispatcher();

    BrowsingHistory getBrowsingHistory();

    EventBus getEventBus();

    FavoriteStateManager getFavoriteStateManager();

    FolderRepository getFolderRepository();

    ItemRequestManager getItemRequestManager();

    LikesCounter getLikesCounter();

    NewItemChecker getNewItemChecker();

    NpsStorage getNpsStorage();

    ProductRequestManager getProductRequestManager();

    SchedulerProvider getSchedulerProvider();

    SeenPageDao getSeenPageDao();

    Settings getSettings();

    Clock getTimeProvider();
}
