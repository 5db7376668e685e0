/*
 * Central data access for folders, coupons, newspapers, brands and cities, kept as a single shared
 * instance backed by DataStore. Most methods forward to the history data source, convert results
 * through one of three converters, or turn a null lookup into a typed missing-data exception.
 * Folder content is read as three lists (items, titles and pages) for one folder id and query.
 * loadFolderContent, resolveFolder and the count methods first call fillDefaultFilter, so the
 * query carries city id chunks for its location. resolveFolder, buildFolder and
 * FolderContentCollector turn those lists into cards that carry the three sizes, and
 * loadSortedFolderContent orders the items through ComparatorFactory.
 */
package app.folder.data;

import io.reactivex.Single;

import app.catalog.Category2;
import app.catalog.Company2;
import app.catalog.Event;
import app.catalog.FolderDetail;
import app.catalog.FolderToFolder;
import app.catalog.FolderToNewspaper;
import app.catalog.FolderToQpon;
import app.catalog.NewspaperEntity;
import app.catalog.Qpon2;
import app.catalog.QponDetail;
import app.feed.convert.CategoryConverter;
import app.feed.convert.CouponConverter;
import app.feed.convert.ProductConverter;
import app.history.DataStore;
import app.history.FavoritesSync;
import app.history.HistoryDataSource;
import app.sort2.TitleComparator;

import content.FolderContent;
import content.FolderDetails;
import app.feed.model.FeedItem;

import items.CategoryRequest;
import items.DetailedItem;
import items.FullItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import paging.LoadRequest;

import pl.brilevio.api.data.settings.NewSection;
import pl.brilevio.api.exception.MissingBrandDataException;
import pl.brilevio.api.exception.MissingDataException;
import pl.brilevio.api.exception.MissingFolderDataException;
import pl.brilevio.api.exception.MissingNewspaperDataException;
import pl.brilevio.api.exception.MissingQponDataException;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.util.deep.link.Folder;

public class FolderRepository
{
    /**
     * All queries go through this source; the private constructors set it to DataStore.
     */
    private final HistoryDataSource dataSource;
    /**
     * Created when the class loads; getInstance always returns this object.
     */
    private static FolderRepository instance = new FolderRepository();
    private ProductConverter elementMapper = new ProductConverter();
    private CategoryConverter newspaperMapper = new CategoryConverter();
    private CouponConverter folderMapper = new CouponConverter();

    /**
     * Zero means no update has been recorded yet, which hasNoUpdates checks.
     */
    private long lastUpdateTime = 0;

    private FolderRepository()
    {
        this(DataStore.getInstance());
    }

    private FolderRepository(HistoryDataSource dataSource)
    {
        this.dataSource = dataSource;
    }

    /**
     * Called only when the three lists hold one item in total, so exactly one branch matches. A
     * lone sub-folder goes back through resolveFolder and may itself be unwrapped or come back
     * null.
     */
    private FeedItem resolveItem(List qpons, List newspapers, List folders,
            FolderQuery queryParams)
    {
        if (qpons.size() == 1)
        {
            return new FullItem((FolderToQpon)qpons.get(0));
        }
        else if (newspapers.size() == 1)
        {
            return new DetailedItem((FolderToNewspaper)newspapers.get(0));
        }
        else if (folders.size() == 1)
        {
            CategoryRequest requestFolder = new CategoryRequest((FolderToFolder)folders.get(0));
            return resolveFolder(requestFolder, queryParams);
        }
        else
        {
            throw new IllegalStateException("Broken method constraints");
        }
    }



    /**
     * Unlike resolveFolder, this skips fillDefaultFilter and uses whatever chunks the query
     * already has.
     */
    private CategoryRequest buildFolder(FolderDetail entity, FolderQuery queryParams)
    {
        CategoryRequest request = new CategoryRequest(entity);
        List folderItems = dataSource.queryAll(entity.getFolderId(), queryParams);
        List folderTitle = dataSource.findBySort(entity.getFolderId(), queryParams);
        List pages = dataSource.findPagesBy(entity.getFolderId(), queryParams);
        request.setCounts(folderItems.size(), folderTitle.size(), pages.size());
        return request;
    }

    private List loadFoldersForBrand(long city, String popularBrand)
    {
        // The first argument also becomes the query's folder id; location, text and ids are null.
        FolderQuery queryParams = new FolderQuery(city, null, null, null, 0);
        return buildFolders(dataSource.findByName(city, popularBrand), queryParams);
    }

    private List loadFolderElements(long city)
    {
        return elementMapper.convertAll(dataSource.findAllForId(city));
    }

