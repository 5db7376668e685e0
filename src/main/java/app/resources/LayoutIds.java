/*
 * Holds two layout resource ids, one for an item and one for a list.
 */
package app.resources;

import pl.brilevio.brilevio.R;

public abstract class LayoutIds {
    public static final int itemLayout = R.layout.layout_layout_ids;
    public static final int listLayout = R.layout.layout_layout_ids_2;
}
