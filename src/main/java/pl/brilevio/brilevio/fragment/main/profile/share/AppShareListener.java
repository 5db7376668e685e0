/*
 * Share handler for promoting the app. Each button passes a fixed text to ShareHelper and then
 * posts a ShareEvent naming the channel to the analytics EventBus. Both strings are read from
 * resources once, in the constructor.
 */
package pl.brilevio.brilevio.fragment.main.profile.share;

import pl.brilevio.brilevio.R;
import util.ShareHelper;

import androidx.fragment.app.FragmentActivity;

import app.analytics.event.ShareEvent;
import events.EventBus;

public class AppShareListener implements SocialShareView.ShareListener {

    private FragmentActivity activity;
    private EventBus analytics;
    private String appName;
    private String shareText;

    public AppShareListener(FragmentActivity activity, EventBus analyticsHelper) {
        this.activity = activity;
        this.analytics = analyticsHelper;
        this.appName = activity.getString(R.string.app_share_listener_text);
        this.shareText = activity.getString(R.string.app_share_listener_text_2);
    }

    @Override
    public void onTwitterShare() {
        ShareHelper.shareTwitter(activity, shareText);
        // The event is posted after the share call returns, and it is tagged with the channel name
        // "twitter".
        analytics.post(new ShareEvent("twitter"));
    }

    @Override
    public void onFacebookShare() {
        // For Facebook, the store page link is passed as its own argument next to the text.
        ShareHelper.shareFacebook(activity, shareText, "https://play.google.com/store/apps/details?id=com.example.app");
        analytics.post(new ShareEvent("fb"));
    }

    @Override
    public void onOtherShare() {
        ShareHelper.shareOther(activity, appName, shareText);
        analytics.post(new ShareEvent("other"));
    }
}