    private List loadNewspapersOf(long city, String category)
    {
        return newspaperMapper.convertAll(dataSource.findElementIdsByName(city, category));
    }

    public static FolderRepository getInstance()
    {
        return instance;
    }

    public long getLastUpdateTime()
    {
        return lastUpdateTime;
    }

    public FolderContent loadFolderContent(long folderId, FolderQuery queryParams)
    {
        // Chunks come from the query's location if none are set; the three content queries then
        // use the same id and query.
        fillDefaultFilter(queryParams);
        List folderItems = dataSource.queryAll(folderId, queryParams);
        List folderTitle = dataSource.findBySort(folderId, queryParams);
        List pages = dataSource.findPagesBy(folderId, queryParams);
        return new FolderContent(folderItems, folderTitle, pages);
    }

    public QponDetail getFolderById(long folderId)
    {
        return dataSource.getElementById(folderId);
    }

    public List loadAllBrands()
    {
        return dataSource.getAll();
    }

    public Single getSettings()
    {
        return dataSource.getOtherDao();
    }

    public List<QponDetail> loadAllCities()
    {
        return dataSource.listAll();
    }

    public City findCity(double latitude, double longitude)
    {
        return dataSource.findNearestCity(latitude, longitude);
    }

    /**
     * A null lookup becomes MissingNewspaperDataException, so callers such as
     * FolderContentCollector can log the id.
     */
    protected NewspaperEntity getNewspaper(long newspaperId) throws MissingNewspaperDataException
    {
        NewspaperEntity entity = dataSource.loadEntity(newspaperId);
        if (entity == null)
        {
            throw new MissingNewspaperDataException(newspaperId);
        }
        return entity;
    }

    public Integer getCountById(long id)
    {
        return dataSource.countVisitsForElement(id);
    }

    /**
     * Loads elements for the given params and sorts them
     */
    public List loadSortedItems(FolderQuery queryParams, long folderId)
    {
        // Read from the DataStore singleton directly and sorted in place by TitleComparator; the
        // sorted list itself is returned.
        List items = DataStore.getInstance().listPrizes(queryParams, folderId);
        Collections.sort(items, new TitleComparator());
        return items;
    }

    protected Qpon2 getQpon(long qponId) throws MissingQponDataException
    {
        // Same null-to-exception rule as getNewspaper, with MissingQponDataException.
        Qpon2 entity = dataSource.getQpon(qponId);
        if (entity == null)
        {
            throw new MissingQponDataException(qponId);
        }
        return entity;
    }

    public Integer getQponCount(long id)
    {
        return dataSource.countByElement(id);
    }

    public FolderContent loadSortedFolderContent(long folderId, FolderQuery queryParams,
            boolean useScores, NewSection settingsEntity)
    {
        FolderContent folderContent = loadFolderContent(folderId, queryParams);
        // The comparator follows the query's sort order; for style 3 it loads the content of
        // nested folders again before sorting.
        Comparator comparator = new ComparatorFactory().createComparator(queryParams.getSortOrder(),
                folderContent.getItems(), queryParams, this, useScores, settingsEntity);
        // Sorts the content's own item list in place, so the returned content holds the sorted
        // order.
        Collections.sort(folderContent.getItems(), comparator);
        return folderContent;
    }

    public Single loadSettings()
    {
        return dataSource.getDao();
    }

    /**
     * Sets chunked city ids near the location when no chunks are set yet
     */
    public void fillDefaultFilter(FolderQuery queryParams)
    {
        // The location lookup runs once per query object; later calls find the chunks set and skip
        // it.
        if (queryParams.getChunks() == null)
        {
            // Ids of cities near the location, split into chunks of at most 800 by setChunkedIds.
            List chunkedCityIds = dataSource.findCitiesNear(queryParams.location);
            queryParams.setChunkedIds(chunkedCityIds);
        }
    }

    public void saveBrandCount(long id, int newCount)
    {
        dataSource.deleteVisit(id, newCount);
    }

