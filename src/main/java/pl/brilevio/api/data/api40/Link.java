/*
 * Describes one entry in a parentFolders list: an id plus rank, unpack mode, optional dates and a
 * ribbon value.
 */
package pl.brilevio.api.data.api40;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Link {
    /**
     * Values stored in unpack.
     */
    public static final int TYPE_DO_NOT_UNPACK = 0;
    public static final int TYPE_UNPACK = 1;
    public static final int TYPE_CAN_UNPACK = 2;
    public static final int TYPE_CAN_UNPACK_EXCLUDE_SEARCH = 3;
    public long id;
    public String sortName;
    public Long startDate;
    public Long endDate;
    public Long publishDate;
    public int unpack;
    public int rank;
    public Long ribbon;

    /**
     * Used by the JSON mapper; unlike the other constructors it defaults unpack to TYPE_CAN_UNPACK
     * rather than 0.
     */
    public Link() {
        unpack = TYPE_CAN_UNPACK;
        rank = 0;
    }

    /**
     * Chains to the four-argument constructor with rank 0, unpack 0 (TYPE_DO_NOT_UNPACK) and no
     * ribbon.
     */
    public Link(long id) {
        this(id, 0, 0, null);
    }

    public Link(long id, int rank) {
        this(id, rank, 0, null);
    }

    public Link(long id, int rank, int unpack) {
        this(id, rank, unpack, null);
    }

    public Link(long id, int rank, int unpack, Long ribbon) {
        this.id = id;
        this.unpack = unpack;
        this.rank = rank;
        this.ribbon = ribbon;
    }
}
