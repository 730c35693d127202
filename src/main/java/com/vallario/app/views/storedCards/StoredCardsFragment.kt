/*
 * Shows the user's stored payment cards in a list and relays card actions to the hosting activity.
 * setupWebView turns loading on, asks the view model to load cards and observes its cards. Each
 * list it emits ends the loading state, is kept in storedCards, is rendered and is passed to the
 * listener. Rendering first waits for the auth session so the adapter gets the session's
 * expiration date. The checkout flag from the arguments picks the toolbar title and is also handed
 * to the adapter.
 */
package com.vallario.app.views.storedCards

import adapters.BaseStoreFragment
import app.auth.BaseFragment
import analytics.Analytics
import app.account.CreditCardViewModel
import app.auth3.AuthRepository
import app.contentcards.ViewModelFactory
import databinding.FragmentStoredCardsBinding
import app.res.StringResources
import app.util.ext.wrapFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.vallario.app.App
import com.vallario.coreandroid.models.TealiumNav
import com.vallario.coreandroid.models.TealiumPageName
import com.vallario.coreandroid.models.TealiumPageType
import com.vallario.coreandroid.models.TealiumScreen
import com.vallario.coreandroid.models.cards.StoredCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

class StoredCardsFragment : StoredCardsBaseFragment(), BaseStoreFragment.Listener {

    // ================================================================================
    // Interfaces
    // ================================================================================

    interface Listener {
        /**
         * The host activity implements these; the fragment only forwards events and never handles
         * them itself.
         */
        fun onCardSelected(card: StoredCard)
        fun onCardsUpdated(cards: List<StoredCard>)
        fun onAddCardRequested()
        fun onCardRemoved(card: StoredCard)
    }

    // ================================================================================
    // Companion Object
    // ================================================================================

    companion object Factory {
        private const val ARG_CALLED_FROM_CHECKOUT = "arg_called_from_checkout"

        /**
         * The flag goes into the arguments Bundle rather than a field so it is restored when the
         * system recreates the fragment; onCreate reads it back.
         */
        fun newInstance(calledFromCheckout: Boolean): StoredCardsFragment {
            return StoredCardsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_CALLED_FROM_CHECKOUT, calledFromCheckout)
                }
            }
        }
    }

    // ================================================================================
    // Variable Declarations
    // ================================================================================

    private val viewModel by lazy {
        // ViewModelProvider reuses an existing CreditCardViewModel scoped to this fragment, so
        // newViewModel runs only when none exists yet, not on every access.
        ViewModelProvider(this, ViewModelFactory { newViewModel() }).get(CreditCardViewModel::class.java)
    }

    private var listener: Listener? = null

    /**
     * Must be assigned before renderCards runs, because reading an unset lateinit property throws.
     */
    lateinit var authStateManager: AuthRepository

    var binding by wrapFragment<FragmentStoredCardsBinding>()

    private var calledFromCheckout = false

    private var storedCards: List<StoredCard> = listOf()

    // ================================================================================
    // Lifecycle
    // ================================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // With no arguments or no stored key the flag stays false, which selects the
            // stored-cards title and non-checkout adapter behaviour.
            calledFromCheckout = it.getBoolean(ARG_CALLED_FROM_CHECKOUT, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentStoredCardsBinding.inflate(inflater, container, false)
        .apply { binding = this }
        .root

    override fun setupWebView(savedInstanceState: Bundle?) {
        // Loading stays on until the first emission reaches onChangedState.
        setLoading(true)
        viewModel.loadCards()
        // The observer is bound to the view lifecycle, so it is removed when the view is destroyed
        // even if the fragment lives on.
        viewModel.cards.observe(viewLifecycleOwner) { onChangedState(it) }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen records another page view.
        trackPageView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // For example, newInstance(true) shows the checkout title and newInstance(false) shows the
        // stored-cards title.
        val title = if (calledFromCheckout) {
            getString(StringResources.checkoutCardsTitle)
        } else {
            getString(StringResources.storedCardsTitle)
        }
        (activity as? StoredCardsActivity)?.setToolbarTitle(title)
    }

    /**
     * If the context does not implement Listener, listener stays null and every forwarded event
     * below is silently dropped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? Listener)?.let {
            listener = it
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment does not keep a reference to an activity it is no longer
        // attached to.
        listener = null
    }

    // ================================================================================
    // Tealium
    // ================================================================================

    private fun trackPageView() {
        TealiumScreen(
            pageName = TealiumPageName.WALLET,
            pageType = TealiumPageType.ACCOUNT,
            structure = arrayOf(
                TealiumPageName.ACCOUNT.value,
                TealiumPageName.PROFILE.value,
                TealiumPageName.WALLET.value
            )
        ).let {
            // The breadcrumb is added before the screen is tracked, so it is in place when the
            // page view is recorded.
            Analytics.addBreadcrumb(TealiumPageName.ACCOUNT.value, 0)
            Analytics.trackScreen(it)
        }
    }

    // ================================================================================
    // Set Up
    // ================================================================================

    private fun newViewModel(): CreditCardViewModel {
        val accountModule = App.instance.coreSettings.accountModule
        return CreditCardViewModel(accountModule)
    }

    @Suppress("UNCHECKED_CAST")
    protected open fun onChangedState(state: Any?) {
        // Any emission ends loading; only a List also replaces the cards, renders them and
        // notifies the listener.
        setLoading(false)
        if (state is List<*>) {
            storedCards = state as List<StoredCard>
            renderCards(storedCards)
            listener?.onCardsUpdated(storedCards)
        }
    }

    /**
     * Unlike onChangedState, this leaves storedCards unchanged and does not notify the listener.
     */
    fun showStoredCards(storedCards: List<StoredCard>) {
        renderCards(storedCards)
    }

    // The adapter needs the session date, which is fetched asynchronously
    fun renderCards(cards: List<StoredCard>) = lifecycleScope.launch(Dispatchers.Main) {
        // Suspends until the session is available; a new coroutine starts on each call, so
        // overlapping calls can finish in either order and the last to finish sets the adapter.
        val session = authStateManager.fetchSession()
        val adapter =
            BaseStoreFragment(
                cards,
                Date(session.expirationDate.time),
                this@StoredCardsFragment,
                calledFromCheckout
            )
        // Each render builds and sets a whole new adapter instead of updating the existing one.
        binding.recyclerView.adapter = adapter
    }

    // ================================================================================
    // Adapter call backs
    // ================================================================================

    override fun onCardClicked(card: StoredCard) {
        // Adapter callbacks map one-to-one onto Listener methods and do nothing when no listener
        // is attached.
        listener?.onCardSelected(card)
    }

    override fun onAddCardClicked() {
        listener?.onAddCardRequested()
    }

    override fun onCardDeleted(card: StoredCard) {
        listener?.onCardRemoved(card)
    }
}
