package pl.brilevio.gcm.notifications.v2.properties;

import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.Keep;
import androidx.core.app.NotificationCompat;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.notify.NotificationFactory;
import pl.brilevio.gcm.notifications.v2.cta.CtaDefinition;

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
     * intent. The channel id is passed in by the poster.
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
        return builder;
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
