/*
 * Gives one unit of work its own set of 31 DAOs built from the master's shared configs. The
 * constructor runs three fixed steps: copy each DaoConfig from the master's map and give the copy
 * an identity scope of the requested type, build each DAO over its copy with this session as
 * owner, then register each entity class against its DAO. That registration lets the base
 * session's generic methods find the right DAO. Getters hand out those same DAO instances, which
 * entities also reach through attach, and clearAllCaches empties every copied config's cache.
 * Because configs are copied, caches are never shared between sessions.
 */
package app.catalog;

import java.util.Map;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import pl.brilevio.database.gen.BrowsingHistoryDao;
import pl.brilevio.database.gen.BulletPointDao;
import pl.brilevio.database.gen.CategoryDao;
import pl.brilevio.database.gen.CompanyDao;
import pl.brilevio.database.gen.CompanyToPlaceDao;
import pl.brilevio.database.gen.ContainerDao;
import pl.brilevio.database.gen.FavoriteFolderDao;
import pl.brilevio.database.gen.FavoriteNewspaperDao;
import pl.brilevio.database.gen.FavoriteQponDao;
import pl.brilevio.database.gen.FolderDao;
import pl.brilevio.database.gen.FolderFavoriteCountDao;
import pl.brilevio.database.gen.FolderToFolderDao;
import pl.brilevio.database.gen.FolderToNewspaperDao;
import pl.brilevio.database.gen.FolderToPlaceDao;
import pl.brilevio.database.gen.FolderToQponDao;
import pl.brilevio.database.gen.KeyValueDao;
import pl.brilevio.database.gen.MessageDao;
import pl.brilevio.database.gen.NewspaperDao;
import pl.brilevio.database.gen.NewspaperFavoriteCountDao;
import pl.brilevio.database.gen.NewspaperToCategoryDao;
import pl.brilevio.database.gen.NewspaperToPlaceDao;
import pl.brilevio.database.gen.PageDao;
import pl.brilevio.database.gen.PlaceDao;
import pl.brilevio.database.gen.PlaceExtraDao;
import pl.brilevio.database.gen.PrizeDao;
import pl.brilevio.database.gen.QponDao;
import pl.brilevio.database.gen.QponFavoriteCountDao;
import pl.brilevio.database.gen.QponToCategoryDao;
import pl.brilevio.database.gen.QponToCityDao;
import pl.brilevio.database.gen.RibbonDao;
import pl.brilevio.database.gen.SuggestionDao;

/** Provides access to DAOs and convenient methods to perform common persistence operations. */
public class DaoSession extends AbstractDaoSession {
    /**
     * Per-session copies of the master's configs. Each holds the identity scope that its DAO
     * caches entities in and that clearAllCaches empties.
     */
    private final DaoConfig keyValueDaoConfig;
    private final DaoConfig ribbonDaoConfig;
    private final DaoConfig categoryDaoConfig;
    private final DaoConfig placeDaoConfig;
    private final DaoConfig placeExtraDaoConfig;
    private final DaoConfig companyDaoConfig;
    private final DaoConfig companyToPlaceDaoConfig;
    private final DaoConfig qponDaoConfig;
    private final DaoConfig qponToCityDaoConfig;
    private final DaoConfig qponToCategoryDaoConfig;
    private final DaoConfig newspaperDaoConfig;
    private final DaoConfig pageDaoConfig;
    private final DaoConfig newspaperToPlaceDaoConfig;
    private final DaoConfig newspaperToCategoryDaoConfig;
    private final DaoConfig folderDaoConfig;
    private final DaoConfig folderToPlaceDaoConfig;
    private final DaoConfig folderToQponDaoConfig;
    private final DaoConfig folderToNewspaperDaoConfig;
    private final DaoConfig folderToFolderDaoConfig;
    private final DaoConfig containerDaoConfig;
    private final DaoConfig prizeDaoConfig;
    private final DaoConfig messageDaoConfig;
    private final DaoConfig suggestionDaoConfig;
    private final DaoConfig bulletPointDaoConfig;
    private final DaoConfig favoriteQponDaoConfig;
    private final DaoConfig favoriteNewspaperDaoConfig;
    private final DaoConfig favoriteFolderDaoConfig;
    private final DaoConfig qponFavoriteCountDaoConfig;
    private final DaoConfig folderFavoriteCountDaoConfig;
    private final DaoConfig newspaperFavoriteCountDaoConfig;
    private final DaoConfig browsingHistoryDaoConfig;

