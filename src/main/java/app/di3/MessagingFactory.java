/*
 * Static access to MessagingModule.provideMessaging, which returns FirebaseMessaging.getInstance()
 * and throws if that is null.
 */
package app.di3;

import com.google.firebase.messaging.FirebaseMessaging;

public abstract class MessagingFactory implements dagger.internal.Factory {
   public static FirebaseMessaging provideMessaging(MessagingModule module) {
      return (FirebaseMessaging)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMessaging());
   }
}
