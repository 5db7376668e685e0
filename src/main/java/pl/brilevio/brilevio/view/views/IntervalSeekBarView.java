/*
 * Replaces the stock seek bar drawing with a progress line and a row of dots, one per entry of an
 * int array, each labelled with its value plus one. Each entry is treated as a progress value, and
 * its x position is value / max of the padded width. Dots below the progress use the passed
 * colour, and the one equal to it is drawn large with the thumb paint. onDraw does not call the
 * superclass, so the default track and thumb never appear.
 */
package pl.brilevio.brilevio.view.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import pl.brilevio.brilevio.R;

public class IntervalSeekBarView extends AppCompatSeekBar {

    /**
     * Sizes are converted from dp when the fields are set; setSize converts again, while getSize
     * returns pixels.
     */
    private float dotRadius = dpToPx(3);
    private float activeRadius = dpToPx(12);
    private float strokeWidth = dpToPx(4);
    private float labelSize = dpToPx(14);
    private float labelOffset = dpToPx(30);

    private Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint thumbPaint, progressPaint;
    private Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Progress values to mark; it starts as 0 to 9 and may be replaced through setIntervals, and a
     * null or empty array draws no dots.
     */
    private int[] intervals;

    private int dotColor, passedColor, progressColor, thumbColor, labelColor, currentLabelColor;

    public IntervalSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initIntervals(int size) {
        intervals = new int[size];
        for (int i = 0; i < size; i++) {
            intervals[i] = i;
        }

    }

    private void initPaints() {
        loadColors();
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        initIntervals(10);
        dotPaint.setColor(dotColor);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(labelSize);
        labelPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        // Copying dotPaint gives the thumb anti-aliasing too; it then takes its own colour.
        thumbPaint = new Paint(dotPaint);
        thumbPaint.setColor(thumbColor);
        progressPaint = new Paint();
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeJoin(Paint.Join.ROUND);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setPathEffect(new CornerPathEffect(strokeWidth / 2));
        progressPaint.setColor(progressColor);
    }

    private void loadColors() {
        dotColor = ContextCompat.getColor(getContext(), R.color.unfinished_circle_text);
        passedColor = ContextCompat.getColor(getContext(), R.color.finished_circle_bug);
        progressColor = ContextCompat.getColor(getContext(), R.color.finished_circle_text);
        thumbColor = ContextCompat.getColor(getContext(), R.color.finished_circle_bug);
        labelColor = ContextCompat.getColor(getContext(), R.color.unfinished_circle_text);
        currentLabelColor = ContextCompat.getColor(getContext(), R.color.finished_circle_bug);
    }

    protected float dpToPx(final float dp) {
        return dp * getContext().getResources().getDisplayMetrics().density;
    }

    /**
     * The translation is made before save, so restore does not undo it; onDraw therefore draws the
     * progress line before calling this.
     */
    protected synchronized void drawIntervals(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float max = getMax();
        float posY = getHeight() / 2.0f;
        if (intervals != null && intervals.length > 0) {
            canvas.translate(getPaddingLeft(), posY);
            canvas.save();
            for (int i : intervals) {
                float posX;
                // Progress value 3 of max 9 over 450 px puts the dot 150 px from the left padding.
                posX = (i / max * width);
                int progress = getProgress();
                // Only an entry equal to the current progress gets the large circle; with no such
                // entry no thumb is drawn.
                if (i == progress) {
                    canvas.drawCircle(posX, 0, activeRadius, thumbPaint);
                    labelPaint.setColor(currentLabelColor);
                } else {
                    if (i < progress) {
                        dotPaint.setColor(passedColor);
                    } else {
                        dotPaint.setColor(dotColor);
                    }
                    canvas.drawCircle(posX, 0, dotRadius, dotPaint);
                    labelPaint.setColor(labelColor);
                }
                // Labels are one-based and sit labelOffset above the centre line, because canvas y
                // grows downward.
                canvas.drawText(String.valueOf(i + 1), posX, -labelOffset, labelPaint);
            }
            canvas.restore();
        }
    }

    void drawProgress(Canvas canvas) {
        // At progress zero no line is drawn, leaving only the dots.
        if (getProgress() > 0) {
            int spos = getPaddingLeft();
            int fullWidth = getWidth() - (getPaddingLeft() + getPaddingRight());
            int y = getHeight() / 2;
            // Progress 3 of max 9 over 450 px gives epos 150, and the line runs to the left
            // padding + 150 + activeRadius.
            float ratio = getProgress() / (float) getMax();
            float epos = ratio * fullWidth;
            canvas.drawLine(spos, y, spos + epos + activeRadius, y, progressPaint);
        }
    }

    /**
     * Returns the array itself, so changes made to it show at the next draw.
     */
    public int[] getIntervals() {
        return intervals;
    }

    public float getSize() {
        return dotRadius;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        drawProgress(canvas);
        drawIntervals(canvas);
    }

    public void setIntervals(int[] intervals) {
        this.intervals = intervals;
    }

    public void setSize(float dotRadius) {
        this.dotRadius = dpToPx(dotRadius);
    }

}
