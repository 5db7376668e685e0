/*
 * Handles picture pushes by enqueueing the raw content text to GcmRichImageIntentService.
 */
package push.dispatch;

import android.content.Context;

import pl.brilevio.gcm.GcmRichImageIntentService;
import pl.brilevio.gcm.notifications.v2.PushDataV2;
import pl.brilevio.gcm.notifications.v2.properties.PicturePushProperties;

/** Przekazuje push do GcmRichImageIntentService. */
public class PicturePushHandler {
    public void showPicture(Context context, String contentText, PushDataV2 pushData, PicturePushProperties properties) {
        // Only context and contentText are passed on, with the flag fixed to true.
        GcmRichImageIntentService.enqueue(context, contentText, true);
    }
}
