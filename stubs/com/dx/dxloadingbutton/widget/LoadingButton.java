package com.dx.dxloadingbutton.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for dxloadingbutton's LoadingButton (com.github.StevenDXC:DxLoadingButton, not
 * served): a button that, while loading, is disabled and shows "…" instead of its text; stop,
 * success, failure, cancel and reset bring the text back.
 */
public class LoadingButton extends Button {
    private CharSequence label;
    private boolean loading;

    public LoadingButton(Context context) {
        super(context);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setText(String text) {
        label = text;
        if (!loading) {
            super.setText(text);
        }
    }

    public void startLoading() {
        if (loading) {
            return;
        }
        loading = true;
        if (label == null) {
            label = getText();
        }
        setEnabled(false);
        super.setText("\u2026");
    }

    private void stopLoading() {
        loading = false;
        setEnabled(true);
        if (label != null) {
            super.setText(label);
        }
    }

    public void loadingSuccessful() {
        stopLoading();
    }

    public void loadingFailed() {
        stopLoading();
    }

    public void cancelLoading() {
        stopLoading();
    }

    public void reset() {
        stopLoading();
    }
}
