/*
 * Holds the Application given at construction and hands out either that Application or its
 * application context, never an activity context.
 */
package app.di3;

import android.app.Application;
import android.content.Context;

public class AppModule {
   private Application application;

   public AppModule(Application application) {
      this.application = application;
   }

   public Application provideApplication() {
      return this.application;
   }

   public Context provideContext() {
      return this.application.getApplicationContext();
   }
}
