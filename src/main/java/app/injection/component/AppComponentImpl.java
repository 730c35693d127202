/*
 * Builds a component that turns one PerfModule into a single, cached FirebasePerformance instance.
 * Callers get a ComponentBuilder, pass the module with setModule, then call build. The private
 * constructor runs initialize, which creates seven providers from that module and feeds them to
 * PerfInitializerFactory. getComponent reads from the resulting cached provider.
 */
package app.injection.component;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.google.firebase.perf.FirebasePerformance;
import perf.init.PerfInitializerFactory;
import perf.FirebaseAppProvider;
import perf.LocalConfigResolverProvider;
import perf.PerfConfigProvider;
import perf.PerfModule;
import perf.RemoteConfigManagerProvider;
import perf.RemoteConfigResolverProvider;
import perf.SessionManagerProvider;
import perf.TransportFactoryProvider;

public final class AppComponentImpl implements AppComponent {
  private Provider appProvider;

  private Provider networkProvider;

  private Provider storageProvider;

  private Provider authProvider;

  private Provider sessionProvider;

  private Provider configProvider;

  private Provider analyticsProvider;

  private Provider componentProvider;

  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PerfModule perfModuleParam) {
    // All seven providers are created from the same module. The factory below takes them by
    // position, so reordering its arguments changes which provider fills which factory parameter.
    this.appProvider = FirebaseAppProvider.create(perfModuleParam);
    this.networkProvider = LocalConfigResolverProvider.create(perfModuleParam);
    this.storageProvider = TransportFactoryProvider.create(perfModuleParam);
    this.authProvider = RemoteConfigResolverProvider.create(perfModuleParam);
    this.sessionProvider = RemoteConfigManagerProvider.create(perfModuleParam);
    this.configProvider = PerfConfigProvider.create(perfModuleParam);
    this.analyticsProvider = SessionManagerProvider.create(perfModuleParam);
    // DoubleCheck makes the factory run at most once, so every getComponent() call on this
    // component returns the same FirebasePerformance.
    this.componentProvider = DoubleCheck.provider(PerfInitializerFactory.create(appProvider,
        networkProvider, storageProvider, authProvider, sessionProvider, configProvider,
        analyticsProvider));
  }

  @Override
  public FirebasePerformance getComponent() {
    // The provider is raw-typed, so the result needs an explicit cast; the first call is the one
    // that runs the factory.
    return (FirebasePerformance) componentProvider.get();
  }

  private AppComponentImpl(final PerfModule perfModuleParam) {
    initialize(perfModuleParam);

  }

  public static final class ComponentBuilder {
    private PerfModule perfModule;

    public AppComponent build() {
      // Fails if setModule was never called, so a component cannot be built without its module.
      Preconditions.checkBuilderRequirement(perfModule, PerfModule.class);
      return new AppComponentImpl(perfModule);
    }

    public ComponentBuilder setModule(final PerfModule module) {
      // A null module is rejected here, when it is set, rather than later at build time.
      this.perfModule = Preconditions.checkNotNull(module);
      return this;
    }

    private ComponentBuilder() {
    }
  }
}
