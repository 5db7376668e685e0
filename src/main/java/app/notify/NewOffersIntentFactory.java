/*
 * Builds the broadcast intent for NewOffersBroadcastReceiver from push data. It copies the data
 * into extras through ExtrasMapper and adds a brandId parsed from the group key.
 */
package app.notify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

import app.support.ExtrasMapper;
import logging.AppLogger;
import pl.brilevio.brilevio.alarm.NewOffersBroadcastReceiver;

public class NewOffersIntentFactory {

    public Intent buildIntent(Context context, Map<String, String> pushData, String groupKey) {
        Intent notificationIntent = new Intent(context, NewOffersBroadcastReceiver.class);

        Bundle intentExtras = ExtrasMapper.toBundle(pushData);
        notificationIntent.putExtras(intentExtras);

        try {
            // Group key contains brand id after the last dash.
            int brandIndex = groupKey.lastIndexOf("-") + 1;
            // For example, a key "group-15" gives 15. A key without a dash is parsed whole. A null
            // or non-numeric key is logged, and the intent is returned without brandId.
            Long brandId = Long.valueOf(groupKey.substring(brandIndex));
            notificationIntent.putExtra("brandId", brandId);
        } catch (Exception exception) {
            AppLogger.logException(exception);
        }

        return notificationIntent;
    }
}
