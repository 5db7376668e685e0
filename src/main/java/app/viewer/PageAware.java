package app.viewer;

/** A page fragment told which page of the newspaper is current. */
public interface PageAware {
    void setPage(int page);
}
