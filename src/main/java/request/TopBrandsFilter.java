package request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The settings' top brand ids, which a feed request promotes.
 */
public class TopBrandsFilter {
    private final List<Long> brandIds;

    public TopBrandsFilter(List<Long> brandIds) {
        this.brandIds = brandIds != null ? new ArrayList<>(brandIds) : Collections.<Long>emptyList();
    }

    public List<Long> getBrandIds() {
        return brandIds;
    }

    /** The brand ids, as the context loader's source of brands. */
    public List<Long> getSource() {
        return brandIds;
    }

    public boolean isTopBrand(long brandId) {
        return brandIds.contains(brandId);
    }

    public boolean isEmpty() {
        return brandIds.isEmpty();
    }
}
