/*
 * Builds one ranked BrandSuggestion for a single brand id from folder data held in the shared
 * FolderRepository. fetchResult looks the brand up, and buildSuggestion ranks it for the stored
 * location at the current time, using sortOrder as the rank mode.
 */
package app.loader;

import app.brand3.RankCalculator;
import app.catalog.Company2;
import app.folder.data.FolderQuery;
import app.folder.data.FolderRepository;

import nb.ConnectionContext;

import params.LoadParams;

import pl.brilevio.api.exception.MissingBrandDataException;
import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;
import pl.brilevio.brilevio.model.data.Location;

public class BrandSuggestionTask extends BaseRequestTask {

    private int sortOrder;
    private Long brandId;
    private Location location;

    public BrandSuggestionTask(ConnectionContext connectionContext,
                               LoadParams loadParams,
                               Location location,
                               int sortOrder,
                               Long brandId) {
        super(connectionContext, loadParams.isUseCache());
        this.location = location;
        this.sortOrder = sortOrder;
        this.brandId = brandId;
    }

    private BrandSuggestion buildSuggestion(final Long brandId, FolderRepository repository, Company2 brand) {
        // The query uses the current time in milliseconds and offset 0.
        FolderQuery query = new FolderQuery(System.currentTimeMillis(), location, 0);
        long rank = new RankCalculator().rank(repository, query, brandId, sortOrder);
        return new BrandSuggestion(brandId, brand.getName(), brand.getImage(), rank, sortOrder);
    }

    @Override
    protected BrandSuggestion fetchResult() throws MissingBrandDataException {
        FolderRepository repository = FolderRepository.getInstance();
        // -1 marks an absent brand and fails before any lookup; runRequest turns the exception
        // into a ConnectionException. A null brandId unboxes here and throws NullPointerException,
        // which runRequest reports with a null message.
        if (brandId == -1) {
            throw new MissingBrandDataException(brandId);
        }

        // Throws MissingBrandDataException when the repository has no brand with this id.
        Company2 brand = repository.getBrandOrThrow(brandId);
        return buildSuggestion(brandId, repository, brand);
    }
}
