/*
 * Holds two shared marker symbols, PENDING and NONE, exposed through getters. It also has a
 * factory that wraps an initial value in a new StateCell and returns it as a ValueCell.
 */
package coroutines;

import kotlinx.coroutines.internal.Symbol;

public abstract class StateFlowsKt {
    private static final Symbol PENDING_STATE = new Symbol("PENDING");
    private static final Symbol NONE_STATE = new Symbol("NONE");

    public static final ValueCell createMutableState(Object value) {
        // null is stored as a marker value
        return new StateCell(value == null ? kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL : value);
    }

    public static final Symbol getNoneState() {
        return NONE_STATE;
    }

    public static final Symbol getPendingState() {
        return PENDING_STATE;
    }
}
