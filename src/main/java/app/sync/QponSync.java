/*
 * Applies the qpon part of a server DataResponse to the local greenDAO tables reached through
 * dataSession. syncQpons first deletes the qpons listed as removed, together with their folder,
 * city and category links, then reads the remaining qpons sorted by id. Each incoming qpon is
 * created or merged into its stored row, checked by isComplete, and turned into city, folder,
 * category and bullet-point rows. After an optional purge of qpons absent from the response, old
 * link rows are cleared for every qpon that carried a list. The changed qpons and the new link
 * rows are then written.
 */
package app.sync;

import common.CollectionFormatter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.catalog.DaoSession;
import app.catalog.FolderToQpon;
import app.catalog.Qpon2;
import app.catalog.QponToCategory;
import app.catalog.QponToCity;
import app.catalog.Tag;

import util.ListUtils;

import logging.ErrorLogger;

import logging.AppLogger;

import org.greenrobot.greendao.query.WhereCondition;

import pl.brilevio.api.data.api40.DataResponse;
import pl.brilevio.api.data.api40.Link;
import pl.brilevio.api.data.api40.Qpon;
import pl.brilevio.api.data.api40.uvp.Uvp;
import pl.brilevio.database.gen.BulletPointDao;
import pl.brilevio.database.gen.FolderToQponDao;
import pl.brilevio.database.gen.QponDao;
import pl.brilevio.database.gen.QponFavoriteCountDao;
import pl.brilevio.database.gen.QponToCategoryDao;
import pl.brilevio.database.gen.QponToCityDao;

public class QponSync extends BaseSyncHandler {

    /**
     * Scratch buffer for the button text, cleared before each new qpon is built and also handed to
     * applyQpon when merging.
     */
    private StringBuilder buttonBuilder = new StringBuilder(128);

    public QponSync(DaoSession session) {
        super(session);
    }

    /**
     * Example: type 2 with an empty code but a URL passes, and type 12 needs a prize action id. A
     * type with no case, such as 3, fails, as does any row whose id or brand id is 0.
     */
    private boolean isComplete(Qpon2 qpon) {
        if (qpon.getId() == 0 || qpon.getBrandId() == 0) {
            return false;
        }
        // the required fields depend on the use type
        switch (qpon.getType()) {
            case 0:
                return !TextUtils.isEmpty(qpon.getCode());
            case 1:
                return true;
            case 2:
                return !(TextUtils.isEmpty(qpon.getCode())) || !(TextUtils.isEmpty(qpon.getUrl()));
            case 4:
            case 5:
                return true;
            case 6:
            case 7:
            case 8:
            case 15:
                return !TextUtils.isEmpty(qpon.getUrl());
            case 9:
                return !TextUtils.isEmpty(qpon.getCode());
            case 12:
                return qpon.getPrizeActionId() != null;
            case 13:
            case 14:
                return true;
            default:
                return false;
        }
    }

    /**
     * The server order becomes the index: bulletPoints ["a", "b"] for qpon 7 yield Tag(null, "a",
     * 0, 7) and Tag(null, "b", 1, 7).
     */
    private void addBulletPoints(List<Tag> points, Qpon data) {
        List<String> sourcePoints = data.bulletPoints;
        if (ListUtils.isNotEmpty(sourcePoints)) {
            for (int i = 0; i < sourcePoints.size(); i++) {
                points.add(new Tag(null, sourcePoints.get(i), i, data.id));
            }
        }
    }

    /**
     * deleted and bullets are tested with ListUtils.isNotEmpty, since callers pass null for them.
     * folders, cities and categories are read with size() directly, so they must not be null.
     */
    private void deleteRelations(List<Long> deleted, List<Long> folders, List<Long> cities, List<Long> categories,
                                 List<Long> bullets) {

        if (ListUtils.isNotEmpty(deleted)) {
            dataSession.getQponDao().deleteByKeyInTx(deleted);
        }
        if (folders.size() > 0) {
            deleteByIdsInChunks(folders, dataSession.getFolderToQponDao(), FolderToQponDao.Properties.QponId);
        }
        if (cities.size() > 0) {
            deleteByIdsInChunks(cities, dataSession.getQponToCityDao(), QponToCityDao.Properties.QponId);
        }
        if (categories.size() > 0) {
            deleteByIdsInChunks(categories, dataSession.getQponToCategoryDao(), QponToCategoryDao.Properties.QponId);
        }
        if (ListUtils.isNotEmpty(bullets)) {
            deleteByIdsInChunks(bullets, dataSession.getBulletPointDao(), BulletPointDao.Properties.QponId);
        }

    }

