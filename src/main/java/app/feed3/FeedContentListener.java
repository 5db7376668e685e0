/*
 * A DataListView that can also be told to rebuild its content around the loaded items.
 */
package app.feed3;

import listviews.DataListView;

public interface FeedContentListener extends DataListView {
    void refreshContent();
}
