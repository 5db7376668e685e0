/*
 * Logs each event received from the event bus to Firebase Analytics, using the event's name and
 * bundle.
 */
package app.analytics2;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.BundleEventParams;
import eventbus.EventSink;

/**
 * Handler that logs each received event
 * to Firebase Analytics.
 *
 */
public class FirebaseEventHandler
	implements EventSink
{
	private final FirebaseAnalytics firebase;
	
	public FirebaseEventHandler(FirebaseAnalytics firebase)
	{
		this.firebase = firebase;
	}
	
	@Override
	public void accept(Object event)
	{
		// Events that are not BundleEventParams fail this cast with a ClassCastException.
		logEvent((BundleEventParams) event);
	}
	
	public void logEvent(BundleEventParams message)
	{
		firebase.logEvent(message.getName(), message.getBundle());
	}
}
