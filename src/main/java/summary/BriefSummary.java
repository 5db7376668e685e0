package summary;

/**
 * A qpon was removed from the favourites.
 */
public class BriefSummary extends Summary {
    public BriefSummary(long qponId, int type, String title, String brandName) {
        super("qpon_unlike", qponId, type, title, brandName);
    }
}
