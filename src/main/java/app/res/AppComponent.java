package app.res;

import android.content.Context;
import android.os.Build;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;

import analytics.Analytics;
import analytics.AnalyticsTracker;
import app.account.auth.JdApolloClient;
import app.account.auth.LoyaltyRepositoryImpl;
import app.account.auth.RequestAuthInterceptor;
import app.account3.AccountProfileRepositoryImpl;
import app.account3.DevicesRegistrationDataSource;
import app.account3.DevicesRegistrationRepositoryImpl;
import app.account3.PreferenceLookup;
import app.api.HiltEntryPoint;
import app.auth2.AuthNetworkSource;
import app.auth3.AuthRepository;
import app.auth4.AuthStore;
import app.braze.EventTracker;
import app.crypto.Crypto;
import app.favorites.FavoritesRepository;
import app.loyalty.LoyaltyAccountRepository;
import app.modules.ModuleRegistry;
import app.monitor.GimbalManagerMonitor;
import app.network2.SessionStateHolder;
import app.preferences2.PreferenceStore;
import app.product.ProductRepository;
import app.repository2.AppServices;
import app.settings.AppConstant;
import app.store.StoreConfigRepository;
import app.store.StoreDataSource;
import com.vallario.app.App;
import com.vallario.core.model.Brand;

import com.apollographql.apollo3.ApolloClient;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.io.File;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import quavefen.QuaveFenExecutor;
import results.EnvironmentRepository;
import store.preference.CoreComponent;

/**
 * The application's singleton component, written the way Hilt generates it: each binding is a
 * scoped provider made once, so every injection point and entry point gets the same instance,
 * built the first time it is asked for. It injects App (AppEntryPoint) and serves the entry
 * points that the app reads through ServiceLocator or EntryPointAccessors.
 */
