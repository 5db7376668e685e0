/*
 * Forwards each lifecycle callback to a private LifecycleDispatcher, which passes it to its
 * registered observers in order.
 */
package app.ui.state;

import android.content.Context;
import android.os.Bundle;

public abstract class LifecycleAwareState extends ContextAwareBase implements LifecycleObserver {

    /**
     * Made once per instance and never replaced; the observers it holds get every lifecycle event
     * this state receives.
     */
    private LifecycleDispatcher lifecycleDispatcher = new LifecycleDispatcher();


    public LifecycleAwareState(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        lifecycleDispatcher.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        lifecycleDispatcher.onDestroy();
    }

    @Override
    public void onPause() {
        lifecycleDispatcher.onPause();
    }

    @Override
    public void onResume() {
        lifecycleDispatcher.onResume();
    }

    @Override
    public void onStart() {
        lifecycleDispatcher.onStart();
    }

    @Override
    public void onStop() {
        lifecycleDispatcher.onStop();
    }

}
