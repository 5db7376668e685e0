package events;

import pl.brilevio.brilevio.model.data.Location;

/**
 * A load that mapping.FullEventMapper turns into a storage query: where (location) and what
 * (search text, may be empty).
 */
public interface FullEvent {

    Location getLocation();

    String getQuery();
}
