package app.history;

import android.content.Context;

import app.folder.data.FolderRepository;
import app.network.ResponseUtils;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import logging.AppLogger;
import network.ApiClientProvider;
import pl.brilevio.api.data.api40.DataResponse;
import pl.brilevio.api.data.api40.DataStructure;
import pl.brilevio.api.v2.exceptions.ErrorResponseException;
import pl.brilevio.brilevio.storage.TimeStorage;

/**
 * The catalogue sync: asks the API's data endpoint for what changed since the stored data
 * timestamp (all of it when none is stored), writes it through DataStore and stores the time the
 * request started as the new timestamp. One sync runs at a time.
 */
public final class CatalogSync {

    private CatalogSync() {
    }

    public static boolean hasCatalog(Context context) {
        return TimeStorage.getInstance(context).getDataTimestamp() > 0;
    }

    /**
     * Blocking. A failed sync is logged and leaves the catalogue and its timestamp as they were;
     * while no catalogue is stored yet the failure is thrown on, as there is nothing to read.
     */
    public static synchronized void sync(Context context) throws IOException, ErrorResponseException {
        TimeStorage timeStorage = TimeStorage.getInstance(context);
        long startedAt = System.currentTimeMillis();
        try {
            long since = TimeUnit.MILLISECONDS.toSeconds(timeStorage.getDataTimestamp());
            DataStructure data = (DataStructure) ResponseUtils.getBodyOrThrow(ApiClientProvider.getInstance()
                    .getApiCallFactory().getDataService().getData(since).execute());
            DataStore.getInstance().processResponse(new DataResponse(data));
            timeStorage.setDataTimestamp(startedAt);
            FolderRepository.getInstance().setLastUpdateTime(startedAt);
        } catch (Exception e) {
            AppLogger.log(e);
            if (!hasCatalog(context)) {
                throw e;
            }
        }
    }
}
