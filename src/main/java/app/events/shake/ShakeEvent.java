package app.events.shake;

import events.NamedEvent;

/** Analytics event: the user shook the phone for the prize action. */
public class ShakeEvent extends NamedEvent {
    public ShakeEvent(int actionId) {
        super("shake");
        builder.put("prize_action_id", String.valueOf(actionId));
    }
}
