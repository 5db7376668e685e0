package app.di3;

import com.google.firebase.messaging.FirebaseMessaging;

public class MessagingModule {
   FirebaseMessaging provideMessaging() {
      // Hands out what FirebaseMessaging.getInstance() returns, and nothing is built here.
      return FirebaseMessaging.getInstance();
   }
}
