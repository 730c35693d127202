/*
 * Gives extension-style access to the default FirebaseApp: the Firebase argument is only
 * null-checked, and FirebaseApp.getInstance() is returned.
 */
package app.firebase;

import com.google.firebase.Firebase;
import com.google.firebase.FirebaseApp;

import kotlin.jvm.internal.Intrinsics;

public abstract class FirebaseExtensionsKt {
   public static final FirebaseApp getFirebaseInstance(Firebase firebase) {
      Intrinsics.checkNotNullParameter(firebase, "<this>");
      FirebaseApp app = FirebaseApp.getInstance();
      Intrinsics.checkNotNullExpressionValue(app, "getInstance()");
      return app;
   }
}
