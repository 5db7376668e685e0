/*
 * Section parameters of a feed screen, passed unchanged to SectionParams; FeedRequest casts its
 * section parameters back to this type.
 */
package request;

import parameters.SectionParams;
import pl.brilevio.brilevio.model.provider.async.specific.base.params.BaseFilterParams;

/**
 * Parameters of a feed screen's section ("main_feed", "newspapers_feed").
 */
public class FeedParams extends SectionParams {

    public FeedParams(String label, boolean refresh, long folderId, int sortOrder, BaseFilterParams filter) {
        super(label, refresh, folderId, sortOrder, filter);
    }
}