    /**
     * Removes every stored qpon whose id is not in ids. It first deletes the qpon's category, city
     * and bullet-point rows and the favorite-count row whose id equals the qpon id, then deletes
     * the qpons themselves in one batch.
     */
    private void purgeQpons(Set<Long> ids) {
        WhereCondition idFilter = QponDao.Properties.Id.notIn(ids);

        List<Qpon2> purged = dataSession.getQponDao().queryBuilder().where(idFilter).list();
        List<Long> purgedIds = new ArrayList<>();
        for (Qpon2 qpon : purged) {
            dataSession.getQponToCategoryDao().queryBuilder().where(QponToCategoryDao.Properties.QponId.eq(qpon.getId()))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            dataSession.getQponToCityDao().queryBuilder().where(QponToCityDao.Properties.QponId.eq(qpon.getId()))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            dataSession.getBulletPointDao().queryBuilder().where(BulletPointDao.Properties.QponId.eq(qpon.getId()))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            dataSession.getQponFavoriteCountDao().queryBuilder().where(QponFavoriteCountDao.Properties.Id.eq(qpon.getId()))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            purgedIds.add(qpon.getId());
        }
        dataSession.getQponDao().deleteByKeyInTx(purgedIds);
    }

    /**
     * Callers check cityIds for null first. Example: cityIds [5, 9] on qpon 3 give links (3, 5)
     * and (3, 9).
     */
    private void addCityLinks(List<QponToCity> relations, Qpon data) {
        if (data.cityIds.isEmpty()) {
            // no cities: linked to the placeholder city id -2
            relations.add(new QponToCity(data.id, -2L));
        } else {
            for (Long cityId : data.cityIds) {
                relations.add(new QponToCity(data.id, cityId));
            }
        }
    }

    private void applyUvp(Qpon data, Qpon2 object) {
        Uvp uvp = data.uvp;
        if (uvp != null) {
            object.setPreviousUvp(uvp.getPrevious());
            object.setCurrentUvp(uvp.getCurrent());
            object.setEnhancedUvp(uvp.getEnhancedUvp());
        }
    }

