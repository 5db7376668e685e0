/*
 * Exposes two view tag keys, taken from resource ids, under which ViewTagUtils stores values.
 */
package app.ui.tags;

import pl.brilevio.brilevio.R;

public abstract class ViewTagIds {
    public final static int listenerTagKey;
    public final static int flagTagKey;

    static {
        flagTagKey = R.id.tag_keep_dialog;
        listenerTagKey = R.id.tag_keep_observer;
    }
}
