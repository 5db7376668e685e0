package app.feed.loading;

import java.util.List;

/**
 * Holds a feed's context rows once fetched, so later pages insert the same ones.
 */
public interface ContextCache {

    List getCached();

    void setCached(List contexts);
}
