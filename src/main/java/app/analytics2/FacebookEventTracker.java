/*
 * Logs each event from the bus to Facebook app events, adding a numeric value when the event
 * carries one.
 */
package app.analytics2;

import android.app.Application;

import com.facebook.FacebookSdk;

import analytics.ValueEvent;
import eventbus.EventSink;
import com.facebook.appevents.AppEventsLogger;

/**
 * Handler that logs each received event
 * through the Facebook SDK's event logger.
 *
 */
public class FacebookEventTracker
	implements EventSink
{
	private final AppEventsLogger tracker;
	
	public FacebookEventTracker(Application app)
	{
		// Initialises the SDK only when it is not already initialised, before the logger is built.
		if (!FacebookSdk.isInitialized()) {
			FacebookSdk.sdkInitialize(app);
		}
		tracker = AppEventsLogger.newLogger(app);
	}
	
	@Override
	public void accept(Object event)
	{
		trackEvent((ValueEvent) event);
	}
	
	public void trackEvent(ValueEvent param)
	{
		// A null double selects the logEvent overload that takes no value.
		if (param.getDouble() == null) {
			tracker.logEvent(param.getString(), param.getBundle());
		}
	    else {
			tracker.logEvent(param.getString(), param.getDouble(),
					param.getBundle());
		}
	}
}
