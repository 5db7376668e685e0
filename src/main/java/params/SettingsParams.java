package params;

import parameters.SectionParams;

/**
 * Parameters of a feed built from the settings' section: the section's own parameters, which
 * the presenter adjusts (paging) before each load.
 */
public class SettingsParams extends LoadParams {
    private final SectionParams sectionParams;

    public SettingsParams(SectionParams sectionParams) {
        super(sectionParams.isRefresh());
        this.sectionParams = sectionParams;
    }

    public SectionParams getSectionParams() {
        return sectionParams;
    }

    @Override
    public boolean isRefresh() {
        return sectionParams.isRefresh();
    }

    @Override
    public boolean isUseCache() {
        return sectionParams.isUseCache();
    }
}
