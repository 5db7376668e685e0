package events;

/**
 * A brand was picked or dropped (onboarding) or its notifications switched: the brand's id (as
 * decimal text) and name go along.
 */
public abstract class BrandEvent extends NamedEvent {
    protected BrandEvent(String name, long brandId, String brandName) {
        super(name);
        builder.put("brand_id", String.valueOf(brandId));
        builder.put("brand_name", brandName);
    }
}
