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
}
