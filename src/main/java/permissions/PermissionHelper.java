/*
 * Static helpers for runtime permissions: a grant check, and a request sent through a fragment so
 * the answer comes back to that fragment with the request code.
 */
package permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/** Runtime permission checks and requests; the result arrives in the fragment's onRequestPermissionsResult. */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static boolean hasPermission(Context context, String permission) {
        // A null context gives false without calling checkSelfPermission.
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Fragment fragment, int requestCode, String permission) {
        fragment.requestPermissions(new String[]{permission}, requestCode);
    }
}
