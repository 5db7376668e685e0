package cloud.priravo.sdk.internal.transport.model;

import cloud.priravo.analytics.model.ActionConversion;
import cloud.priravo.sdk.internal.interfaces.Clock;

import com.google.gson.annotations.Expose;

import java.util.Date;
import java.util.List;

import cloud.priravo.analytics.model.BeaconAction;
import cloud.priravo.analytics.model.BeaconScan;

public class HistoryBody {

    @Expose
    public final List<BeaconScan> events;

    @Expose
    public final Date deviceTimestamp;

    @Expose
    public final List<BeaconAction> actions;

    @Expose
    public final List<ActionConversion> conversions;

    /**
     * @param events        a list of beacon events to send
     * @param actions       additional actions data
     * @param conversions   conversion data related to the previous actions
     * @param clock         for determining the current time
     */
    public HistoryBody(List<BeaconScan> events,
                List<BeaconAction> actions,
                List<ActionConversion> conversions,
                Clock clock) {

        // The lists are stored by reference, so later changes to them still show up in the body.
        this.events = events;
        // Taken once, when the body is built, not when it is sent.
        this.deviceTimestamp = new Date(clock.now());
        this.actions = actions;
        this.conversions = conversions;
    }
}
