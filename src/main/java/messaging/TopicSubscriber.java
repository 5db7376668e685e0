package messaging;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;

/**
 * Sends topic subscriptions to Firebase Cloud Messaging, one request per topic; the requests run
 * in the background and their results are not awaited.
 */
public class TopicSubscriber {
    private final FirebaseMessaging messaging;

    public TopicSubscriber(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    public void subscribe(List topics) {
        for (Object topic : topics) {
            messaging.subscribeToTopic((String) topic);
        }
    }

    public void unsubscribe(List topics) {
        for (Object topic : topics) {
            messaging.unsubscribeFromTopic((String) topic);
        }
    }
}
