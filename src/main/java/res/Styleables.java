package res;

import pl.brilevio.brilevio.R;

/** Attribute sets of the app's views (declared in res/values/attrs_screens.xml). */
public final class Styleables {
    public static final int[] SearchInputView = R.styleable.SearchInputView;

    private Styleables() {
    }
}
