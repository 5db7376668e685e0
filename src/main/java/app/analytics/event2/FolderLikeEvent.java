/*
 * Folder analytics event sent with the action name folder_like.
 */
package app.analytics.event2;

public class FolderLikeEvent extends FolderEvent {

    public FolderLikeEvent(long folderId, String folderTitle) {
        super("folder_like", folderId, folderTitle);
    }
}
