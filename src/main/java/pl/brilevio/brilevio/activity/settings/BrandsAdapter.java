/*
 * Backs a RecyclerView whose items mix Brand rows and SectionHeader rows, and hands each class to
 * its own delegate. Section edges come from the neighbouring item: a row ends a section when the
 * next item is a header or the list ends, and it starts one when the previous item is a header.
 * Searching goes through BrandsFilter. It keeps the brands whose normalized params contain every
 * query term, rebuilds the headers with BrandSorter and replaces the adapter's items with the
 * result.
 */
package pl.brilevio.brilevio.activity.settings;

import adapter.ItemAdapter;
import filters.SearchFilter;

import app.brand.BrandSelectListener;
import app.brands2.BrandAdapter;
import app.brands2.BrandSorter;
import app.brands2.SectionHeader;

import sections.BrandRepository;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

import pl.brilevio.api.data.data.Brand;

public class BrandsAdapter extends ItemAdapter implements Filterable, BrandRepository {

    /**
     * The list given at construction. The section checks read this reference, and the filter's
     * getItems returns it.
     */
    private List<Object> brands;
    private BrandsFilter brandFilter = new BrandsFilter();
    private Context context;

    public BrandsAdapter(Context context, List<Object> brands, BrandSelectListener listener) {
        super(brands);
        new ArrayList<>();

        this.context = context;
        this.brands = brands;

        // Brand rows go to BrandAdapter, which reports selections to the listener. SectionHeader
        // rows go to TextItemDelegate.
        getDelegates().register(Brand.class, new BrandAdapter(this, listener));
        getDelegates().register(SectionHeader.class, new TextItemDelegate());
    }

    @Override
    public boolean isLastInSection(int position) {
        int nextPosition = position + 1;

        // Example: with 10 items, position 9 has next position 10, which equals the size, so it
        // closes the last section. A position past the end falls through to false.
        if (nextPosition == brands.size()) {
            return true;
        } else if (nextPosition < brands.size()) {
            Object nextItem = brands.get(nextPosition);
            return nextItem instanceof SectionHeader;
        }

        return false;
    }

    @Override
    public boolean isFirstInSection(int position) {
        // Position 0 never counts as first, even when a brand sits there. Any other position is
        // first only when the item before it is a header.
        if (position > 0) {
            int previousPosition = position - 1;
            Object previousItem = brands.get(previousPosition);
            return previousItem instanceof SectionHeader;
        }

        return false;
    }

    @Override
    public Filter getFilter() {
        return brandFilter;
    }

    private class BrandsFilter extends SearchFilter {

        @Override
        public Filter.FilterResults filterItems(String[] params, List sectionedContent) {
            Filter.FilterResults results = new Filter.FilterResults();
            List<Brand> filteredBrands = new ArrayList<>(sectionedContent.size());
            // Headers are dropped while matching and are rebuilt from the surviving brands by
            // BrandSorter below.
            collectMatches(params, sectionedContent, filteredBrands);

            BrandSorter sorter = new BrandSorter();
            List<Object> sortedBrands = sorter.buildSectionedList(context, filteredBrands);

            results.values = sortedBrands;
            results.count = sortedBrands.size();
            return results;
        }

        private void collectMatches(String[] params, List<Object> sectionedContent, List<Brand> filteredBrands) {
            for (Object object : sectionedContent) {
                // Only Brand items are tested. SectionHeader entries are skipped.
                if (object instanceof Brand) {
                    Brand brand = (Brand) object;
                    BrandsSettingsActivity.BrandItem item = new BrandsSettingsActivity.BrandItem(brand);

                    if (matchesAll(item, params)) {
                        filteredBrands.add(brand);
                    }
                }
            }
        }

        private boolean matchesAll(BrandsSettingsActivity.BrandItem item, String[] params) {
            int matchCount = 0;

            for (String param : params) {
                if (item.getNormalizedParams().contains(param)) {
                    matchCount++;
                }
            }

            // Every term must match. An empty params array gives 0 >= 0, so every brand passes.
            // For ["a","b"] with only "a" found, 1 < 2 and the brand is dropped.
            return matchCount >= params.length;
        }

        @Override
        protected void publishItems(List filteredItems) {
            // Replaces the adapter's items with the new sectioned list, then redraws every row.
            BrandsAdapter.this.setItems(filteredItems, true);
            BrandsAdapter.this.notifyDataSetChanged();
        }

        @Override
        public List getItems() {
            return brands;
        }
    }
}
