/*
 * Share handler for inviting others. The message is built once from the user name and the invite
 * URL and is sent as it is to Twitter and the general share sheet. Facebook gets its own text,
 * with the URL passed separately. Nothing is reported to analytics.
 */
package pl.brilevio.brilevio.fragment.main.profile.share;

import pl.brilevio.brilevio.R;
import util.ShareHelper;

import androidx.fragment.app.FragmentActivity;

public class InviteShareListener implements SocialShareView.ShareListener {

    private FragmentActivity activity;
    private String message;
    private String title;
    private String url;
    private String userName;

    public InviteShareListener(FragmentActivity activity, String userName, String url) {
        this.activity = activity;
        this.title = activity.getString(R.string.app_share_listener_text);
        // The format string receives the user name and the url as its two arguments, in that
        // order.
        this.message = activity.getString(R.string.invite_share_listener_text, userName, url);
        this.url = url;
        this.userName = userName;
    }

    @Override
    public void onTwitterShare() {
        ShareHelper.shareTwitter(activity, message);
    }

    @Override
    public void onFacebookShare() {
        // Only the user name is formatted into this text, and it is rebuilt on each click. The URL
        // is handed to ShareHelper as a separate argument.
        String fbText = activity.getString(R.string.invite_share_listener_fb_text, userName);
        ShareHelper.shareFacebook(activity, fbText, url);
    }

    @Override
    public void onOtherShare() {
        ShareHelper.shareOther(activity, title, message);
    }
}
