/*
 * Copies a SeenPage field for field into a SeenPageEntity, keeping a null expiration as null.
 */
package dravevia;

public final class SeenPageMapper {
    public final SeenPageEntity toEntity(SeenPage seenPage) {
        return new SeenPageEntity(seenPage.getNewspaperId(), seenPage.getPageIndex(), seenPage.getExpirationTimestamp());
    }
}
