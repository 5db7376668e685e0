/*
 * Draws a 1 dp circular outline in the border colour over the image the parent has already drawn.
 */
package com.makeramen.roundedimageview;


import views.ViewUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

public class RoundedImageViewFixed extends RoundedImageView {

	private Paint borderPaint;

	public RoundedImageViewFixed(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	private void initPaint() {
		borderPaint = new Paint();
		borderPaint.setStyle(Paint.Style.STROKE);
		// The colour is read once here, so border colour changes made after construction do not
		// reach this outline.
		borderPaint.setColor(getBorderColor());
		borderPaint.setStrokeWidth(ViewUtils.dpToPx(getContext(), 1.0F));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int halfWidth = getWidth() / 2;
		int halfHeight = getHeight() / 2;

		float centerX = halfWidth;
		float centerY = halfHeight;
		// Half the stroke is subtracted so the stroke stays inside the left and right edges; for
		// width 100 and a 3 px stroke the radius is 48.5.
		float radius = halfWidth - borderPaint.getStrokeWidth() / 2;

		canvas.drawCircle(centerX, centerY, radius, borderPaint);
	}
}
