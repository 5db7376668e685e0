package showall;

import java.util.List;

/**
 * A list with a trailing "show all" card: told when that card is clicked and when the items change.
 */
public interface ShowAllListener {
    void onShowAll();

    void onItemsChanged(List items);
}
