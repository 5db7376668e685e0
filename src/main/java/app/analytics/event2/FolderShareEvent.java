/*
 * Folder analytics event sent with the action name folder_share.
 */
package app.analytics.event2;

public class FolderShareEvent extends FolderEvent {

    public FolderShareEvent(long folderId, String folderTitle) {
        super("folder_share", folderId, folderTitle);
    }
}