    /**
     * Built once in the constructor and final, so each getter returns the same DAO for the whole
     * life of the session.
     */
    private final KeyValueDao keyValueDao;
    private final RibbonDao ribbonDao;
    private final CategoryDao categoryDao;
    private final PlaceDao placeDao;
    private final PlaceExtraDao placeExtraDao;
    private final CompanyDao companyDao;
    private final CompanyToPlaceDao companyToPlaceDao;
    private final QponDao qponDao;
    private final QponToCityDao qponToCityDao;
    private final QponToCategoryDao qponToCategoryDao;
    private final NewspaperDao newspaperDao;
    private final PageDao pageDao;
    private final NewspaperToPlaceDao newspaperToPlaceDao;
    private final NewspaperToCategoryDao newspaperToCategoryDao;
    private final FolderDao folderDao;
    private final FolderToPlaceDao folderToPlaceDao;
    private final FolderToQponDao folderToQponDao;
    private final FolderToNewspaperDao folderToNewspaperDao;
    private final FolderToFolderDao folderToFolderDao;
    private final ContainerDao containerDao;
    private final PrizeDao prizeDao;
    private final MessageDao messageDao;
    private final SuggestionDao suggestionDao;
    private final BulletPointDao bulletPointDao;
    private final FavoriteQponDao favoriteQponDao;
    private final FavoriteNewspaperDao favoriteNewspaperDao;
    private final FavoriteFolderDao favoriteFolderDao;
    private final QponFavoriteCountDao qponFavoriteCountDao;
    private final FolderFavoriteCountDao folderFavoriteCountDao;
    private final NewspaperFavoriteCountDao newspaperFavoriteCountDao;
    private final BrowsingHistoryDao browsingHistoryDao;

