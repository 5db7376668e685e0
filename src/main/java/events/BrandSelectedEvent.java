package events;

/** A brand was ticked in the brand onboarding grid. */
public class BrandSelectedEvent extends BrandEvent {
    public BrandSelectedEvent(long brandId, String brandName) {
        super("brand_selected", brandId, brandName);
    }
}
