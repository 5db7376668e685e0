/*
 * Serves the app's local greenDAO SQLite store through one process-wide instance. initialize opens
 * the database and builds the DAO session that every query method shares, and resetDatabase
 * deletes the file and repeats that setup. Most lookups build a QueryBuilder from small helpers
 * that add a date window, a folder filter, qpon capping rules and device-specific folder
 * conditions. Queries that may need many city or place ids go through a QueryProvider, so listWith
 * and countWith can run one query per id chunk and merge the results. Short-lived counters are
 * stored with a write time and are read back only within three minutes.
 */
package app.history;

import text.StringNormalizer;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.catalog.Category2;
import app.catalog.Company2;
import app.catalog.DaoMaster;
import app.catalog.DaoSession;
import app.catalog.Event;
import app.catalog.FavoriteFolder;
import app.catalog.FavoriteNewspaper;
import app.catalog.FavoriteQpon;
import app.catalog.FolderDetail;
import app.catalog.FolderFavoriteCount;
import app.catalog.FolderToPlace;
import app.catalog.NewspaperEntity;
import app.catalog.NewspaperFavoriteCount;
import app.catalog.Qpon2;
import app.catalog.QponDetail;
import app.catalog.QponFavoriteCount;
import app.catalog.QponToCategory;
import app.catalog.QponToCity;
import app.catalog.Section;

import app.core.UserSession;

import app.database.CityDatabase;

import app.folder.data.FolderQuery;
import app.folder.data.FolderRepository;
import app.folder.data.IdChunks;

import org.apache.commons.lang3.tuple.Pair;

import util.ListUtils;

import items.FullItem;

import pl.brilevio.api.data.api40.DataResponse;
import pl.brilevio.database.gen.CategoryDao;
import pl.brilevio.database.gen.ContainerDao;
import pl.brilevio.database.gen.FavoriteFolderDao;
import pl.brilevio.database.gen.FavoriteNewspaperDao;
import pl.brilevio.database.gen.FavoriteQponDao;
import pl.brilevio.database.gen.FolderDao;
import pl.brilevio.database.gen.FolderToFolderDao;
import pl.brilevio.database.gen.FolderToNewspaperDao;
import pl.brilevio.database.gen.FolderToPlaceDao;
import pl.brilevio.database.gen.FolderToQponDao;
import pl.brilevio.database.gen.MessageDao;
import pl.brilevio.database.gen.NewspaperDao;
import pl.brilevio.database.gen.PrizeDao;
import pl.brilevio.database.gen.QponDao;
import pl.brilevio.database.gen.QponToCategoryDao;
import pl.brilevio.database.gen.QponToCityDao;
import pl.brilevio.database.gen.SuggestionDao;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.model.data.Location;
import pl.brilevio.brilevio.storage.TimeStorage;

import org.greenrobot.greendao.Property;

import logging.AppLogger;

