/*
 * Immutable row model for the seen_page table. SeenPageMapper builds it from a SeenPage, and
 * SeenPageDaoImpl builds it from cursor rows and binds it column by column for insert and delete.
 * Its fields mirror SeenPage, and equality covers all three.
 */
package dravevia;

import kotlin.jvm.internal.Intrinsics;

public final class SeenPageEntity {
    private final long newspaperId;
    private final int pageIndex;
    /**
     * Stored as SQL NULL when null; getExpiredPages returns such rows regardless of its cut-off.
     */
    private final Long expirationTimestamp;

    public SeenPageEntity(long newspaperId, int pageIndex, Long expirationDateTimestampInMillis) {
        this.newspaperId = newspaperId;
        this.pageIndex = pageIndex;
        this.expirationTimestamp = expirationDateTimestampInMillis;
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
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeenPageEntity)) {
            return false;
        }
        SeenPageEntity seenPageEntity = (SeenPageEntity) other;
        if (this.newspaperId != seenPageEntity.newspaperId) {
            return false;
        }
        if (this.pageIndex != seenPageEntity.pageIndex) {
            return false;
        }
        // Two entities with the same newspaper and page but different expirations are unequal
        // here, even though the DAO's delete treats them as the same row.
        if (!Intrinsics.areEqual(this.expirationTimestamp, seenPageEntity.expirationTimestamp)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long newspaperId = this.newspaperId;
        // For newspaperId 1, pageIndex 0 and expiration 7: (1*31+0)*31 = 961, and adding
        // Long.hashCode(7), which is 7, gives 968.
        int hashCode = ((Long.hashCode(newspaperId) * 31) + Integer.hashCode(this.pageIndex)) * 31;
        Long expiration = this.expirationTimestamp;
        return hashCode + (expiration == null ? 0 : expiration.hashCode());
    }

    @Override
    public String toString() {
        long newspaperId = this.newspaperId;
        int pageIndex = this.pageIndex;
        Long expiration = this.expirationTimestamp;
        return "SeenPageEntity(newspaperId=" + newspaperId + ", pageIndex=" + pageIndex + ", expirationDateTimestampInMillis=" + expiration + ")";
    }
}
