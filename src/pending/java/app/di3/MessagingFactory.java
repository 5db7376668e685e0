package app.di3;

import com.google.firebase.messaging.FirebaseMessaging;

public abstract class MessagingFactory implements N5.c_2 {
   /**
    * Delegates to MessagingModule, so no instance is constructed in this factory.
    */
   public static FirebaseMessaging provideMessaging(MessagingModule module) {
      return (FirebaseMessaging)N5.e_2.f(module.provideMessaging());
   }
}
