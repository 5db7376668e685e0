/*
 * Countable entry with a fixed name and priority and a mutable selected flag that starts false.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

import sections.Countable;

public final class NamedToggle implements Countable {
    private final String name;
    private final int priority;
    private boolean selected;

    public NamedToggle(String name, int priority) {
        // Rejects a null name at construction, so getName never returns null.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.priority = priority;
    }

    public final String getName() {
        return this.name;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean z) {
        this.selected = z;
    }
}
