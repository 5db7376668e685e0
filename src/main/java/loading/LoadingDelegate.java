/*
 * Builds the progress row in code rather than from a layout, and leaves binding empty because the
 * row holds no item data.
 */
package loading;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegate;

/**
 * Shows a LoadingItem as a full-width row with a centred progress indicator.
 */
public class LoadingDelegate implements AdapterDelegate {
    private final Context context;

    public LoadingDelegate(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        FrameLayout row = new FrameLayout(context);
        // RecyclerView.LayoutParams are used because the RecyclerView attaches the row; the width
        // fills the list and the height wraps the spinner.
        row.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Converts 16 dp to pixels: at density 2.0 this gives 32 px on every side.
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        row.addView(progress, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        // Nothing to bind: the row only shows progress.
    }
}
