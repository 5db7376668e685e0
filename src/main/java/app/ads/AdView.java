/*
 * Base for a loaded ad that wraps its View; lifecycle hooks default to doing nothing.
 */
package app.ads;

import android.view.View;

public abstract class AdView {
    private final View view;

    public AdView(View adView) {
        view = adView;
    }

    public final View getView() {
        return view;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
