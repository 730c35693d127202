/*
 * Links a Nike loyalty account through an in-app browser tab and passes the loyalty partner
 * repository's data on to the UI. On creation it loads the environment asynchronously, and only
 * then sets the OAuth settings and the tab launcher, so callers must wait for that before creating
 * an auth intent. createAuthIntent builds a request from the partner, stores it and a styled
 * custom tab intent in fields, and wraps both into an activity intent. The code that comes back
 * from that flow is later handed to exchangeAuthCode. Membership is judged by whether the saved
 * auth state holds an ID token.
 */
package loyalty.nike

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.auth3.AuthRepository
import app.customtabs.BrowserDetector
import app.customtabs.CustomTabsConnector
import app.loyalty.LoyaltyPartnersRepository
import oauth.NikeOauthEnvironment
import app.repository2.AccountRepository
import app.res.ColorStringIds
import app.settings.AppConstant
import app.settings.OauthEnvironment
import com.vallario.core.common.data.loyaltyPartners.NikeAuthRequest
import com.vallario.core.model.Brand
import com.vallario.core.model.loyaltyPartners.LoyaltyPartner
import com.vallario.core.model.loyaltyPartners.NikeConnectionInfoInput
import com.vallario.coreandroid.auth.CustomTabAuthLauncher
import kotlinx.coroutines.launch
import results.EnvironmentRepository

