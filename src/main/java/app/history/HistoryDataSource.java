/*
 * Declares a data-access contract for history-related records. It covers lookups, counts, inserts,
 * updates and deletes keyed by a long id, filtered or paged reads driven by a FolderQuery, and
 * location queries that return City records. Most collection results are raw Lists and two
 * accessors return a raw Single, so callers must cast the elements themselves. Implementers decide
 * what happens on unknown ids or empty results.
 */
package app.history;

import app.folder.data.FolderQuery;

import java.util.List;

import io.reactivex.Single;
import app.catalog.Category2;
import app.catalog.Company2;
import app.catalog.Event;
import app.catalog.FolderDetail;
import app.catalog.NewspaperEntity;
import app.catalog.Qpon2;
import app.catalog.QponDetail;

import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.model.data.Location;

public interface HistoryDataSource {
    void setVisitType(long userId, int timeRemaining);

    Integer countVisitsForElement(long userId);

    List findElementIdsByName(long userId, String mQuery);

    QponDetail getElementById(long userId);

    List findBySort(long userId, FolderQuery mQuery);

    List getAll();

    Integer countByElement(long userId);

    long insertElement(QponDetail userDetail);

    List findPagesBy(long userId, FolderQuery mQuery);

    FolderDetail getCityById(long userId);

    /**
     * Its parameters match those of LocationUtils.nearestCity, which returns null when given no
     * cities.
     */
    City findNearestCity(double userLatitude, double userLongitude);

    Qpon2 getQpon(long userId);

    void updateVisit(long userId, int timeRemaining);

    long countBy(long userId, FolderQuery mQuery);

    List findCitiesNear(Location locationHistoryEntity);

    Integer countByType(long userId);

    NewspaperEntity loadEntity(long userId);

    Category2 loadRelated(long userId);

    List findAllForId(long userId);

    List loadAll();

    Company2 findById(Long userId);

    Single getDao();

    long deleteBy(long userId, FolderQuery mQuery);

    List queryAll(long userId, FolderQuery mQuery);

    List listAll();

    Event loadSummary(long userId);

    FavoritesSync getSession();

    Single getOtherDao();

    void deleteVisit(long userId, int timeRemaining);

    List findByName(long userId, String mQuery);

    List findForElement(long userId);

}
