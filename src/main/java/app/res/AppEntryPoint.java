package app.res;

import com.vallario.app.App;

/**
 * App's members injector as the component exposes it: inject sets every injected field of the
 * given App through AppInjector.
 */
public interface AppEntryPoint {
  void inject(App app);
}
