/*
 * Exposes one attribute resource id constant for other code to reference.
 */
package app.resources2;

import pl.brilevio.brilevio.R;

public abstract class AttrIds
{

  public static final int ATTR_ID = R.attr.coil_image_loader;
}