    /**
     * daoConfigMap is the master's raw map keyed by DAO class. If a class was not registered
     * there, get returns null and the clone call throws NullPointerException, so a session can
     * only come from a master that registered all 31 classes. With type Session, loading the row
     * with key 5 twice through this session yields one object, while another session yields its
     * own. With None, each load builds a new one.
     */
    public DaoSession(Database db, IdentityScopeType type, Map daoConfigMap) {
        super(db);

        // Cloning leaves the master's config untouched, and initIdentityScope then installs a
        // cache only in this copy. Sessions made with different scope types therefore never
        // overwrite one another's cache.
        keyValueDaoConfig = ((DaoConfig) daoConfigMap.get(KeyValueDao.class)).clone();
        keyValueDaoConfig.initIdentityScope(type);

        ribbonDaoConfig = ((DaoConfig) daoConfigMap.get(RibbonDao.class)).clone();
        ribbonDaoConfig.initIdentityScope(type);

        categoryDaoConfig = ((DaoConfig) daoConfigMap.get(CategoryDao.class)).clone();
        categoryDaoConfig.initIdentityScope(type);

        placeDaoConfig = ((DaoConfig) daoConfigMap.get(PlaceDao.class)).clone();
        placeDaoConfig.initIdentityScope(type);

        placeExtraDaoConfig = ((DaoConfig) daoConfigMap.get(PlaceExtraDao.class)).clone();
        placeExtraDaoConfig.initIdentityScope(type);

        companyDaoConfig = ((DaoConfig) daoConfigMap.get(CompanyDao.class)).clone();
        companyDaoConfig.initIdentityScope(type);

        companyToPlaceDaoConfig = ((DaoConfig) daoConfigMap.get(CompanyToPlaceDao.class)).clone();
        companyToPlaceDaoConfig.initIdentityScope(type);

        qponDaoConfig = ((DaoConfig) daoConfigMap.get(QponDao.class)).clone();
        qponDaoConfig.initIdentityScope(type);

        qponToCityDaoConfig = ((DaoConfig) daoConfigMap.get(QponToCityDao.class)).clone();
        qponToCityDaoConfig.initIdentityScope(type);

        qponToCategoryDaoConfig = ((DaoConfig) daoConfigMap.get(QponToCategoryDao.class)).clone();
        qponToCategoryDaoConfig.initIdentityScope(type);

        newspaperDaoConfig = ((DaoConfig) daoConfigMap.get(NewspaperDao.class)).clone();
        newspaperDaoConfig.initIdentityScope(type);

        pageDaoConfig = ((DaoConfig) daoConfigMap.get(PageDao.class)).clone();
        pageDaoConfig.initIdentityScope(type);

        newspaperToPlaceDaoConfig = ((DaoConfig) daoConfigMap.get(NewspaperToPlaceDao.class)).clone();
        newspaperToPlaceDaoConfig.initIdentityScope(type);

        newspaperToCategoryDaoConfig = ((DaoConfig) daoConfigMap.get(NewspaperToCategoryDao.class)).clone();
        newspaperToCategoryDaoConfig.initIdentityScope(type);

        folderDaoConfig = ((DaoConfig) daoConfigMap.get(FolderDao.class)).clone();
        folderDaoConfig.initIdentityScope(type);

        folderToPlaceDaoConfig = ((DaoConfig) daoConfigMap.get(FolderToPlaceDao.class)).clone();
        folderToPlaceDaoConfig.initIdentityScope(type);

        folderToQponDaoConfig = ((DaoConfig) daoConfigMap.get(FolderToQponDao.class)).clone();
        folderToQponDaoConfig.initIdentityScope(type);

        folderToNewspaperDaoConfig = ((DaoConfig) daoConfigMap.get(FolderToNewspaperDao.class)).clone();
        folderToNewspaperDaoConfig.initIdentityScope(type);

        folderToFolderDaoConfig = ((DaoConfig) daoConfigMap.get(FolderToFolderDao.class)).clone();
        folderToFolderDaoConfig.initIdentityScope(type);

        containerDaoConfig = ((DaoConfig) daoConfigMap.get(ContainerDao.class)).clone();
        containerDaoConfig.initIdentityScope(type);

        prizeDaoConfig = ((DaoConfig) daoConfigMap.get(PrizeDao.class)).clone();
        prizeDaoConfig.initIdentityScope(type);

        messageDaoConfig = ((DaoConfig) daoConfigMap.get(MessageDao.class)).clone();
        messageDaoConfig.initIdentityScope(type);

        suggestionDaoConfig = ((DaoConfig) daoConfigMap.get(SuggestionDao.class)).clone();
        suggestionDaoConfig.initIdentityScope(type);

        bulletPointDaoConfig = ((DaoConfig) daoConfigMap.get(BulletPointDao.class)).clone();
        bulletPointDaoConfig.initIdentityScope(type);

        // These follow the same copy-then-scope step. Their order among the other configs does not
        // matter; what matters is that all of them finish before any DAO is built below.
        favoriteQponDaoConfig = ((DaoConfig) daoConfigMap.get(FavoriteQponDao.class)).clone();
        favoriteQponDaoConfig.initIdentityScope(type);
        favoriteNewspaperDaoConfig = ((DaoConfig) daoConfigMap.get(FavoriteNewspaperDao.class)).clone();
        favoriteNewspaperDaoConfig.initIdentityScope(type);
        favoriteFolderDaoConfig = ((DaoConfig) daoConfigMap.get(FavoriteFolderDao.class)).clone();
        favoriteFolderDaoConfig.initIdentityScope(type);
        qponFavoriteCountDaoConfig = ((DaoConfig) daoConfigMap.get(QponFavoriteCountDao.class)).clone();
        qponFavoriteCountDaoConfig.initIdentityScope(type);
        folderFavoriteCountDaoConfig = ((DaoConfig) daoConfigMap.get(FolderFavoriteCountDao.class)).clone();
        folderFavoriteCountDaoConfig.initIdentityScope(type);
        newspaperFavoriteCountDaoConfig = ((DaoConfig) daoConfigMap.get(NewspaperFavoriteCountDao.class)).clone();
        newspaperFavoriteCountDaoConfig.initIdentityScope(type);
        browsingHistoryDaoConfig = ((DaoConfig) daoConfigMap.get(BrowsingHistoryDao.class)).clone();
        browsingHistoryDaoConfig.initIdentityScope(type);

        // Each DAO reads its config's identity scope when it is constructed, so these lines must
        // stay after every initIdentityScope call. A DAO built earlier would hold no cache.
        // Passing this makes the session the DAO's owner.
        keyValueDao = new KeyValueDao(keyValueDaoConfig, this);
        ribbonDao = new RibbonDao(ribbonDaoConfig, this);
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        placeDao = new PlaceDao(placeDaoConfig, this);
        placeExtraDao = new PlaceExtraDao(placeExtraDaoConfig, this);
        companyDao = new CompanyDao(companyDaoConfig, this);
        companyToPlaceDao = new CompanyToPlaceDao(companyToPlaceDaoConfig, this);
        qponDao = new QponDao(qponDaoConfig, this);
        qponToCityDao = new QponToCityDao(qponToCityDaoConfig, this);
        qponToCategoryDao = new QponToCategoryDao(qponToCategoryDaoConfig, this);
        newspaperDao = new NewspaperDao(newspaperDaoConfig, this);
        pageDao = new PageDao(pageDaoConfig, this);
        newspaperToPlaceDao = new NewspaperToPlaceDao(newspaperToPlaceDaoConfig, this);
        newspaperToCategoryDao = new NewspaperToCategoryDao(newspaperToCategoryDaoConfig, this);
        folderDao = new FolderDao(folderDaoConfig, this);
        folderToPlaceDao = new FolderToPlaceDao(folderToPlaceDaoConfig, this);
        folderToQponDao = new FolderToQponDao(folderToQponDaoConfig, this);
        folderToNewspaperDao = new FolderToNewspaperDao(folderToNewspaperDaoConfig, this);
        folderToFolderDao = new FolderToFolderDao(folderToFolderDaoConfig, this);
        containerDao = new ContainerDao(containerDaoConfig, this);
        prizeDao = new PrizeDao(prizeDaoConfig, this);
        messageDao = new MessageDao(messageDaoConfig, this);
        suggestionDao = new SuggestionDao(suggestionDaoConfig, this);
        bulletPointDao = new BulletPointDao(bulletPointDaoConfig, this);
        favoriteQponDao = new FavoriteQponDao(favoriteQponDaoConfig, this);
        favoriteNewspaperDao = new FavoriteNewspaperDao(favoriteNewspaperDaoConfig, this);
        favoriteFolderDao = new FavoriteFolderDao(favoriteFolderDaoConfig, this);
        qponFavoriteCountDao = new QponFavoriteCountDao(qponFavoriteCountDaoConfig, this);
        folderFavoriteCountDao = new FolderFavoriteCountDao(folderFavoriteCountDaoConfig, this);
        newspaperFavoriteCountDao = new NewspaperFavoriteCountDao(newspaperFavoriteCountDaoConfig, this);
        browsingHistoryDao = new BrowsingHistoryDao(browsingHistoryDaoConfig, this);

        // Fills the base session's map from entity class to DAO. Generic calls such as
        // insert(entity) or load(Class, key) use this map to pick the DAO by the entity's runtime
        // class, and they fail for an entity class not listed here. The pairs follow the code, not
        // the names: for example, insert on a Tag object writes through BulletPointDao.
        registerDao(KeyValue.class, keyValueDao);
        registerDao(Ribbon2.class, ribbonDao);
        registerDao(Category2.class, categoryDao);
        registerDao(Place.class, placeDao);
        registerDao(PlaceExtra.class, placeExtraDao);
        registerDao(Company2.class, companyDao);
        registerDao(CompanyToPlace.class, companyToPlaceDao);
        registerDao(Qpon2.class, qponDao);
        registerDao(QponToCity.class, qponToCityDao);
        registerDao(QponToCategory.class, qponToCategoryDao);
        registerDao(NewspaperEntity.class, newspaperDao);
        registerDao(OrderedLabel.class, pageDao);
        registerDao(NewspaperToPlace.class, newspaperToPlaceDao);
        registerDao(NewspaperToCategory.class, newspaperToCategoryDao);
        registerDao(FolderDetail.class, folderDao);
        registerDao(FolderToPlace.class, folderToPlaceDao);
        registerDao(FolderToQpon.class, folderToQponDao);
        registerDao(FolderToNewspaper.class, folderToNewspaperDao);
        registerDao(FolderToFolder.class, folderToFolderDao);
        registerDao(Event.class, containerDao);
        registerDao(Prize2.class, prizeDao);
        registerDao(QponDetail.class, messageDao);
        registerDao(Section.class, suggestionDao);
        registerDao(Tag.class, bulletPointDao);
        registerDao(FavoriteQpon.class, favoriteQponDao);
        registerDao(FavoriteNewspaper.class, favoriteNewspaperDao);
        registerDao(FavoriteFolder.class, favoriteFolderDao);
        registerDao(QponFavoriteCount.class, qponFavoriteCountDao);
        registerDao(FolderFavoriteCount.class, folderFavoriteCountDao);
        registerDao(NewspaperFavoriteCount.class, newspaperFavoriteCountDao);
        // Putting an entity class in the map a second time would replace its earlier DAO; here
        // each entity class appears once.
        registerDao(BrowsingHistory.class, browsingHistoryDao);
    }
    
