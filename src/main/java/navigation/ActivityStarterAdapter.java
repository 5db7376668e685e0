package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Starts activities for a result from an activity, so the result comes back to it. */
public class ActivityStarterAdapter implements ResultStarter {
    private final Activity activity;

    public ActivityStarterAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
