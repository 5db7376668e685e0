package folderevents;

import events.NamedEvent;

/**
 * A folder was opened from a list; its id goes along as decimal text.
 */
public class FolderOpenedEvent extends NamedEvent {
    public FolderOpenedEvent(long folderId) {
        super("folder_open");
        builder.put("folder_id", String.valueOf(folderId));
    }
}
