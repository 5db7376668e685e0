/*
 * Routes a received push by the runtime type of its properties. Silent properties go to
 * SilentPushHandler, picture properties go to PicturePushHandler, and anything else goes to
 * ActivityPushHandler. A new handler is created for each push and shares this router's EventBus.
 */
package push.dispatch;

import android.content.Context;

import events.EventBus;
import pl.brilevio.gcm.notifications.v2.PushDataV2;
import pl.brilevio.gcm.notifications.v2.properties.PicturePushProperties;
import pl.brilevio.gcm.notifications.v2.properties.SilentPushProperties;
import pl.brilevio.gcm.notifications.v2.properties.SimplePushProperties;

/**
 * Kieruje push’a do właściwego handlera:
 * - SILENT → SilentPushHandler (tylko EventBus)
 * - PICTURE → PicturePushHandler
 * - reszta → ActivityPushHandler
 */
public class PushRouter {
    private final EventBus eventBus;

    public PushRouter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    private boolean isPicture(PushDataV2 push) {
        return push.getProperties() instanceof PicturePushProperties;
    }

    private boolean isSilent(PushDataV2 push) {
        return push.getProperties() instanceof SilentPushProperties;
    }

    public void route(Context context, String contentText, PushDataV2 pushData) {
        // Silent is tested first, so properties that are both silent and picture types are treated
        // as silent.
        if (isSilent(pushData)) {
            new SilentPushHandler(eventBus).handle(context, contentText, pushData, (SilentPushProperties) pushData.getProperties());
        } else if (isPicture(pushData)) {
            new PicturePushHandler().showPicture(context, contentText, pushData, (PicturePushProperties) pushData.getProperties());
        } else {
            // The cast requires every other properties object to be a SimplePushProperties; any
            // other type throws ClassCastException here.
            new ActivityPushHandler(eventBus).handle(context, contentText, pushData, (SimplePushProperties) pushData.getProperties());
        }
    }
}
