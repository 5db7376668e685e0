package pl.brilevio.api.data.context.types;

/**
 * Context item that shows the content of one folder, unpacked, in the feed.
 */
public class UnpackedFolderContext implements BaseContextItem {

    private final long folderId;

    public UnpackedFolderContext(long folderId) {
        this.folderId = folderId;
    }

    public long getFolderId() {
        return folderId;
    }
}
