/*
 * Captures the newspaper menu's share and favorite items, plus a snapshot of all items, so their
 * visibility can be toggled together. The snapshot is taken once at construction, so items added
 * to the menu later are not affected by setMenuItemsVisible.
 */
package app.viewer;

import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import pl.brilevio.brilevio.R;

public class ToolbarMenuHolder {
    private MenuItem shareItem;
    private MenuItem favoriteItem;
    private List menuItems = new ArrayList();

    ToolbarMenuHolder(Menu menu) {
        // findItem returns null for ids missing from the menu.
        this.favoriteItem = menu.findItem(R.id.favorite);
        this.shareItem = menu.findItem(R.id.share);
        collectMenuItems(menu);
    }

    private void collectMenuItems(Menu menu) {
        this.menuItems = new ArrayList();
        // Walks the menu by index and copies each item reference in order.
        for (int i = 0; i < menu.size(); i++) {
            this.menuItems.add(menu.getItem(i));
        }
    }

    MenuItem getShareItem() {
        return this.shareItem;
    }

    MenuItem getFavoriteItem() {
        return this.favoriteItem;
    }

    public void setMenuItemsVisible(boolean visible) {
        for (Object obj : this.menuItems) {
            ((MenuItem)obj).setVisible(visible);
        }
    }
}