    public void setLastUpdateTime(long lastUpdateTime)
    {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void saveLeafletCount(long id, int visitDate)
    {
        dataSource.setVisitType(id, visitDate);
    }

    public void saveQponCount(long id, int newCount)
    {
        dataSource.updateVisit(id, newCount);
    }

    public long saveFolder(QponDetail entity)
    {
        return dataSource.insertElement(entity);
    }

    public List buildFolders(List entities, FolderQuery queryParams)
    {
        List folders = new ArrayList();
        // Each entity costs three content queries.
        for (FolderDetail entity : (List<FolderDetail>)entities)
        {
            folders.add(buildFolder(entity, queryParams));
        }
        return folders;
    }

    public boolean hasNoUpdates()
    {
        return lastUpdateTime == 0l;
    }

    /**
     * All three parts use the same brand id, and two of them also use the category title.
     */
    public FolderDetails loadFolderDetails(long brandId, String categoryTitle)
    {
        List newspapers = loadNewspapersOf(brandId, categoryTitle);
        List elements = loadFolderElements(brandId);
        List tertaryFolders = loadFoldersForBrand(brandId, categoryTitle);
        return new FolderDetails(newspapers, elements, tertaryFolders);
    }

    public Company2 getBrandOrThrow(long brandId) throws MissingBrandDataException
    {
        Company2 entity = dataSource.findById(brandId);
        // Throws instead of returning null, so callers must handle an unknown brand.
        if (entity == null)
        {
            throw new MissingBrandDataException(brandId);
        }
        return entity;
    }

    public long countFolderItems(long cityId, FolderQuery queryParams)
    {
        fillDefaultFilter(queryParams);
        return dataSource.deleteBy(cityId, queryParams);
    }

    public long countNewspapers(long cityId, FolderQuery queryParams)
    {
        fillDefaultFilter(queryParams);
        return dataSource.countBy(cityId, queryParams);
    }

    /**
     * Returns null rather than throwing for an unknown brand, unlike getBrandOrThrow.
     */
    public String getBrandName(long brandId)
    {
        Company2 entity = dataSource.findById(brandId);
        if (entity == null)
        {
            return null;
        }

        return entity.getName();
    }
    
    public List loadAllFolders()
    {
        return dataSource.loadAll();
    }

    public Category2 getBrand(long brandId)
    {
        return dataSource.loadRelated(brandId);
    }

    public Event getNewspaperData(long brandId)
    {
        return dataSource.loadSummary(brandId);
    }

    public List loadCityFolders(FolderQuery params)
    {
        return folderMapper.convertAll(DataStore.getInstance().getContainers(params));
    }

    public FavoritesSync getDataVersion()
    {
        return dataSource.getSession();
    }

    public CategoryRequest getFolderOrThrow(long folderId) throws MissingFolderDataException
    {
        // Goes through getFolderData, so ids -1, -2 and -3 give a bare folder without a store
        // lookup.
        return new CategoryRequest(getFolderData(folderId));
    }

    public List collectFolderItems(Folder folder, LoadRequest limits, boolean rethrowErrors) throws MissingDataException
    {
        // A new collector is made for each call, so paging state is never shared between requests.
        FolderContentCollector collector = new FolderContentCollector(this, folder, limits,
                rethrowErrors);
        return collector.collect();
    }

    public DetailedItem getNewspaperItem(long elementId) throws MissingNewspaperDataException
    {
        return new DetailedItem(getNewspaper(elementId));
    }

    public FullItem getQponItem(long elementId) throws MissingQponDataException
    {
        return new FullItem(getQpon(elementId));
    }

    protected FolderDetail getFolderData(long folderId) throws MissingFolderDataException
    {
        FolderDetail entity;
        // ids -1, -2 and -3 have no stored folder data
        if (folderId != -1L && folderId != -2L
                && folderId != -3L)
        {
            entity = dataSource.getCityById(folderId);
            if (entity == null)
            {
                // Only reached for ids outside the reserved three; callers such as
                // FolderContentCollector log it.
                throw new MissingFolderDataException(folderId);
            }
        }
        else
        {
            entity = new FolderDetail(folderId);
        }
        return entity;
    }

    public Integer getFolderCountById(long folderId)
    {
        return dataSource.countByType(folderId);
    }

    /**
     * Collapses a folder for display. It returns null when there is no content, the single item
     * itself when there is exactly one and the query is enabled, and otherwise this request with
     * its three counts set. Example: 0 items, 1 title and 0 pages return resolveItem's result when
     * enabled, and the request with counts 0, 1, 0 when not.
     */
    public FeedItem resolveFolder(CategoryRequest request, FolderQuery params)
    {
        fillDefaultFilter(params);
        List folderItems = dataSource.queryAll(request.getId(), params);
        List folderTitle = dataSource.findBySort(request.getId(), params);
        List pages = dataSource.findPagesBy(request.getId(), params);
        int sum = folderItems.size() + folderTitle.size() + pages.size();
        if (sum == 0)
        {
            // Callers get null for an empty folder and must skip it.
            return null;
        }
        else if (sum == 1 && params.isEnabled())
        {
            return resolveItem(folderItems, folderTitle, pages, params);
        }
        else
        {
            request.setCounts(folderItems.size(), folderTitle.size(), pages.size());
            return request;
        }
    }

    public List<FolderDetail> loadFolderIds(long folderId)
    {
        return dataSource.findForElement(folderId);
    }
}
