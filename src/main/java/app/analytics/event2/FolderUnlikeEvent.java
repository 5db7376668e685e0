/*
 * Folder analytics event sent with the action name folder_unlike.
 */
package app.analytics.event2;

public class FolderUnlikeEvent extends FolderEvent {

    public FolderUnlikeEvent(long folderId, String folderTitle) {
        super("folder_unlike", folderId, folderTitle);
    }
}
