/*
 * A mutable location entry that pairs label text with a selection flag. Until the setters are
 * called, the label is null and selected is false.
 */
package pl.brilevio.brilevio.activity.location.models;

public final class SelectableLabel implements LocationItem {
    private String label;
    private boolean selected;

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
