package messages;

/**
 * Posted when a prize's details are shown: carries the prize's expiry time.
 */
public class PrizeEvent {
    private final long expiry;

    public PrizeEvent(long expiry) {
        this.expiry = expiry;
    }

    public long getExpiry() {
        return expiry;
    }
}
