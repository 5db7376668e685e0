/*
 * Maps an error type number to the picture and string resources of an ErrorParams. Types 2, 4 and
 * 5 each have their own set, and any other number, including zero and negatives, falls to the
 * default set.
 */
package app.ui.alerts;

import pl.brilevio.brilevio.R;
import app.views.ErrorParams;

public abstract class ErrorMessageFactory {
    public static ErrorParams forType(int type) {
        // Every case that breaks must assign all four locals, because Java requires them to be
        // definitely assigned before the constructor call at the end.
        int drawable;
        int messageRes;
        int titleRes;
        int buttonRes;
        switch (type) {
            case 2: {
                drawable = R.drawable.img_error_message_factory_2;
                titleRes = R.string.error_message_factory_text_7;
                messageRes = R.string.error_message_factory_text_2;
                // Type 2 and the default share this button text but differ in picture, title and
                // message.
                buttonRes = R.string.error_message_factory_text_9;
                break;
            }

            case 4: {
                drawable = R.drawable.img_feed_error_view_3;
                titleRes = R.string.error_message_factory_text_6;
                messageRes = R.string.error_message_factory_text_5;
                buttonRes = R.string.error_message_factory_text_4;
                break;
            }
            // Returns at once, skipping the four-resource constructor below. It uses the same
            // drawable as type 4.
            case 5: {
                // This variant has no button
                return new ErrorParams(R.drawable.img_feed_error_view_3, R.string.error_message_factory_text_8, R.string.error_message_factory_text);
            }
            default: {
                drawable = R.drawable.img_error_message_factory;
                titleRes = R.string.error_message_factory_text_3;
                messageRes = R.string.error_message_factory_text_10;
                buttonRes = R.string.error_message_factory_text_9;
            }
        }
        return new ErrorParams(drawable, titleRes, messageRes, buttonRes);
    }
}
