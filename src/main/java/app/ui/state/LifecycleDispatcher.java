/*
 * Fans each lifecycle callback out to every registered observer, in the order they were added. The
 * same forward order is used for every event, destroy and stop included.
 */
package app.ui.state;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements LifecycleObserver interface.
 * Provides dispatching of lifecycle methods to other objects which implement LifecycleObserver interface
 */

public class LifecycleDispatcher implements LifecycleObserver {

    /**
     * A raw ArrayList with no removal and no duplicate check, so an observer added twice is called
     * twice per event.
     */
    private List observers = new ArrayList<>();


    public void addObserver(LifecycleObserver observer) {
        // A null observer is accepted here and then throws NullPointerException at the next
        // dispatch.
        observers.add(observer);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Adding an observer from inside a callback changes the list during this enhanced-for loop
        // and makes ArrayList's iterator throw ConcurrentModificationException.
        for(LifecycleObserver observer : (List<LifecycleObserver>)observers) {
            observer.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        for(LifecycleObserver observer : (List<LifecycleObserver>)observers) {
            observer.onDestroy();
        }
    }

    @Override
    public void onPause() {
        for(LifecycleObserver observer : (List<LifecycleObserver>)observers) {
            observer.onPause();
        }
    }

    @Override
    public void onResume() {
        for(LifecycleObserver observer : (List<LifecycleObserver>)observers) {
            observer.onResume();
        }
    }

    @Override
    public void onStart() {
        for(LifecycleObserver observer : (List<LifecycleObserver>)observers) {
            observer.onStart();
        }
    }

    @Override
    public void onStop() {
        for(LifecycleObserver observer : (List<LifecycleObserver>)observers) {
            observer.onStop();
        }
    }

}
