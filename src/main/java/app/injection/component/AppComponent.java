package app.injection.component;

import perf.init.PerfInitializer;

public interface AppComponent {
  /**
   * Returns the same PerfInitializer on every call for one component.
   */
  PerfInitializer getComponent();
}