    /**
     * Each getter returns the final field set in the constructor, so callers may keep the DAO as
     * long as they keep this session. Entities cached by that DAO belong to this session alone.
     */
    public PrizeDao getPrizeDao() {
        return prizeDao;
    }

    /**
     * Registered above for Qpon2 entities, not for QponDetail, which goes through MessageDao.
     */
    public QponDao getQponDao() {
        return qponDao;
    }

    public QponFavoriteCountDao getQponFavoriteCountDao() {
        return qponFavoriteCountDao;
    }

    public QponToCategoryDao getQponToCategoryDao() {
        return qponToCategoryDao;
    }

    public QponToCityDao getQponToCityDao() {
        return qponToCityDao;
    }

    public RibbonDao getRibbonDao() {
        return ribbonDao;
    }

    /**
     * Generic session calls on Section entities are routed to this DAO.
     */
    public SuggestionDao getSuggestionDao() {
        return suggestionDao;
    }

    /**
     * Empties the cache of every copied config, dropping the one-object-per-key mapping. The next
     * load of a row reads it from the database and builds a new object. Entities already handed
     * out stay as they are, but they are no longer the cached instance. Needed after changes made
     * with raw SQL or through another session, which the cache would otherwise hide. Only this
     * session's copies are touched, never the master's configs or other sessions. Under
     * IdentityScopeType.None there is nothing cached to drop.
     */
    public void clearAllCaches() {
        keyValueDaoConfig.clearIdentityScope();
        ribbonDaoConfig.clearIdentityScope();
        categoryDaoConfig.clearIdentityScope();
        placeDaoConfig.clearIdentityScope();
        placeExtraDaoConfig.clearIdentityScope();
        companyDaoConfig.clearIdentityScope();
        companyToPlaceDaoConfig.clearIdentityScope();
        qponDaoConfig.clearIdentityScope();
        qponToCityDaoConfig.clearIdentityScope();
        qponToCategoryDaoConfig.clearIdentityScope();
        newspaperDaoConfig.clearIdentityScope();
        pageDaoConfig.clearIdentityScope();
        newspaperToPlaceDaoConfig.clearIdentityScope();
        newspaperToCategoryDaoConfig.clearIdentityScope();
        folderDaoConfig.clearIdentityScope();
        folderToPlaceDaoConfig.clearIdentityScope();
        folderToQponDaoConfig.clearIdentityScope();
        folderToNewspaperDaoConfig.clearIdentityScope();
        folderToFolderDaoConfig.clearIdentityScope();
        containerDaoConfig.clearIdentityScope();
        prizeDaoConfig.clearIdentityScope();
        messageDaoConfig.clearIdentityScope();
        suggestionDaoConfig.clearIdentityScope();
        bulletPointDaoConfig.clearIdentityScope();
        favoriteQponDaoConfig.clearIdentityScope();
        favoriteNewspaperDaoConfig.clearIdentityScope();
        favoriteFolderDaoConfig.clearIdentityScope();
        qponFavoriteCountDaoConfig.clearIdentityScope();
        folderFavoriteCountDaoConfig.clearIdentityScope();
        newspaperFavoriteCountDaoConfig.clearIdentityScope();
        browsingHistoryDaoConfig.clearIdentityScope();
    }

