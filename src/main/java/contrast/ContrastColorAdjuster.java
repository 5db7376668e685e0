/*
 * Computes elevation-based overlay tints for surfaces from Material theme attributes read once at
 * construction. applyOverlay tints a color only when the overlay attribute is enabled and the
 * color's opaque form equals the theme surface color. The tint strength comes from
 * computeOverlayAlpha, and blendOverlay does the mixing while keeping the input's alpha.
 */
package contrast;

import com.google.android.material.resources.MaterialAttributes;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;

import com.google.android.material.color.MaterialColors;

public class ContrastColorAdjuster {

    private static final float BASE_OVERLAY_ALPHA_PERCENT = 2.0f;

    private static final float ALPHA_VARIATION_FACTOR = 4.5f;

    private final boolean enabled;

    private final int overlayColor;

    private final int surfaceColor;

    private final float displayDensity;

    /**
     * Missing attributes fall back to disabled and to color 0, in which case applyOverlay returns
     * colors unchanged.
     */
    public ContrastColorAdjuster(@NonNull Context context) {
        enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        surfaceColor = MaterialColors.getColor(
                context, R.attr.colorSurface, 0);
        displayDensity = context.getResources().getDisplayMetrics().density;
    }

    private boolean isTargetColor(int color) {
        // Alpha is dropped before comparing, so a translucent surface-colored input still counts
        // as surface.
        return ColorUtils.setAlphaComponent(color, 255) == surfaceColor;
    }

    /**
     * Alpha grows with the logarithm of elevation in dp. At density 2, an 8px elevation is 4dp,
     * giving 2 + 4.5·ln 5 ≈ 9.24 percent, so the result is 0.0924. Zero or negative inputs give 0,
     * and the result is capped at 1.
     */
    public float computeOverlayAlpha(float elevationPx) {
        final float density = displayDensity;
        if (density <= 0f || elevationPx <= 0f) {
            return 0f;
        }
        final float elevationDp = elevationPx / density;
        final float alphaPercent = BASE_OVERLAY_ALPHA_PERCENT
                + ALPHA_VARIATION_FACTOR * (float) Math.log1p(elevationDp);
        return Math.min(alphaPercent / 100f, 1f);
    }

    @ColorInt
    public int blendOverlay(@ColorInt int baseColor, float elevationPx) {
        final float t = computeOverlayAlpha(elevationPx);
        final int originalAlpha = android.graphics.Color.alpha(baseColor);
        final int opaqueColor = ColorUtils.setAlphaComponent(baseColor, 255);
        final int mixed = MaterialColors.layer(opaqueColor, overlayColor, t);
        return ColorUtils.setAlphaComponent(mixed, originalAlpha);
    }

    @ColorInt
    public int applyOverlay(@ColorInt int color, float elevationPx) {
        if (!enabled || !isTargetColor(color)) {
            return color;
        }
        return blendOverlay(color, elevationPx);
    }

    @ColorInt
    public int getElevatedSurfaceColor(float elevationPx) {
        return applyOverlay(surfaceColor, elevationPx);
    }

    public boolean isEnabled() {
        return enabled;
    }
}
