/*
 * Analytics event with action nps_invitation_click and no extra parameters.
 */
package app.analytics;

public class NpsInvitationClickEvent extends NpsEvent {
    public NpsInvitationClickEvent() {
        super("nps_invitation_click");
    }
}
