package app.push2.handlers;

import android.content.Context;

import java.util.Map;

import app.push2.EventFilter;

/**
 * A topic handler run under the shared PushGuard: whether it matches and what it does are both
 * guarded, so its errors are logged instead of thrown into the FCM service.
 */
public class GuardedPushHandler implements EventFilter {

    private final PushGuard guard;
    private final EventFilter handler;

    public GuardedPushHandler(PushGuard guard, EventFilter handler) {
        this.guard = guard;
        this.handler = handler;
    }

    @Override
    public boolean matches(String name, Map map) {
        return guard.check(() -> handler.matches(name, map));
    }

    @Override
    public void handle(Context context, String name, Map map) {
        guard.run(() -> handler.handle(context, name, map));
    }
}
