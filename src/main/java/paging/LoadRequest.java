package paging;

/**
 * One page to load: the screen's parameters, how many items (limit) and from which position
 * (offset). For example, new LoadRequest(params, 20, 40) asks for items 40 to 59.
 */
public class LoadRequest {
    private final Object params;
    private final int limit;
    private final int offset;

    public LoadRequest(Object params, int limit, int offset) {
        this.params = params;
        this.limit = limit;
        this.offset = offset;
    }

    public Object getParams() {
        return params;
    }

    /**
     * Same as getParams.
     */
    public Object getConfig() {
        return params;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * Same as getLimit.
     */
    public int getPageSize() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }
}