public final class AppComponent
    implements GeneratedComponent,
        AppEntryPoint,
        AppServices,
        HiltEntryPoint,
        Analytics.Companion.AnalyticsDependencies {
  private final ApplicationContextModule applicationContextModule;

  private final Provider<CoroutineScope> applicationScopeProvider;
  private final Provider<SessionStateHolder> sessionStateHolderProvider;
  private final Provider<GimbalManagerMonitor> gimbalManagerMonitorProvider;
  private final Provider<EventTracker> eventTrackerProvider;
  private final Provider<CoreComponent> coreComponentProvider;
  private final Provider<ModuleRegistry> moduleRegistryProvider;
  private final Provider<AppConstant> appConstantProvider;
  private final Provider<AuthRepository> authRepositoryProvider;
  private final Provider<AuthStore> authStoreProvider;
  private final Provider<DataStore<Preferences>> authDataStoreProvider;
  private final Provider<Crypto> cryptoProvider;
  private final Provider<EnvironmentRepository> environmentRepositoryProvider;
  private final Provider<FavoritesRepository> favoritesRepositoryProvider;
  private final Provider<ProductRepository> productRepositoryProvider;
  private final Provider<StoreDataSource> storeDataSourceProvider;
  private final Provider<AuthNetworkSource> authNetworkSourceProvider;
  private final Provider<QuaveFenExecutor> quaveFenExecutorProvider;
  private final Provider<JdApolloClient> jdApolloClientProvider;
  private final Provider<app.account3.AccountRepository> accountRepositoryProvider;
  private final Provider<LoyaltyAccountRepository> loyaltyAccountRepositoryProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<PreferenceLookup> preferenceLookupProvider;

  private AppComponent(ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
    this.applicationScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(this, 0));
    this.sessionStateHolderProvider = DoubleCheck.provider(new SwitchingProvider<SessionStateHolder>(this, 1));
    this.gimbalManagerMonitorProvider = DoubleCheck.provider(new SwitchingProvider<GimbalManagerMonitor>(this, 2));
    this.eventTrackerProvider = DoubleCheck.provider(new SwitchingProvider<EventTracker>(this, 3));
    this.coreComponentProvider = DoubleCheck.provider(new SwitchingProvider<CoreComponent>(this, 4));
    this.moduleRegistryProvider = DoubleCheck.provider(new SwitchingProvider<ModuleRegistry>(this, 5));
    this.appConstantProvider = DoubleCheck.provider(new SwitchingProvider<AppConstant>(this, 6));
    this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(this, 7));
    this.authStoreProvider = DoubleCheck.provider(new SwitchingProvider<AuthStore>(this, 8));
    this.authDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(this, 9));
    this.cryptoProvider = DoubleCheck.provider(new SwitchingProvider<Crypto>(this, 10));
    this.environmentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EnvironmentRepository>(this, 11));
    this.favoritesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FavoritesRepository>(this, 12));
    this.productRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProductRepository>(this, 13));
    this.storeDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<StoreDataSource>(this, 14));
    this.authNetworkSourceProvider = DoubleCheck.provider(new SwitchingProvider<AuthNetworkSource>(this, 15));
    this.quaveFenExecutorProvider = DoubleCheck.provider(new SwitchingProvider<QuaveFenExecutor>(this, 16));
    this.jdApolloClientProvider = DoubleCheck.provider(new SwitchingProvider<JdApolloClient>(this, 17));
    this.accountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.account3.AccountRepository>(this, 18));
    this.loyaltyAccountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LoyaltyAccountRepository>(this, 19));
    this.analyticsTrackerProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsTracker>(this, 20));
    this.preferenceLookupProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceLookup>(this, 21));
  }

  public static Builder builder() {
    return new Builder();
  }

  private Context context() {
    return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
  }

  @Override
  public void inject(App app) {
    AppInjector.setTracker(app, applicationScopeProvider.get());
    AppInjector.setClient(app, sessionStateHolderProvider.get());
    AppInjector.setCache(app, gimbalManagerMonitorProvider.get());
    AppInjector.setHandler(app, eventTrackerProvider.get());
    AppInjector.setRouter(app, coreComponentProvider.get());
  }

  // AppServices

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    return analyticsTrackerProvider.get();
  }

  @Override
  public PreferenceLookup getPreferenceLookup() {
    return preferenceLookupProvider.get();
  }

  @Override
  public EnvironmentRepository getEnvironmentRepository() {
    return environmentRepositoryProvider.get();
  }

  @Override
  public AppConstant getAppConstant() {
    return appConstantProvider.get();
  }

  @Override
  public StoreDataSource getStoreDataSource() {
    return storeDataSourceProvider.get();
  }

  @Override
  public AuthRepository getAuthRepository() {
    return authRepositoryProvider.get();
  }

  @Override
  public ProductRepository getProductRepository() {
    return productRepositoryProvider.get();
  }

  @Override
  public ModuleRegistry getModuleRegistry() {
    return moduleRegistryProvider.get();
  }

  @Override
  public SessionStateHolder getSessionStateHolder() {
    return sessionStateHolderProvider.get();
  }

  // HiltEntryPoint

  @Override
  public AuthRepository getSessionManager() {
    return authRepositoryProvider.get();
  }

  @Override
  public AppConstant getConfig() {
    return appConstantProvider.get();
  }

  @Override
  public PreferenceStore getPreferenceStore() {
    return PreferenceStore.instance;
  }

  @Override
  public app.account3.AccountRepository getAccountStore() {
    return accountRepositoryProvider.get();
  }

  @Override
  public AuthNetworkSource getAuthService() {
    return authNetworkSourceProvider.get();
  }

  @Override
  public QuaveFenExecutor getQuaveFenExecutor() {
    return quaveFenExecutorProvider.get();
  }

  // Analytics.AnalyticsDependencies

  @Override
  public ModuleRegistry moduleRegistry() {
    return moduleRegistryProvider.get();
  }

  @Override
  public AppConstant appConstant() {
    return appConstantProvider.get();
  }

  @Override
  public AuthRepository authRepository() {
    return authRepositoryProvider.get();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public AppComponent build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new AppComponent(applicationContextModule);
    }
  }

  /**
   * Makes the instance of one binding; the scoped provider around it keeps the first one.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final AppComponent component;
    private final int id;

    SwitchingProvider(AppComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      AppComponent c = component;
      switch (id) {
        case 0:
          // The application's scope: it lives as long as the process, and one failed job does
          // not cancel the others.
          return (T) CoroutineScopeKt.CoroutineScope(
              SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
        case 1:
          return (T) new SessionStateHolder();
        case 2:
          return (T) new GimbalManagerMonitor();
        case 3:
          return (T) new EventTracker(c.context());
        case 4:
          return (T) new CoreComponent(c.moduleRegistryProvider);
        case 5:
          return (T) new ModuleRegistry(
              c.context(),
              c.appConstantProvider.get(),
              c.authRepositoryProvider.get(),
              c.environmentRepositoryProvider.get(),
              c.favoritesRepositoryProvider.get(),
              c.applicationScopeProvider.get());
        case 6:
          return (T) appConstant();
        case 7:
          return (T) new AuthRepository(c.authStoreProvider.get());
        case 8:
          return (T) new AuthStore(c.authDataStoreProvider.get(), c.cryptoProvider.get());
        case 9:
          // The encrypted sign-in state and session (AuthStore) live in their own file.
          return (T) PreferenceDataStoreFactory.INSTANCE.create(
              null,
              CollectionsKt.emptyList(),
              c.applicationScopeProvider.get(),
              () -> new File(c.context().getFilesDir(), "datastore/auth_store.preferences_pb"));
        case 10:
          return (T) new Crypto(c.context());
        case 11:
          return (T) new EnvironmentRepository(c.context());
        case 12:
          return (T) new FavoritesRepository(c.productRepositoryProvider.get());
        case 13:
          return (T) new ProductRepository(c.context());
        case 14:
          return (T) new StoreConfigRepository(c.context());
        case 15:
          return (T) new AuthNetworkSource(
              c.authStoreProvider.get(),
              c.environmentRepositoryProvider.get(),
              c.appConstantProvider.get());
        case 16:
          return (T) new QuaveFenExecutor();
        case 17:
          // GraphQL lives beside the commerce API: "<host>/graphql" when the environment names a
          // host, else the production API host's "/graphql".
          return (T) new JdApolloClient(new ApolloClient.Builder()
              .serverUrl(c.environmentRepositoryProvider.get().getEnvironment().getBaseUrl().replaceFirst("api/$", "graphql"))
              .addHttpInterceptor(new RequestAuthInterceptor(c.authStoreProvider.get(), c.appConstantProvider.get()))
              .build());
        case 18:
          return (T) new AccountProfileRepositoryImpl(
              new app.account.auth.AccountRepository(c.jdApolloClientProvider.get()));
        case 19:
          return (T) new LoyaltyAccountRepository(new LoyaltyRepositoryImpl(c.jdApolloClientProvider.get()));
        case 20:
          return (T) new AnalyticsTracker(
              c.moduleRegistryProvider.get(),
              c.accountRepositoryProvider.get(),
              c.loyaltyAccountRepositoryProvider.get(),
              c.authRepositoryProvider.get());
        case 21:
          return (T) new DevicesRegistrationRepositoryImpl(
              new DevicesRegistrationDataSource(c.jdApolloClientProvider.get()));
        default:
          throw new AssertionError(id);
      }
    }

    /**
     * The app's constants: its brand, names and version, the user agents it sends and the web
     * pages it links to.
     */
    private static AppConstant appConstant() {
      String name = "Vallario";
      String version = "3.8.6";
      String agent = name + "/" + version + " (Android " + Build.VERSION.RELEASE + "; Build/" + Build.ID + ")";
      return new AppConstant(
          Brand.FINISH_LINE,
          "finishline",
          "android",
          "YOUR_OAUTH_CLIENT_ID",
          "en-us",
          name,
          version,
          agent,
          agent,
          "",
          "https://www.brand-b.example/",
          "YOUR_API_KEY",
          "https://www.brand-b.example/partners/",
          "https://www.brand-b.example/location-services",
          "https://www.brand-b.example/status",
          "app",
          "membership",
          "rewards");
    }
  }
}
