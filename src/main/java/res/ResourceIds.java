/*
 * Holds one style resource id, assigned once when the class initialises.
 */
package res;

import pl.brilevio.brilevio.R;

public abstract class ResourceIds {

    public static final int resourceId;

    static {
        resourceId = R.style.Style_resource_ids;
    }
}
