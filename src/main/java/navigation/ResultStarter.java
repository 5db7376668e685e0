package navigation;

import android.content.Context;
import android.content.Intent;

/**
 * Something that can start an activity for a result: an activity or a fragment.
 */
public interface ResultStarter {
    Context getContext();

    void startActivityForResult(Intent intent, int requestCode);
}
