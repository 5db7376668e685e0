package pl.brilevio.gcm.notifications.v2.properties;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;
import androidx.core.app.NotificationCompat;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.deeplink.DeepLinkParser;
import app.notify.NotificationFactory;
import app.notify.NotificationPoster;
import pl.brilevio.gcm.notifications.v2.cta.CtaDefinition;
import pl.brilevio.gcm.notifications.v2.cta.StandardCtaProperties;

/**
 * Properties of a plain push (types 0 and 2): title, content and sub text shown in the
 * notification, the deep link it opens, whether it vibrates, the stats hash for tracking and
 * optional call-to-action definitions. Picture and custom pushes extend it.
 */
@Keep
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SimplePushProperties implements PushProperties, NotificationFactory
{
    private static final long[] VIBRATION_PATTERN = {0, 250, 250, 250};

    @SerializedName("title")
    @JsonField(name = "title")
    protected String title;

    @SerializedName("content")
    @JsonField(name = "content")
    protected String content;

    @SerializedName("subText")
    @JsonField(name = "subText")
    protected String subText;

    @SerializedName("deepLink")
    @JsonField(name = "deepLink")
    protected String deepLink;

    @SerializedName("vibes")
    @JsonField(name = "vibes")
    protected boolean vibes;

    @SerializedName("statsHash")
    @JsonField(name = "statsHash")
    protected String statsHash;

    @SerializedName("ctaDefinitions")
    @JsonField(name = "ctaDefinitions")
    protected List<CtaDefinition> ctaDefinitions;

    /**
     * Title and content as a big-text notification that cancels itself when tapped and opens
     * intent, with an action button for each standard cta (type 0) whose deep link resolves. The
     * channel id is passed in by the poster.
     */
    @Override
    public NotificationCompat.Builder createNotification(Context context, int notificationId, String channelId, PendingIntent intent)
    {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                .setAutoCancel(true)
                .setContentIntent(intent);
        if (subText != null) {
            builder.setSubText(subText);
        }
        if (vibes) {
            builder.setVibrate(VIBRATION_PATTERN);
        }
        addCtaActions(context, notificationId, builder);
        return builder;
    }

    /**
     * The action opens the cta's deep link with the notification id under "notification_id", as
     * CustomPushProperties does for its button.
     */
    private void addCtaActions(Context context, int notificationId, NotificationCompat.Builder builder)
    {
        if (ctaDefinitions == null) {
            return;
        }
        for (CtaDefinition cta : ctaDefinitions) {
            if (cta != null && cta.getType() == 0 && cta.getProperties() instanceof StandardCtaProperties) {
                StandardCtaProperties properties = (StandardCtaProperties) cta.getProperties();
                Intent intent = DeepLinkParser.resolveDeepLink(context, properties.getDeeplink());
                if (intent != null) {
                    intent.putExtra("notification_id", notificationId);
                    builder.addAction(properties.getIconId(), properties.getText(),
                            NotificationPoster.createPendingIntent(context, intent));
                }
            }
        }
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSubText() {
        return subText;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public boolean isVibes() {
        return vibes;
    }

    public String getStatsHash() {
        return statsHash;
    }

    public List<CtaDefinition> getCtaDefinitions() {
        return ctaDefinitions;
    }
}
