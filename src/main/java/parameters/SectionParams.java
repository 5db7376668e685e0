package parameters;

import events.FlaggedEvent;
import params.LoadParams;
import pl.brilevio.brilevio.model.provider.async.specific.base.params.BaseFilterParams;

/**
 * Parameters of one feed section load: the section's label (e.g. "main_feed"), the folder it
 * shows, the sort order and the filter (location, query, categories).
 */
public class SectionParams extends LoadParams implements FlaggedEvent {
    private final String label;
    private final long folderId;
    private final int sortOrder;
    private final BaseFilterParams filter;
    private boolean paginated = true;
    private boolean cacheEnabled = true;
    private boolean enabled = true;

    public SectionParams(String label, boolean refresh, long folderId, int sortOrder, BaseFilterParams filter) {
        super(refresh);
        this.label = label;
        this.folderId = folderId;
        this.sortOrder = sortOrder;
        this.filter = filter != null ? filter : new BaseFilterParams.Builder().build();
    }

    public String getLabel() {
        return label;
    }

    public long getFolderId() {
        return folderId;
    }

    @Override
    public int getSortOrder() {
        return sortOrder;
    }

    @Override
    public BaseFilterParams getFilter() {
        return filter;
    }

    /** The first selected category, or -1 when none is selected. */
    public long getCategoryId() {
        Long id = filter.getFirstCategoryId();
        return id != null ? id : -1L;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isPaginated() {
        return paginated;
    }

    public void setPaginated(boolean paginated) {
        this.paginated = paginated;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    /** Cached data is used only when caching is on and the load is not a refresh. */
    @Override
    public boolean isUseCache() {
        return cacheEnabled && super.isUseCache();
    }
}
