package model;

import java.util.Date;

/**
 * A list item with the date its newness counts from (app.core.NewItemChecker.isNewElement: new
 * while that date is within the "treat as new" period of the settings). Null when undated.
 */
public interface DatedItem {

    Date getDate();
}
