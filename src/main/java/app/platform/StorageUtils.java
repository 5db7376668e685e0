/*
 * Checks free space on the data partition.
 */
package app.platform;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public abstract class StorageUtils {
	private static long availableMegabytes(File path) {
		StatFs stat = new StatFs(path.getAbsolutePath());
		// For example, 2,048 free blocks of 4,096 bytes give 8.
		return stat.getAvailableBlocksLong() * stat.getBlockSizeLong() / (1024 * 1024);
	}

	public static boolean hasEnoughStorage() {
		// Needs strictly more than 100; exactly 100 fails.
		return (availableMegabytes(Environment.getDataDirectory()) > 100L);
	}
}
