/*
 * Builds the browser-based authorisation step for linking a partner account, and exposes partner,
 * connection and membership data from a repository. The init coroutine resolves the environment
 * and sets both OAuth environments and the auth service. createLoginIntent then runs
 * preparePartnerAuth, prepareAuthRequest, openAuthorization and startAuthorization in turn, which
 * store the request in authRequest and the custom tab in customTabsSession; the intent is then
 * built from both. After the browser step, submitConnectionInfo hands the returned code, state,
 * verifier and redirect URI to the repository, and onCleared disposes the auth service.
 */
package com.vallario.app.viewModels.loyaltyPartners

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

import com.vallario.core.common.data.loyaltyPartners.NikeAuthRequest
import com.vallario.core.model.Brand
import com.vallario.core.model.loyaltyPartners.LoyaltyPartner
import com.vallario.core.model.loyaltyPartners.NikeConnectionInfoInput
import com.vallario.coreandroid.auth.AuthService

import authstate.AuthStateManager
import browser.AuthServiceContext
import browser.BrowserLookup
import config.AppConstant
import config.OAuthEnvironment
import environment.EnvironmentRepository
import loyalty.LoyaltyPartnersRepository
import membership.Membership
import nike.NikeOAuthEnvironment
import resources.R

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * NikeLoginViewModel holds the state and logic for handling
 * nike login authorisation flow
 *
 */
