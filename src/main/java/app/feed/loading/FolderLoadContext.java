package app.feed.loading;

import content.FolderContent;

/**
 * What a folder load keeps between pages: the folder's content, read on the first page and
 * reused (not reloaded) for the next ones.
 */
public interface FolderLoadContext {

    /** The content loaded by an earlier page, or null. */
    FolderContent getCachedContent();

    void setContent(FolderContent content);
}
