/*
 * Applies the ribbon part of a server DataResponse to the local ribbon table. It deletes the
 * ribbons listed as removed, reads the rest sorted by id, creates or merges each incoming ribbon,
 * and writes the valid changed ones in one insert-or-replace batch.
 */
package app.sync;

import common.CollectionFormatter;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import app.catalog.DaoSession;
import app.catalog.Ribbon2;

import logging.ErrorLogger;

import logging.AppLogger;

import pl.brilevio.api.data.api40.DataResponse;
import pl.brilevio.api.data.api40.Ribbon;
import pl.brilevio.database.gen.RibbonDao;

public class RibbonSync extends BaseSyncHandler {

    public RibbonSync(DaoSession session) {
        super(session);
    }

    private boolean isRibbonValid(Ribbon2 ribbon) {
        return ribbon.getId() != 0;
    }

    private void removeRibbons(List<Long> deleted) {
        if (deleted != null && deleted.size() > 0) {
            dataSession.getRibbonDao().deleteByKeyInTx(deleted);
        }
    }

    public void syncRibbons(DataResponse response) {

        if (response.ribbons.isEmpty() && response.deleted.ribbons.isEmpty()) {
            return;
        }

        // Returns a negative, zero or positive value as the ribbon's id is below, equal to or
        // above the key, matching the ascending order of existing.
        CollectionFormatter.KeyDistance<Ribbon2> distance = new CollectionFormatter.KeyDistance<Ribbon2>() {
            @Override
            public long distanceOf(Ribbon2 each, long key) {
                return each.getId() - key;
            }
        };

        removeRibbons(response.deleted.ribbons);
        List<Ribbon2> existing = dataSession.getRibbonDao().queryBuilder().orderAsc(RibbonDao.Properties.Id).build().list();
        if (response.ribbons.size() < 1) {
            return;
        }
        List<Ribbon2> saved = new ArrayList<>(response.ribbons.size());

        List<Long> loadedIds = new ArrayList<>(response.ribbons.size());
        for (Ribbon data : response.ribbons) {
            loadedIds.add(data.getId());
            boolean update = true;

            Ribbon2 local = CollectionFormatter.find(existing, data.id, distance);

            if (local == null) {
                // Color.parseColor throws IllegalArgumentException for a border or color string it
                // cannot parse, and the exception leaves syncRibbons at this ribbon.
                local = new Ribbon2(data.id, data.text, Color.parseColor(data.border),
                        Color.parseColor(data.color));
            } else {
                update = local.updateFrom(data);
            }

            // With a cleared timestamp every valid ribbon is saved, even one that updateFrom
            // reports as unchanged; invalid ones are only logged.
            if (update || response.isWithClearedTimestamp()) {
                if (isRibbonValid(local)) {
                    saved.add(local);
                } else {
                    ErrorLogger.log(local);
                    ErrorLogger.log(data);
                    AppLogger.warn("Invalid %s", local.getClass().getName());
                }
            }
        }

        // The loaded ids are deleted here. Because the condition above put every valid one into
        // saved, they are reinserted by the batch below.
        if (response.isWithClearedTimestamp()) {
            removeRibbons(loadedIds);
        }

        if (!saved.isEmpty()) {
            dataSession.getRibbonDao().insertOrReplaceInTx(saved);
        }
    }
}