    public BrowsingHistoryDao getBrowsingHistoryDao() {
        return browsingHistoryDao;
    }

    /**
     * Generic session calls on Tag entities are routed to this DAO.
     */
    public BulletPointDao getBulletPointDao() {
        return bulletPointDao;
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public CompanyDao getCompanyDao() {
        return companyDao;
    }

    public CompanyToPlaceDao getCompanyToPlaceDao() {
        return companyToPlaceDao;
    }

    /**
     * Registered above for Event entities, so generic session calls on an Event go through
     * ContainerDao.
     */
    public ContainerDao getContainerDao() {
        return containerDao;
    }

    /**
     * FavoriteFolder.attach fetches its DAO here, so delete and update on an attached
     * FavoriteFolder run through this session's DAO and its cache.
     */
    public FavoriteFolderDao getFavoriteFolderDao() {
        return favoriteFolderDao;
    }

    /**
     * FavoriteNewspaper.attach uses this getter. Passing null to attach instead leaves the entity
     * without a DAO, and its delete or update then throws DaoException.
     */
    public FavoriteNewspaperDao getFavoriteNewspaperDao() {
        return favoriteNewspaperDao;
    }

    /**
     * FavoriteQpon.attach stores the DAO returned here, so a FavoriteQpon attached to two sessions
     * in turn keeps only the last one.
     */
    public FavoriteQponDao getFavoriteQponDao() {
        return favoriteQponDao;
    }

    /**
     * Registered above for FolderDetail entities.
     */
    public FolderDao getFolderDao() {
        return folderDao;
    }

    public FolderFavoriteCountDao getFolderFavoriteCountDao() {
        return folderFavoriteCountDao;
    }

    public FolderToFolderDao getFolderToFolderDao() {
        return folderToFolderDao;
    }

    public FolderToNewspaperDao getFolderToNewspaperDao() {
        return folderToNewspaperDao;
    }

    public FolderToPlaceDao getFolderToPlaceDao() {
        return folderToPlaceDao;
    }

    public FolderToQponDao getFolderToQponDao() {
        return folderToQponDao;
    }

    /**
     * Registered above for QponDetail entities, so generic session calls on a QponDetail go
     * through MessageDao.
     */
    public MessageDao getMessageDao() {
        return messageDao;
    }

    public NewspaperDao getNewspaperDao() {
        return newspaperDao;
    }

    public NewspaperFavoriteCountDao getNewspaperFavoriteCountDao() {
        return newspaperFavoriteCountDao;
    }

    public NewspaperToCategoryDao getNewspaperToCategoryDao() {
        return newspaperToCategoryDao;
    }

    public NewspaperToPlaceDao getNewspaperToPlaceDao() {
        return newspaperToPlaceDao;
    }

    /**
     * Registered above for OrderedLabel entities.
     */
    public PageDao getPageDao() {
        return pageDao;
    }

    public PlaceDao getPlaceDao() {
        return placeDao;
    }

    /**
     * Like every getter here, returns the DAO built over this session's own config copy; it is
     * never null once the constructor has finished.
     */
    public PlaceExtraDao getPlaceExtraDao() {
        return placeExtraDao;
    }
}
