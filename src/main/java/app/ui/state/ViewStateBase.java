/*
 * Builds the progress panel view and applies the message text and color resource IDs to it once it
 * is inflated.
 */
package app.ui.state;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.ui.binding.ProgressPanelBinding;
import app.ui.callbacks.StringCallback;

/**
 * <p>State view that shows a progress panel with a message.</p>
 */
public class ViewStateBase extends ContextAwareBase implements StringCallback {

    /**
     * Null until createView runs, so the setters below do nothing before that. ProgressState
     * points it at an included panel instead.
     */
    protected ProgressPanelBinding binding;

    public ViewStateBase(Context context) {
        super(context);
    }

    @Override
    public void accept(String message) {
        if(binding!=null) binding.messageView.setText(message);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        binding = ProgressPanelBinding.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    public void setMessageColor(int backColorId) {
        if(binding!=null) {
            // backColorId is a color resource ID resolved through ContextCompat.getColor, not a
            // color value.
            binding.messageView.setTextColor(ContextCompat.getColor(getContext(),backColorId));
        }
    }

    public void setProgressColor(int color) {
        if(binding!=null) {
            // Also takes a color resource ID, resolved here before being set as the wheel's bar
            // color.
            binding.progressWheel.setBarColor(ContextCompat.getColor(getContext(),color));
        }
    }
}
