/*
 * Analytics event nps_invitation_done that carries the invite count under invites_number.
 */
package app.analytics;

public class NpsInvitationDoneEvent extends NpsEvent {
    public NpsInvitationDoneEvent(long invitesNumber) {
        super("nps_invitation_done");
        builder.putLong("invites_number", invitesNumber);
    }
}
