/*
 * Turns a flat brand list into a list of headers and brands for display. Brands are split by their
 * notify flag, each group is ordered with BrandNameComparator, and each group that is not empty is
 * put after a SectionHeader with a localized title.
 */
package app.brands2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.ListUtils;
import brand.sort.BrandNameComparator;
import pl.brilevio.api.data.data.Brand;
import pl.brilevio.brilevio.R;

public class BrandSorter {

    /**
     * Keeps the source order within each group and puts every brand into exactly one of the two
     * lists.
     */
    private void partitionByNotify(List<Brand> source, List<Brand> notify, List<Brand> available) {
        for (Brand brand : source) {
            if (brand.isNotify()) {
                notify.add(brand);
            } else {
                available.add(brand);
            }
        }
    }

    public List<Object> buildSectionedList(Context context, List<Brand> input) {
        List<Object> output = new ArrayList<>();
        List<Brand> notify = new ArrayList<>();
        List<Brand> available = new ArrayList<>();

        partitionByNotify(input, notify, available);

        Collections.sort(notify, new BrandNameComparator());
        Collections.sort(available, new BrandNameComparator());

        // An empty group gets no header, so input with only notify brands yields one header, and
        // empty input yields an empty list.
        if (ListUtils.isNotEmpty(notify)) {
            output.add(new SectionHeader(context.getString(R.string.brand_section_selected)));
            output.addAll(notify);
        }

        if (ListUtils.isNotEmpty(available)) {
            output.add(new SectionHeader(context.getString(R.string.brand_section_available)));
            output.addAll(available);
        }

        return output;
    }
}
