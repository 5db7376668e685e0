/*
 * Orders Brand objects alphabetically by name, ignoring case; compare casts both arguments to
 * Brand and passes them to compareBrands.
 */
package brand.sort;

import java.util.Comparator;

import pl.brilevio.api.data.data.Brand;

public class BrandNameComparator implements Comparator {

    public int compareBrands(Brand lhs, Brand rhs) {
        return lhs.getName().compareToIgnoreCase(rhs.getName());
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareBrands((Brand) lhs, (Brand) rhs);
    }

}
