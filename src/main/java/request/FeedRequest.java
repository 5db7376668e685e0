package request;

import parameters.SectionStorageParams;

/**
 * One load of a feed screen: its section parameters, the top brands its context rows show, and
 * the column count of the feed's grid.
 */
public class FeedRequest extends SectionStorageParams {

    public FeedRequest(FeedParams params, TopBrandsFilter topBrands, int columns) {
        super(params, topBrands, columns);
    }

    @Override
    public FeedParams getSectionParams() {
        return (FeedParams) super.getSectionParams();
    }
}
