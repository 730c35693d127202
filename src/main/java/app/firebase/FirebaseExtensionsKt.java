package app.firebase;

import com.google.firebase.FirebaseApp;

import sb.t_2;

public abstract class FirebaseExtensionsKt {
   /**
    * Ignores the receiver and returns the default FirebaseApp, which must already be initialized.
    */
   public static final FirebaseApp getFirebaseInstance(FirebaseHolder firebase) {
      t_2.f(firebase, "<this>");
      FirebaseApp app = FirebaseApp.getInstance();
      t_2.e(app, "getInstance()");
      return app;
   }
}
