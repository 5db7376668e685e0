/*
 * Builds an app-invitation intent from three string resources and starts it for a result, showing
 * a short toast if no activity can handle it.
 */
package app.screens;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.appinvite.AppInviteInvitation;

import pl.brilevio.brilevio.R;

public abstract class InviteUtils {

    public static void sendInvite(final Activity activity) {

        final String invitationTitle = activity.getString(R.string.invite_title);
        final String invitationMessage = activity.getString(R.string.invite_message);
        final String invitationHtml = activity.getString(R.string.invite_html);

        // The invitation title also serves as the email subject.
        final Intent intent = new AppInviteInvitation.IntentBuilder(invitationTitle)
                .setMessage(invitationMessage)
                .setEmailSubject(invitationTitle)
                .setEmailHtmlContent(invitationHtml)
                .build();
        try {
            // request code under which the invite result comes back
            activity.startActivityForResult(intent, 23456);
        } catch (ActivityNotFoundException anf) {
            Toast.makeText(activity,
                    R.string.invitation_error, Toast.LENGTH_SHORT)
                    .show();
        }
    }

}
