package summary;

/**
 * A qpon was added to the favourites.
 */
public class FullSummary extends Summary {
    public FullSummary(long qponId, int type, String title, String brandName) {
        super("qpon_like", qponId, type, title, brandName);
    }
}
