/*
 * Gives the application Hilt injection. The component manager gets its component from a supplier
 * that builds one bound to this application's context, and onCreate injects the App instance
 * before the superclass onCreate runs.
 */
package app.res;

import android.app.Application;

import com.vallario.app.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean initialized = false;

  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              return AppComponent.builder()
                  .applicationContextModule(new ApplicationContextModule(BaseApplication.this))
                  .build();
            }
          });

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  /**
   * The initialized flag makes repeat calls no-ops. The component is cast to AppEntryPoint and
   * this object to App.
   */
  protected void injectApp() {
    if (!initialized) {
      initialized = true;
      ((AppEntryPoint) generatedComponent()).inject((App) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injecting first means App's fields are already set when Application.onCreate runs.
    injectApp();
    super.onCreate();
  }
}
