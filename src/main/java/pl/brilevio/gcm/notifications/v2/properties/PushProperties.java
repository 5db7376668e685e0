package pl.brilevio.gcm.notifications.v2.properties;

/**
 * The "properties" object of a push; its class depends on the push type (see
 * NotificationV2Deserializer).
 */
public interface PushProperties {
}
