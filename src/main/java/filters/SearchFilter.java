package filters;

import android.widget.Filter;

import java.util.List;

import text.StringNormalizer;

/**
 * Filters a list by a typed query: the query is split into normalized words (lower case, no
 * diacritics, see StringNormalizer), and filterItems decides which of getItems() match them. The
 * result is handed to publishItems on the thread that called filter().
 */
public abstract class SearchFilter extends Filter {

    /** The full list each query filters. */
    public abstract List getItems();

    public abstract FilterResults filterItems(String[] params, List content);

    protected abstract void publishItems(List filteredItems);

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String query = constraint == null ? "" : constraint.toString();
        String[] params = StringNormalizer.splitWords(query, 1).toArray(new String[0]);
        return filterItems(params, getItems());
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        if (results != null && results.values instanceof List) {
            publishItems((List) results.values);
        }
    }
}
