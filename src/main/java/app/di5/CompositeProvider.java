/*
 * Static factory that hands the guard and four handlers to AppConfig.createComposite in the same
 * order. It throws through Dagger's Preconditions if the result is null. The AppConfig argument
 * only supplies the method and is not stored.
 */
package app.di5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.push2.EventHandler;
import app.push2.NewsEventHandler;
import app.push2.handlers.AppUpdatePushHandler;
import app.push2.handlers.BrandsPushHandler;
import app.push2.handlers.PushGuard;
import app.push2.handlers.RemoveDatabasePushHandler;

public abstract class CompositeProvider implements Factory {
    public static EventHandler provide(AppConfig appConfig, PushGuard guard, NewsEventHandler newsEventHandler, AppUpdatePushHandler appUpdateHandler, BrandsPushHandler brandsHandler, RemoveDatabasePushHandler removeDatabaseHandler) {
        return (EventHandler) Preconditions.checkNotNullFromProvides(appConfig.createComposite(guard, newsEventHandler, appUpdateHandler, brandsHandler, removeDatabaseHandler));
    }
}
