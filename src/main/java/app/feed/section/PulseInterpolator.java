/*
 * Returns |sin(π·cycles·input/duration)| below duration, which gives cycles pulses rising from 0
 * to 1 and back, and returns 0 from duration on. For example, cycles 2 and duration 0.5 at input
 * 0.125 give 1.
 */
package app.feed.section;

import android.view.animation.Interpolator;

public class PulseInterpolator implements Interpolator {
    private final int cycles;
    private final float duration;

    public PulseInterpolator(int cycles, float duration) {
        this.cycles = cycles;
        this.duration = duration;
    }

    @Override
    public float getInterpolation(float input) {
        if (input < duration) {
            double multiplier = Math.PI * cycles;
            return (float) Math.abs(Math.sin(multiplier * input / duration));
        }

        return 0;
    }
}
