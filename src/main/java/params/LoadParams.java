package params;

/**
 * Parameters of one load. A refresh asks for fresh data, so a load that is not a refresh may use
 * what is cached.
 */
public class LoadParams {
    protected boolean refresh;

    public LoadParams(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public boolean isUseCache() {
        return !refresh;
    }

    /**
     * Whether the cache may be used; the value tasks pass on as their useCache flag.
     */
    public boolean getValue() {
        return isUseCache();
    }
}
