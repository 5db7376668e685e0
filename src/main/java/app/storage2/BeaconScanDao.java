package app.storage2;

import cloud.priravo.analytics.model.BeaconScan;

import java.util.List;

/**
 * Access to the BeaconScan table of the analytics database.
 */
public interface BeaconScanDao {
    void insert(BeaconScan scan);

    List<BeaconScan> getAll();

    void delete(List<BeaconScan> scans);

    void deleteAll();
}
