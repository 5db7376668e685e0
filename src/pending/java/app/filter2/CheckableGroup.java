package app.filter2;

import java.util.ArrayList;
import java.util.List;

/**
 * selected is a group flag, separate from any item's checked state.
 */
public class CheckableGroup implements Y1.b_2 {
    private String title;
    private boolean selected;
    private List items;

    public CheckableGroup(String title, List list) {
        this.title = title;
        this.items = list;
    }

    @Override
    public List a() {
        return this.items;
    }

    @Override
    public boolean b() {
        return this.selected;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Indices are positions in a(); e.g. checked items at 0 and 2 give [0, 2]. Subclasses that
     * override a() change what they refer to.
     */
    public List getSelectedIndices() {
        List selectedIndices = new ArrayList();
        for (int i = 0; i < a().size(); i++) {
            if (((CheckableItem) a().get(i)).isChecked()) {
                selectedIndices.add(i);
            }
        }

        return selectedIndices;
    }

    public void setSelected(boolean z) {
        this.selected = z;
    }

    public void selectItem(CheckableItem option, boolean z) {
        option.setChecked(z);
    }
}
