package app.storage2;

import cloud.priravo.analytics.model.BeaconAction;

import java.util.List;

/**
 * Access to the BeaconAction table of the analytics database.
 */
public interface BeaconActionDao {
    void insert(BeaconAction action);

    List<BeaconAction> getAll();

    void delete(List<BeaconAction> actions);

    void deleteAll();
}
