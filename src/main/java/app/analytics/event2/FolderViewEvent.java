/*
 * Folder analytics event sent with the action name folder_view.
 */
package app.analytics.event2;

public class FolderViewEvent extends FolderEvent {

    public FolderViewEvent(long folderId, String folderTitle) {
        super("folder_view", folderId, folderTitle);
    }
}
