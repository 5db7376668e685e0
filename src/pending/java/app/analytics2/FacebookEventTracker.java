package app.analytics2;

import android.app.Application;

import com.facebook.u_2;

import analytics.ValueEvent;
import eventbus.EventSink;
import v2.o_2;

/**
 * Handler that logs each received event
 * through the Facebook SDK's event logger.
 *
 */
public class FacebookEventTracker
	implements EventSink
{
	private final o_2 tracker;
	
	public FacebookEventTracker(Application app)
	{
		if (!u_2.F()) {
			u_2.M(app);
		}
		tracker = o_2.d(app);
	}
	
	@Override
	public void accept(Object event)
	{
		// Events that are not ValueEvent throw ClassCastException here.
		trackEvent((ValueEvent) event);
	}
	
	public void trackEvent(ValueEvent param)
	{
		// A null double means an event with no value, so it goes to the call that takes none.
		if (param.getDouble() == null) {
			tracker.c(param.getString(), param.getBundle());
		}
	    else {
			tracker.b(param.getString(), param.getDouble(),
					param.getBundle());
		}
	}
}
