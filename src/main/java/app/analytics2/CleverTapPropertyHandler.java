package app.analytics2;

import analytics.MapEventParams;
import eventbus.EventSink;

/**
 * Handler that forwards the name and params of each
 * received event to CleverTap.
 */
public class CleverTapPropertyHandler
	implements EventSink
{
	private final com.clevertap.android.sdk.CleverTapAPI cleverTap;
	
	public CleverTapPropertyHandler(com.clevertap.android.sdk.CleverTapAPI cleverTap)
	{
		this.cleverTap = cleverTap;
	}
	
	@Override
	public void accept(Object event)
	{
		// Every event sent to this sink must be a MapEventParams; any other type throws
		// ClassCastException here, with no filtering.
		pushProfileProperty((MapEventParams) event);
	}
	
	public void pushProfileProperty(MapEventParams properyWithValue)
	{
		cleverTap.pushEvent(properyWithValue.getName(), properyWithValue.getParams());
	}
}
