/*
 * A filter group whose first child is an "all" entry kept opposite to the real options: checking
 * any option clears "all", and leaving no option checked turns "all" back on. The real items are
 * held both in the parent's list and in options, after "all".
 */
package app.filter2;

import java.util.ArrayList;
import java.util.List;

public class SelectAllGroup extends CheckableGroup {

    private SelectAllItem allItem;
    private List options;

    public SelectAllGroup(String title, String allTitle, List items, boolean active) {
        super(title, items);

        this.allItem = new SelectAllItem(allTitle, active);

        this.options = new ArrayList<>();
        this.options.add(allItem);
        this.options.addAll(items);
    }

    /**
     * getSelectedIndices goes through getChildList(), so index 0 means "all" and real items start at 1.
     */
    @Override
    public List getChildList() {
        return this.options;
    }

    @Override
    public void selectItem(CheckableItem option, boolean active) {
        // E.g. with options [all, A, B] and only A checked, unchecking A leaves no option checked,
        // so selectAll checks "all".
        super.selectItem(option, active);
        // equals is not overridden in the classes shown, so this tests identity with the group's
        // own all item.
        if (active && !this.allItem.equals(option)) {
            this.allItem.setChecked(false);
        } else {
            updateAllState();
        }
    }

    public boolean isAllSelected() {
        return this.allItem.isChecked();
    }

    public boolean hasSelectedOption() {
        // Starts at 1 to skip "all".
        for (int i = 1; i < options.size(); i++) {
            if (((CheckableItem) options.get(i)).isChecked()) {
                return true;
            }
        }
        return false;
    }

    public void updateAllState() {
        if (!hasSelectedOption()) {
            selectAll();
        }
    }

    public void selectAll() {
        this.allItem.setChecked(true);
        // Unchecks every real option while "all" stays checked.
        for (int i = 1; i < options.size(); i++) {
            ((CheckableItem) options.get(i)).setChecked(false);
        }
    }
}