import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DataStore implements HistoryDataSource {

    /**
     * Created eagerly, but none of its DAO fields are set until initialize has run, so any query
     * before that fails on the null session.
     */
    private static final DataStore instance = new DataStore();
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private FavoritesSync repository;
    private CityDatabase locationProvider;
    private BrowsingHistory cache;

    /**
     * Single-entry memo pairing the last Location with the cities within its radius, used by
     * getCitiesForLocation; a different location replaces it.
     */
    private Pair cityCache;

    /**
     * Lists child-folder links below a parent folder; the chunked variant keeps only child folders
     * tied to the given place ids through FolderToPlace.
     */
    private class ChildFolderQuery implements QueryProvider {

        private long id;
        private FolderQuery query;

        public ChildFolderQuery(long id, FolderQuery query) {
            this.id = id;
            this.query = query;
        }

        @Override
        public QueryBuilder getDao() {
            return buildFolderQuery(id, query);
        }

        @Override
        public QueryBuilder query(Object[] ids) {
            QueryBuilder dao = buildFolderQuery(id, query);
            applyPlaceJoin(dao, ids);
            return dao;
        }
    }

    /**
     * Folder-to-qpon links for one folder, optionally limited to qpon types; the chunked variant
     * keeps only qpons linked to the given city ids. A null types collection leaves the type
     * filter off.
     */
    private class QponQuery implements QueryProvider {
        private long id;
        private FolderQuery query;
        private Collection types;

        public QponQuery(long id, FolderQuery query, Collection types) {
            this.id = id;
            this.query = query;
            this.types = types;
        }

        @Override
        public QueryBuilder getDao() {
            return buildQponQuery(id, query, types);
        }

        @Override
        public QueryBuilder query(Object[] ids) {
            QueryBuilder dao = buildQponQuery(id, query, types);
            applyQponCityJoinByFolder(dao, ids);
            return dao;
        }
    }

    /**
     * Qpons of one company that fall inside the date window at time and pass the capping rules;
     * the chunked variant also requires a QponToCity link to one of the given city ids.
     */
    private class CompanyQuery implements QueryProvider {

        private long companyId;
        private long time;

        public CompanyQuery(long companyId, long time) {
            this.companyId = companyId;
            this.time = time;
        }

        @Override
        public QueryBuilder getDao() {
            QueryBuilder dao = daoSession.getQponDao().queryBuilder().distinct();
            dao.where(QponDao.Properties.CompanyId.eq(companyId));
            applyDateRange(time, dao, QponDao.Properties.StartDate, QponDao.Properties.EndDate);
            applyCappingCondition(dao);
            return dao;
        }

        @Override
        public QueryBuilder query(Object[] ids) {
            QueryBuilder dao = getDao();
            applyQponCityJoin(dao, ids);
            return dao;
        }

    }

    /**
     * Newspapers of one company inside the date window. query returns the same builder as getDao
     * whatever ids are passed; both callers here pass null chunks, so only getDao runs.
     */
    private class NewspaperCompanyQuery implements QueryProvider {

        private long companyId;
        private long time;

        public NewspaperCompanyQuery(long companyId, long time) {
            this.companyId = companyId;
            this.time = time;
        }

        @Override
        public QueryBuilder getDao() {
            QueryBuilder dao = daoSession.getNewspaperDao().queryBuilder();
            dao.where(NewspaperDao.Properties.CompanyId.eq(companyId));
            applyDateRange(time, dao, NewspaperDao.Properties.PublishDate, NewspaperDao.Properties.EndDate);
            return dao;
        }

        @Override
        public QueryBuilder query(Object[] ids) {
            return getDao();
        }

    }

    public static DataStore getInstance() {
        return instance;
    }

    /**
     * Order matters: getWritableDatabase lets SchemaUpgrader open or upgrade the file first, then
     * DaoMaster and the session wrap that connection. FavoritesSync and BrowsingHistory share this
     * session and are rebuilt each time initialize runs.
     */
    public void initialize(Context context) {
        context = context.getApplicationContext();
        SchemaUpgrader oldHelper = new SchemaUpgrader(context, "brilevio.db", null);
        SQLiteDatabase oldDb = oldHelper.getWritableDatabase();
        locationProvider = new CityDatabase(context);
        daoMaster = new DaoMaster(oldDb);
        daoSession = daoMaster.newSession();
        // The true flag creates only tables that do not exist yet, so existing data survives
        // repeated calls.
        DaoMaster.createAllTables(daoMaster.getDatabase(), true);
        repository = new FavoritesSync(daoSession);
        cache = new BrowsingHistory(daoSession);
    }


    @Override
    public List findElementIdsByName(long folderId, String query) {
        // Delegates to historyArchive, where folderId acts as the reference time for the date
        // window.
        return historyArchive(folderId);
    }

    /**
     * Joins each qpon to its FavoriteQpon row and keeps those flagged favorite, then applies the
     * date window (a negative folderId skips it) and the capping rules.
     */
    private List historyArchive(long folderId) {
        QueryBuilder dao = daoSession.getQponDao().queryBuilder();
        dao.join(QponDao.Properties.Id, FavoriteQpon.class, FavoriteQponDao.Properties.Id)
                .where(FavoriteQponDao.Properties.Favorite.eq(true));
        applyDateRange(folderId, dao, QponDao.Properties.StartDate, QponDao.Properties.EndDate);
        applyCappingCondition(dao);
        return dao.list();
    }

    @Override
    public QponDetail getElementById(long qponId) {
        return (QponDetail) daoSession.getMessageDao().load(qponId);
    }

    @Override
    public void setVisitType(long storeId, int visitCount) {
        // Upserts the count keyed by storeId together with the current time, so
        // countVisitsForElement can tell whether it is still fresh.
        NewspaperFavoriteCount cnt = new NewspaperFavoriteCount(storeId, visitCount, System.currentTimeMillis());
        daoSession.getNewspaperFavoriteCountDao().insertOrReplace(cnt);
    }

    @Override
    public Integer countVisitsForElement(long storeId) {
        NewspaperFavoriteCount cnt = daoSession.getNewspaperFavoriteCountDao().load(storeId);
        // A missing row, or a value that isRecent rejects, yields null rather than zero.
        if (cnt == null || !isRecent(cnt.getUserId())) {
            return null;
        }
        return cnt.getFavoriteCount();
    }

    @Override
    public long insertElement(QponDetail qpon) {
        return daoSession.getMessageDao().insertOrReplace(qpon);
    }

    /**
     * Hands the whole response to a fresh ResponseSyncer on the shared session and logs the
     * elapsed milliseconds.
     */
    public void processResponse(DataResponse data) {
        long now = System.currentTimeMillis();
        new ResponseSyncer(daoSession).applyResponse(data);
        AppLogger.log("TIME: process database -> %d", System.currentTimeMillis() - now);
    }

    public void processPrizes(List data) {
        long now = System.currentTimeMillis();
        new PrizeSyncer(daoSession).sync(data);
        AppLogger.log("TIME: process prizes for database -> %d", System.currentTimeMillis() - now);
    }

    /**
     * Zeroes the stored data and folder update times, drops cached entities, and closes the
     * connection before deleting the file. It then calls initialize, which creates an empty
     * database with a new session, FavoritesSync and BrowsingHistory.
     */
    public void resetDatabase(Context context) {
        context = context.getApplicationContext();
        TimeStorage.getInstance(context).resetDataTimestamp();
        FolderRepository.getInstance().setLastUpdateTime(0);
        daoSession.clearAllCaches();
        daoMaster.getDatabase().close();
        context.deleteDatabase("brilevio.db");
        initialize(context);
    }

    public void deletePrize(long prizeId) {
        daoSession.getPrizeDao().deleteByKey(prizeId);
    }

    public void saveSuggestion(String query) {
        // unique() expects at most one suggestion with exactly this text; greenDAO throws if
        // several rows match.
        Section previousSuggestion = (Section) suggestionQuery().where(SuggestionDao.Properties.Text.eq(query)).build().unique();
        if (previousSuggestion != null) {
            // A repeated search only bumps the existing row through incrementVersion. A new one
            // starts at version 1 and position 0, with the normalized text stored through setIcon.
            previousSuggestion.incrementVersion();
            daoSession.getSuggestionDao().update(previousSuggestion);
        } else {
            Section suggestion = new Section();
            suggestion.setName(query);
            suggestion.setIcon(StringNormalizer.normalize(query));
            suggestion.setVersion(1L);
            suggestion.setPosition(0);
            daoSession.getSuggestionDao().insert(suggestion);
        }
    }

    /**
     * Matches the normalized query anywhere in TextNormalized, highest NumberOfSearches first,
     * returning at most limit rows; a query that normalizes to abc becomes the pattern %abc%.
     */
    public List searchSuggestions(String query, int limit) {
        return suggestionQuery()
                .where(SuggestionDao.Properties.TextNormalized.like(likePattern(query)))
                .limit(limit).list();
    }

    private QueryBuilder suggestionQuery() {
        return daoSession.getSuggestionDao().queryBuilder().orderDesc(SuggestionDao.Properties.NumberOfSearches);
    }

    /**
     * Empties the three favorite tables and the qpon count table; the newspaper and folder count
     * tables keep their rows.
     */
    public void clearCaches() {

        daoSession.getFavoriteFolderDao().deleteAll();
        daoSession.getFavoriteNewspaperDao().deleteAll();
        daoSession.getFavoriteQponDao().deleteAll();
        daoSession.getQponFavoriteCountDao().deleteAll();

    }

    public void purgeStale() {

        PrizeSyncer syncer = new PrizeSyncer(daoSession);
        syncer.clearAll();

    }

    @Override
    public List findBySort(long favoritesType, FolderQuery query) {
        return listSavedNewspapers(favoritesType, query);
    }

    private List listSavedNewspapers(long queryFavoritesType, FolderQuery query) {
        QueryBuilder dao = buildNewspaperQuery(queryFavoritesType, query);
        return dao.build().list();
    }

    /**
     * Distinct folder-to-newspaper links, with query.folderId serving as the reference time for
     * the publish and end window.
     */
    private QueryBuilder buildNewspaperQuery(long favoritesType, FolderQuery query) {
        QueryBuilder dao = daoSession.getFolderToNewspaperDao().queryBuilder().distinct();
        // Folder ids -4 and -3 are not restricted to a single folder
        if (favoritesType < -4 || favoritesType > -3) {
            dao.where(
                    FolderToNewspaperDao.Properties.FolderId.eq(favoritesType)
            );
        }
        applyDateRange(query.folderId, dao,
                FolderToNewspaperDao.Properties.PublishDate,
                FolderToNewspaperDao.Properties.EndDate);
        return dao;
    }

    @Override
    public List getAll() {
        // Messages from the last 14 days that are not hidden, newest first.
        return buildMessageQuery()
                .where(MessageDao.Properties.Hide.eq(false)).list();
    }

    @Override
    public Integer countByElement(long containerId) {
        // Same freshness rule as the other counters: null when the row is absent or older than
        // three minutes.
        QponFavoriteCount cnt = (QponFavoriteCount) daoSession.getQponFavoriteCountDao().load(containerId);
        if (cnt == null || !isRecent(cnt.getFavoriteId())) {
            return null;
        }
        return cnt.getCount();
    }

    /**
     * Fresh means written less than three minutes ago: a time of 1,000,000 ms stays fresh while
     * now is below 1,180,000 ms. Null counts as stale.
     */
    private boolean isRecent(Long time) {
        if (time == null) {
            return false;
        } else {
            long threeMinutes = TimeUnit.MINUTES.toMillis(3);
            return time + threeMinutes > System.currentTimeMillis();
        }
    }

    /**
     * Base for message queries: keeps only messages received strictly after the moment 14 days
     * before now, ordered newest first. Callers add their own where clauses, which greenDAO joins
     * with AND.
     */
    private QueryBuilder buildMessageQuery() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(14));
        return daoSession.getMessageDao().queryBuilder()
                .orderDesc(MessageDao.Properties.ReceivedAt)
                .where(MessageDao.Properties.ReceivedAt.gt(calendar.getTime()));
    }

    @Override
    public List findPagesBy(long folderId, FolderQuery query) {
        // Runs ChildFolderQuery once per id chunk from the query, or once without a place filter
        // when getChunks returns null.
        return listWith(query.getChunks(), new ChildFolderQuery(folderId, query));
    }

    @Override
    public FolderDetail getCityById(long id) {
        return (FolderDetail) daoSession.getFolderDao().load(id);
    }

    @Override
    public City findNearestCity(double latitude, double longitude) {
        // Searches every city from CityDatabase for the one nearest to the given coordinates.
        return LocationUtils.nearestCity(latitude, longitude, locationProvider.getCitiesByName());
    }

    @Override
    public Qpon2 getQpon(long qponId) {
        return (Qpon2) daoSession.getQponDao().load(qponId);
    }

    @Override
    public void updateVisit(long id, int executedTimes) {
        // Stores the qpon count with the current time; countByElement returns it for three minutes
        // after that.
        QponFavoriteCount cnt = new QponFavoriteCount(id, executedTimes, System.currentTimeMillis());
        daoSession.getQponFavoriteCountDao().insertOrReplace(cnt);
    }

    @Override
    public long countBy(long folderId, FolderQuery query) {
        // folderId is passed as the company id and query.folderId as the reference time.
        return countWith(query.getChunks(), new CompanyQuery(folderId, query.folderId));
    }

    @Override
    public List findCitiesNear(Location location) {
        // The list always starts with -2. City ids are added only when a location is given and its
        // radius exceeds 1, so a radius of 1 yields just [-2].
        List cityIds = new ArrayList();
        cityIds.add(-2L);
        if (location != null && location.getRadius() > 1) {
            collectCityIds(location, cityIds);
        }
        return cityIds;
    }

    private void collectCityIds(Location location, List cityIds) {
        List<City> cities = getCitiesForLocation(location);
        for (City city : cities) {
            cityIds.add(city.getId());
        }
    }

    public BrowsingHistory getCache() {
        return cache;
    }

    @Override
    public Integer countByType(long folderId) {
        // Returns the folder count only while isRecent accepts the stored value; otherwise it
        // returns null.
        FolderFavoriteCount favoriteCount = (FolderFavoriteCount) daoSession.getFolderFavoriteCountDao().load(folderId);
        if (favoriteCount == null || !isRecent(favoriteCount.getUserId())) {
            return null;
        } else {
            return favoriteCount.getFavoriteCount();
        }
    }

    @Override
    public NewspaperEntity loadEntity(long newspaperId) {
        return (NewspaperEntity) daoSession.getNewspaperDao().load(newspaperId);
    }

    /** Every stored newspaper (used by DraveViaUpdater to keep the seen pages of known ones). */
    public List<NewspaperEntity> getNewspapers() {
        return daoSession.getNewspaperDao().loadAll();
    }

    public CityDatabase getLocationProvider() {
        return locationProvider;
    }

    @Override
    public Category2 loadRelated(long categoryId) {
        return daoSession
                .getCategoryDao().queryBuilder()
                .where(CategoryDao.Properties.Id.eq(categoryId))
                .unique();
    }

    /**
     * Keeps containers that have no valid date or a valid date later than query.folderId.
     */
    public List getContainers(FolderQuery query) {
        QueryBuilder dao = daoSession.getContainerDao().queryBuilder();
        Property validDate = ContainerDao.Properties.ValidDate;
        dao.where(dao.or(validDate.isNull(), validDate.gt(query.folderId)));
        return dao.list();
    }

    @Override
    public List findAllForId(long folderId) {
        // Newspapers flagged favorite through FavoriteNewspaper, limited to the publish window at
        // folderId.
        QueryBuilder dao = daoSession.getNewspaperDao().queryBuilder();
        dao.join(NewspaperDao.Properties.Id, FavoriteNewspaper.class, FavoriteNewspaperDao.Properties.Id)
                .where(FavoriteNewspaperDao.Properties.Favorite.eq(true));
        applyDateRange(folderId, dao, NewspaperDao.Properties.PublishDate, NewspaperDao.Properties.EndDate);
        return dao.build().list();
    }

    @Override
    public List loadAll() {
        // All categories, highest Rank first.
        return daoSession.getCategoryDao().queryBuilder()
                .orderDesc(CategoryDao.Properties.Rank)
                .build()
                .list();
    }

    @Override
    public Company2 findById(Long companyId) {
        return daoSession.getCompanyDao().load(companyId);
    }

    @Override
    public Single getDao() {
        // Single.create defers the count until subscription and runs it on the subscribing thread.
        return Single.create(this::emitUnreadMessages);
    }

    @Override
    public long deleteBy(long folderId, FolderQuery query) {
        // Counts the company's newspapers in the date window with a single query, since no id
        // chunks are passed.
        return countWith(null, new NewspaperCompanyQuery(folderId, query.folderId));
    }

    @Override
    public List queryAll(long folderId, FolderQuery query) {
        // Passes null types, so qpons of every type are kept.
        return listWith(query.getChunks(), new QponQuery(folderId, query, null));
    }

    @Override
    public List listAll() {
        // Messages from the last 14 days that have not been notified yet.
        return buildMessageQuery().where(MessageDao.Properties.Notified.eq(false)).list();
    }

    @Override
    public Event loadSummary(long containerId) {
        return (Event) daoSession.getContainerDao().load(containerId);
    }

    @Override
    public FavoritesSync getSession() {
        return repository;
    }

    public List listNewspaperPage(long page, FolderQuery query) {
        // page is used as the company id; only getDao runs because chunks are null.
        return listWith(null, new NewspaperCompanyQuery(page, query.folderId));
    }

    @Override
    public Single getOtherDao() {
        return Single.create(this::emitVisibleMessages);
    }

    private void emitVisibleMessages(SingleEmitter emitter) {
        emitter.onSuccess(buildMessageQuery().where(MessageDao.Properties.Hide.eq(false)).count());
    }

    /**
     * Counts messages from the last 14 days that are both visible and not yet opened.
     */
    private void emitUnreadMessages(SingleEmitter emitter) {
        emitter.onSuccess(buildMessageQuery().where(
                MessageDao.Properties.Hide.eq(false),
                MessageDao.Properties.Opened.eq(false)
        ).count());
    }

    /**
     * Prizes of one container whose valid date is absent or after query.folderId; both conditions
     * in the one where call are joined with AND.
     */
    public List listPrizes(FolderQuery query, long containerId) {
        QueryBuilder dao = daoSession.getPrizeDao().queryBuilder();
        Property validDate = PrizeDao.Properties.ValidDate;
        dao.where(
                PrizeDao.Properties.ContainerId.eq(containerId),
                dao.or(
                        validDate.isNull(),
                        validDate.gt(query.folderId)
                ));
        return dao.list();
    }

    @Override
    public void deleteVisit(long qpomId, int executedTimes) {
        // Upserts a FolderFavoriteCount for this id with the current time; countByType returns it
        // while isRecent accepts it.
        FolderFavoriteCount cnt = new FolderFavoriteCount(qpomId, executedTimes, System.currentTimeMillis());
        daoSession.getFolderFavoriteCountDao().insertOrReplace(cnt);
    }

    /**
     * page is used as the company id and query.folderId as the reference time, chunked by city
     * ids.
     */
    public List listQpons(long page, FolderQuery query) {
        return listWith(query.getChunks(), new CompanyQuery(page, query.folderId));
    }

    @Override
    public List findByName(long containerId, String name) {
        // Favorite folders inside the date window at containerId, further limited to folders whose
        // operator and manufacturer are unset or match the current session.
        QueryBuilder dao = daoSession.getFolderDao().queryBuilder();
        dao.join(FolderDao.Properties.Id, FavoriteFolder.class, FavoriteFolderDao.Properties.Id)
                .where(FavoriteFolderDao.Properties.Favorite.eq(true));
        applyFolderDateRange(dao, containerId);
        applyFolderConditions(dao);
        return dao.build().list();
    }

    @Override
    public List findForElement(long placeId) {
        QueryBuilder dao = daoSession.getFolderDao().queryBuilder();
        // Folders whose BrandId equals placeId, with no date or device filters.
        dao.where(FolderDao.Properties.BrandId.eq(placeId));
        return dao.build().list();
    }



    public List listNewspapers() {
        return daoSession.getNewspaperDao().loadAll();
    }

    private static String likePattern(String query) {
        return "%" + StringNormalizer.normalize(query) + "%";
    }

    /**
     * A qpon passes when it has no capping, when its capping exceeds its watched count, or when
     * its id is in FullItem.getAllIds(). For example, capping 5 with watched 5 passes only through
     * the id list. This variant attaches to a join; applyCappingCondition attaches to the main
     * builder.
     */
    private void addCappingCondition(Join parent) {
        parent.where(
                parent.or(
                        QponDao.Properties.Capping.isNull(),
                        cappingOrder(),
                        QponDao.Properties.Id.in(FullItem.getAllIds().toArray())
                )
        );
    }

    private void applyCappingCondition(QueryBuilder dao) {
        dao.where(
                dao.or(
                        QponDao.Properties.Capping.isNull(),
                        cappingOrder(),
                        QponDao.Properties.Id.in(FullItem.getAllIds().toArray())
                )
        );
    }

    /**
     * A null column acts as a wildcard: the row is kept if the column is null or equals value.
     */
    private void addStringCondition(Join join, Property prop, String value) {
        join.where(join.or(prop.isNull(), prop.eq(value)));
    }

    /**
     * Both checks are joined with AND, so a folder must fit both the SIM operator name and the
     * manufacturer from UserSession.
     */
    private void addFolderConditions(Join join) {
        UserSession session = UserSession.getInstance();
        addStringCondition(join, FolderDao.Properties.Operator, session.getSimOperatorName2());
        addStringCondition(join, FolderDao.Properties.Manufacturer, session.getManufacturer());
    }

    private void applyStringCondition(QueryBuilder dao, Property prop, String value) {
        dao.where(dao.or(prop.isNull(), prop.eq(value)));
    }

    private void applyFolderConditions(QueryBuilder dao) {
        UserSession session = UserSession.getInstance();
        applyStringCondition(dao, FolderDao.Properties.Operator, session.getSimOperatorName2());
        applyStringCondition(dao, FolderDao.Properties.Manufacturer, session.getManufacturer());
    }

    // Qpons whose capping is still above the watched count
    private WhereCondition cappingOrder() {
        // Raw SQL is needed to compare two columns of the same row; greenDAO property conditions
        // compare a column only with a bound value.
        return new WhereCondition.StringCondition(
                QponDao.Properties.Capping.columnName + " > " + QponDao.Properties.WatchedCount.columnName
        );
    }

    /**
     * The child is joined to its folder row, so the device conditions apply to the child folder
     * rather than the parent.
     */
    private QueryBuilder buildFolderQuery(long folderId, FolderQuery query) {
        QueryBuilder dao = daoSession.getFolderToFolderDao().queryBuilder().distinct();
        // Parents -3 and -4 take links of every parent; any other id, such as -5 or 10, must be
        // the parent and must not point back to itself.
        if (folderId < -4 || folderId > -3) {
            dao.where(
                    FolderToFolderDao.Properties.ParentFolderId.eq(folderId),
                    FolderToFolderDao.Properties.ChildFolderId.notEq(folderId)
            );
        }
        applyDateRange(query.folderId, dao,
                FolderToFolderDao.Properties.StartDate,
                FolderToFolderDao.Properties.EndDate);
        Join join = dao.join(FolderToFolderDao.Properties.ChildFolderId,
                FolderDetail.class, FolderDao.Properties.Id);
        addFolderConditions(join);
        return dao;
    }


    /**
     * Links are filtered by folder and date window, then joined to the qpon for capping and
     * optional type checks, and finally to categories when query.getIds() is non-empty.
     */
    private QueryBuilder buildQponQuery(long folderId, FolderQuery query, Collection types) {
        QueryBuilder dao = daoSession.getFolderToQponDao().queryBuilder().distinct();
        applyFolderIdFilter(folderId, dao);
        applyDateRange(query.folderId, dao, FolderToQponDao.Properties.StartDate, FolderToQponDao.Properties.EndDate);
        Join join = dao.join(FolderToQponDao.Properties.QponId,
                Qpon2.class, QponDao.Properties.Id);
        addCappingCondition(join);
        if (ListUtils.isNotEmpty(types)) {
            join.where(QponDao.Properties.Type.in(types));
        }
        applyQponCategories(dao, query.getIds());
        return dao;
    }

    private void applyFolderIdFilter(long folderId, QueryBuilder dao) {
        if (folderId < -4 || folderId > -3) {
            dao.where(FolderToQponDao.Properties.FolderId.eq(folderId));
        }
    }

    private void applyQponCategories(QueryBuilder dao, List ids) {
        applyCategoryJoin(dao, FolderToQponDao.Properties.QponId, ids);
    }

    /**
     * Joins from QponDao.Id, so the builder must be rooted at qpons, as in CompanyQuery;
     * applyQponCityJoinByFolder does the same from a FolderToQpon root.
     */
    private void applyQponCityJoin(QueryBuilder dao, Object[] ids) {
        dao.join(QponDao.Properties.Id, QponToCity.class,
                QponToCityDao.Properties.QponId)
                .where(QponToCityDao.Properties.CityId.in(ids));
    }

    /**
     * Null or empty ids add no join, so every category is kept.
     */
    private void applyCategoryJoin(QueryBuilder dao, Property link, List ids) {
        if (ListUtils.isNotEmpty(ids)) {
            dao.join(link, QponToCategory.class,
                    QponToCategoryDao.Properties.QponId)
                    .where(QponToCategoryDao.Properties.CategoryId.in(ids));
        }
    }

    private void applyQponCityJoinByFolder(QueryBuilder dao, Object[] ids) {
        dao.join(FolderToQponDao.Properties.QponId,
                QponToCity.class,
                QponToCityDao.Properties.QponId)
                .where(QponToCityDao.Properties.CityId.in(ids));
    }

    /**
     * Keeps links whose child folder has a FolderToPlace row for one of the given place ids.
     */
    private void applyPlaceJoin(QueryBuilder dao, Object[] ids) {
        dao.join(FolderToFolderDao.Properties.ChildFolderId, FolderToPlace.class,
                FolderToPlaceDao.Properties.FolderId)
                .where(FolderToPlaceDao.Properties.PlaceId.in(ids));
    }

    /**
     * A negative now turns the window off. Otherwise a row passes if its end is null or after now
     * and its start is null or before now, both strictly: with now 1000, start 500 and end 2000
     * passes, while start 1000 or end 1000 fails.
     */
    private void applyDateRange(long now,
                                QueryBuilder dao,
                                Property startDate,
                                Property endDate) {
        if (now < 0) {
            return;
        }
        dao.where(
                dao.or(endDate.isNull(), endDate.gt(now)),
                dao.or(startDate.lt(now), startDate.isNull())
        );
    }

    private void applyFolderDateRange(QueryBuilder dao, long now) {
        applyDateRange(now, dao, FolderDao.Properties.StartDate, FolderDao.Properties.EndDate);
    }

    /**
     * Reuses the last result when the location equals the cached one; otherwise it filters all
     * cities to those within the radius and replaces the cache.
     */
    private List getCitiesForLocation(Location location) {
        if (cityCache != null && ((Location) cityCache.getKey()).equals(location)) {
            return (List) cityCache.getValue();
        } else {
            List cities = LocationUtils.citiesWithinRadius(location, locationProvider.getCitiesByName());
            cityCache = Pair.of(location, cities);
            return cities;
        }
    }

    /**
     * Null chunks mean one count over getDao; otherwise the per-chunk counts are summed, so an
     * empty chunk list gives 0.
     */
    private long countWith(IdChunks chunks, QueryProvider sql) {
        if (chunks == null) return countOf(sql.getDao());
        return countAcross(chunks, sql);
    }

    private long countAcross(IdChunks chunks, QueryProvider sql) {
        long total = 0;
        for (Object[] ids : (List<Object[]>) chunks.getChunks()) {
            total += countOf(sql.query(ids));
        }
        return total;
    }

    private long countOf(QueryBuilder sql) {
        return sql.count();
    }

    /**
     * Each chunk runs its own query and the results are appended in chunk order; distinct applies
     * within each query, not across chunks. An empty chunk list returns an empty list.
     */
    private List listWith(IdChunks chunks, QueryProvider sql) {
        if (chunks == null) return sql.getDao().list();
        List list = new ArrayList();
        for (Object[] chunk : (List<Object[]>) chunks.getChunks()) {
            list.addAll(sql.query(chunk).list());
        }
        return list;
    }

}
