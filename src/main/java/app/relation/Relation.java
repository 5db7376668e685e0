package app.relation;

import java.util.Date;

/**
 * A folder's link to one of its elements (folder, newspaper or qpon): link type, label and the
 * period in which the link is valid.
 */
public interface Relation {

    Date getValidTo();

    Date getValidFrom();

    int getType();

    String getLabel();

    /** The link's name, as sorted by name: its label. */
    default String getName() {
        return getLabel();
    }

    /** The date the link counts from (newness, recency): its start of validity. */
    default Date getDate() {
        return getValidFrom();
    }

    /** The link's weight when sorted by count; a link row carries none of its own. */
    default int getCount() {
        return 0;
    }
}
