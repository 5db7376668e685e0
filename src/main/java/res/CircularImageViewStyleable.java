package res;

import pl.brilevio.brilevio.R;

/**
 * Attributes read by CircularImageViewWithCenterInside: border flag, border color, border width,
 * shadow flag, shadow color, shadow radius, in that index order.
 */
public abstract class CircularImageViewStyleable {
    public static final int[] attrs = R.styleable.CircularImageViewWithCenterInside;
}
