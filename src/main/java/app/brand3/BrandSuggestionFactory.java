/*
 * Turns a brand id into a scored BrandSuggestion. It throws MissingBrandContentException when the
 * score is not positive, so callers can skip brands with nothing to show.
 */
package app.brand3;

import app.catalog.Company2;
import app.folder.data.FolderQuery;
import app.folder.data.FolderRepository;
import pl.brilevio.api.exception.MissingBrandContentException;
import pl.brilevio.api.exception.MissingBrandDataException;
import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;

public class BrandSuggestionFactory {
    /**
     * sortMode 1 counts newspapers, 2 counts folder items, and any other value adds both. For
     * example, 3 newspapers and 5 items score 8 in mode 0.
     */
    private long computeScore(FolderRepository repository, FolderQuery query, int sortMode, long brandId) {
        switch (sortMode) {
            case 1:
                return repository.countNewspapers(brandId, query);
            case 2:
                return repository.countFolderItems(brandId, query);
        }
        return repository.countNewspapers(brandId, query) + repository.countFolderItems(brandId, query);
    }

    public BrandSuggestion create(FolderRepository repository, int sortMode, FolderQuery query, long brandId) throws MissingBrandContentException, MissingBrandDataException {
        Company2 brand = repository.getBrandOrThrow(brandId);
        long score = computeScore(repository, query, sortMode, brand.getId());
        if (score > 0) {
            return new BrandSuggestion(brand.getId(), brand.getName(), brand.getImage(), score, sortMode);
        }
        throw new MissingBrandContentException(brandId);
    }

}
