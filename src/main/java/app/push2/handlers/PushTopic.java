package app.push2.handlers;

/**
 * An FCM topic a push handler answers to. A push's sender is "/topics/<topic>" (RemoteMessage
 * getFrom); a name ending in '-' stands for a family of topics, as "brands-" for the per-brand
 * topics "brands-<id>" BrandNotifier subscribes to. The optional second name is another topic
 * that counts as the same one.
 */
public class PushTopic {

    private static final String TOPICS_PREFIX = "/topics/";

    private final String name;
    private final String otherName;

    public PushTopic(String name) {
        this(name, null);
    }

    public PushTopic(String name, String otherName) {
        this.name = name;
        this.otherName = otherName;
    }

    public boolean matches(String from) {
        if (from == null) {
            return false;
        }
        String topic = from.startsWith(TOPICS_PREFIX) ? from.substring(TOPICS_PREFIX.length()) : from;
        return matchesName(topic, name) || (otherName != null && matchesName(topic, otherName));
    }

    private static boolean matchesName(String topic, String topicName) {
        return topicName.endsWith("-") ? topic.startsWith(topicName) : topic.equals(topicName);
    }
}
