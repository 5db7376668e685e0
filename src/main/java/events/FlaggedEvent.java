package events;

import pl.brilevio.brilevio.model.provider.async.specific.base.params.BaseFilterParams;

/**
 * A folder load as mapping.FlaggedEventMapper turns it into a storage query: the folder, its
 * filter and sort order, and whether a folder with a single element may stand for that element.
 */
public interface FlaggedEvent {

    BaseFilterParams getFilter();

    int getSortOrder();

    boolean isEnabled();
}
