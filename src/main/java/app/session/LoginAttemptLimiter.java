/*
 * Throttles login attempts using a persisted failure counter and the last failure time. Below five
 * attempts, tryConsume always allows a login. After that it refuses until fifteen minutes have
 * passed since the last failure, then resets the counter and allows again. showLimitDialog tells
 * the user how many minutes remain.
 */
package app.session;

import pl.brilevio.brilevio.R;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.pin.PinDialogBuilder;

import java.util.concurrent.TimeUnit;

import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.storage.TimeStorage;

public class LoginAttemptLimiter {
    private static final long COOLDOWN_MS = TimeUnit.MINUTES.toMillis(15L);
    private final DataStorage counters;
    private final TimeStorage timestamps;

    public LoginAttemptLimiter(Context context) {
        counters = DataStorage.getInstance(context);
        timestamps = TimeStorage.getInstance(context);
    }

    /**
     * toMinutes truncates, so 4 min 30 s left gives 4. The result goes to zero or below once the
     * cooldown has passed.
     */
    private long minutesUntilReset() {
        long lastFailedLoginTime = timestamps.getLastFailedLoginTime();
        long unblockTime = lastFailedLoginTime + COOLDOWN_MS;
        long now = System.currentTimeMillis();
        return TimeUnit.MILLISECONDS.toMinutes(unblockTime - now);
    }

    public boolean tryConsume() {
        int attempts = counters.getNumberOfLoginAttempts();
        // Time is checked only after five attempts.
        if (attempts < 5) {
            return true;
        }

        long remaining = minutesUntilReset();
        if (remaining > 0) {
            return false;
        }

        // Cooldown over: the counter is cleared so the next four failures are allowed again.
        counters.setNumberOfLoginAttempts(0);
        return true;
    }

    public void showLimitDialog(FragmentActivity activity) {
        // Adding one rounds the truncated remainder up, so 4 min 30 s is shown as 5 minutes.
        String text = activity.getString(R.string.login_attempt_limiter_text, minutesUntilReset() + 1L);
        PinDialogBuilder.create(activity)
                .setMessage(text)
                .setTitleRes(R.string.login_attempt_limiter_text_2)
                .showSafely();
    }
}
