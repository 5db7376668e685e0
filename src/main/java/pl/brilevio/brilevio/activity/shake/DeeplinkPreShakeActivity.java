/*
 * Reads a prize action id and a shake type from the launching intent's data URI and opens the
 * shake dialog on top of this activity. The activity finishes when the dialog is dismissed, or at
 * once when no id can be found. The id comes from the "prizeActionId" query parameter, or from
 * DeepLinkParser.parseReviewId when that parameter is absent.
 */
package pl.brilevio.brilevio.activity.shake;

import base.BaseActivity;

import app.deeplink.DeepLinkParser;
import app.deeplink.FolderDeepLinks;
import hosts.ActivityHost;
import logging.AppLogger;
import app.shake.ShakeDialogFragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

public class DeeplinkPreShakeActivity extends BaseActivity implements DialogInterface.OnDismissListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Long prizeActionId = getPrizeActionId(getIntent());
        if (prizeActionId == null){
            AppLogger.logError("prizeActionId is null");
            finish();
            return;
        }
        int type= getShakeType(getIntent());
        // The Long id is narrowed to int here, so only ids that fit in an int reach the dialog
        // unchanged.
        ShakeDialogFragment.show(new ActivityHost(this), (int) prizeActionId.longValue(),type) ;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
       // Ending the activity together with the dialog keeps an empty host activity from remaining
       // on the back stack.
       finish();
    }

    public int getShakeType(Intent i){
        Integer type = FolderDeepLinks.getIntParam(i.getData(), "type");

        // Only type 1 is passed on; anything else falls back to 0.
        if (type != null && type == 1) {
                return 1;
        }
        return 0;
    }

    public Long getPrizeActionId(Intent i){
        Long prizeActionId = FolderDeepLinks.getLongParam(i.getData(), "prizeActionId");
        if (prizeActionId == null) {
            DeepLinkParser parser = new DeepLinkParser();
            // The fallback parses the data of the activity's own intent rather than the intent
            // passed in as i.
            prizeActionId = parser.parseReviewId(this, getIntent().getData());

        }
        return prizeActionId;
    }

}
