/*
 * Holds the style resource id used as the app's theme.
 */
package res;

import pl.brilevio.brilevio.R;

public abstract class ThemeIds {
    public static final int THEME = R.style.Style_theme_ids;
}
