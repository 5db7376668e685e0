/*
 * Holds a tag's id, name, count and updatedAt value, set by the constructor or by the setters,
 * with no change tracking.
 */
package app.catalog;

public class Tag {

    /**
     * Boxed, so a tag can exist before it has an id (null).
     */
    private Long id;
    private String name;
    private int count;
    private long updatedAt;

    public Tag(Long id, String name, int count, long updatedAt) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.updatedAt = updatedAt;
    }

    public Long getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getName() {
        return name;
    }

    public void setId(Long id) {
        this.id = id;
    }

    // Setters for the DAO's readEntity(Cursor, entity, offset), which refresh() uses.
    public void setName(String name) { this.name = name; }
    public void setCount(int count) { this.count = count; }
    public void setUpdatedAt(long updatedAt) { this.updatedAt = updatedAt; }
}
