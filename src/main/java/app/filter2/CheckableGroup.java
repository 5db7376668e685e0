/*
 * An expandable group of CheckableItem children for a filter list. It reports which children are
 * checked by their index, and it opens expanded when it is marked selected. getSelectedIndices
 * reads the children through getChildList, so a subclass that prepends entries shifts every index.
 */
package app.filter2;

import java.util.ArrayList;
import java.util.List;

public class CheckableGroup implements com.bignerdranch.expandablerecyclerview.model.Parent {
    private String title;
    private boolean selected;
    private List items;

    public CheckableGroup(String title, List list) {
        this.title = title;
        this.items = list;
    }

    @Override
    public List getChildList() {
        return this.items;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // The selected flag also serves as the initial expanded state.
        return this.selected;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Indices are positions in getChildList(); e.g. checked items at 0 and 2 give [0, 2]. Subclasses that
     * override getChildList() change what they refer to.
     */
    public List getSelectedIndices() {
        List selectedIndices = new ArrayList();
        for (int i = 0; i < getChildList().size(); i++) {
            if (((CheckableItem) getChildList().get(i)).isChecked()) {
                selectedIndices.add(i);
            }
        }

        return selectedIndices;
    }

    public void setSelected(boolean z) {
        this.selected = z;
    }

    public void selectItem(CheckableItem option, boolean z) {
        // Only the option's checked state changes; the method does not check that the option
        // belongs to this group.
        option.setChecked(z);
    }
}
