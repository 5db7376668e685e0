/*
 * Share handler for referrals. The title and message are built once from the referral string
 * resources, the user name and the URL. They go to Twitter and the general share sheet. Facebook
 * gets a text formatted from the user name, with the URL passed on its own.
 */
package pl.brilevio.brilevio.fragment.main.profile.share;

import pl.brilevio.brilevio.R;
import util.ShareHelper;

import androidx.fragment.app.FragmentActivity;

public class ReferralShareListener implements SocialShareView.ShareListener {

    private FragmentActivity activity;
    private String message;
    private String title;
    private String url;
    private String userName;

    public ReferralShareListener(FragmentActivity activity, String userName, String url) {
        this.activity = activity;
        this.title = activity.getString(R.string.referral_share_listener_text);
        // The user name and url fill the format arguments in that order.
        this.message = activity.getString(R.string.referral_share_listener_text_2, userName, url);
        this.url = url;
        this.userName = userName;
    }

    @Override
    public void onTwitterShare() {
        ShareHelper.shareTwitter(activity, message);
    }

    @Override
    public void onFacebookShare() {
        // This reuses the invite Facebook string resource, so the Facebook text matches the one
        // InviteShareListener sends.
        String fbText = activity.getString(R.string.invite_share_listener_fb_text, userName);
        ShareHelper.shareFacebook(activity, fbText, url);
    }

    @Override
    public void onOtherShare() {
        ShareHelper.shareOther(activity, title, message);
    }
}
