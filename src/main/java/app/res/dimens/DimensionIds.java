/*
 * Exposes two dimension resource ids as static constants, copied from R.dimen when the class is
 * first initialised.
 */
package app.res.dimens;

import pl.brilevio.brilevio.R;

public abstract class DimensionIds {
    public static final int dimenOne;
    public static final int dimenTwo;

    static {
        dimenOne = R.dimen.dimen_dimension_ids;
        dimenTwo = R.dimen.dimen_dimension_ids_2;
    }
}
