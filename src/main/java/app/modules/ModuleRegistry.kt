/*
 * Builds the app's network client and its feature repositories in one place, and answers session
 * changes reported back by that client. Construction fetches the API environment while blocking
 * the calling thread, creates a RetrofitApiClient with this registry as its session listener, then
 * wires the repositories that depend on that client. Onboarding and permission flags go through
 * fixed PreferenceStore keys, some keyed by the current account id. On a session change the stored
 * session is refreshed, and then the cart is synced, reconciled or has its quantities submitted,
 * depending on whether the session is authenticated.
 */
package app.modules

import android.content.Context
import app.api.CommerceService
import app.api.SessionListener
import app.auth3.AuthRepository
import app.favorites.FavoritesRepository
import app.di.ServiceLocator
import app.preferences2.PreferenceStore
import app.repository2.AccountRepository
import app.repository2.AppServices
import app.repository2.CartManager
import app.repository2.CheckoutModule
import app.repository2.InStoreAvailabilityClient
import app.repository2.LoyaltyRepository
import app.repository2.ProductRepository
import app.repository2.ReflektionService
import app.repository2.ReleaseRepository
import app.repository2.RewardsRepository
import app.repository2.SessionManager2
import app.repository2.ShopListRepository
import app.repository2.StoreModeController
import app.repository2.StoreRepository
import app.settings.ApiEnvironment
import app.settings.AppConstant
import com.vallario.coreandroid.models.Cart
import com.vallario.coreandroid.networking.RetrofitApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import results.EnvironmentRepository

