/*
 * Callback through which a notification row reports the QponDetail the user tapped.
 */
package app.notifications;

import app.catalog.QponDetail;

public interface NotificationClickListener {

    void onNotificationClick(QponDetail detail);
}
