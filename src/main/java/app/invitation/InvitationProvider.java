/*
 * Turns Firebase dynamic link data into an object exposing its invitation id, or null when the
 * link has none. The factory reads the id once and captures it in an anonymous subclass, so
 * getInvitationId always returns that stored string.
 */
package app.invitation;

import android.os.Bundle;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

public abstract class InvitationProvider {

    public static InvitationProvider getInvitation(PendingDynamicLinkData context) {
        // An invitation link carries its id in the dynamic link's extensions; other links give null.
        Bundle extensions = context.getExtensions();
        final String invitationId = extensions != null
                ? extensions.getString("com.google.firebase.appinvite.fdl.extension.InvitationId", null) : null;
        // Missing extensions and a missing key both end here, so callers must handle a null
        // provider.
        if (invitationId == null) {
            return null;
        }
        return new InvitationProvider() {
            @Override
            public String getInvitationId() {
                return invitationId;
            }
        };
    }

    public abstract String getInvitationId();

}
