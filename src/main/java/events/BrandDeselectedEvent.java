package events;

/** A brand was unticked in the brand onboarding grid. */
public class BrandDeselectedEvent extends BrandEvent {
    public BrandDeselectedEvent(long brandId, String brandName) {
        super("brand_deselected", brandId, brandName);
    }
}
