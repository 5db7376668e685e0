package brands;

import java.util.List;

import app.search.mapper.BrandSuggestionMapper;

/**
 * Picks the rows of the brand row under the favourites list from the favourites' brands: the same
 * rows BrandSuggestionMapper makes (the first five brands, then "show all" when there are five).
 */
public class BrandSelector {
    public List select(List brands) {
        return new BrandSuggestionMapper().map(brands);
    }
}
