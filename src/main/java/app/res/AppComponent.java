/*
 * Wires the app's object graph by hand, in the shape Hilt generates. AppComponent holds one scoped
 * provider per singleton, and nested builder and implementation classes make the
 * activity-retained, activity, fragment and view-model components below it. Each lower component
 * keeps a reference to AppComponent and fills fields from its providers, so whatever they take
 * from those providers is the same instance across the app. SwitchingProvider maps each provider's
 * number to the code that builds the object, pulling its dependencies from other providers, so
 * objects are built lazily, in dependency order, on first use. View models go through
 * internalFactoryFactory, whose class set routes them to ViewModelCImpl's map, where each is built
 * new with its screen's SavedStateHandle.
 */
package app.res;

import android.content.Context;
import android.os.Build;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import analytics.Analytics;
import analytics.AnalyticsTracker;
import app.account.auth.JdApolloClient;
import app.account.auth.LoyaltyRepositoryImpl;
import app.account.auth.RequestAuthInterceptor;
import app.account3.AccountProfileRepositoryImpl;
import app.account3.DevicesRegistrationDataSource;
import app.account3.DevicesRegistrationRepositoryImpl;
import app.account3.PreferenceLookup;
import app.api.ConfigRepositoryImpl;
import app.api.HiltEntryPoint;
import address.AddEditAddressFragmentInjector;
import app.auth.ActivityInjector;
import app.auth.BaseActivity2;
import app.auth.BaseTabActivity;
import app.auth.ListenerBinder;
import app.braze.content.BrazeFragmentInjector;
import app.inject.BasketActivityInjector;
import app.inject.BasketTabActivityInjector;
import app.inject.BasketTabInjector;
import app.di.ProfilePreferencesFragment;
import app.di.ShoeSizeSheet;
import app.guest.status.LoyaltyRewardDetailFragment;
import app.guest.status.LoyaltyRewardDetailFragmentInjector;
import app.guest.status.LoyaltyStatusFragment;
import app.guest.status.LoyaltyStatusFragmentInjector;
import app.guest.status.ProgramJoinFragment;
import app.guest.status.ProgramJoinFragmentInjector;
import app.guest.status.RedeemRewardConfirmationFragment;
import app.guest.status.RedeemRewardConfirmationFragment2;
import app.guest.status.RedeemRewardConfirmationFragment2Injector;
import app.guest.status.RedeemRewardConfirmationFragmentInjector;
import app.guest.status.RewardWalletDetailsFragment;
import app.guest.status.RewardWalletDetailsFragmentInjector;
import app.guest.status.StatusRewardsFragment;
import app.guest.status.StatusRewardsFragmentInjector;
import app.guest.status.LoyaltyStatusNotEligibleFragment;
import app.guest.status.LoyaltyStatusNotEligibleFragmentInjector;
import app.guest.status.GuestStatusFragment;
import app.guest.status.GuestStatusFragmentInjector;
import app.account.LoyaltyViewModel2;
import app.account.auth.LoyaltyPartnerRepository;
import app.loyalty.LoyaltyPartnersRepository;
import app.loyalty.LoyaltyProfileViewModel;
import app.loyalty.viewmodel.MembershipViewModel;
import app.loyalty.viewmodel.LoyaltyStatusViewModel;
import app.preferences.PreferencesViewModel;
import app.product.ShoeSizeViewModel;
import app.orders2.OrdersFragment2;
import app.orders2.OrdersFragment2Injector;
import app.status.reward.StatusRewardPdpFragment;
import app.status.reward.StatusRewardPdpFragmentInjector;
import app.orders2.OrderDetailsFragment;
import app.orders2.OrderDetailsFragmentInjector;
import app.orders2.OrdersFragment;
import app.orders2.OrdersFragmentInjector;
import app.orders2.OrdersTabFragment;
import app.orders2.OrdersTabFragmentInjector;
import base.AccountFragmentInjector;
import base.ProfileAddressFragmentInjector;
import base.ProfileFragmentInjector;
import base.ValidateAddressFragmentInjector;
import checkout.EnterCreditCardFragmentInjector;
import app.auth2.AuthNetworkSource;
import app.auth3.AuthRepository;
import app.auth4.AuthStore;
import app.braze.EventTracker;
import app.crypto.Crypto;
import app.favorites.FavoritesRepository;
import app.loyalty.LoyaltyAccountRepository;
import app.modules.ModuleRegistry;
import app.di.LocationServicesFieldInjector;
import app.monitor.GimbalManagerMonitor;
import app.network2.SessionStateHolder;
import app.preferences2.PreferenceStore;
import app.product.ProductRepository;
import app.repository.ConfigRepository;
import app.repository2.AppServices;
import app.settings.AppConstant;
import app.store.StoreConfigRepository;
import app.store.StoreDataSource;
import app.ui.base.SearchFragmentInjector;
import com.vallario.app.App;
import com.vallario.app.views.account.AccountFragment;
import com.vallario.app.views.account.AddEditAddressFragment;
import com.vallario.app.views.account.ProfileAddressFragment;
import com.vallario.app.views.account.ProfileFragment;
import com.vallario.app.views.account.ValidateAddressFragment;
import com.vallario.app.views.afterpay.AfterPayExpressActivity;
import com.vallario.app.views.afterpay.AfterPayExpressActivityInjector;
import com.vallario.app.views.account.LoginActivity;
import com.vallario.app.views.account.LoginActivityInjector;
import com.vallario.app.views.basket.BasketFragment;
import com.vallario.app.views.basket.BasketTabActivity;
import com.vallario.app.views.checkout.CheckoutActivity;
import com.vallario.app.views.checkout.CheckoutActivityInjector;
import com.vallario.app.views.storedCards.EnterCreditCardFragment;
import com.vallario.app.views.braze.BrazeMessageCenterFragment;
import com.vallario.app.views.feedback.FeedbackActivity;
import com.vallario.app.views.feedback.FeedbackActivityInjector;
import com.vallario.app.views.favorites.FavoritesTabActivity;
import com.vallario.app.views.favorites.FavoritesTabActivityInjector;
import com.vallario.app.views.releases.ReleasePdpFragment;
import com.vallario.app.views.releases.ReleasesTabActivity;
import com.vallario.app.views.search.SearchFragment;
import com.vallario.app.views.shop.HomeFragment;
import com.vallario.app.views.shop.HomeTabActivity;
import com.vallario.app.views.shop.HomeTabActivityInjector;
import com.vallario.app.views.status.StatusTabActivity;
import com.vallario.app.views.status.StatusTabActivityInjector;
import com.vallario.core.model.Brand;

