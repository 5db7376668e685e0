/*
 * Holds four style resource ids as constants so other code can reach them through this class.
 */
package app.res;

import pl.brilevio.brilevio.R;

public abstract class ResIds {
    public static final int firstLabel = R.style.Style_res_ids;
    public static final int secondLabel = R.style.Style_res_ids_2;
    public static final int thirdLabel = R.style.Style_res_ids_3;
    public static final int fourthLabel = R.style.Style_res_ids_4;
}
