/*
 * Base for folder analytics events; adds the folder id, as a string, and the folder title to the
 * event builder.
 */
package app.analytics.event2;

import analytics.BaseEvent;

public abstract class FolderEvent extends BaseEvent {

    FolderEvent(String action, long folderId, String folderTitle) {
        super(action);
        builder.put("folder_id", String.valueOf(folderId));
        builder.put("folder_title", folderTitle);
    }
}
