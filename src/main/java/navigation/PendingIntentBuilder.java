package navigation;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

/**
 * Opens an intent together with its parent activities (the manifest's parent chain), so Back
 * leads through the app instead of out of it.
 */
public final class PendingIntentBuilder {
    private final TaskStackBuilder stackBuilder;

    private PendingIntentBuilder(TaskStackBuilder stackBuilder) {
        this.stackBuilder = stackBuilder;
    }

    public static PendingIntentBuilder from(Context context, Intent intent) {
        return new PendingIntentBuilder(TaskStackBuilder.create(context).addNextIntentWithParentStack(intent));
    }

    public PendingIntent getPendingIntent(int requestCode, int flags) {
        return stackBuilder.getPendingIntent(requestCode, flags);
    }

    public void launch() {
        stackBuilder.startActivities();
    }
}
