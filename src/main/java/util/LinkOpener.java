package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import pl.brilevio.brilevio.activity.MainActivity;

/**
 * Device helpers for screens: the soft keyboard, opening links and the main screen, vibration and
 * the motion sensors the shake game uses.
 */
public final class LinkOpener {
    private LinkOpener() {
    }

    /** Opens the link in whatever app handles it (usually the browser); false when none does. */
    public static boolean open(Context context, String link) {
        if (context == null || link == null || link.trim().isEmpty()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.trim()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** Whether some app can open web links. */
    public static boolean canOpenLinks(Context context) {
        if (context == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /** Goes back to the main screen (the one already running, if any); finish closes this one. */
    public static void openMainScreen(Activity activity, boolean finish) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }

    public static void showKeyboard(Activity activity) {
        setKeyboardVisible(activity, true);
    }

    public static void hideKeyboard(Activity activity) {
        setKeyboardVisible(activity, false);
    }

    /** Hides the keyboard; clearFocus also takes the focus off the field that had it. */
    public static void hideKeyboard(Activity activity, boolean clearFocus) {
        if (activity == null) {
            return;
        }
        View focused = activity.getCurrentFocus();
        setKeyboardVisible(activity, false);
        if (clearFocus && focused != null) {
            focused.clearFocus();
        }
    }

    public static void setKeyboard(Activity activity, boolean visible) {
        setKeyboardVisible(activity, visible);
    }

    /** Shows the keyboard for the focused field, or hides it. */
    public static void setKeyboardVisible(Activity activity, boolean visible) {
        if (activity == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }
        View focused = activity.getCurrentFocus();
        if (visible) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            if (focused != null) {
                manager.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            View view = focused != null ? focused : activity.getWindow().getDecorView();
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** A screen with a text field pauses: the keyboard goes (hideKeyboard, if asked). */
    public static void onActivityPause(Activity activity, boolean hideKeyboard) {
        if (hideKeyboard) {
            hideKeyboard(activity, false);
        }
    }

    /** The screen is back: the keyboard comes back for its focused field. */
    public static void onActivityResume(Activity activity) {
        showKeyboard(activity);
    }

    /** Needs the VIBRATE permission; without a vibrator nothing happens. */
    public static void vibrate(Context context, long millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(millis);
        }
    }

    /** An accelerometer, which shake detection needs. */
    public static boolean isSensorAvailable(Context context) {
        return hasSensor(context, Sensor.TYPE_ACCELEROMETER, PackageManager.FEATURE_SENSOR_ACCELEROMETER);
    }

    /** A gyroscope, for the motion-driven shake screens. */
    public static boolean canUseSensors(Context context) {
        return hasSensor(context, Sensor.TYPE_GYROSCOPE, PackageManager.FEATURE_SENSOR_GYROSCOPE);
    }

    private static boolean hasSensor(Context context, int type, String feature) {
        if (context == null) {
            return false;
        }
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (manager != null && manager.getDefaultSensor(type) != null) {
            return true;
        }
        return context.getPackageManager().hasSystemFeature(feature);
    }
}
