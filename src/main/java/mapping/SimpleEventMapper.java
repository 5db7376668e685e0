/*
 * Builds a FolderQuery from the current time, the event's location and a fixed 0.
 */
package mapping;

import app.folder.data.FolderQuery;

import events.SimpleEvent;

public class SimpleEventMapper {

    public FolderQuery map(SimpleEvent event)
    {
        return new FolderQuery(
                System.currentTimeMillis(),
                event.getLocation(),
                0
        );
    }

}
