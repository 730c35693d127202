package app.res;

import android.app.Application;

import com.vallario.app.App;

import bb.c_2;

import Za.d_2;
import Za.e_2;

/**
 * Builds AppComponent with a context module wrapping this application, and injects the App from
 * onCreate.
 */
public abstract class BaseApplication extends Application implements c_2 {
  private boolean initialized = false;

  private final d_2 componentManager =
      new d_2(
          new e_2() {
            @Override
            public Object get() {
              return AppComponent.builder()
                  .applicationContextModule(new ab.a_2(BaseApplication.this))
                  .build();
            }
          });

  public final d_2 getComponentManager() {
    return componentManager;
  }

  protected void injectApp() {
    // The flag limits injection to one run, even if injectApp is called again after onCreate.
    if (!initialized) {
      initialized = true;
      ((AppEntryPoint) g()).inject((App) bb.e_2.a(this));
    }
  }

  @Override
  public final Object g() {
    return getComponentManager().g();
  }

  @Override
  public void onCreate() {
    // Injection happens before super.onCreate, so the App fields are already set when the base
    // onCreate runs.
    injectApp();
    super.onCreate();
  }
}
