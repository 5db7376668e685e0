package com.commit451.foregroundviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for foregroundviews' (com.commit451:foregroundviews, not served) ForegroundTextView: a TextView that
 * takes android:foreground (API 23+ views draw it themselves).
 */
public class ForegroundTextView extends TextView {
    public ForegroundTextView(Context context) {
        super(context);
    }

    public ForegroundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForegroundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
