/*
 * Shows a vertical, horizontally centred pair of title and subtitle TextViews inflated from a
 * layout, with both texts taken from XML attributes. The strings are read once in the constructor
 * and pushed into the views by updateTexts, and the class offers no setter to change them
 * afterwards.
 */
package pl.brilevio.brilevio.view;

import app.storage.migration.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.brilevio.brilevio.R;

public class TwoLineHeadlineView extends LinearLayout {
    private String subtitleText;
    private String titleText;
    private TextView subtitleView;
    private TextView titleView;

    public TwoLineHeadlineView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        readAttributes(context, attributeSet);
        initViews(context);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, StyleableIds.attrIdSet170, 0, 0);
        try {
            // Index 1 holds the title and 0 the subtitle; a missing attribute gives null and
            // therefore empty text.
            this.titleText = obtainStyledAttributes.getString(1);
            this.subtitleText = obtainStyledAttributes.getString(0);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    private void initViews(Context context) {
        inflate(context, R.layout.two_line_headline_view, this);
        this.titleView = (TextView) findViewById(R.id.tvTitle);
        this.subtitleView = (TextView) findViewById(R.id.tvSubtitle);
        setOrientation(VERTICAL);
        // 1 is Gravity.CENTER_HORIZONTAL.
        setGravity(1);
        updateTexts();
    }

    private void updateTexts() {
        this.titleView.setText(this.titleText);
        this.subtitleView.setText(this.subtitleText);
    }
}
