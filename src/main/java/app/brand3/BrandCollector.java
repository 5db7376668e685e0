/*
 * Builds a feed section for a folder query. Its items are the city folders followed by the folder
 * details' items, and its suggestions are brands found in those details. Every brand id goes
 * through BrandSuggestionFactory, and a brand whose data or content is missing is left out instead
 * of failing the section. collectBrands does the same for a given id list, using a query built at
 * the time of the call.
 */
package app.brand3;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import util.ListUtils;
import app.favorites.FeedData;
import content.FolderDetails;
import app.folder.data.FolderQuery;
import app.folder.data.FolderRepository;
import items.CategoryRequest;
import items.DetailedItem;
import items.FullItem;
import pl.brilevio.api.exception.MissingBrandContentException;
import pl.brilevio.api.exception.MissingBrandDataException;
import pl.brilevio.brilevio.model.data.Location;

public class BrandCollector {
    private BrandSuggestionFactory brandSuggestionFactory = new BrandSuggestionFactory();

    /**
     * Null ids are filtered here because addBrand takes a primitive long, and unboxing null would
     * throw NullPointerException.
     */
    private void addIfPresent(FolderRepository repository, List list, FolderQuery query, int sortMode, Long brandId) {
        if (brandId != null) {
            addBrand(repository, sortMode, list, query, brandId);
        }
    }

    private void addBrand(FolderRepository repository, int sortMode, List list, FolderQuery query, long brandId) {
        try {
            list.add(this.brandSuggestionFactory.create(repository, sortMode, query, brandId));
        } catch (MissingBrandDataException | MissingBrandContentException ignored) {
            // Brands without data or content are skipped
        }
    }

    public FeedData buildSection(FolderRepository repository, int sortMode, FolderQuery query) {
        ArrayList items = new ArrayList();
        items.addAll(repository.loadCityFolders(query));
        FolderDetails details = repository.loadFolderDetails(query.folderId, query.query);
        items.addAll(details.getItems());
        List suggestions = collectSections(repository, details, query, sortMode);
        // Duplicates are removed after gathering, since one brand can appear in the full, detailed
        // and category lists.
        removeDuplicates(suggestions);
        return new FeedData(items, suggestions);
    }

    public List collectBrands(FolderRepository repository, List brandIds, int sortMode, Location location) {
        ArrayList suggestions = new ArrayList();
        // One timestamp is taken for the whole call, so every id is scored against the same
        // moment.
        FolderQuery folderQuery = new FolderQuery(System.currentTimeMillis(), location, 0);
        Iterator it = brandIds.iterator();
        while (it.hasNext()) {
            // brandIds must hold no null, since each element is unboxed to long here.
            addBrand(repository, sortMode, suggestions, folderQuery, (Long) it.next());
        }
        return suggestions;
    }

    private List collectSections(FolderRepository repository, FolderDetails section, FolderQuery query, int sortMode) {
        ArrayList suggestions = new ArrayList();
        // Only the emptiness of getItems() is checked. When it is empty, no brand is looked up and
        // an empty list is returned.
        if (ListUtils.isNotEmpty(section.getItems())) {
            Iterator it = section.getFull().iterator();
            while (it.hasNext()) {
                addIfPresent(repository, suggestions, query, sortMode, ((FullItem) it.next()).getBrandId());
            }
            Iterator it2 = section.getDetailed().iterator();
            while (it2.hasNext()) {
                addIfPresent(repository, suggestions, query, sortMode, ((DetailedItem) it2.next()).getBrandId());
            }
            Iterator it3 = section.getCategories().iterator();
            while (it3.hasNext()) {
                addIfPresent(repository, suggestions, query, sortMode, ((CategoryRequest) it3.next()).getBrandId());
            }
        }
        return suggestions;
    }

    /**
     * Equality comes from the suggestions' equals and hashCode. The list is refilled in HashSet
     * iteration order, so the full, detailed, category order is not kept. The list must be
     * mutable.
     */
    private void removeDuplicates(List items) {
        HashSet hashSet = new HashSet();
        hashSet.addAll(items);
        items.clear();
        items.addAll(hashSet);
    }
}
