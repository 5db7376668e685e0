/*
 * Gathers a folder's linked coupons, newspapers and sub-folders into one paged list of feed items.
 * collect resets state, then walks elements, secondaryElements and tertiaryElements in that order
 * through one shared running count. Entries that are skipped or load without error advance the
 * count, and entries are only added once the count has reached the request offset. Each pass stops
 * once the list holds the request limit. Missing-data exceptions from lookups end in logError,
 * which either logs the id or throws the exception on.
 */
package app.folder.data;

import java.util.ArrayList;
import java.util.List;

import app.catalog.FolderDetail;
import app.history.DataStore;

import util.ListUtils;

import app.feed.model.FeedItem;

import items.CategoryRequest;

import queries.FolderQueryProvider;

import paging.LoadRequest;

import pl.brilevio.api.exception.MissingFolderContentException;
import pl.brilevio.api.exception.MissingFolderDataException;
import pl.brilevio.api.exception.MissingNewspaperDataException;
import pl.brilevio.api.exception.MissingQponDataException;
import pl.brilevio.brilevio.util.deep.link.DeepLinkElement;
import pl.brilevio.brilevio.util.deep.link.Folder;

import logging.AppLogger;

public class FolderContentCollector
{
    private FolderRepository repository;
    private Folder folder;
    private LoadRequest limits;

    /**
     * Counts entries seen across all three lists, including those skipped before the offset;
     * canAddMore compares it with the offset.
     */
    private int count = 0;
    /**
     * Replaced by a new list on each reset, so a list returned by an earlier collect is not
     * cleared by a later call.
     */
    private List items;
    private boolean limitReached = false;
    private boolean rethrowErrors = true;
    private FolderQueryProvider paramsProvider = new FolderQueryProvider();

    public FolderContentCollector(FolderRepository repository, Folder folder, LoadRequest limits, boolean rethrowErrors)
    {
        this.repository = repository;
        this.folder = folder;
        this.limits = limits;
        this.rethrowErrors = rethrowErrors;
        reset();
    }

    /**
     * The lookup runs only past the offset, so skipped entries cost no repository call; if the
     * supplier throws, the exception leaves before incrementCount, so that entry is not counted.
     */
    private <E extends Exception> void addItem(ItemSupplier<E> supplier) throws E
    {
        if (canAddMore())
        {
            items.add(supplier.get());
        }
        incrementCount();
    }

    private void addFolder(long folderId, FolderQuery query)
    {
        try
        {
            if (canAddMore())
            {
                // Throws MissingFolderDataException for an unknown id, which is caught below.
                FolderDetail folderEntity = repository.getFolderData(folderId);
                DataStore store = DataStore.getInstance();
                List folderItems = store.queryAll(folderId, query);
                List folderTitle = store.findBySort(folderId, query);
                List pages = store.findPagesBy(folderId, query);
                // A folder whose three content lists are all empty is reported as missing instead
                // of added.
                if (ListUtils.isEmpty(pages) && ListUtils.isEmpty(folderTitle)
                        && ListUtils.isEmpty(folderItems))
                {
                    throw new MissingFolderContentException(folderId);
                }

                CategoryRequest folderRequest = new CategoryRequest(folderEntity);
                folderRequest.setCounts(folderItems.size(), folderTitle.size(), pages.size());
                items.add(folderRequest);
            }
            // Reached only without an exception, so a missing folder does not advance the count.
            incrementCount();
        }
        catch (MissingFolderDataException e)
        {
            logError(e, "Custom folder has non-existent folder, id %d", folderId);
        }
        catch (MissingFolderContentException e)
        {
            logError(e, "Custom folder has non-existent folder elements, id %d", folderId);
        }
    }

    private void addFolders(List folders)
    {
        FolderQuery queryParams = paramsProvider.create();
        for (Folder nextFolder : (List<Folder>)folders)
        {
            // Checked before each entry; with a limit of zero nothing is ever added.
            if (isFull())
            {
                break;
            }

            if (nextFolder != null && nextFolder.folderId != null)
            {
                addFolder(nextFolder.folderId, queryParams);
            }
        }
    }

    private void collectFolders()
    {
        if (ListUtils.isNotEmpty(folder.tertiaryElements))
        {
            addFolders(folder.tertiaryElements);
        }
    }

    private void addNewspapers(List newspapers)
    {
        for (DeepLinkElement next : (List<DeepLinkElement>)newspapers)
        {
            if (isFull())
            {
                break;
            }
            addNewspaper(next);
        }
    }

    private void addNewspaper(final DeepLinkElement element)
    {
        try
        {
            addItem(new ItemSupplier<MissingNewspaperDataException>()
            {
                public FeedItem get() throws MissingNewspaperDataException
                {
                    return repository.getNewspaperItem(element.getElementId());
                }
            });
        }
        catch (MissingNewspaperDataException e)
        {
            logError(e, "Custom folder has non-existent newspaper, id %d", element.getElementId());
        }
    }

    private void addQpon(final DeepLinkElement element)
    {
        try
        {
            addItem(new ItemSupplier<MissingQponDataException>()
            {
                public FeedItem get() throws MissingQponDataException
                {
                    return repository.getQponItem(element.getElementId());
                }
            });
        }
        catch (MissingQponDataException e)
        {
            logError(e, "Custom folder has non-existent qpon, id %d", element.getElementId());

        }
    }

    private void collectQpons()
    {
        if (ListUtils.isNotEmpty(folder.elements))
        {
            addQpons(folder.elements);
        }
    }

    private void addQpons(List qpons)
    {
        for (DeepLinkElement element : (List<DeepLinkElement>)qpons)
        {
            if (isFull())
            {
                break;
            }
            addQpon(element);
        }
    }

    private boolean isFull()
    {
        // Compares collected items, not the running count, with the limit, so skipped entries do
        // not use up the limit.
        limitReached = items.size() >= limits.getLimit();
        return limitReached;
    }

    private void incrementCount()
    {
        count++;
    }

    private void reset()
    {
        count = 0;
        items = new ArrayList();
    }

    private void logError(Throwable e, String message, long folderId)
    {
        if (!rethrowErrors)
        {
            throw rethrow(e);
        }
        else
        {
            AppLogger.log(message, new Object[]
                    {
                        folderId
                    });
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to a type variable is unchecked and erased, so the original exception
        // propagates unchanged without a throws clause; the RuntimeException return type only lets
        // callers write throw rethrow(e).
        throw (T) thrown;
    }

    private boolean canAddMore()
    {
        // Example: with offset 2, entries seen at counts 0 and 1 are skipped, and the third entry,
        // seen at count 2, is the first one added.
        return count >= limits.getOffset();
    }

    private void collectNewspapers()
    {
        if (ListUtils.isNotEmpty(folder.secondaryElements))
        {
            addNewspapers(folder.secondaryElements);
        }

    }

    public List collect()
    {
        // The pass order fixes the result order and which lists are reached before the limit:
        // coupons fill first, sub-folders last.
        reset();
        collectQpons();
        collectNewspapers();
        collectFolders();
        return items;
    }

    /**
     * Lets addItem take a lookup that throws one specific checked exception and pass it on to the
     * caller.
     */
    public static interface ItemSupplier<E extends Exception>
    {
        public FeedItem get() throws E;
    }

}
