package utils

import android.Manifest
import android.os.Build

/**
 * The location permissions asked for in one request: coarse and fine, plus background on
 * Android 10 only (from Android 11 background location must be asked for separately).
 */
fun permissions(): Array<String> =
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
        arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        )
    } else {
        arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
    }
