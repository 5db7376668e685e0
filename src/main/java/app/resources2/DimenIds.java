/*
 * Collects three dimension resource ids, named small, medium and large.
 */
package app.resources2;

import pl.brilevio.brilevio.R;

public abstract class DimenIds
{

  public static final int DIMEN_SMALL = R.dimen.coil_size_small;

  public static final int DIMEN_MEDIUM = R.dimen.coil_size_medium;

  public static final int DIMEN_LARGE = R.dimen.coil_size_large;
}
