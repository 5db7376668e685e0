package transitions;

import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

/**
 * Start options that make the next screen grow out of the clicked view.
 */
public final class TransitionOptions {
    private TransitionOptions() {
    }

    public static Bundle toBundle(View view) {
        if (view == null) {
            return null;
        }
        return ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
    }
}
