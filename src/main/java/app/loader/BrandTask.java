/*
 * Loads one brand's content as an ImageItemList: the brand's image followed by offer and coupon
 * items. The constructor reads the brand id and content type from the request's BrandConfig.
 * fetchResult maps that config to a FolderQuery and lets the repository fill its default filter.
 * It then reads newspaper pages and coupons from DataStore and wraps each one in a list item.
 * Caching is turned off for this task.
 */
package app.loader;

import java.util.ArrayList;
import java.util.List;

import app.catalog.Company2;
import app.catalog.NewspaperEntity;
import app.catalog.Qpon2;
import app.folder.data.FolderQuery;
import app.folder.data.FolderRepository;
import app.history.DataStore;
import app.model.ImageItemList;

import nb.ConnectionContext;

import items.DetailedItem;
import items.FullItem;

import mapping.SimpleEventMapper;

import paging.LoadRequest;

import params.BrandConfig;

import pl.brilevio.api.exception.MissingBrandDataException;

public class BrandTask extends BaseRequestTask<ImageItemList> {

    private SimpleEventMapper orderingHelper = new SimpleEventMapper();
    private long brandId;
    private int contentType;
    private BrandConfig brandConfig;

    public BrandTask(ConnectionContext connectionContext,
                     LoadRequest loadRequest) {
        super(connectionContext, false);

        // The request's config must be a BrandConfig, or this cast throws ClassCastException
        // during construction.
        this.brandConfig = (BrandConfig) loadRequest.getConfig();
        this.brandId = ((BrandConfig) loadRequest.getConfig()).getBrandId();
        this.contentType = ((BrandConfig) loadRequest.getConfig()).getContentType();
    }

    /**
     * On a first miss the throttle is released and the lookup runs once more. A second miss throws
     * MissingBrandDataException out of fetchResult, and runRequest wraps it.
     */
    private Company2 loadBrandOrFetch(FolderRepository folderRepository,
                                      long brandId) throws MissingBrandDataException {
        try {
            return folderRepository.getBrandOrThrow(brandId);
        } catch (MissingBrandDataException e) {
            cancel();
            return folderRepository.getBrandOrThrow(brandId);
        }
    }

    private List collectItems(FolderRepository repo, int contentType, DataStore store,
                              FolderQuery folderQuery) {
        // Changes the query in place, so it must run before the DataStore reads below use it.
        repo.fillDefaultFilter(folderQuery);

        List items = new ArrayList();
        // 2 gives offers only, 1 gives coupons only, and any other value gives both, offers first.
        // For example, contentType 0 with two newspapers and one coupon yields [DetailedItem,
        // DetailedItem, FullItem].
        if (contentType == 2) {
            addOffersTo(store, folderQuery, items);
        } else if (contentType == 1) {
            addCouponsTo(store, folderQuery, items);
        } else {
            addOffersTo(store, folderQuery, items);
            addCouponsTo(store, folderQuery, items);
        }
        return items;
    }

    private ImageItemList buildBrandResult()
            throws MissingBrandDataException {
        FolderRepository folderRepository = FolderRepository.getInstance();

        Company2 brand = loadBrandOrFetch(folderRepository, brandId);

        ImageItemList listData = new ImageItemList(brand.getImage(), collectItems(folderRepository, contentType,
                DataStore.getInstance(), orderingHelper.map(brandConfig)));

        return listData;
    }

    private void addOffersTo(DataStore store, FolderQuery folderQuery, List destination) {
        // Reads the task's brandId field rather than taking the id as a parameter.
        for(NewspaperEntity newspaper : (List<NewspaperEntity>) store.listNewspaperPage(brandId, folderQuery)) {
            destination.add(new DetailedItem(newspaper));
        }
    }

    private void addCouponsTo(DataStore store, FolderQuery folderQuery, List destination) {
        for(Qpon2 coupon : (List<Qpon2>) store.listQpons(brandId, folderQuery)) {
            destination.add(new FullItem(coupon));
        }
    }

    @Override
    protected ImageItemList fetchResult() throws MissingBrandDataException {
        return buildBrandResult();
    }
}
