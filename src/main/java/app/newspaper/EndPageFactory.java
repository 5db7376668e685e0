/*
 * Builds the closing page, taking a label from the item's first page entry when the item exists
 * and has labels; otherwise it builds an empty end page.
 */
package app.newspaper;

import util.ListUtils;
import items.DetailedItem;
import app.catalog.OrderedLabel;
import pl.brilevio.brilevio.activity.newspaper.model.EndPage;

public class EndPageFactory {
    public EndPage toEndPage(DetailedItem item) {
        return item != null && ListUtils.isNotEmpty(item.getLabels()) ? new EndPage(((OrderedLabel)item.getPages().get(0)).getLabel()) : new EndPage();
    }
}
