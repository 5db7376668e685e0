package parameters;

import events.FullEvent;
import params.LoadParams;
import pl.brilevio.brilevio.model.data.Location;

/**
 * Parameters of a load collected from local data around a location (favourites, prizes): the
 * refresh flag, the search text and the location.
 */
public class CollectParams extends LoadParams implements FullEvent {
    private final String query;
    private final Location location;

    public CollectParams(boolean refresh, String query, Location location) {
        super(refresh);
        this.query = query;
        this.location = location;
    }

    @Override
    public String getQuery() {
        return query;
    }

    @Override
    public Location getLocation() {
        return location;
    }
}
