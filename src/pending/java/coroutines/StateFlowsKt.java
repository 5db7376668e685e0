package coroutines;

import V6.E_2;

public abstract class StateFlowsKt {
    /**
     * Shared sentinel instances, exposed through getters so callers compare against these exact
     * objects.
     */
    private static final E_2 PENDING_STATE = new E_2("PENDING");
    private static final E_2 NONE_STATE = new E_2("NONE");

    public static final ValueCell createMutableState(Object value) {
        // null is stored as a marker value
        return new StateCell(value == null ? U6.g_2.a : value);
    }

    public static final E_2 getNoneState() {
        return NONE_STATE;
    }

    public static final E_2 getPendingState() {
        return PENDING_STATE;
    }
}
