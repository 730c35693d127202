package app.injection.component;

import com.google.firebase.perf.FirebasePerformance;

public interface AppComponent {
  /**
   * Returns the same FirebasePerformance on every call for one component.
   */
  FirebasePerformance getComponent();
}
