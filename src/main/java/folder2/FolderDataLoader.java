/*
 * Builds a list of item details for the entries in recent browsing history, run as a request task.
 * fetchResult walks the cache's recent entries in order, and loadItem chooses a lookup by entry
 * type: 0 goes to getQponItem and 1 to getNewspaperItem. Entries of any other type, or whose
 * lookup throws the repository's missing-data exception, are dropped instead of failing the whole
 * list. Both lookups go through the repository singleton captured when the task is constructed.
 */
package folder2;

import app.history.BrowsingHistory;

import app.history.DataStore;

import app.folder.data.FolderRepository;

import app.loader.BaseRequestTask;

import nb.ConnectionContext;

import items.DetailedItem;

import items.FullItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.brilevio.api.exception.MissingNewspaperDataException;
import pl.brilevio.api.exception.MissingQponDataException;

public class FolderDataLoader extends BaseRequestTask {
    /**
     * Both fields are taken from singletons once, when the task object is created, not when it
     * runs.
     */
    private BrowsingHistory repository = DataStore.getInstance().getCache();
    private FolderRepository newspaperDao = FolderRepository.getInstance();

    public FolderDataLoader(final ConnectionContext context) {
        super(context, false);
    }

    /**
     * Returns null for unknown types and failed lookups; fetchResult relies on that null to skip
     * the entry.
     */
    private Object loadItem(app.catalog.BrowsingHistory browsingHistory) {
        if (browsingHistory.getType() == 0) {
            return this.loadQpon(browsingHistory.getItemId());
        }
        if (browsingHistory.getType() == 1) {
            return this.loadNewspaper(browsingHistory.getItemId());
        }
        return null;
    }

    private DetailedItem loadNewspaper(long b) {
        try {
            return this.newspaperDao.getNewspaperItem(b);
        } catch (MissingNewspaperDataException missingNewspaperDataException) {
            return null;
        }
    }

    private FullItem loadQpon(long l) {
        try {
            return this.newspaperDao.getQponItem(l);
        } catch (MissingQponDataException missingQponDataException) {
            return null;
        }
    }

    @Override
    protected List fetchResult() {
        final List list = new ArrayList();
        final Iterator iterator = this.repository.getRecentEntries().iterator();
        while (iterator.hasNext()) {
            final Object item = this.loadItem((app.catalog.BrowsingHistory) iterator.next());
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }
}
