/*
 * Fetches context entries for a qpons or leaflets feed and splices a view object for each one into
 * a list of feed items. getContexts serves a non-empty cached list, or else fetches a fresh one
 * and caches it. insertContexts maps each entry's row to a list index using the column count and
 * the caller's offset. Entries of an unknown type, at an index outside the list, or failing with
 * MissingDataException are skipped.
 */
package app.brand3;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.ListUtils;
import logging.ErrorLogger;
import app.feed.general.GeneralContextView;
import sections.Countable;
import app.feed.loading.ContextCache;
import app.feed.section.SectionKey;
import logging.AppLogger;
import network.ApiClientProvider;
import app.suggestions.SuggestionList;
import pl.brilevio.api.data.context.ContextItem;
import pl.brilevio.api.data.context.types.BaseContextItem;
import pl.brilevio.api.data.context.types.FavoritesBrandsContext;
import pl.brilevio.api.data.context.types.GeneralContext;
import pl.brilevio.api.data.context.types.TopBrandsContext;
import pl.brilevio.api.data.context.types.TopLeafletsContext;
import pl.brilevio.api.data.context.types.TopQponsContext;
import pl.brilevio.api.data.context.types.UnpackedFolderContext;
import pl.brilevio.api.exception.MissingDataException;
import pl.brilevio.api.services.ContextService;
import presenters.BrandItem;
import presenters.LeafletItem;
import presenters.OfferItem;
import retrofit2.Response;

public class ContextFeedLoader {
    private int columns;
    private List favoriteBrands = new ArrayList();

    public ContextFeedLoader(List favoriteBrands, int columns) {
        this.favoriteBrands = favoriteBrands;
        this.columns = columns;
    }

    /**
     * Returns null on an unknown feed type, an unsuccessful response or an IOException, and
     * getContexts caches that null as it is.
     */
    private List fetchFeedContexts(long id, long feedType) {
        try {
            Response response = requestFeed(id, feedType);
            if (response != null && response.isSuccessful()) {
                return (List) response.body();
            }
            return null;
        } catch (IOException e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    // Every counted item before the limit moves the limit one further
    private int countInsertedItems(List items, int limit) {
        // For items [A, C, B] with only C Countable and limit 2, index 1 counts C and raises the
        // limit to 3, and index 2 adds nothing. So 1 is returned and the context goes one index
        // later.
        int count = 0;
        for (int index = 0; index < items.size() && index < limit; index++) {
            if (items.get(index) instanceof Countable) {
                count++;
                limit++;
            }
        }
        return count;
    }

    /**
     * A type not listed here yields null, which insertContexts skips.
     */
    private Object createContextView(BaseContextItem contextItem) {
        if (contextItem instanceof FavoritesBrandsContext) {
            return new SuggestionList(this.favoriteBrands);
        }
        if (contextItem instanceof UnpackedFolderContext) {
            return new SectionKey(((UnpackedFolderContext) contextItem).getFolderId());
        }
        if (contextItem instanceof GeneralContext) {
            return new GeneralContextView((GeneralContext) contextItem);
        }
        if (contextItem instanceof TopBrandsContext) {
            return new BrandItem();
        }
        if (contextItem instanceof TopQponsContext) {
            return new OfferItem();
        }
        return contextItem instanceof TopLeafletsContext ? new LeafletItem() : null;
    }

    /**
     * An index equal to the size is accepted, as List.add appends there.
     */
    private boolean isOutOfBounds(int position, List list) {
        return position < 0 || position > list.size();
    }

    private boolean isPositive(int value) {
        return value > 0;
    }

    // Feed type -1 selects the qpons feed, -2 the leaflets feed
    private Response requestFeed(long id, long feedType) throws IOException {
        ContextService contextService = ApiClientProvider.getInstance().getApiCallFactory().getService();
        if (feedType == -1) {
            return contextService.getQponsFeedContexts(id).execute();
        }
        if (feedType == -2) {
            return contextService.getLeafletsFeedContexts(id).execute();
        }
        // Any other feed type makes no request.
        return null;
    }

    public List getContexts(long id, long feedType, ContextCache contextCache) {
        List cached = contextCache.getCached();
        // A non-empty cache is returned without any network call.
        if (ListUtils.isNotEmpty(cached)) {
            return cached;
        }
        List contexts = fetchFeedContexts(id, feedType);
        contextCache.setCached(contexts);
        return contexts;
    }

    public void insertContexts(List items, List contexts, int offset) {
        // contexts must not be null, though getContexts can return null. Entries are handled in
        // list order, and each insertion shifts the indices that later entries see.
        Iterator it = contexts.iterator();
        while (it.hasNext()) {
            ContextItem contextItem = (ContextItem) it.next();
            // The context row is converted to a list position using the column count
            int afterRow = contextItem.getAfterRow() * this.columns - offset;
            // With columns 3, afterRow 2 and offset 4 the base index is 2. One Countable item
            // among the first indices makes it 3.
            int position = afterRow + countInsertedItems(items, afterRow);
            // Index 0 is taken only when offset is zero or less. With a positive offset, a context
            // at the head of the list is dropped, and so are negative indices from rows before the
            // offset.
            if (!isOutOfBounds(position, items) && (position != 0 || !isPositive(offset))) {
                try {
                    Object contextView = createContextView(contextItem.getProperties());
                    if (contextView != null) {
                        items.add(position, contextView);
                    }
                } catch (MissingDataException e) {
                    AppLogger.log(e);
                }
            }
        }
    }
}
