package app.storage2;

import cloud.priravo.analytics.model.ActionConversion;

import java.util.List;

/**
 * Access to the ActionConversion table of the analytics database. insert replaces the row of the
 * same action instance.
 */
public interface ActionConversionDaoBase {
    void insert(ActionConversion conversion);

    List<ActionConversion> getAll();

    void delete(List<ActionConversion> conversions);

    void deleteAll();
}
