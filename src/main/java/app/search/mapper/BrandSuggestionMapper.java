package app.search.mapper;

import java.util.ArrayList;
import java.util.List;

import items.ShowAllItem;

/**
 * Turns a list of brand suggestions into the rows of a BrandSuggestionAdapter, as
 * app.brand2.BrandSuggestionsView does: at most the first five, and when five are shown a "show
 * all" entry after them. The given list is not changed.
 */
public class BrandSuggestionMapper {
    private static final int LIMIT = 5;

    public List map(List suggestions) {
        List rows = new ArrayList();
        if (suggestions == null) {
            return rows;
        }
        for (int i = 0; i < suggestions.size() && i < LIMIT; i++) {
            rows.add(suggestions.get(i));
        }
        if (rows.size() == LIMIT) {
            rows.add(new ShowAllItem());
        }
        return rows;
    }
}
