/*
 * Holds a ribbon label (text, fill color, border color) and refreshes it from an api40 Ribbon
 * through updateFrom, which reports whether anything changed.
 */
package app.catalog;

import android.graphics.Color;

import app.history.ChangeComparator;
import pl.brilevio.api.data.api40.Ribbon;

public class Ribbon2 {

    private Long id;
    private String text;
    private Integer color;
    private Integer borderColor;

    public Ribbon2(Long id, String text, Integer color, Integer borderColor) {
        this.id = id;
        this.text = text;
        this.color = color;
        this.borderColor = borderColor;
    }

    public Integer getBorderColor() {
        return borderColor;
    }

    public Integer getColor() {
        return color;
    }

    public Long getId() {
        return id;
    }

    public String getText() {
        return text;
    }
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Colors arrive as strings and Color.parseColor turns them into packed ARGB ints; it throws
     * IllegalArgumentException on text it cannot parse. Because id and text are merged first, such
     * a failure leaves those two updated while both colors keep their old values. All four merges
     * share one flag, so the result is true if any of them flagged a change.
     */
    public boolean updateFrom(Ribbon ribbon) {
        ChangeComparator.ChangeFlag changeFlag = new ChangeComparator.ChangeFlag(false);
        this.id = ChangeComparator.mergeLongValue(this.id, ribbon.id, changeFlag);
        this.text = ChangeComparator.mergeString(this.text, ribbon.text, changeFlag);
        this.color = ChangeComparator.mergeInt(this.color, Color.parseColor(ribbon.color), changeFlag);
        this.borderColor = ChangeComparator.mergeInt(this.borderColor, Color.parseColor(ribbon.border), changeFlag);
        return changeFlag.changed;
    }

    // Setters for the DAO's readEntity(Cursor, entity, offset), which refresh() uses.
    public void setText(String text) { this.text = text; }
    public void setColor(Integer color) { this.color = color; }
    public void setBorderColor(Integer borderColor) { this.borderColor = borderColor; }
}
