/*
 * Holds the parameters of one folder lookup: folder id, location, optional text query, optional id
 * list, sort order, an enabled flag, and id chunks filled in later by the repository. The
 * sort-only constructor uses folder id -1, and every constructor ends in the five-argument one.
 */
package app.folder.data;

import java.util.List;

import pl.brilevio.brilevio.model.data.Location;
import pl.brilevio.brilevio.model.provider.async.specific.base.params.BaseFilterParams;

/**
 * Params needed to load a folder
 *
 */
public class FolderQuery
{
    public final long folderId;

    public final Location location;

    /**
     * Can be null
     */
    public final String query;

    /**
     * Set from the filter's categories in the filter constructor; null in the shorter
     * constructors.
     */
    private List ids;

    /**
     * ComparatorFactory reads this to pick the sort.
     */
    private int sortOrder;

    /**
     * Null until chunked ids are set
     */
    private IdChunks chunks;

    /**
     * When false, resolveFolder returns a one-item folder as a counted card instead of the item.
     */
    private boolean enabled = true;

    public FolderQuery(int sortOrder)
    {
        this(-1, null, null, null, sortOrder);
    }
    
    public FolderQuery(long folderId, BaseFilterParams filter, int sortOrder)
    {
        this(folderId, filter.getLocation(), filter.getQuery(), filter.getCategories(), sortOrder);
    }

    public FolderQuery(long folderId, Location location, int sortOrder)
    {
        this(folderId, location, null, null, sortOrder);
    }
    
    public FolderQuery(long folderId, Location location, String query, List ids,
            int sortOrder)
    {
        super();
        this.folderId = folderId;
        this.location = location;
        this.query = query;
        this.ids = ids;
        this.sortOrder = sortOrder;
    }

    public List getIds()
    {
        return ids;
    }

    public IdChunks getChunks()
    {
        return chunks;
    }

    public int getSortOrder()
    {
        return sortOrder;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    /**
     * Replaces any earlier chunks; the list is split at once into groups of at most 800 ids.
     */
    public void setChunkedIds(List chunks)
    {
        this.chunks = new IdChunks(chunks);
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }
    
}
