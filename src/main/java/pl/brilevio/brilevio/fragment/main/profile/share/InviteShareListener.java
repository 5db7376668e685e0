package pl.brilevio.brilevio.fragment.main.profile.share;

import util.ShareHelper;

import androidx.fragment.app.FragmentActivity;

/**
 * Uses the same channel layout as ReferralShareListener, with its own title and message strings
 * and no analytics events.
 */
public class InviteShareListener implements SocialShareView.ShareListener {

    private FragmentActivity activity;
    private String message;
    private String title;
    private String url;
    private String userName;

    public InviteShareListener(FragmentActivity activity, String userName, String url) {
        this.activity = activity;
        this.title = activity.getString(2131886185);
        this.message = activity.getString(2131886793, userName, url);
        this.url = url;
        this.userName = userName;
    }

    @Override
    public void onTwitterShare() {
        ShareHelper.shareTwitter(activity, message);
    }

    @Override
    public void onFacebookShare() {
        // The Facebook text carries only the user name, and url goes separately as the shared
        // link.
        String fbText = activity.getString(2131886404, userName);
        ShareHelper.shareFacebook(activity, fbText, url);
    }

    @Override
    public void onOtherShare() {
        ShareHelper.shareOther(activity, title, message);
    }
}
