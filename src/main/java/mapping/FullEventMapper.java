/*
 * Builds a FolderQuery stamped with the current time from a full event's location and query,
 * passing null and 0 for the last two arguments.
 */
package mapping;

import app.folder.data.FolderQuery;

import events.FullEvent;

public class FullEventMapper {

    public FolderQuery map(FullEvent event)
    {
        return new FolderQuery(
                System.currentTimeMillis(),
                event.getLocation(),
                event.getQuery(),
                null,
                0
        );
    }

}
