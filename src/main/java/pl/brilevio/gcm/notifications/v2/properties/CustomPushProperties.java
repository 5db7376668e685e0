/*
 * First builds the notification through the base class. For layoutId 0 it then sets two
 * RemoteViews layouts, a collapsed one and an expanded one, each filled with the title and
 * content. At most one cta button is placed on the expanded view, taken from the first type-1 cta
 * definition whose deeplink resolves. Any other layoutId throws IllegalStateException once the
 * base builder exists.
 */
package pl.brilevio.gcm.notifications.v2.properties;

import pl.brilevio.brilevio.R;
import app.deeplink.DeepLinkParser;

import app.notify.NotificationPoster;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Keep;
import androidx.core.app.NotificationCompat;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import app.util2.StringUtils;

import util.ListUtils;

import pl.brilevio.gcm.notifications.v2.cta.BaseCtaProperties;
import pl.brilevio.gcm.notifications.v2.cta.CtaDefinition;

/**
 * Push properties shown with custom notification views, with an optional cta button
 * that opens a deeplink. Only layoutId 0 is supported.
 */
@Keep
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CustomPushProperties extends SimplePushProperties
{
    /**
     * Stays -1 when the payload has no layoutId, and createNotification throws for it like any
     * value other than 0.
     */
    @SerializedName("layoutId")
    @JsonField(name = "layoutId")
    protected long layoutId = -1;

    /**
     * Resolves the cta deeplink to an Intent and tags it with the notification id. It wraps the
     * Intent in a PendingIntent, binds it to push_cta_button, and shows the button with the cta
     * text. It returns false without touching the view when the deeplink resolves to no Intent, so
     * the caller can try the next definition.
     */
    private boolean applySingleCtaButton(Context context, RemoteViews remoteViews, BaseCtaProperties ctaProperties, int notificationId)
    {
        String deeplink = ctaProperties.getDeeplink();
        Intent deeplinkIntent = DeepLinkParser.resolveDeepLink(context, deeplink);
        if(deeplinkIntent != null)
        {
            // The extra is added before the PendingIntent is made, so the Intent it carries
            // includes the notification id.
            deeplinkIntent.putExtra("notification_id", notificationId);
            PendingIntent intent = NotificationPoster.createPendingIntent(context, deeplinkIntent);

            int actionBtnId = R.id.push_cta_button;
            remoteViews.setOnClickPendingIntent(actionBtnId, intent);
            remoteViews.setViewVisibility(actionBtnId, View.VISIBLE);
            remoteViews.setTextViewText(actionBtnId, ctaProperties.getText());

            return true;
        }
        return false;
    }

    private void readAndApplyCtaButtons(Context context, RemoteViews remoteViews, int notificationId)
    {
        // Walks the definitions in order and stops at the first type-1 entry with properties whose
        // button was applied. Null entries, other types and unresolvable deeplinks are passed
        // over. For example, with [type 0, type 1 unresolvable, type 1 resolvable] only the third
        // sets the button.
        for(CtaDefinition ctaDef : ctaDefinitions)
        {
            if(ctaDef == null)
                continue;
            BaseCtaProperties properties = ctaDef.getProperties();
            if(ctaDef.getType() == 1 &&
                    properties != null && applySingleCtaButton(context, remoteViews, properties, notificationId))
                break;
        }
    }

    private void readAndApplyCtaButtonsIfExists(Context context, RemoteViews remoteViews, int notificationId)
    {
        if(ListUtils.isNotEmpty(ctaDefinitions))
            readAndApplyCtaButtons(context, remoteViews, notificationId);
    }

    private void setTextOrHideIfEmpty(RemoteViews remoteViews, int viewId, String text)
    {
        // Non-empty text goes through Html.fromHtml so markup in the payload is rendered. Empty
        // text sets the view GONE so it takes no space in the layout.
        if(StringUtils.isNotEmpty(text))
        {
            remoteViews.setViewVisibility(viewId, View.VISIBLE);
            remoteViews.setTextViewText(viewId, Html.fromHtml(text));
        }else{
            remoteViews.setViewVisibility(viewId, View.GONE);
        }
    }

    /**
     * Construct a custom notification layout using remoteViews.
     * Both views get the title and content; only the first one gets the cta button.
     * @param builder builder used to create the notification
     */
    private void decorateBuilderForLayout(Context context, int notificationId, NotificationCompat.Builder builder)
    {
        // push_custom becomes the collapsed view and push_custom_big the expanded one, both
        // inflated from the app's package.
        String packageName = context.getPackageName();
        RemoteViews bigRemoteViews = new RemoteViews(packageName, R.layout.push_custom_big);
        RemoteViews remoteViews = new RemoteViews(packageName, R.layout.push_custom);

        // R.id.push_title shows the title, R.id.push_content the content
        setTextOrHideIfEmpty(bigRemoteViews, R.id.push_title, getTitle());
        setTextOrHideIfEmpty(bigRemoteViews, R.id.push_content, getContent());

        // The collapsed view gets the same title and content. Its cta button is hidden because
        // only the expanded view is passed to the cta step.
        setTextOrHideIfEmpty(remoteViews, R.id.push_title, getTitle());
        setTextOrHideIfEmpty(remoteViews, R.id.push_content, getContent());

        // hide the cta button
        remoteViews.setViewVisibility(R.id.push_cta_button, View.GONE);
        //then check if we should include extra information
        readAndApplyCtaButtonsIfExists(context, bigRemoteViews, notificationId);

        //then set custom views in the notification
        builder.setCustomContentView(remoteViews);
        builder.setCustomBigContentView(bigRemoteViews);
    }

    @Override
    public NotificationCompat.Builder createNotification(Context context, int notificationId, String group, PendingIntent intent)
    {
        NotificationCompat.Builder builder = super.createNotification(context, notificationId, group, intent);
        // Only layout 0 is drawn. For example, layoutId 2 throws IllegalStateException "layout is
        // not supported, id:2" after the base builder was made, and no builder is returned.
        if(layoutId != 0)
        {
            throw new IllegalStateException("layout is not supported, id:" + layoutId);
        }else{
            decorateBuilderForLayout(context, notificationId, builder);
        }
        return builder;
    }

    public long getLayoutId() {
        return layoutId;
    }
}
