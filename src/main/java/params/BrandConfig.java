package params;

import events.SimpleEvent;
import pl.brilevio.brilevio.model.data.Location;

/**
 * What app.loader.BrandTask loads for one brand: the brand, the location its offers are listed
 * around, and the content type (2 newspapers only, 1 coupons only, other values both).
 */
public class BrandConfig implements SimpleEvent {
    private final long brandId;
    private final Location location;
    private final int contentType;

    public BrandConfig(long brandId, Location location, int contentType) {
        this.brandId = brandId;
        this.location = location;
        this.contentType = contentType;
    }

    public long getBrandId() {
        return brandId;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    public int getContentType() {
        return contentType;
    }
}
