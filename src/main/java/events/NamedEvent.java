/*
 * Base for analytics events that carry a name given at construction.
 */
package events;

import kotlin.jvm.internal.Intrinsics;

import analytics.BaseEvent;

public abstract class NamedEvent extends BaseEvent {
    public NamedEvent(String name) {
        super(name);
        // Java requires super first, so the null check runs only after BaseEvent has already
        // received the name.
        Intrinsics.checkNotNullParameter(name, "name");
    }
}
