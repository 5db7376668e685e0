/*
 * Builds a map from each relation to the timestamp used by the map-order sort. Plain relations use
 * their own date. A relation pointing to another folder uses the earliest date among that folder's
 * loaded items, which costs one content load per such entry.
 */
package app.folder.data;

import app.catalog.FolderToFolder;

import content.FolderContent;

import app.relation.Relation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeLookup
{
    private FolderRepository repository;

    public TimeLookup(FolderRepository repository)
    {
        this.repository = repository;
    }

    private Long findEarliestTime(long folderId, FolderQuery queryParams)
    {
        FolderContent content = repository.loadFolderContent(folderId, queryParams);
        return new DateRangeCalculator().findEarliestDate(content.getItems());
    }

    /**
     * Null when the relation has no date or the target folder has no dated items.
     */
    private Long getTimeOf(Relation folderElement, FolderQuery queryParams)
    {
        if (folderElement instanceof FolderToFolder)
        {
            return findEarliestTime(((FolderToFolder)folderElement).getTargetFolderId(), queryParams);
        }
        else
        {
            if (folderElement.getDate() != null)
            {
                return folderElement.getDate().getTime();
            }
        }
        return null;
    }

    public Map mapTimes(List items, FolderQuery queryParams)
    {
        Map itemTimes = new HashMap();
        for (Relation next : (List<Relation>)items)
        {
            // Null times are stored too, so every item gets an entry.
            itemTimes.put(next, getTimeOf(next, queryParams));
        }
        return itemTimes;
    }

}
