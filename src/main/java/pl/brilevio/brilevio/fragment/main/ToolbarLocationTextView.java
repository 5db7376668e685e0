/*
 * Text view that shows the cached city name, gives itself a theme background and opens the
 * location screen when tapped. The constructor runs init, which reads the city from DataStorage
 * once. The label does not follow later changes unless init is called again.
 */
package pl.brilevio.brilevio.fragment.main;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import pl.brilevio.brilevio.activity.location.LocationActivity;
import pl.brilevio.brilevio.storage.DataStorage;

public class ToolbarLocationTextView extends AppCompatTextView {

    public ToolbarLocationTextView(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }

    public void init(){
        // getCachedCity must return a city here, because getName is called on it directly while
        // the view is being built.
        setText(DataStorage.getInstance(getContext()).getCachedCity().getName());
        applyThemeBackground();
        setOnClickListener(this::openLocation);
    }

    private void openLocation(View view){
        LocationActivity.start(getContext(), true, false);
    }

    private void applyThemeBackground(){
        int left = getPaddingLeft();
        int right = getPaddingRight();
        int top = getPaddingTop();
        int bottom = getPaddingBottom();

        TypedValue outValue = new TypedValue();
        // The background is replaced only when the theme resolves the attribute. Otherwise the
        // view keeps its default background. Passing true makes resolveAttribute follow references
        // down to a final resource id.
        if (getContext().getTheme().resolveAttribute(2130969522, outValue, true)) {
            setBackgroundResource(outValue.resourceId);
        }

        // setting the background resets the padding, so it is restored here
        setPadding(left, top, right, bottom);
    }
}
