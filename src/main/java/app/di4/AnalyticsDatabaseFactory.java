/*
 * Dagger factory that produces the AnalyticsDatabase from a DatabaseModule and a Context provider.
 * get() pulls a Context on each call and hands it to the static provideAnalyticsDatabase, which
 * asks the module for the database and throws NullPointerException with the fixed message if the
 * module returns null. Nothing is cached here; SdkComponent wraps the factory in DoubleCheck so
 * that it keeps one instance.
 */
package app.di4;

import android.content.Context;

import cloud.priravo.analytics.database.AnalyticsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsDatabaseFactory implements Factory<AnalyticsDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsDatabase get() {
    return provideAnalyticsDatabase(module, contextProvider.get());
  }

  public static AnalyticsDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new AnalyticsDatabaseFactory(module, contextProvider);
  }

  public static AnalyticsDatabase provideAnalyticsDatabase(DatabaseModule instance, Context ctx) {
    return Preconditions.checkNotNull(instance.analyticsDatabase(ctx), "Cannot return null from a non-@Nullable @Provides method");
  }
}
