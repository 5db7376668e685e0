/*
 * Holds one section's id, name, icon, position and a version counter. incrementVersion bumps the
 * counter in place, and the no-argument constructor plus the setters let an instance be filled
 * field by field.
 */
package app.catalog;

public class Section {

    private Long id;
    private String name;
    private String icon;
    private int position;
    private long version;

    public Section() {
    }

    public Section(Long id, String name, String icon, int position, long version) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.position = position;
        this.version = version;
    }

    public Long getId() {
        return id;
    }

    public long getVersion() {
        return version;
    }
    public String getName() {
        return name;
    }
    public String getIcon() {
        return icon;
    }
    public int getPosition() {
        return position;
    }
    /**
     * Adds one to the stored version; a fresh no-argument instance starts at 0, so its first call
     * gives 1.
     */
    public void incrementVersion() {
        version++;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
