/*
 * Builds the four filter options in display order from string resources, pairing each label with
 * an int from 0 to 3.
 */
package filter;

import pl.brilevio.brilevio.R;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FilterItemsProvider {
    public List<FilterItem> createItems(Context context) {
        ArrayList<FilterItem> arrayList = new ArrayList<FilterItem>();
        // List order sets the adapter positions. This first entry becomes row 0, which
        // FilterAdapter selects by default when it is given this list.
        arrayList.add(new FilterItem(context.getString(R.string.filter_items_provider_text_2), 0));
        arrayList.add(new FilterItem(context.getString(R.string.filter_items_provider_text), 1));
        arrayList.add(new FilterItem(context.getString(R.string.filter_items_provider_text_4), 2));
        arrayList.add(new FilterItem(context.getString(R.string.filter_items_provider_text_3), 3));
        return arrayList;
    }
}