class NikeAuthViewModel(
        private val loyaltyPartnersRepository: LoyaltyPartnersRepository,
        private val application: Application,
        environmentRepository: EnvironmentRepository,
        private val appConstant: AppConstant,
        private val authStateManager: AuthRepository
) : ViewModel() {
    /**
     * Set only inside the init coroutine; because it is lateinit, reading it before that coroutine
     * finishes throws.
     */
    private lateinit var authService: CustomTabAuthLauncher
    /**
     * Holds the most recent request; each createAuthIntent call overwrites it and the tab intent
     * below before reading them.
     */
    private var nikeAuthRequest: NikeAuthRequest? = null
    private var customTabsIntent: CustomTabsIntent? = null

    private lateinit var nikeOauthEnvironment: NikeOauthEnvironment
    private lateinit var oauthEnvironment: OauthEnvironment

    /**
     * Runs apart from the constructor, so the three lateinit fields stay unset until
     * getEnvironment returns.
     */
    init {
        viewModelScope.launch {
            val environment = environmentRepository.getEnvironment()
            oauthEnvironment = OauthEnvironment.from(environment)
            nikeOauthEnvironment = NikeOauthEnvironment.create(environment)
            authService = buildAuthService(oauthEnvironment)
        }
    }

    /**
     * Each read calls asLiveData again and yields a new LiveData, so observers should keep a
     * single instance.
     */
    val partnerStatusFlow
        get() = loyaltyPartnersRepository.disconnectFlow.asLiveData()

    val membershipFlow
        get() = loyaltyPartnersRepository.membershipFlow.asLiveData()

    val partnerListFlow
        get() = loyaltyPartnersRepository.partnerListFlow.asLiveData()

    val allPartners: List<LoyaltyPartner>
        get() = loyaltyPartnersRepository.connectedPartners

    /**
     * Returns a snapshot of the current value rather than a stream, so later changes are not seen
     * through it.
     */
    val featuredPartners: List<LoyaltyPartner>
        get() = loyaltyPartnersRepository.featuredPartners.value

    override fun onCleared() {
        super.onCleared()
        authService.dispose()
    }

    private suspend fun fetchMembershipStatus(): AccountRepository.MemberStatus {
        val authState = authStateManager.fetchAuthState()
        // Having an ID token in the saved auth state is the only test for membership.
        return if (authState.hasIdToken()) {
            AccountRepository.MemberStatus.MEMBER_STATUS
        } else {
            AccountRepository.MemberStatus.NON_MEMBER_STATUS
        }
    }

    private suspend fun prepareAuthRequest(partner: LoyaltyPartner, nextStep: Boolean) {
        requestAuthorization(partner, nextStep)
    }

    // Builds the Nike auth request and prepares the custom tab that opens it.
    private suspend fun requestAuthorization(partner: LoyaltyPartner, nextStep: Boolean) {
        val request = buildAuthRequest(partner, nextStep)
        nikeAuthRequest = request
        openAuthTab(request)
        request.buildAuthorizationUrl(nikeOauthEnvironment).toString()
    }

    /**
     * A null clientId or redirectUrl does not fail here; it is passed on as an empty value
     * instead.
     */
    private fun buildAuthRequest(
            partner: LoyaltyPartner,
            nextStep: Boolean
    ): NikeAuthRequest =
            NikeAuthRequest.create(
                    partner.clientId ?: "",
                    Uri.parse(partner.redirectUrl ?: ""),
                    isNextStep = nextStep
            )

    private fun buildAuthService(oauthEnvironment: OauthEnvironment): CustomTabAuthLauncher {
        // Picks the first installed browser that supports custom tabs, or null when there is none.
        val browser = BrowserDetector.getCustomTabsBrowsers(application).firstOrNull()
        return CustomTabAuthLauncher(
                CustomTabsConnector(
                        application.applicationContext,
                        viewModelScope
                ),
                browser,
                oauthEnvironment,
                null
        )
    }

    private suspend fun openAuthTab(nikeAuthRequest: NikeAuthRequest) {
        // JD_SPORTS reuses the toolbar colour for the secondary bar so both bars match; every
        // other brand uses its secondary colour.
        val secondaryToolbarColor =
                if (appConstant.brand == Brand.JD_SPORTS) {
                    ColorStringIds.toolbarColor
                } else {
                    ColorStringIds.secondaryColor
                }
        val colorSchemeParams =
                CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(ContextCompat.getColor(application, ColorStringIds.toolbarColor))
                        .setSecondaryToolbarColor(
                                ContextCompat.getColor(application, secondaryToolbarColor)
                        )
                        .build()

        launchAuthTab(nikeAuthRequest, colorSchemeParams)
    }

    private suspend fun launchAuthTab(
            nikeAuthRequest: NikeAuthRequest,
            colorSchemeParams: CustomTabColorSchemeParams
    ) {
        // Relies on the environment settings loaded in init, so that coroutine must have finished
        // first.
        val authUri = nikeAuthRequest.buildAuthorizationUrl(nikeOauthEnvironment)
        // resolveRedirect supplies the builder; the page title is hidden and the brand colours
        // become the default scheme.
        customTabsIntent =
                authService
                        .resolveRedirect(authUri)
                        .setDefaultColorSchemeParams(colorSchemeParams)
                        .setShowTitle(false)
                        .build()
    }

    suspend fun createAuthIntent(
            context: Context,
            partner: LoyaltyPartner,
            isNextStep: Boolean
    ): Intent? {
        prepareAuthRequest(partner, isNextStep)
        // If either field is still null, no request was prepared, so no intent is returned.
        val authRequest = nikeAuthRequest ?: return null
        val tabIntent = customTabsIntent ?: return null
        // setPackage limits the intent to components of this app.
        return authService
                .createNikeAuthActivityIntent(context, authRequest, tabIntent, nikeOauthEnvironment)
                .apply { setPackage(context.packageName) }
    }

    suspend fun isMember() = fetchMembershipStatus() == AccountRepository.MemberStatus.MEMBER_STATUS

    /**
     * Packs the returned code, verifier, state and redirect URI into one input, hands it to the
     * repository and returns its result unchanged.
     */
    fun exchangeAuthCode(code: String, state: String, codeVerifier: String, redirectUri: String) =
            loyaltyPartnersRepository.exchangeAuthCode(
                    NikeConnectionInfoInput(
                            authCode = code,
                            codeVerifier = codeVerifier,
                            state = state,
                            redirectUri = redirectUri
                    )
            )
}
