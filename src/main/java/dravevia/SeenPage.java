/*
 * Immutable value for one seen page of a newspaper: the newspaper id, the page's index and an
 * optional expiration timestamp. SeenPageMapper copies these three fields into a SeenPageEntity
 * for storage. Equality and hashing cover all three fields, so two pages that differ only in
 * expiration are distinct values.
 */
package dravevia;

import kotlin.jvm.internal.Intrinsics;

public final class SeenPage {
    private final long newspaperId;
    private final int pageIndex;
    /**
     * May be null, meaning the page has no expiration; equals, hashCode and toString all handle
     * null explicitly.
     */
    private final Long expirationTimestamp;

    public SeenPage(long newspaperId, int pageIndex, Long expirationTimestamp) {
        this.newspaperId = newspaperId;
        this.pageIndex = pageIndex;
        this.expirationTimestamp = expirationTimestamp;
    }

    public final Long getExpirationTimestamp() {
        return this.expirationTimestamp;
    }

    public final long getNewspaperId() {
        return this.newspaperId;
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeenPage)) {
            return false;
        }
        SeenPage seenPage = (SeenPage) obj;
        if (this.newspaperId != seenPage.newspaperId) {
            return false;
        }
        if (this.pageIndex != seenPage.pageIndex) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to Long.equals, so
        // two pages that both lack an expiration still compare equal.
        if (!Intrinsics.areEqual(this.expirationTimestamp, seenPage.expirationTimestamp)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long newspaperId = this.newspaperId;
        // Uses the usual 31-multiplier combination. For newspaperId 5, pageIndex 2 and no
        // expiration, Long.hashCode(5) is 5, so (5*31+2)*31 = 4867, and adding 0 for the null
        // expiration gives 4867.
        int hashCode = ((Long.hashCode(newspaperId) * 31) + Integer.hashCode(this.pageIndex)) * 31;
        Long expiration = this.expirationTimestamp;
        return hashCode + (expiration == null ? 0 : expiration.hashCode());
    }

    @Override
    public String toString() {
        long newspaperId = this.newspaperId;
        int pageIndex = this.pageIndex;
        Long expiration = this.expirationTimestamp;
        // The third label is expirationDateTimestampInMillis, not the field name; a null
        // expiration prints as the text null.
        return "SeenPage(newspaperId=" + newspaperId + ", pageIndex=" + pageIndex + ", expirationDateTimestampInMillis=" + expiration + ")";
    }
}
