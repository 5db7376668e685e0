/*
 * Returns the current Firebase messaging token by blocking on the token task, so it must be called
 * off the main thread.
 */
package app.install;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ExecutionException;

public final class FcmTokenProvider {
    public final String fetchToken() throws InterruptedException, ExecutionException {
        Object await = Tasks.await(FirebaseMessaging.getInstance().getToken());
        return (String) await;
    }
}
