/*
 * Both pins are SeekBars whose progress is the tick index, so a pin value is tickStart plus
 * progress. The shared change listener pulls the other bar along when the two cross, and it
 * reports only user drags, while setRangePinsByIndices reports every call to the listener.
 */
package com.appyvet.rangebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Stand-in for materialrangebar's RangeBar (com.appyvet:materialrangebar, not served): a range
 * over the ticks tickStart..tickEnd (0..23 by default) with a left and a right pin, here two
 * SeekBars and a label showing both pins through the formatter. The right pin never goes below
 * the left one.
 */
public class RangeBar extends LinearLayout {
    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);
    }

    private final TextView label;
    private final SeekBar leftBar;
    private final SeekBar rightBar;
    private int tickStart = 0;
    private int tickEnd = 23;
    private OnRangeBarChangeListener listener;
    private IRangeBarFormatter formatter;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER_HORIZONTAL);
        leftBar = new SeekBar(context);
        rightBar = new SeekBar(context);
        leftBar.setMax(tickEnd - tickStart);
        rightBar.setMax(tickEnd - tickStart);
        rightBar.setProgress(tickEnd - tickStart);
        addView(label);
        addView(leftBar);
        addView(rightBar);
        SeekBar.OnSeekBarChangeListener change = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (rightBar.getProgress() < leftBar.getProgress()) {
                    (seekBar == leftBar ? rightBar : leftBar).setProgress(progress);
                }
                updateLabel();
                if (fromUser && listener != null) {
                    listener.onRangeChangeListener(RangeBar.this, getLeftIndex(), getRightIndex(),
                            getLeftPinValue(), getRightPinValue());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        leftBar.setOnSeekBarChangeListener(change);
        rightBar.setOnSeekBarChangeListener(change);
        updateLabel();
    }

    private String format(String value) {
        return formatter == null ? value : formatter.format(value);
    }

    private void updateLabel() {
        label.setText(format(getLeftPinValue()) + " - " + format(getRightPinValue()));
    }

    public void setTickStart(float tickStart) {
        // The cast drops any fraction, so 0.5 becomes tick 0, though the library takes fractional
        // ticks.
        this.tickStart = (int) tickStart;
        leftBar.setMax(tickEnd - this.tickStart);
        rightBar.setMax(tickEnd - this.tickStart);
    }

    public void setTickEnd(float tickEnd) {
        this.tickEnd = (int) tickEnd;
        leftBar.setMax(this.tickEnd - tickStart);
        rightBar.setMax(this.tickEnd - tickStart);
    }

    public void setRangePinsByValue(float leftPinValue, float rightPinValue) {
        setRangePinsByIndices((int) leftPinValue - tickStart, (int) rightPinValue - tickStart);
    }

    public void setRangePinsByIndices(int leftPinIndex, int rightPinIndex) {
        leftBar.setProgress(leftPinIndex);
        rightBar.setProgress(rightPinIndex);
        updateLabel();
        if (listener != null) {
            listener.onRangeChangeListener(this, getLeftIndex(), getRightIndex(), getLeftPinValue(), getRightPinValue());
        }
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    public void setFormatter(IRangeBarFormatter formatter) {
        this.formatter = formatter;
        updateLabel();
    }

    public int getLeftIndex() {
        return leftBar.getProgress();
    }

    public int getRightIndex() {
        return rightBar.getProgress();
    }

    public String getLeftPinValue() {
        return String.valueOf(tickStart + leftBar.getProgress());
    }

    public String getRightPinValue() {
        return String.valueOf(tickStart + rightBar.getProgress());
    }
}
