package parameters;

import params.SettingsParams;
import request.TopBrandsFilter;

/**
 * Parameters of a stored feed section with context rows: the section's parameters, the brands
 * the context rows show, and the number of columns that turns a context's row into a position.
 */
public class SectionStorageParams extends SettingsParams {
    private final TopBrandsFilter contextSettings;
    private final int contextCount;

    public SectionStorageParams(SectionParams sectionParams, TopBrandsFilter contextSettings, int contextCount) {
        super(sectionParams);
        this.contextSettings = contextSettings != null ? contextSettings : new TopBrandsFilter(null);
        this.contextCount = Math.max(1, contextCount);
    }

    public TopBrandsFilter getContextSettings() {
        return contextSettings;
    }

    public int getContextCount() {
        return contextCount;
    }
}
