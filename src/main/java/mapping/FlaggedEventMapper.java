/*
 * Turns a flagged event into a new FolderQuery stamped with the current time, copying its filter,
 * sort order and enabled flag.
 */
package mapping;

import app.folder.data.FolderQuery;

import events.FlaggedEvent;

public class FlaggedEventMapper {

    public FolderQuery map(FlaggedEvent event)
    {
        FolderQuery query = new FolderQuery(
                System.currentTimeMillis(),
                event.getFilter(),
                event.getSortOrder()
        );
        query.setEnabled(event.isEnabled());
        return query;
    }

}
