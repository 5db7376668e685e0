package paging;

/**
 * Gives a task the load parameters of the page it runs for, and that page's index (0 is the
 * first page).
 */
public interface LoadParamsProvider {
    Object getParams();

    Object getLoadParams();

    int getPageIndex();
}
