package pl.brilevio.api.data.shake;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Flags related to codes, shakes and rewards.
 */
public class ShakeFlags
{
    /* ********SHAKE_TYPE****** */

    /**
     * Normal shake type.
     */
    public static final int SHAKE_TYPE_NORMAL = 0;

    /**
     * Beacon shake type.
     */
    public static final int SHAKE_TYPE_BEACON = 1;

    /**
     * Flag describes shake type.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /* ********SHAKE_WIN_TYPE****** */

    /**
     * If reward is prize and prize details should be displayed.
     */
    public static final int SHAKE_WIN_TYPE_PRIZE = 0;

    /**
     * If reward is just a number of coins.
     */
    public static final int SHAKE_WIN_TYPE_COINS = 1;

    /**
     * Flag describes shake reward type.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShakeWinType {
    }

}