    public void syncQpons(DataResponse response) {

        if (response.qpons.isEmpty() && response.deleted.qpons.isEmpty()) {
            return;
        }

        // Returns a negative, zero or positive value as the row's id is below, equal to or above
        // the searched id, matching the ascending order in which existing is read.
        CollectionFormatter.KeyDistance<Qpon2> distance = (qpon, id) -> qpon.getId() - id;

        // Removes the deleted qpons and their folder, city and category links. bullets is null
        // here, so their bullet-point rows are left alone at this step.
        deleteRelations(response.deleted.qpons, response.deleted.qpons, response.deleted.qpons,
                response.deleted.qpons, null);
        List<Qpon2> existing = dataSession.getQponDao().queryBuilder().orderAsc(QponDao.Properties.Id).build().list();

        if (response.qpons.isEmpty()) {
            return;
        }

        List<FolderToQpon> folderLinks = new ArrayList<>(response.qpons.size());
        List<Qpon2> saved = new ArrayList<>(response.qpons.size());
        List<QponToCity> cityLinks = new ArrayList<>(response.qpons.size() * 2);
        List<QponToCategory> categoryLinks = new ArrayList<>(response.qpons.size());
        List<Tag> bulletPoints = new ArrayList<>();

        List<Long> qponsWithCities = new ArrayList<>(response.qpons.size());
        List<Long> qponsWithFolders = new ArrayList<>(response.qpons.size());
        List<Long> qponsWithCategories = new ArrayList<>(response.qpons.size());
        List<Long> qponsWithPoints = new ArrayList<>();
        Set<Long> allLoadedQponIds = new HashSet<>(response.qpons.size());

        for (Qpon qpon : response.qpons) {
            // The id is recorded before any check, so a qpon skipped as invalid still counts as
            // present when purgeQpons runs.
            allLoadedQponIds.add(qpon.getId());

            boolean update = true;
            Qpon2 local = CollectionFormatter.find(existing, qpon.id, distance);

            if (local == null) {
                // A new qpon without useType is logged and skipped, so none of its link rows are
                // built.
                if (qpon.useType == null) {
                    ErrorLogger.log(qpon);
                    AppLogger.warn("Invalid QPON!");
                    continue;
                } else {
                    buttonBuilder.setLength(0);
                    buttonBuilder.append(qpon.useType.getButtonCodeText());
                    buttonBuilder.append(";");
                    buttonBuilder.append(qpon.useType.getButtonUrlText());

                    local = new Qpon2(qpon.id, qpon.title, qpon.description, qpon.restrictions,
                            qpon.cover, qpon.sortName, toDate(qpon.startDate), toDate(qpon.endDate),
                            qpon.endDateVisible, qpon.endDateText, qpon.useType.type,
                            qpon.useType.needLoggedIn, qpon.useType.availableCount,
                            qpon.useType.limitPerUser, 0, qpon.useType.instructions,
                            qpon.useType.code, qpon.useType.url, buttonBuilder.toString(),
                            Boolean.FALSE, qpon.brandId, null,
                            qpon.userCapping, 0, qpon.minAge, qpon.ltMinAgeQponId, qpon.price, qpon.useType.prizeActionId, null, null, null);

                    applyUvp(qpon, local);
                }
            } else {
                // applyQpon's result says whether the row must be written. When it is false, the
                // row is neither validated nor saved, but its link rows below are still rebuilt.
                update = local.applyQpon(qpon, buttonBuilder);
            }

            if (update) {
                // An incomplete row is logged and skipped with continue, so no link rows are
                // collected for it and its stored links stay unchanged.
                if (isComplete(local)) {
                    saved.add(local);
                } else {
                    ErrorLogger.log(local);
                    ErrorLogger.log(qpon);
                    AppLogger.warn("Invalid %s", local.getClass().getName());
                    continue;
                }
            }

            addBulletPoints(bulletPoints, qpon);

            // A null cityIds list keeps the stored city links, since the qpon is not listed for
            // clearing. An empty list replaces them with the placeholder link.
            if (qpon.cityIds != null) {
                qponsWithCities.add(qpon.id);
                addCityLinks(cityLinks, qpon);
            }

            if (qpon.parentFolders != null) {
                qponsWithFolders.add(qpon.id);
                for (Link link : qpon.parentFolders) {
                    folderLinks.add(new FolderToQpon(link.ribbon, link.rank, link.sortName,
                            toDate(link.startDate), toDate(link.endDate), link.id, qpon.id));
                }
            }

            if (qpon.categories != null) {
                qponsWithCategories.add(qpon.id);
                for (Long categoryId : qpon.categories) {
                    categoryLinks.add(new QponToCategory(qpon.id, categoryId));
                }
            }

            // Listed whenever the list is non-null, so the stored points are cleared before the
            // rows built above are written.
            if (qpon.bulletPoints != null) {
                qponsWithPoints.add(qpon.id);
            }

        }

        // With a cleared timestamp, stored qpons whose ids did not appear in this response are
        // purged along with their rows.
        if (response.isWithClearedTimestamp()) {
            purgeQpons(allLoadedQponIds);
        }

        // Clears the old links of every qpon that carried a list, so after the inserts below its
        // links are exactly those in this response.
        deleteRelations(null, qponsWithFolders, qponsWithCities, qponsWithCategories, qponsWithPoints);

        // The last argument is true when no qpons were stored before this pass, counting after the
        // deletions above.
        applyCollection(dataSession.getQponDao(), saved, existing.isEmpty());
        if (cityLinks.size() > 0) {
            dataSession.getQponToCityDao().insertAll(cityLinks);
        }
        if (categoryLinks.size() > 0) {
            dataSession.getQponToCategoryDao().insertAll(categoryLinks);
        }
        if (folderLinks.size() > 0) {
            dataSession.getFolderToQponDao().insertOrReplaceInTx(folderLinks);
        }
        if (bulletPoints.size() > 0) {
            dataSession.getBulletPointDao().insertOrReplaceInTx(bulletPoints);
        }
    }
}
