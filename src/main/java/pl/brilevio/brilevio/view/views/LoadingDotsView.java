/*
 * Draws three dots around the view's centre and animates them by fading one dot at a time from the
 * primary to the stopped colour. startAnimation drives setFactor from 0 to 4 over 1600 ms and
 * repeats without end. Each whole step of the factor picks the dot that changes, and the fraction
 * sets how far it has faded. stopAnimation ends the animator and paints all dots in the stopped
 * colour.
 */
package pl.brilevio.brilevio.view.views;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import pl.brilevio.brilevio.R;

public class LoadingDotsView extends View {

    private float dotSpacing;
    private float dotRadius;
    private Paint leftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ArgbEvaluator colorEvaluator;
    private int primaryColor;
    private int stoppedColor;
    private ObjectAnimator animator;

    public LoadingDotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        colorEvaluator = new ArgbEvaluator();
        loadDimens();
        loadColors();
    }

    private void loadColors() {
        primaryColor = ContextCompat.getColor(getContext(), R.color.colorAccent);
        stoppedColor = ContextCompat.getColor(getContext(), R.color.disabled);
        setAllDotsColor(primaryColor);
    }

    private void loadDimens() {
        dotRadius = this.getContext().getResources().getDimensionPixelSize(R.dimen.loading_dots_view_dot_radius);
        dotSpacing = this.getContext().getResources().getDimensionPixelSize(R.dimen.loading_dots_view_dots_spacing);
    }

    private void setAllDotsColor(int color) {
        leftPaint.setColor(color);
        centerPaint.setColor(color);
        rightPaint.setColor(color);
    }

    public void resetDotColors() {
        setAllDotsColor(primaryColor);
    }

    protected synchronized void drawDots(Canvas canvas) {
        int cy = getHeight() / 2;
        int cx = getWidth() / 2;

        // Centre-to-centre distance: a 5 px radius and 4 px spacing put the outer dots 14 px from
        // the middle one.
        float oneDotOffset = dotRadius * 2 + dotSpacing;

        canvas.drawCircle(cx - oneDotOffset, cy, dotRadius, leftPaint);
        canvas.drawCircle(cx, cy, dotRadius, centerPaint);
        canvas.drawCircle(cx + oneDotOffset, cy, dotRadius, rightPaint);
    }

    public void startAnimation() {
        if (animator != null) {
            // Ending any earlier animator keeps two from writing colours at once.
            animator.end();
        }
        // The property name "factor" is matched to setFactor by reflection, and @Keep stops code
        // shrinking from removing or renaming that setter.
        animator = ObjectAnimator.ofFloat(this, "factor", 0f, 4f);
        animator.setDuration(1600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.end();
        }
        // Set after end(), which can push a final value through setFactor, so the stopped colour
        // is what stays.
        setAllDotsColor(stoppedColor);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        drawDots(canvas);
    }

    @Keep
    public void setFactor(float factor) {
        // A factor of 1.25 gives fraction 0.25 and moves the centre dot a quarter of the way
        // toward the stopped colour; from 3 to 3.5 no dot changes, and above 3.5 all return to the
        // primary colour before the next cycle.
        Integer color = (Integer) colorEvaluator.evaluate(factor % 1, primaryColor, stoppedColor);

        if (factor < 1) {
            leftPaint.setColor(color);
        } else if (factor < 2) {
            centerPaint.setColor(color);
        } else if (factor < 3) {
            rightPaint.setColor(color);
        } else if (factor > 3.5f) {
            setAllDotsColor(primaryColor);
        }

        postInvalidate();
    }
}
