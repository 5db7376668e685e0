/*
 * Shows a horizontal row with a title, a value and an optional count badge, inflated from a layout
 * resource into itself. Texts come from XML attributes or the setters, and every text change goes
 * through updateTexts, which pushes the cached title and value strings into their TextViews. The
 * other adjustments offered are padding presets, a click listener on the value and the value's
 * visibility.
 */
package pl.brilevio.brilevio.view;

import app.storage.migration.StyleableIds;

import views.ViewUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.brilevio.brilevio.R;

public class NameAndValueView extends LinearLayout {
    private String hintText;
    private String titleText;
    private TextView titleView;
    private TextView badgeView;
    private String valueText;
    private TextView valueView;

    public NameAndValueView(Context context) {
        super(context);
        // Without attributes the cached texts stay null, so both TextViews start out empty.
        initViews(context);
    }

    public NameAndValueView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Attributes must be read before initViews, because initViews ends by displaying the
        // cached strings.
        readAttributes(context, attributeSet);
        initViews(context);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, StyleableIds.attrIdSet121, 0, 0);
        try {
            // Index 1 holds the title, 0 the hint and 2 the value; a missing attribute gives null,
            // which shows as empty text.
            this.titleText = obtainStyledAttributes.getString(1);
            this.hintText = obtainStyledAttributes.getString(0);
            this.valueText = obtainStyledAttributes.getString(2);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    private void initViews(Context context) {
        // Views are looked up only after inflating, and updateTexts runs last because it
        // dereferences them.
        inflate(context, R.layout.name_caption_view_widget, this);
        titleView = findViewById(R.id.unrestrainedWarningsBox);
        this.badgeView = (TextView) findViewById(R.id.principleCodecsTextView);
        this.valueView = (TextView) findViewById(R.id.usersList);
        // 0 is LinearLayout.HORIZONTAL and 16 is Gravity.CENTER_VERTICAL.
        setOrientation(0);
        setGravity(16);
        updateTexts();
    }

    private void updateTexts() {
        titleView.setText(this.titleText);
        valueView.setText(this.valueText);
    }

    public void setDefaultPadding() {
        setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_name_and_value_view_2), 0, getResources().getDimensionPixelSize(R.dimen.dimen_name_and_value_view_3), 0);
    }

    public void setPaddingWithBottom() {
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.dimen_name_and_value_view_2);
        int dimensionPixelSize2 = getResources().getDimensionPixelSize(R.dimen.dimen_name_and_value_view_3);
        // Uses the same horizontal padding as setDefaultPadding, plus top and bottom padding taken
        // from two more dimension resources.
        setPadding(dimensionPixelSize, getResources().getDimensionPixelSize(R.dimen.dimen_name_and_value_view_4), dimensionPixelSize2, getResources().getDimensionPixelSize(R.dimen.dimen_name_and_value_view));
    }

    public void setTextResources(int titleResourceId, int valueResourceId) {
        // getString throws Resources.NotFoundException for an unknown id, and neither TextView is
        // refreshed in that case.
        titleText = getContext().getString(titleResourceId);
        valueText = getContext().getString(valueResourceId);
        updateTexts();
    }

    public void setTexts(String title, String value) {
        this.titleText = title;
        this.valueText = value;
        updateTexts();
    }

    public void setCountBadge(int number) {
        // The badge is made visible on every call and nothing in this class hides it again; a
        // count of 0 still shows as "0".
        ViewUtils.show(this.badgeView);
        badgeView.setText(String.valueOf(number));
    }

    public void setOnRightTextViewClickListener(OnClickListener onClickListener) {
        valueView.setOnClickListener(onClickListener);
    }

    public void setTextValueVisibility(boolean visible) {
        ViewUtils.setVisible(valueView, visible);
    }
}