import com.apollographql.apollo3.ApolloClient;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import melrifen.purchases.PurchaseServiceImpl;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import fragments.HomeFragmentInjector;
import quavefen.QuaveFenExecutor;
import releases.hilt.ReleasesFragmentComponent;
import releases.hilt.ReleasesTabActivityComponent;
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
        Analytics.Companion.AnalyticsDependencies,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        app.di.StoreLocatorEntryPoint,
        com.vallario.app.views.storeMode.StoreModeEntryPoint {
  /**
   * Holds the application Context; context() reads it for every binding that needs one.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Each field below wraps one SwitchingProvider in DoubleCheck, so its binding is made at most
   * once per component, on the first get(), even when several threads ask at the same time; the
   * number given in the constructor picks the case that builds it.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;
  private final Provider<SessionStateHolder> sessionStateHolderProvider;
  private final Provider<GimbalManagerMonitor> gimbalManagerMonitorProvider;
  private final Provider<EventTracker> eventTrackerProvider;
  private final Provider<CoreComponent> coreComponentProvider;
  private final Provider<ModuleRegistry> moduleRegistryProvider;
  private final Provider<AppConstant> appConstantProvider;
  private final Provider<AuthRepository> authRepositoryProvider;
  private final Provider<AuthStore> authStoreProvider;
  /**
   * The preferences DataStore of case 9, shared by AuthStore (case 8) and the content-block token
   * provider (case 230). Androidx DataStore allows one active instance per file in a process, and
   * the single scoped provider keeps it to one.
   */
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
  private final Provider<ConfigRepository> configRepositoryProvider;
  /**
   * A different AuthRepository from authRepositoryProvider's app.auth3 one: this is app.auth2's,
   * built in case 23 on the sign-in network source and the AuthStore.
   */
  private final Provider<app.auth2.AuthRepository> tokenRepositoryProvider;
  private final Provider<LoyaltyPartnersRepository> loyaltyPartnersRepositoryProvider;
  private final Provider<app.account3.ServiceAccountRepository> serviceAccountRepositoryProvider;
  private final Provider<app.account3.CategoryListSource> categoryListSourceProvider;
  private final Provider<app.account3.AddressRepository> profileAddressRepositoryProvider;
  private final Provider<app.auth2.AuthSessionManager> authSessionManagerProvider;
  /**
   * The order history of case 181, typed as the ConfigSource that OrdersViewModel pages through;
   * the SearchRepository below is the pre-orders repository of case 182.
   */
  private final Provider<app.account3.ConfigSource> customerOrdersRepositoryProvider;
  private final Provider<app.account3.SearchRepository> customerPreOrdersRepositoryProvider;
  private final Provider<loyalty.RewardsWalletRepository> rewardsWalletRepositoryProvider;
  /**
   * Filled by case 201 with the rewards catalog repository, which is what RedeemOfferViewModel and
   * OfferDetailsViewModel receive.
   */
  private final Provider<app.repository.LoyaltyOfferService> loyaltyOfferServiceProvider;
  private final Provider<app.braze.CardRepository> cardRepositoryProvider;

  /**
   * Only wraps providers and builds nothing, so the order of these assignments does not matter and
   * a case may read any provider field of c when its get() later runs. Each number must have a
   * case in SwitchingProvider.get(); a number without one throws AssertionError on the first
   * get().
   */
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
    this.configRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ConfigRepository>(this, 22));
    this.tokenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.auth2.AuthRepository>(this, 23));
    this.loyaltyPartnersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LoyaltyPartnersRepository>(this, 24));
    this.serviceAccountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.account3.ServiceAccountRepository>(this, 40));
    this.categoryListSourceProvider = DoubleCheck.provider(new SwitchingProvider<app.account3.CategoryListSource>(this, 41));
    this.profileAddressRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.account3.AddressRepository>(this, 140));
    this.authSessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<app.auth2.AuthSessionManager>(this, 180));
    this.customerOrdersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.account3.ConfigSource>(this, 181));
    this.customerPreOrdersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.account3.SearchRepository>(this, 182));
    this.rewardsWalletRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<loyalty.RewardsWalletRepository>(this, 200));
    this.loyaltyOfferServiceProvider = DoubleCheck.provider(new SwitchingProvider<app.repository.LoyaltyOfferService>(this, 201));
    this.cardRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.braze.CardRepository>(this, 230));
  }

  /**
   * Use as builder().applicationContextModule(module).build(); build() throws when the module was
   * never given.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The cases that cast this to Application rely on the module holding the application Context.
   */
  private Context context() {
    return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
  }

  @Override
  public void inject(App app) {
    // Injecting App builds these five singletons, each with what it depends on, at app start.
    // CoreComponent is handed the ModuleRegistry provider itself rather than an instance, so
    // building it does not by itself build the registry and its chain.
    AppInjector.setTracker(app, applicationScopeProvider.get());
    AppInjector.setClient(app, sessionStateHolderProvider.get());
    AppInjector.setCache(app, gimbalManagerMonitorProvider.get());
    AppInjector.setHandler(app, eventTrackerProvider.get());
    AppInjector.setRouter(app, coreComponentProvider.get());
  }

  // AppServices

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    // The AppServices getters hand out the scoped singletons, so repeated calls return the same
    // instance.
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

  /** The customer's preferred stores, read and saved over GraphQL. */
  @Override
  public app.account3.AccountPreferencesSource getAccountPreferencesSource() {
    // Not scoped: each call builds a new repository and data source, both on the shared Apollo
    // client of case 17.
    return new app.account3.CustomerPreferencesRepositoryImpl(
        new app.account3.CustomerPreferencesDataSource(jdApolloClientProvider.get()));
  }

  // StoreModeEntryPoint

  @Override
  public app.account3.SearchRepository customerOrdersRepository() {
    return customerPreOrdersRepositoryProvider.get();
  }

  // StoreLocatorEntryPoint

  @Override
  public app.account3.AccountPreferencesSource userPreferences() {
    // Delegates to getAccountPreferencesSource, so each call also gets a new repository.
    return getAccountPreferencesSource();
  }

  // HiltEntryPoint

  @Override
  public AuthRepository getSessionManager() {
    // The same app.auth3 AuthRepository instance that getAuthRepository and authRepository()
    // return.
    return authRepositoryProvider.get();
  }

  @Override
  public AppConstant getConfig() {
    return appConstantProvider.get();
  }

  @Override
  public PreferenceStore getPreferenceStore() {
    // PreferenceStore's own static instance, not a binding of this component.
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

  // ActivityRetainedComponentManager

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // A new builder on each call; every retained component it builds refers back to this
    // AppComponent.
    return new ActivityRetainedCBuilder(this);
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // An empty set contributes no value for the flag, so Hilt's default applies.
    return Collections.emptySet();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException on a null module, so build() never sees a null
      // that was passed in.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException when applicationContextModule() was never called.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new AppComponent(applicationContextModule);
    }
  }

  /**
   * Builds the component that lives as long as one activity across configuration changes.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final AppComponent app;
    private SavedStateHandleHolder savedStateHandleHolder;

    ActivityRetainedCBuilder(AppComponent app) {
      this.app = app;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      // Required by build() below, which throws when it is unset.
      this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(app);
    }
  }

  private static final class ActivityRetainedCImpl
      implements GeneratedComponent,
          ActivityRetainedComponent,
          ActivityComponentManager.ActivityComponentBuilderEntryPoint,
          HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    private final AppComponent app;
    /**
     * One lifecycle per retained component, so view models tied to this activity across
     * configuration changes see the same object through getActivityRetainedLifecycle.
     */
    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    ActivityRetainedCImpl(AppComponent app) {
      this.app = app;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder on each call; every activity component shares the same AppComponent
      // singletons.
      return new ActivityCBuilder(app);
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycle;
    }
  }

  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final AppComponent app;
    private Activity activity;

    ActivityCBuilder(AppComponent app) {
      this.app = app;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // build() throws IllegalStateException unless activity() was called first.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(app);
    }
  }

  /**
   * One activity's component: it injects the activity bases and the tab activities, and builds the
   * fragment components of their fragments.
   */
  private static final class ActivityCImpl
      implements GeneratedComponent,
          ActivityComponent,
          FragmentComponentManager.FragmentComponentBuilderEntryPoint,
          DefaultViewModelFactories.ActivityEntryPoint,
          ActivityInjector,
          HomeTabActivityInjector,
          ReleasesTabActivityComponent,
          BasketTabActivityInjector,
          FavoritesTabActivityInjector,
          StatusTabActivityInjector,
          CheckoutActivityInjector,
          AfterPayExpressActivityInjector,
          LoginActivityInjector,
          FeedbackActivityInjector,
          app.di.LocationServicesComponent {
    private final AppComponent app;

    ActivityCImpl(AppComponent app) {
      this.app = app;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(app);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Activities and fragments both reach internalFactoryFactory, which builds a new factory on
      // each call with the same class set.
      return app.internalFactoryFactory();
    }

    @Override
    public void inject(BaseActivity2 activity) {
      // Base activity fields. Every injector below calls inject(activity) or injectBaseTabActivity
      // first, so these are set before each activity's own fields.
      activity.authManager = app.authRepositoryProvider.get();
      activity.appConfig = app.configRepositoryProvider.get();
    }

    private void injectBaseTabActivity(BaseTabActivity activity) {
      inject(activity);
      // Each tab activity is handed the one scoped GimbalManagerMonitor, passed with the activity
      // to ListenerBinder.bind, so all of them see a single stream of visits.
      ListenerBinder.bind(activity, app.gimbalManagerMonitorProvider.get());
    }

    @Override
    public void injectHomeTabActivity(HomeTabActivity activity) {
      // The home tab adds analytics, auth, config and the account repository (as appSettings) to
      // the base tab fields.
      injectBaseTabActivity(activity);
      activity.firebaseAnalyticsHelper = app.analyticsTrackerProvider.get();
      activity.authStateManager = app.authRepositoryProvider.get();
      activity.configRepository = app.configRepositoryProvider.get();
      activity.appSettings = app.accountRepositoryProvider.get();
    }

    @Override
    public void injectActivity(ReleasesTabActivity activity) {
      // The releases, basket and favourites tabs take only the base tab injection.
      injectBaseTabActivity(activity);
    }

    @Override
    public void inject(BasketTabActivity activity) {
      injectBaseTabActivity(activity);
    }

    @Override
    public void injectFavoritesTabActivity(FavoritesTabActivity activity) {
      injectBaseTabActivity(activity);
    }

    @Override
    public void injectStatusTabActivity(StatusTabActivity activity) {
      // The tracker field receives the AppConstant singleton.
      injectBaseTabActivity(activity);
      activity.authStateManager = app.authRepositoryProvider.get();
      activity.tracker = app.appConstantProvider.get();
    }

    @Override
    public void injectCheckoutActivity(CheckoutActivity activity) {
      inject(activity);
      // The application scope is never cancelled in this component, so jobs launched in it
      // continue after the activity finishes.
      activity.applicationScope = app.applicationScopeProvider.get();
      activity.authStateManager = app.authRepositoryProvider.get();
      activity.brazeAnalyticsAssistant = app.eventTrackerProvider.get();
      // A new PurchaseServiceImpl on each injection, not shared; AfterPayExpressActivity gets its
      // own one the same way.
      activity.melrifenAnalyticsAssistant = new PurchaseServiceImpl();
      activity.configRepository = app.configRepositoryProvider.get();
    }

    @Override
    public void injectAfterPayExpressActivity(AfterPayExpressActivity activity) {
      inject(activity);
      activity.authStateManager = app.authRepositoryProvider.get();
      activity.brazeAnalyticsAssistant = app.eventTrackerProvider.get();
      activity.melrifenAnalyticsAssistant = new PurchaseServiceImpl();
      activity.configRepository = app.configRepositoryProvider.get();
    }

    @Override
    public void injectLoginActivity(LoginActivity activity) {
      inject(activity);
      activity.authStateManager = app.authRepositoryProvider.get();
      activity.appConstant = app.appConstantProvider.get();
    }

    @Override
    public void injectLocationServices(com.vallario.app.views.profile.LocationServicesOptInActivity activity) {
      inject(activity);
      LocationServicesFieldInjector.injectAppConstant(activity, app.appConstantProvider.get());
      // The same monitor the tab activities bind, so starting it from here, once location is
      // granted, starts the single instance whose visits those activities receive.
      LocationServicesFieldInjector.injectGimbalManagerMonitor(activity, app.gimbalManagerMonitorProvider.get());
    }

    @Override
    public void injectFeedbackActivity(FeedbackActivity activity) {
      inject(activity);
      // A new survey repository on each injection, on the module registry's API client and the
      // shared Apollo client.
      activity.npsSurveysRepository = new dornevo.NpsSurveysRepository(
          app.moduleRegistryProvider.get().getApiClient(), app.jdApolloClientProvider.get());
    }
  }

  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final AppComponent app;
    private Fragment fragment;

    FragmentCBuilder(AppComponent app) {
      this.app = app;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // build() throws IllegalStateException unless fragment() was called first.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(app);
    }
  }

  /**
   * One fragment's component: it injects the fragments whose Hilt bases cast to it.
   */
  private static final class FragmentCImpl
      implements GeneratedComponent,
          FragmentComponent,
          DefaultViewModelFactories.FragmentEntryPoint,
          HomeFragmentInjector,
          SearchFragmentInjector,
          com.vallario.app.views.shop.ShopLandingFragmentInjector,
          BrazeFragmentInjector,
          ReleasesFragmentComponent,
          EnterCreditCardFragmentInjector,
          AccountFragmentInjector,
          ProfileFragmentInjector,
          ProfileAddressFragmentInjector,
          ValidateAddressFragmentInjector,
          AddEditAddressFragmentInjector,
          OrdersFragmentInjector,
          OrdersTabFragmentInjector,
          OrderDetailsFragmentInjector,
          OrdersFragment2Injector,
          StatusRewardsFragmentInjector,
          LoyaltyStatusNotEligibleFragmentInjector,
          StatusRewardPdpFragmentInjector,
          LoyaltyStatusFragmentInjector,
          LoyaltyRewardDetailFragmentInjector,
          ProgramJoinFragmentInjector,
          RedeemRewardConfirmationFragmentInjector,
          RedeemRewardConfirmationFragment2Injector,
          RewardWalletDetailsFragmentInjector,
          BasketTabInjector,
          GuestStatusFragmentInjector,
          shop.productdetail.inject.ProductDetailInjector,
          app.base.ItemBagAddedBottomSheetInjector,
          com.vallario.app.views.basket.PaymentOptionsDialogFragmentInjector,
          app.quavefen.QuaveFenFragmentInjector,
          com.vallario.app.views.storedCards.StoredCardsFragmentInjector,
          app.di.FragmentComponent,
          app.di.ActivityComponent {
    private final AppComponent app;

    FragmentCImpl(AppComponent app) {
      this.app = app;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return app.internalFactoryFactory();
    }

    @Override
    public void injectHomeFragment(HomeFragment fragment) {
      fragment.environmentRepository = app.environmentRepositoryProvider.get();
      fragment.authStateManager = app.authRepositoryProvider.get();
    }

    @Override
    public void injectSearchFragment(SearchFragment fragment) {
      fragment.faHelper = app.analyticsTrackerProvider.get();
    }

    @Override
    public void injectShopLandingFragment(com.vallario.app.views.shop.ShopLandingFragment fragment) {
      fragment.faHelper = app.analyticsTrackerProvider.get();
      fragment.brazeAnalyticsAssistant = app.eventTrackerProvider.get();
    }

    @Override
    public void inject(BrazeMessageCenterFragment fragment) {
    }

    @Override
    public void injectQuaveFenFragment(app.quavefen.QuaveFenFragment fragment) {
      // The factory reads the executor only when create runs, and each call makes a new
      // QuaveFenViewModel with the retry delay the fragment passes.
      fragment.assistedFactory = retryMillis -> new app.velmelin.QuaveFenViewModel(app.quaveFenExecutorProvider.get(), retryMillis);
    }

    @Override
    public void injectFragment(ReleasePdpFragment fragment) {
      fragment.authStateManager = app.authRepositoryProvider.get();
    }

    @Override
    public void injectEnterCreditCardFragment(EnterCreditCardFragment fragment) {
      fragment.authStateManager = app.authRepositoryProvider.get();
    }

    @Override
    public void injectStoredCardsFragment(com.vallario.app.views.storedCards.StoredCardsFragment fragment) {
      fragment.authStateManager = app.authRepositoryProvider.get();
    }

    @Override
    public void injectEditCreditCardFragment(com.vallario.app.views.storedCards.EditCreditCardFragment fragment) {
      fragment.authStateManager = app.authRepositoryProvider.get();
    }

    @Override
    public void injectPaymentOptionsDialogFragment(com.vallario.app.views.basket.PaymentOptionsDialogFragment fragment) {
      fragment.authStateManager = app.authRepositoryProvider.get();
    }

    // The fragments below have no injected fields of their own; their bases inject through these.

    @Override
    public void injectAccountFragment(AccountFragment fragment) {
    }

    @Override
    public void injectProfileFragment(ProfileFragment fragment) {
    }

    @Override
    public void injectProfileAddressFragment(ProfileAddressFragment fragment) {
    }

    @Override
    public void injectValidateAddressFragment(ValidateAddressFragment fragment) {
    }

    @Override
    public void injectAddEditAddressFragment(AddEditAddressFragment fragment) {
    }

    // The orders bases AddressFormFragment, ConnectivitySource and HiltBaseFragmentO call these
    // three methods, at most once per fragment instance, through the injector interfaces they cast
    // to.
    @Override
    public void injectOrdersFragment(OrdersFragment fragment) {
    }

    @Override
    public void injectOrdersTabFragment(OrdersTabFragment fragment) {
    }

    @Override
    public void injectOrderDetailsFragment(OrderDetailsFragment fragment) {
    }

    /** The pre-order view model of the signed-in account, on the customer pre-orders repository. */
    @Override
    public void injectOrdersFragment2(OrdersFragment2 fragment) {
      // The repository is looked up when create runs; each call makes a new view model for the
      // account id given.
      fragment.assistedFactory = accountId -> new app.orders.viewmodel.PreOrderViewModel(
          app.customerPreOrdersRepositoryProvider.get(), accountId);
    }

    // The status and loyalty fragments from here on take nothing by field; their view models come
    // through the factory below.
    @Override
    public void inject(StatusRewardsFragment fragment) {
    }

    @Override
    public void inject(LoyaltyStatusNotEligibleFragment fragment) {
    }

    @Override
    public void inject(LoyaltyStatusFragment fragment) {
    }

    @Override
    public void inject(LoyaltyRewardDetailFragment fragment) {
    }

    @Override
    public void inject(ProgramJoinFragment fragment) {
    }

    @Override
    public void inject(RedeemRewardConfirmationFragment fragment) {
    }

    @Override
    public void inject(RedeemRewardConfirmationFragment2 fragment) {
    }

    @Override
    public void inject(RewardWalletDetailsFragment fragment) {
    }

    @Override
    public void inject(GuestStatusFragment fragment) {
    }

    @Override
    public void inject(com.vallario.app.views.shop.productDetailPage.ProductDetailPageFragment fragment) {
      // Injected through ProductDetailInjections' static setters, so this works without reaching
      // the fragment's fields directly.
      shop.productdetail.inject.ProductDetailInjections.injectAuthStateManager(fragment, app.authRepositoryProvider.get());
      shop.productdetail.inject.ProductDetailInjections.injectBrazeAnalyticsAssistant(fragment, app.eventTrackerProvider.get());
      shop.productdetail.inject.ProductDetailInjections.injectConfigRepository(fragment, app.configRepositoryProvider.get());
      shop.productdetail.inject.ProductDetailInjections.injectLoyaltyPartnersRepository(fragment, app.loyaltyPartnersRepositoryProvider.get());
      // A new MelrifenRepositoryImpl with a new StyliticsDataSource on each injection; only the
      // other four values are shared.
      shop.productdetail.inject.ProductDetailInjections.injectMelrifenRepository(fragment, new app.melrifen.MelrifenRepositoryImpl(new datasource.StyliticsDataSource()));
    }

    @Override
    public void injectItemBagAddedBottomSheet(cart.itembag.ItemBagAddedBottomSheet sheet) {
      sheet.authStateManager = app.authRepositoryProvider.get();
    }

    @Override
    public void injectFragment(ProfilePreferencesFragment fragment) {
    }

    @Override
    public void injectBottomSheet(ShoeSizeSheet shoeSizeSheet) {
    }

    @Override
    public void injectStatusRewardPdpFragment(StatusRewardPdpFragment fragment) {
      // The StatusRewardPdpFragment's analytics field is set to the shared AnalyticsTracker.
      fragment.analytics = app.analyticsTrackerProvider.get();
    }

    @Override
    public void inject(BasketFragment fragment) {
      // The basket fragment receives the same three singletons as the checkout activity: auth,
      // event tracker and config.
      BasketActivityInjector.setPresenter(fragment, app.authRepositoryProvider.get());
      BasketActivityInjector.setCoordinator(fragment, app.eventTrackerProvider.get());
      BasketActivityInjector.setDataSource(fragment, app.configRepositoryProvider.get());
    }
  }

  /**
   * The view-model factories of activities and fragments: the Hilt view models below come from
   * the view-model component, every other view model from the screen's own factory.
   */
  private DefaultViewModelFactories.InternalFactoryFactory internalFactoryFactory() {
    // A new map on each call. Each of the 20 classes marked here has a provider in
    // ViewModelCImpl's map; a class added here needs one there too.
    Map<Class<?>, Boolean> hiltViewModels = new java.util.HashMap<>();
    hiltViewModels.put(MembershipViewModel.class, true);
    hiltViewModels.put(app.contentcards.ContentCardsViewModel.class, true);
    hiltViewModels.put(LoyaltyViewModel2.class, true);
    hiltViewModels.put(LoyaltyStatusViewModel.class, true);
    hiltViewModels.put(LoyaltyProfileViewModel.class, true);
    hiltViewModels.put(PreferencesViewModel.class, true);
    hiltViewModels.put(ShoeSizeViewModel.class, true);
    hiltViewModels.put(app.account.AccountViewModel.class, true);
    hiltViewModels.put(app.account.StoreAddressViewModel.class, true);
    hiltViewModels.put(app.account.AddressEditViewModel.class, true);
    hiltViewModels.put(com.vallario.app.viewModels.shop.ProductDetailPageViewModel.class, true);
    hiltViewModels.put(app.orders.viewmodel.OrdersViewModel.class, true);
    hiltViewModels.put(app.orders.viewmodel.OrderViewModel.class, true);
    hiltViewModels.put(app.loyalty.viewmodel.RewardsViewModel.class, true);
    hiltViewModels.put(app.loyalty.viewmodel.RewardsWalletViewModel.class, true);
    hiltViewModels.put(app.loyalty.viewmodel.LoyaltyBarcodeViewModel.class, true);
    hiltViewModels.put(app.loyalty.viewmodel.AppConstantsViewModel.class, true);
    hiltViewModels.put(app.loyalty.viewmodel.RedeemOfferViewModel.class, true);
    hiltViewModels.put(app.loyalty.viewmodel.OfferDetailsViewModel.class, true);
    hiltViewModels.put(loyalty.nike.NikeAuthViewModel.class, true);
    // The factory gets a new ViewModelCBuilder, which makes one ViewModelCImpl per Hilt view model
    // requested.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
        hiltViewModels, new ViewModelCBuilder(this));
  }

  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final AppComponent app;
    private androidx.lifecycle.SavedStateHandle savedStateHandle;

    ViewModelCBuilder(AppComponent app) {
      this.app = app;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
      // Kept to hand to the component in build(), which passes it to the view models that take
      // saved state.
      this.savedStateHandle = handle;
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      // The lifecycle is not kept; the component is given only the handle.
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // The handle is set after construction, before the component is returned, so every lambda in
      // its map reads the handle of this view model.
      ViewModelCImpl component = new ViewModelCImpl(app);
      component.savedStateHandle = savedStateHandle;
      return component;
    }
  }

  /** One view model's component: each Hilt view model is made new, on the app's singletons. */
  private static final class ViewModelCImpl
      implements GeneratedComponent,
          ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    private final AppComponent app;
    /** The view model's own saved state, from its screen's arguments and saved instance state. */
    private androidx.lifecycle.SavedStateHandle savedStateHandle;

    ViewModelCImpl(AppComponent app) {
      this.app = app;
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
      // The map is built on each call and every lambda constructs a new view model on the app's
      // singletons; only savedStateHandle ties an entry to one screen.
      Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> map = new java.util.HashMap<>();
      // The message centre's cards: those Braze delivers to its subscribers, "cid" from the screen's intent.
      map.put(app.contentcards.ContentCardsViewModel.class, () -> new app.contentcards.ContentCardsViewModel(
          (android.app.Application) app.context(),
          savedStateHandle,
          com.braze.Braze.getInstance(app.context()),
          app.cardRepositoryProvider.get()));
      // OrdersViewModel pages through configFlow of the order history; its own pagingFlow field
      // caches the pager, so a new instance starts from the first page.
      map.put(app.orders.viewmodel.OrdersViewModel.class, () -> new app.orders.viewmodel.OrdersViewModel(
          app.customerOrdersRepositoryProvider.get()));
      // Order details read both the order history and the pre-orders repository, as the two kinds
      // of order come from different sources.
      map.put(app.orders.viewmodel.OrderViewModel.class, () -> new app.orders.viewmodel.OrderViewModel(
          app.customerOrdersRepositoryProvider.get(), app.customerPreOrdersRepositoryProvider.get()));
      // MembershipViewModel, LoyaltyViewModel2 and LoyaltyProfileViewModel all take the loyalty
      // account, account and app.auth2 token repositories, besides the app.auth3 one.
      map.put(MembershipViewModel.class, () -> new MembershipViewModel(
          app.loyaltyAccountRepositoryProvider.get(),
          app.accountRepositoryProvider.get(),
          app.tokenRepositoryProvider.get(),
          app.appConstantProvider.get(),
          app.authRepositoryProvider.get()));
      map.put(LoyaltyViewModel2.class, () -> new LoyaltyViewModel2(
          app.loyaltyAccountRepositoryProvider.get(),
          app.accountRepositoryProvider.get(),
          app.tokenRepositoryProvider.get(),
          app.loyaltyPartnersRepositoryProvider.get(),
          app.appConstantProvider.get(),
          app.authRepositoryProvider.get(),
          app.moduleRegistryProvider.get()));
      map.put(LoyaltyStatusViewModel.class, () -> new LoyaltyStatusViewModel(
          app.loyaltyAccountRepositoryProvider.get(),
          app.accountRepositoryProvider.get(),
          app.loyaltyPartnersRepositoryProvider.get()));
      map.put(LoyaltyProfileViewModel.class, () -> new LoyaltyProfileViewModel(
          app.loyaltyAccountRepositoryProvider.get(),
          app.accountRepositoryProvider.get(),
          app.tokenRepositoryProvider.get(),
          app.authRepositoryProvider.get(),
          app.appConstantProvider.get()));
      // Preferences, shoe size, address edit, product detail, wallet and offer details get the
      // handle of their own screen; the others have no saved state.
      map.put(PreferencesViewModel.class, () -> new PreferencesViewModel(
          app.accountRepositoryProvider.get(),
          app.serviceAccountRepositoryProvider.get(),
          savedStateHandle));
      map.put(ShoeSizeViewModel.class, () -> new ShoeSizeViewModel(
          app.categoryListSourceProvider.get(),
          savedStateHandle));
      map.put(app.account.AccountViewModel.class, () -> new app.account.AccountViewModel(
          app.accountRepositoryProvider.get(),
          app.profileAddressRepositoryProvider.get(),
          app.loyaltyPartnersRepositoryProvider.get(),
          app.appConstantProvider.get()));
      map.put(app.account.StoreAddressViewModel.class, () -> new app.account.StoreAddressViewModel(
          app.profileAddressRepositoryProvider.get()));
      map.put(app.account.AddressEditViewModel.class, () -> new app.account.AddressEditViewModel(
          app.profileAddressRepositoryProvider.get(),
          app.authRepositoryProvider.get(),
          savedStateHandle));
      // The product, pick-up and search modules all come from one ModuleRegistry instance, so the
      // three calls share its state.
      map.put(com.vallario.app.viewModels.shop.ProductDetailPageViewModel.class, () -> new com.vallario.app.viewModels.shop.ProductDetailPageViewModel(
          app.moduleRegistryProvider.get().getProductModule(),
          app.moduleRegistryProvider.get().getBopisModule(),
          app.moduleRegistryProvider.get().getReflektionModule(),
          store.preference.StorePreferences.Companion.getInstance(app.context()),
          savedStateHandle));
      // Status (loyalty): the member's dashboard, wallet, barcodes and redeeming catalog offers.
      map.put(app.loyalty.viewmodel.RewardsViewModel.class, () -> new app.loyalty.viewmodel.RewardsViewModel(
          app.loyaltyAccountRepositoryProvider.get(),
          app.rewardsWalletRepositoryProvider.get(),
          app.accountRepositoryProvider.get(),
          app.appConstantProvider.get()));
      map.put(app.loyalty.viewmodel.RewardsWalletViewModel.class, () -> new app.loyalty.viewmodel.RewardsWalletViewModel(
          app.rewardsWalletRepositoryProvider.get(), savedStateHandle));
      map.put(app.loyalty.viewmodel.LoyaltyBarcodeViewModel.class, () -> new app.loyalty.viewmodel.LoyaltyBarcodeViewModel(
          app.loyaltyAccountRepositoryProvider.get(), app.accountRepositoryProvider.get()));
      map.put(app.loyalty.viewmodel.AppConstantsViewModel.class, () -> new app.loyalty.viewmodel.AppConstantsViewModel(
          app.appConstantProvider.get()));
      // The LoyaltyOfferService here is case 201's rewards catalog repository, shared with
      // OfferDetailsViewModel.
      map.put(app.loyalty.viewmodel.RedeemOfferViewModel.class, () -> new app.loyalty.viewmodel.RedeemOfferViewModel(
          app.loyaltyOfferServiceProvider.get()));
      map.put(app.loyalty.viewmodel.OfferDetailsViewModel.class, () -> new app.loyalty.viewmodel.OfferDetailsViewModel(
          app.loyaltyOfferServiceProvider.get(), savedStateHandle));
      map.put(loyalty.nike.NikeAuthViewModel.class, () -> new loyalty.nike.NikeAuthViewModel(
          app.loyaltyPartnersRepositoryProvider.get(),
          (android.app.Application) app.context(),
          app.environmentRepositoryProvider.get(),
          app.appConstantProvider.get(),
          app.authRepositoryProvider.get()));
      // Returns 20 entries, one for each class in internalFactoryFactory's set.
      return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // No view model here takes assisted arguments, so the map is empty.
      return Collections.emptyMap();
    }
  }

  /**
   * Makes the instance of one binding; the scoped provider around it keeps the first one.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final AppComponent component;
    /**
     * Picks the case in get(); the constructor gives each provider field its own number.
     */
    private final int id;

    SwitchingProvider(AppComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Dependencies are taken from c's scoped providers, so a case never builds a second copy of
      // a singleton another case already holds.
      AppComponent c = component;
      switch (id) {
        case 0:
          // The application's scope: it lives as long as the process, and one failed job does
          // not cancel the others.
          return (T) CoroutineScopeKt.CoroutineScope(
              SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
        case 1:
          // SessionStateHolder and GimbalManagerMonitor take nothing; their one instance comes
          // from the scoped provider.
          return (T) new SessionStateHolder();
        case 2:
          return (T) new GimbalManagerMonitor();
        case 3:
          // Braze event tracking needs only the application Context.
          return (T) new EventTracker(c.context());
        case 4:
          // Gets the provider rather than a ModuleRegistry, so the registry is built when
          // CoreComponent first asks it.
          return (T) new CoreComponent(c.moduleRegistryProvider);
        case 5:
          // First get() builds a chain: AppConstant (needing the environment), the app.auth3
          // AuthRepository (via AuthStore, the DataStore of case 9 with the app scope, and
          // Crypto), FavoritesRepository (which opens the database through ProductRepository), and
          // the scope.
          return (T) new ModuleRegistry(
              c.context(),
              c.appConstantProvider.get(),
              c.authRepositoryProvider.get(),
              c.environmentRepositoryProvider.get(),
              c.favoritesRepositoryProvider.get(),
              c.applicationScopeProvider.get());
        case 6:
          // The constants are built from the environment's web root, so EnvironmentRepository
          // (case 11) is built first; see appConstant below.
          return (T) appConstant(c.environmentRepositoryProvider.get().getEnvironment().getWebUrl());
        case 7:
          // The sign-in state repository keeps its state in AuthStore, which case 23's token
          // refresher shares.
          return (T) new AuthRepository(c.authStoreProvider.get());
        case 8:
          // AuthStore keeps its values in the DataStore of case 9, encrypted by Crypto.
          return (T) new AuthStore(c.authDataStoreProvider.get(), c.cryptoProvider.get());
        // No corruption handler and no migrations; the store runs on the application scope, so its
        // work is not tied to any screen. The file sits under the app's files directory, at
        // datastore/auth_store.preferences_pb.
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
          // Wraps case 13's instance, so favourites seen through either object stay the same list.
          return (T) new FavoritesRepository(c.productRepositoryProvider.get());
        case 13:
          // ProductRepository opens the Room database and reads the saved favourites in its
          // constructor, blocking on the IO dispatcher, so the first get() waits for that disk
          // read on the calling thread.
          return (T) new ProductRepository(c.context());
        case 14:
          // The StoreDataSource binding is served by StoreConfigRepository.
          return (T) new StoreConfigRepository(c.context());
        case 15:
          // Sign-in requests use the AuthStore, the environment's hosts and the app constants of
          // cases 8, 11 and 6.
          return (T) new AuthNetworkSource(
              c.authStoreProvider.get(),
              c.environmentRepositoryProvider.get(),
              c.appConstantProvider.get());
        case 16:
          // QuaveFenExecutor takes the application Context as Application.
          return (T) new QuaveFenExecutor((android.app.Application) c.context());
        // The pattern "api/$" replaces only an "api/" at the very end of the base URL:
        // "<host>/api/" becomes "<host>/graphql", and a URL not ending in "api/" is left as it is.
        // RequestAuthInterceptor sees every GraphQL request, with the AuthStore and app constants.
        case 17:
          // GraphQL lives beside the commerce API: "<host>/graphql" when the environment names a
          // host, else the production API host's "/graphql".
          return (T) new JdApolloClient(new ApolloClient.Builder()
              .serverUrl(c.environmentRepositoryProvider.get().getEnvironment().getBaseUrl().replaceFirst("api/$", "graphql"))
              .addHttpInterceptor(new RequestAuthInterceptor(c.authStoreProvider.get(), c.appConstantProvider.get()))
              .build());
        case 18:
          // The account profile repository wraps a data source on the shared Apollo client, as do
          // cases 19, 21, 24, 40, 140, 200 and 201.
          return (T) new AccountProfileRepositoryImpl(
              new app.account.auth.AccountRepository(c.jdApolloClientProvider.get()));
        case 19:
          return (T) new LoyaltyAccountRepository(new LoyaltyRepositoryImpl(c.jdApolloClientProvider.get()));
        case 20:
          // Building the tracker also builds ModuleRegistry (case 5), the account repository, the
          // loyalty account repository and the app.auth3 AuthRepository, if not yet made.
          return (T) new AnalyticsTracker(
              c.moduleRegistryProvider.get(),
              c.accountRepositoryProvider.get(),
              c.loyaltyAccountRepositoryProvider.get(),
              c.authRepositoryProvider.get());
        case 21:
          // The PreferenceLookup binding is the device-registration repository.
          return (T) new DevicesRegistrationRepositoryImpl(
              new DevicesRegistrationDataSource(c.jdApolloClientProvider.get()));
        case 22:
          // ConfigRepositoryImpl reads its configuration through ModuleRegistry, so it builds case
          // 5's chain first.
          return (T) new ConfigRepositoryImpl(c.moduleRegistryProvider.get());
        case 23:
          // Refreshes the signed-in user's tokens at the sign-in service; app.auth3.AuthRepository
          // keeps the state they go to.
          return (T) new app.auth2.AuthRepository(c.authNetworkSourceProvider.get(), c.authStoreProvider.get());
        case 24:
          // LoyaltyPartnersRepository wraps a partner data source on the shared Apollo client.
          return (T) new LoyaltyPartnersRepository(new LoyaltyPartnerRepository(c.jdApolloClientProvider.get()));
        case 40:
          // Account preferences and brands are fetched through two data sources on the one Apollo
          // client.
          return (T) new app.account3.AccountPreferencesRepositoryImpl(
              new app.account3.AccountPreferencesDataSource(c.jdApolloClientProvider.get()),
              new app.brand.BrandDataSource(c.jdApolloClientProvider.get()));
        case 41:
          // ShoeSizeRepositoryImpl takes nothing; its one instance is the CategoryListSource
          // binding.
          return (T) new app.account3.ShoeSizeRepositoryImpl();
        case 140:
          // The profile's address book over GraphQL, its last known list kept for every screen.
          return (T) new app.account3.ProfileAddressRepositoryImpl(
              new app.account.auth.AddressRepositoryImpl(c.jdApolloClientProvider.get()));
        // Case 182 wraps this same instance, so pre-orders and legacy details share its session.
        case 180:
          // The account's pre-orders and legacy order details over REST (Account/Preorders, Account/OrderDetails).
          return (T) new app.auth2.AuthSessionManager(
              c.authStoreProvider.get(), c.environmentRepositoryProvider.get(), c.appConstantProvider.get());
        // Paging needs a new PagingSource after each invalidation, since an invalidated source
        // does not load again; the lambda makes one per call rather than reusing one.
        case 181:
          // The order history over GraphQL, one new paging source for each pager; the details of one order.
          return (T) new app.account3.CustomerOrdersRepositoryImpl(
              () -> new app.account.auth.AddressPagingSource(c.jdApolloClientProvider.get()),
              new app.account.auth.CustomerOrderDetailDataSource(c.jdApolloClientProvider.get()));
        case 182:
          // Reads through case 180's AuthSessionManager.
          return (T) new app.account3.CustomerPreOrdersRepositoryImpl(c.authSessionManagerProvider.get());
        case 230: {
          // Braze's REST API for content blocks, its key as a bearer token: on the environment's host
          // when one is set (ContentBlockApi's path is rooted, so the host's root), else Braze's.
          app.auth4.ApiConfigProvider braze = new app.auth4.ApiConfigProvider(c.authDataStoreProvider.get());
          // Compared with PRODUCTION below to choose the base URL: production uses
          // braze.getBaseUrl(), every other environment its own base URL.
          app.settings.ApiEnvironment environment = c.environmentRepositoryProvider.get().getEnvironment();
          // The interceptor runs on each request, so the token is read afresh from the DataStore
          // of case 9 every time rather than fixed when the client is built.
          okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder().addInterceptor(chain -> {
            String token;
            try {
              // runBlocking bridges the suspending getBearerToken into OkHttp's blocking
              // interceptor; it blocks the request's thread until the token is read.
              token = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                  (scope, continuation) -> braze.getBearerToken(continuation));
            } catch (InterruptedException e) {
              // Rethrown as an I/O exception, which OkHttp's interceptor chain can pass on, so the
              // call fails as an interrupted request.
              throw new java.io.InterruptedIOException();
            }
            // The header value is the token exactly as getBearerToken returns it.
            return chain.proceed(chain.request().newBuilder().header("Authorization", token).build());
          }).build();
          // Gson converts the content-block responses, and the Retrofit client carries the token
          // interceptor above.
          app.auth2.ContentBlockApi api = new retrofit2.Retrofit.Builder()
              .baseUrl(environment.equals(app.settings.ApiEnvironment.Companion.getPRODUCTION()) ? braze.getBaseUrl() : environment.getBaseUrl())
              .client(client)
              .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
              .build()
              .create(app.auth2.ContentBlockApi.class);
          // CardRepository reads content blocks through NetworkAuthRepository on this API.
          return (T) new app.braze.CardRepository(new app.auth2.NetworkAuthRepository(api));
        }
        // The wallet repository takes the shared Apollo client directly, with no separate data
        // source.
        case 200:
          // The member's reward wallet and each reward's details, over GraphQL.
          return (T) new loyalty.RewardsWalletRepository(c.jdApolloClientProvider.get());
        // The catalog repository is returned as the LoyaltyOfferService binding.
        case 201:
          // Redeems status catalog offers with points, over GraphQL.
          return (T) new loyaltyrepository.RewardsCatalogRepository(c.jdApolloClientProvider.get());
        default:
          // Any number with no case throws, carrying the number, so a new provider field needs a
          // matching case.
          throw new AssertionError(id);
      }
    }

    /**
     * The app's constants: its brand, names and version, the user agents it sends and the web
     * pages it links to, below the environment's web root. The account hub opens its terms, cookies
     * and help pages by the names brandName, platformName and localeCode.
     */
    private static AppConstant appConstant(String web) {
      // These two values go into the user agent below and are also passed as the name and version.
      String name = "Vallario";
      String version = "3.8.6";
      // Built from the device at run time, for example name + "/" + version + " (Android
      // <release>; Build/<build id>)"; the same string fills both user-agent slots.
      String agent = name + "/" + version + " (Android " + Build.VERSION.RELEASE + "; Build/" + Build.ID + ")";
      // Each page is web + its name with no separator, so the web root must end in "/": a root of
      // "<root>/" gives "<root>/terms".
      return new AppConstant(
          Brand.FINISH_LINE,
          web + "terms",
          web + "cookies",
          "YOUR_OAUTH_CLIENT_ID",
          web + "help",
          name,
          version,
          agent,
          agent,
          "",
          "https://www.brand-b.example/",
          web + "gdpr",
          web + "partners",
          web + "location-services",
          web + "learn-more",
          "app",
          "membership",
          "rewards");
    }
  }
}
