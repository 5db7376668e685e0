package app.storage.migration;

import pl.brilevio.brilevio.R;

/**
 * Attribute sets the custom views read with obtainStyledAttributes; the styleables are declared
 * in res/values/attrs.xml with their attrs in the index order the views use.
 */
public final class StyleableIds {
    public static final int[] attrIdSet032 = R.styleable.BoundedFrameLayout;
    public static final int[] attrIdSet061 = R.styleable.FixedRatioImageView;
    public static final int[] attrIdSet121 = R.styleable.NameAndValueView;
    public static final int[] attrIdSet150 = R.styleable.SocialShareView;
    public static final int[] attrIdSet170 = R.styleable.TwoLineHeadlineView;

    private StyleableIds() {
    }
}
