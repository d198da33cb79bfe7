/*
 * Receives the parsed list of notifications delivered by a fetch.
 */
package in.telnovex.notification;

import in.telnovex.model.Notification;

import java.util.ArrayList;

public interface NotificationBatchListener {
    void onNotificationsReceived(ArrayList<Notification> notifications);
}
