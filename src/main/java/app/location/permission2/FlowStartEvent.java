package app.location.permission2;

/**
 * The user chose to start the background-location flow.
 */
public final class FlowStartEvent {

    public static final FlowStartEvent INSTANCE = new FlowStartEvent();

    private FlowStartEvent() {
    }
}
