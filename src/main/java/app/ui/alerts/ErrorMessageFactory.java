package app.ui.alerts;

import app.views.ErrorParams;

public abstract class ErrorMessageFactory {
    /**
     * Any type other than 2, 4 and 5, including zero and negatives, gets the default set. Type 2
     * and the default share one button resource.
     */
    public static ErrorParams forType(int type) {
        int drawable;
        int messageRes;
        int titleRes;
        int buttonRes;
        switch (type) {
            case 2: {
                drawable = 2131231095;
                titleRes = 2131886703;
                messageRes = 2131886177;
                buttonRes = 2131886849;
                break;
            }

            case 4: {
                drawable = 2131231272;
                titleRes = 2131886618;
                messageRes = 2131886616;
                buttonRes = 2131886448;
                break;
            }
            case 5: {
                // This variant has no button
                return new ErrorParams(2131231272, 2131886821, 2131886121);
            }
            default: {
                drawable = 2131231094;
                titleRes = 2131886295;
                messageRes = 2131886873;
                buttonRes = 2131886849;
            }
        }
        return new ErrorParams(drawable, titleRes, messageRes, buttonRes);
    }
}
