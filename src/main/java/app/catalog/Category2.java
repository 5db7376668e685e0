/*
 * Holds one catalog category (id, rank, name, icon, display path) and refreshes it in place from
 * an api40 Category through updateFrom, which reports whether anything changed. The no-argument
 * constructor and the setters let an instance be filled one field at a time; the full constructor
 * builds one directly.
 */
package app.catalog;

import app.history.ChangeComparator;
import app.sync.CategorySyncHandler;
import pl.brilevio.api.data.api40.Category;

public class Category2 {

    private long id;
    private int rank;
    private String name;
    private String icon;
    private String displayPath;

    public Category2() {

    }

    public Category2(long id, int rank, String name, String icon, String displayPath) {
        this.id = id;
        this.rank = rank;
        this.name = name;
        this.icon = icon;
        this.displayPath = displayPath;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public String getDisplayPath() {
        return displayPath;
    }

    public String getName() {
        return name;
    }

    public int getRank() {
        return rank;
    }

    /**
     * Every merge call shares one ChangeFlag that starts at false, so the result is true when any
     * of the four merges flagged a change. displayPath is fed from
     * CategorySyncHandler.getImageUrl(category) rather than from a field of category, so a change
     * in that derived URL also counts.
     */
    public boolean updateFrom(Category category) {
        ChangeComparator.ChangeFlag changeFlag = new ChangeComparator.ChangeFlag(false);
        String imageUrl = CategorySyncHandler.getImageUrl(category);
        this.displayPath = ChangeComparator.mergeString(this.displayPath, imageUrl, changeFlag);
        this.name = ChangeComparator.mergeString(this.name, category.name, changeFlag);
        this.icon = ChangeComparator.mergeString(this.icon, category.icon, changeFlag);
        this.rank = ChangeComparator.mergeInt(this.rank, category.rank, changeFlag);
        return changeFlag.changed;
    }

    public void setId(long id) {
        this.id = id;
    }

    // Setters for the DAO's readEntity(Cursor, entity, offset), which refresh() uses.
    public void setRank(int rank) { this.rank = rank; }
    public void setName(String name) { this.name = name; }
    public void setIcon(String icon) { this.icon = icon; }
    public void setDisplayPath(String displayPath) { this.displayPath = displayPath; }
}
