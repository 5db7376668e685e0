package app.platform;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;
import java.util.Objects;

/**
 * Helper class to check whether it is app's main process
 */
public abstract class MainProcessChecker {
	/**
	 * Computed once per process; the first caller's context decides it.
	 */
	private static Boolean cachedMainProcess;

	private static boolean computeMainProcess(final Context context) {
		final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Without an ActivityManager the process is treated as not main.
		if (manager == null) {
			return false;
		}

		final List<ActivityManager.RunningAppProcessInfo> processInfos = manager.getRunningAppProcesses();
		// A null or empty process list also counts as not main.
		if (processInfos != null && !processInfos.isEmpty()) {
			final String processName = context.getApplicationInfo().processName;
			final int pid = android.os.Process.myPid();
			for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
				// Both this pid and the application's process name must match.
				if ((pid == processInfo.pid) && Objects.equals(processName, processInfo.processName)) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Returns true if the app is running in the main process
	 * @param context the context to resolve the process info
	 */
	public static boolean isMainProcess(final Context context) {
		if (cachedMainProcess == null) {
			cachedMainProcess = computeMainProcess(context);
		}
		return cachedMainProcess;
	}
}