class ModuleRegistry
    (
    val context: Context,
    private val appConstant: AppConstant,
    private val stateManager: AuthRepository,
    private val environmentRepository: EnvironmentRepository,
    private val favoritesRepository: FavoritesRepository,
    val applicationScope: CoroutineScope
) : SessionListener {

    private var preferenceStore: PreferenceStore

    private val dispatcher = Dispatchers.IO
    private val filesDir = context.filesDir

    val brandName = "finishline"
    val apiClient: CommerceService

    val loginRoute = "Account/Login"
    val guestRoute = "Account/Guest"

    // Each lateinit module is assigned by initModules during init, so every one is set once the
    // constructor returns.
    lateinit var storeModeModule: StoreModeController
    lateinit var accountModule: AccountRepository
    lateinit var checkoutModule: CheckoutModule
    lateinit var productModule: ProductRepository
    lateinit var rewardsModule: RewardsRepository
    lateinit var releaseModule: ReleaseRepository
    lateinit var seaModule: LoyaltyRepository
    lateinit var shopModule: ShopListRepository
    lateinit var cartModule: CartManager
    lateinit var reflektionModule: ReflektionService
    lateinit var riskifiedModule: SessionManager2

    lateinit var storeLocatorModule: StoreRepository
    lateinit var bopisModule: InStoreAvailabilityClient

    // Order matters because later constructors read earlier fields. Shop needs reflektion, and
    // account needs cart. Checkout needs account, cart and riskified. Reading an unassigned
    // lateinit throws UninitializedPropertyAccessException, so moving a line above its
    // dependencies breaks construction.
    private fun initModules(apiClient: CommerceService) {

        val appServices = ServiceLocator.get(context, AppServices::class.java)

        reflektionModule = ReflektionService(apiClient, brand = appConstant.brand, jdModuleService = appServices)
        shopModule = ShopListRepository(apiClient, reflektionModule, appServices)
        productModule = ProductRepository(apiClient, appServices)

        storeLocatorModule = StoreRepository(apiClient)
        bopisModule = InStoreAvailabilityClient(apiClient)

        cartModule = CartManager(apiClient, filesDir, applicationScope, appServices)
        releaseModule = ReleaseRepository(apiClient, appServices)

        riskifiedModule = SessionManager2(appServices)

        storeModeModule = StoreModeController(apiClient, appServices, applicationScope)

        rewardsModule = RewardsRepository(apiClient, appServices)
        seaModule = LoyaltyRepository(apiClient, appServices)

        // Passing this lets the account and checkout modules reach the registry's shared state and
        // callbacks.
        accountModule = AccountRepository(apiClient,cartModule, appServices, this)
        checkoutModule = CheckoutModule(apiClient, accountModule, cartModule,riskifiedModule, this, appServices)

    }

    // apiClient is a val, so it is assigned exactly once here. initModules must come after it,
    // since every module is built from that client.
    init {

        preferenceStore = PreferenceStore.instance.initialize(appConstant.brand, context)

        // runBlocking suspends nothing here: the constructing thread waits until the environment
        // is fetched.
        val env : ApiEnvironment = runBlocking { environmentRepository.fetchEnvironment() }
        this.apiClient = RetrofitApiClient(context, env, this)

        initModules(this.apiClient)
    }

    // Returns true only when an account id exists and is already in the stored list. A null id
    // always gives false.
    fun hasShownShoppingPreferences(): Boolean {
        val uid = accountModule.account.accountId
        return if (uid != null) {
            val displayed = PreferenceStore.getStringList("pref_displayed_shopping_preferences_screen_for_user")
            displayed.contains(uid)
        } else {
            false
        }
    }

    // The default argument of true means a bare call records that the user dismissed the prompt.
    fun setLocationPermissionDismissed(dismissed: Boolean = true) {
        PreferenceStore.putBoolean("pref_never_ask_again_location_permission", dismissed)
    }

    fun setShouldDisplayIntro(shouldDisplay: Boolean = false) {
        PreferenceStore.putBoolean("pref_should_display_intro_screen", shouldDisplay)
    }

    // Clears the display flag, then adds the user to the shown list, so
    // hasShownShoppingPreferences returns true for them afterwards. A null or blank id, such as "
    // ", is not recorded.
    fun resetShoppingPreferences() {
        PreferenceStore.putBoolean("pref_should_display_shopping_preferences_screen", false)
        val uid = accountModule.account.accountId

        if (uid != null && !uid.isBlank() && uid.isNotEmpty()) {
            val displayed = "pref_displayed_shopping_preferences_screen_for_user"
            PreferenceStore.addStringToList(displayed, uid)
        }
    }

    fun isLocationPermissionDismissed(): Boolean {
        return PreferenceStore.getBoolean("pref_never_ask_again_location_permission", false)
    }

    // Defaults to true, so the intro shows until setShouldDisplayIntro is called, which stores
    // false by default.
    fun shouldDisplayIntro(): Boolean {
        return PreferenceStore.getBoolean("pref_should_display_intro_screen", true)
    }

    // A non-null cart is synced from the remote copy. A null cart makes the cart module refresh
    // itself instead.
    private fun applyCart(cart: Cart?) {
        cart?.let {
            cartModule.syncWithRemote(it)
        } ?: cartModule.refreshCart()
    }

    // All work runs on the IO dispatcher, so the caller resumes only after the session is saved
    // and the cart step finishes.
    override suspend fun onSessionChange(isAuthed: Boolean, cart: Cart?) {

        withContext(dispatcher) {

            // Local Session update
            val localSession = stateManager.fetchSession()
            val currentState = stateManager.fetchAuthState()
            val account = accountModule.account
            // The riskified token is taken from the freshly fetched local session before that
            // session is written back.
            riskifiedModule.applyToken(localSession.generateRiskifiedSession())
            stateManager.saveSession(localSession)

            if (!isAuthed) {

                when {
                    // A cart supplied with the change always takes precedence over any local
                    // reconciliation.
                    cart != null -> cartModule.syncWithRemote(cart)
                    // With no remote cart, fall back to the account's cart only when the session
                    // holds no access token and the current cart is empty.
                    !currentState.hasAccessToken() && cartModule.cart.items.isEmpty() -> applyCart(account.cart)
                }

            } else {
                // When authenticated, pending cart quantities are pushed instead of touching the
                // cart contents.
                cartModule.submitQuantities()
            }

        }

    }

    // Fire-and-forget: the launch returns at once, and the sync runs on applicationScope after
    // this call completes.
    override fun syncFavorites(force: Boolean) {
        applicationScope.launch(dispatcher) {
            favoritesRepository.syncFavorites(force = force)
        }
    }

}
