/*
 * Exposes one view id resource constant for other code to reference.
 */
package app.extras;

import pl.brilevio.brilevio.R;

public abstract class ViewIds
{

  public static final int SIZE_ID = R.id.coil_real_image_view_size;
}