class NikeLoginViewModel(
  private val loyaltyPartnersRepository: LoyaltyPartnersRepository,
  private val appContext: Application,
  environmentRepository: EnvironmentRepository,
  private val appConstants: AppConstant,
  private val authStateManager: AuthStateManager,
) : ViewModel() {

    /**
     * Assigned only when the init coroutine completes, so createLoginIntent and onCleared depend
     * on that coroutine having already run.
     */
    private lateinit var authService: AuthService
    /**
     * Stays null until the first createLoginIntent call, and is rebuilt by startAuthorization on
     * every call after that.
     */
    private var customTabsSession: CustomTabsIntent? = null

    private lateinit var oauthEnvironment: OAuthEnvironment
    private lateinit var nikeOauthEnvironment: NikeOAuthEnvironment

    /**
     * Holds the request from the most recent createLoginIntent call, which the intent is built
     * from.
     */
    private var authRequest: NikeAuthRequest? = null

    init {
        viewModelScope.launch {
            // This runs inside a launched coroutine, so the lateinit fields are assigned after the
            // constructor returns rather than during it.
            val environment = environmentRepository.getEnvironment()
            oauthEnvironment = OAuthEnvironment.from(environment)
            nikeOauthEnvironment = NikeOAuthEnvironment.from(environment)
            authService = createAuthService(oauthEnvironment)
        }
    }

    private fun createAuthService(environment: OAuthEnvironment): AuthService {
        // first() throws NoSuchElementException when the lookup finds no browser, which makes the
        // init coroutine fail in that case.
        val browser = BrowserLookup.findAll(appContext).first()
        return AuthService(
            AuthServiceContext(appContext.applicationContext, viewModelScope),
            browser,
            environment,
            null
        )
    }

    suspend fun isMember(): Boolean {
        val membershipStatus = fetchMembershipStatus()
        // Membership here depends only on whether the stored auth state is authorized, not on any
        // repository data.
        return membershipStatus == Membership.Status.MEMBER_STATUS
    }

    suspend fun createLoginIntent(context: Context, loyaltyPartner: LoyaltyPartner, isNextStep: Boolean): Intent? {
        preparePartnerAuth(loyaltyPartner, isNextStep)
        // The intent is returned only when both the stored request and the custom tab exist;
        // otherwise the caller receives null.
        return if (authRequest != null && customTabsSession != null) {
            return authService.getAuthorizationRequestIntent(context, authRequest!!, customTabsSession!!, nikeOauthEnvironment).also {
                // Setting the package limits the intent to resolving within this app's own
                // package.
                it.setPackage(context.packageName)
            }
        } else {
            null
        }
    }

    private suspend fun fetchMembershipStatus(): Membership.Status {
        val authState = authStateManager.getAuthorizationState()
        // Because isAuthorized is a Boolean, the two branches cover every case.
        return when (authState.isAuthorized) {
            true -> Membership.Status.MEMBER_STATUS
            false -> Membership.Status.NON_MEMBER_STATUS
        }
    }

    private suspend fun preparePartnerAuth(
        loyaltyPartner: LoyaltyPartner,
        isNextStep: Boolean
    ){
        prepareAuthRequest(loyaltyPartner, isNextStep)
    }

    private suspend fun startAuthorization(
        requestNike: NikeAuthRequest,
        builder: CustomTabColorSchemeParams,
    ) {
        // The tab builder is created for the URI derived from the request and the Nike
        // environment.
        val authRequestBuilder = authService.createCustomTabsIntentBuilder(requestNike.toUri(nikeOauthEnvironment))

        customTabsSession =
            authRequestBuilder
                .setDefaultColorSchemeParams(builder)
                .h(false)
                .build()
    }

    private suspend fun prepareAuthRequest(
        loyaltyPartner: LoyaltyPartner,
        isNextStep: Boolean
    ) {
        val request = buildAuthRequest(
            loyaltyPartner,
            isNextStep,
        )

        // The request is stored before the tab is prepared, so createLoginIntent can pass the same
        // request to getAuthorizationRequestIntent.
        authRequest = request
        openAuthorization(requestNike = request)
        request.toUri(nikeOauthEnvironment).toString()
    }

    private suspend fun openAuthorization(
        requestNike: NikeAuthRequest,
    ) {
        // Selects black for one brand value and white for every other brand; the other color set
        // below is black for all brands.
        val colorRes = when (appConstants.brand) {
            Brand.JD_SPORTS -> R.color.black
            else -> R.color.white
        }

        val builder = CustomTabColorSchemeParams.Builder()
            .b(ContextCompat.getColor(appContext, R.color.black))
            .c(ContextCompat.getColor(appContext, colorRes))
            .build()

        startAuthorization(requestNike, builder)
    }

    private fun buildAuthRequest(
        loyaltyPartner: LoyaltyPartner,
        isNextStep: Boolean,
    ): NikeAuthRequest {
        return NikeAuthRequest.create(
            state = loyaltyPartner.state ?: "",
            redirectURI = Uri.parse(loyaltyPartner.redirectUri ?: ""),
            isNextStep = isNextStep,
        )
    }
    fun submitConnectionInfo(
        code: String,
        state: String,
        codeVerifier: String,
        redirectUri: String
    ): Flow<*> {
        // All four values pass unchanged into the input, and the returned flow comes straight from
        // the repository.
        val input = NikeConnectionInfoInput(
            code = code,
            state = state,
            codeVerifier = codeVerifier,
            redirectUri = redirectUri,
        )
        return loyaltyPartnersRepository.submitConnectionInfo(input)
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the auth service that the init coroutine created.
        authService.dispose()
    }

    /**
     *  @return LiveData for the available connections
     */
    fun connectionsFlow() = loyaltyPartnersRepository.connectionsFlow().asLiveData()

    /**
     * @return LiveData for the available partners
     */
    fun partnersFlow() = loyaltyPartnersRepository.partnersFlow().asLiveData()

    /**
     * Like the two accessors above, this converts a repository flow into LiveData that is
     * collected while it has active observers.
     */
    fun membershipFlow() = loyaltyPartnersRepository.membershipFlow().asLiveData()

    /**
     * @return current partners
     */
    fun currentPartners() = loyaltyPartnersRepository.partnersState().value

    /**
     * @return current connections
     */
    fun currentConnections() = loyaltyPartnersRepository.connectionsState().value
}
