package events;

import pl.brilevio.brilevio.model.data.Location;

/**
 * A load that mapping.SimpleEventMapper turns into a storage query around a location.
 */
public interface SimpleEvent {

    Location getLocation();
}
