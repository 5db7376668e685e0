/*
 * Static factory returning AppConfig's remove-database topic; Dagger's Preconditions throws if
 * that method returns null.
 */
package app.di5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.push2.handlers.PushTopic;

public abstract class RemoveDatabaseTopicProvider implements Factory {
    public static PushTopic provide(AppConfig appConfig) {
        return (PushTopic) Preconditions.checkNotNullFromProvides(appConfig.removeDatabaseTopic());
    }
}
