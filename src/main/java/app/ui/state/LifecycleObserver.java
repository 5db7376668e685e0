package app.ui.state;

import android.os.Bundle;

/**
 * Lifecycle callbacks that mirror Android component events; onCreate receives the saved-state
 * Bundle.
 */
public interface LifecycleObserver {


    void onCreate(Bundle savedInstanceState);

    void onDestroy();

    void onPause();

    void onResume();

    void onStart();

    void onStop();
}
