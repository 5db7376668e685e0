package app.invitation;

import invite.InviteData;

public abstract class InvitationProvider {

    public static InvitationProvider getInvitation(InviteData context) {
        throw null;
    }

}
