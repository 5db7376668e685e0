/*
 * Analytics event with action nps_opinion_send and no extra parameters.
 */
package app.analytics;

public class NpsOpinionSendEvent extends NpsEvent {
    public NpsOpinionSendEvent() {
        super("nps_opinion_send");
    }
}
