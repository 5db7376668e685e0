/*
 * Holds the id, optional page number, optional item list and URI of an issue to open; the fields
 * are final and set only in the constructor.
 */
package app.news;

import android.net.Uri;

import java.util.List;

public class IssueData {
    private final List items;
    private final long id;
    private final Long number;
    private final Uri uri;

    public IssueData(long id, Long number, List items, Uri data) {
        this.items = items;
        this.id = id;
        this.number = number;
        this.uri = data;
    }

    public Long getNumber() {
        return this.number;
    }

    public long getId() {
        return this.id;
    }

    public List getItems() {
        return this.items;
    }

    public Uri getUri() {
        return this.uri;
    }
}
