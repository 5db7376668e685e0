package paging;

/**
 * One page of a paged load: the screen's parameters and the page index, counted from 0.
 */
public class PageRequest implements LoadParamsProvider {
    private final Object params;
    private final int page;

    public PageRequest(Object params, int page) {
        this.params = params;
        this.page = page;
    }

    @Override
    public Object getParams() {
        return params;
    }

    @Override
    public Object getLoadParams() {
        return params;
    }

    public int getPage() {
        return page;
    }

    @Override
    public int getPageIndex() {
        return page;
    }
}
