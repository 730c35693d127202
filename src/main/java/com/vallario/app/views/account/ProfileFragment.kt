/*
 * Shows the signed-in account's profile screen (name, email, birth date, first saved address and a
 * partner membership section) and routes taps to the password, address, preferred-store,
 * stored-card, info and logout flows. Data comes from three fragment-scoped view models:
 * AccountViewModel supplies the account, address and partner flows bound into the layout,
 * ProfileViewModel loads the profile and stored cards, and LoyaltyViewModel handles auth results,
 * logout and account refresh. setupWebView, overridden from AddressBaseFragment, wires every click
 * listener and observer onto the current binding, while onStart reloads the profile on each start.
 * A password change reported through the fragment result API triggers an account refresh and then
 * a dialog that either starts authentication or leaves the screen.
 */
package com.vallario.app.views.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.AddressBaseFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.vallario.app.App
import com.vallario.app.databinding.FragmentProfileBinding
import com.vallario.app.views.loyaltyPartners.NikeMemberAccessActivity
import com.vallario.app.views.storedCards.StoredCardsActivity
import com.vallario.core.model.loyaltyPartners.Partner
import com.vallario.coreandroid.models.cards.StoredCard
import app.util.ext.wrapFragment
import app.network2.ErrorResponse
import app.ui.configureToolbar
import app.ui.setBoldTypeface
import app.contentcards.ViewModelFactory as ViewModelFactory2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.vallario.app.views.account.EditPasswordFragment
import res.R
import app.state.RedeemState
import app.auth.WebFragment
import app.account.AccountViewModel
import app.account.LoyaltyViewModel
import viewmodels.ProfileViewModel

/**
 * A simple [Fragment] subclass.
 * Use the [ProfileFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ProfileFragment : AddressBaseFragment() {
    private var binding: FragmentProfileBinding by wrapFragment()

    /**
     * Scoped to this fragment through ViewModelProvider, so the factory lambda runs only when no
     * ProfileViewModel exists yet for this owner; later accesses reuse that instance.
     */
    private val profileViewModel by lazy {
        ViewModelProvider(
            this, ViewModelFactory2 { ProfileViewModel(App.instance.coreSettings.accountModule) }
        )[ProfileViewModel::class.java]
    }

    /**
     * Built lazily with the same fragment scope; the factory passes the application instance and
     * the account module taken from the shared core settings.
     */
    private val loyaltyViewModel by lazy {
        ViewModelProvider(
            this, ViewModelFactory2 {
                val coreSettings = App.instance.coreSettings
                LoyaltyViewModel(App.instance, coreSettings.accountModule)
            }
        )[LoyaltyViewModel::class.java]
    }

    private val viewModel: AccountViewModel by viewModels()

    /**
     * The listener key and the bundle flag must match what the fragment posting the password
     * result uses, or the dialog never appears.
     */
    private val passwordChangedResultKey = "change_password_key"
    private val passwordChangedKey = "password_changed"

    // region Lifecycle override methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate rather than with the view, so a result posted while this fragment
        // sits on the back stack is still delivered when it returns to at least STARTED.
        setFragmentResultListener(passwordChangedResultKey) { _, result ->
            if (result.getBoolean(passwordChangedKey, false)) {
                // A missing flag reads as false, so a result bundle without it is ignored.
                showPasswordChangedDialog()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        // The binding is captured once, so the collectors below write to the binding that existed
        // when setupWebView ran.
        val currentBinding = binding

        lifecycleScope.launch {
            // Uses the fragment's own lifecycle at CREATED, so collection keeps running while the
            // view is paused and stops only when the fragment is destroyed.
            viewModel.account.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED).collect { account ->
                currentBinding.email.text = account.email
                currentBinding.name.text = account.fullName
                currentBinding.birthDate.text = account.formatBirthDate()
                // Runs on every account emission, and each run launches its own addresses
                // collector.
                observeAddresses()
            }
        }

        binding.editPasswordTextView.setBoldTypeface()
        binding.editPasswordTextView.contentDescription = getString(R.string.edit_password_description)

        binding.editAddressTextView.setOnClickListener {
            openPersonalDetails()
        }

        binding.changeDetailsButton.setOnClickListener {
            openPersonalDetails()
        }

        binding.editAddressTextView.contentDescription = this.getString(R.string.edit_address_description)

        binding.addressesLayout.setOnClickListener {
            openAddresses()
        }

        binding.changePasswordLayout.setOnClickListener {
            openChangePassword()
        }

        binding.preferredStoreLayout.setOnClickListener {
            openPreferredStore()
        }

        binding.storedCardsLayout.setOnClickListener {
            openStoredCards()
        }

        binding.logoutLayout.setOnClickListener {
            showLogoutConfirmation()
        }

        binding.infoLayout.setOnClickListener {
            showInfoDialog()
        }

        // Set up observers
        loyaltyViewModel.authResult.observe(viewLifecycleOwner) { apiResult ->
            try {
                val authState = apiResult.data
                // Only an auth state that already holds an access token closes this screen; any
                // other state leaves it showing.
                if (authState.hasAccessToken()) {
                    parentFragmentManager.popBackStack()
                }
            } catch (e: Exception) {
                // Failures while reading the auth state are ignored
            }
        }

        // Partner observation is started last, after the binding's listeners and the auth observer
        // are in place.
        observeLinkedPartnersOnResume()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Title and toolbar are set whenever the menu is prepared; the toolbar styling is applied
        // only when the host is an AccountActivity.
        this.setActionBarTitle(this.getString(R.string.profile_title))
        (activity as? AccountActivity)?.configureToolbar()
    }

    override fun onStart() {
        super.onStart()

        // Running in onStart means the profile is reloaded each time the fragment becomes visible
        // again, not just on first creation.
        loadProfile()
    }

    // endregion

    // region Private methods

    private fun logout() {
        setLoading(true)
        // The spinner stays on until the logout LiveData emits; false shows a short toast and true
        // pops the hosting activity's fragment back stack.
        loyaltyViewModel.logout().observe(
            viewLifecycleOwner
        ) { result ->
            setLoading(false)
            if (!result) {
                Toast.makeText(
                    requireContext(), "Unable to logout", Toast.LENGTH_SHORT
                ).show()
            } else {
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    private fun showLogoutConfirmation() {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setMessage(R.string.logout_dialog_message)
            setTitle(R.string.logout_dialog_title)
            setPositiveButton(R.string.logout_dialog_confirm) { _, _ ->
                logout()
            }
            // A null listener means Cancel just dismisses the dialog without further action.
            setNegativeButton(R.string.logout_dialog_cancel, null)
            create()
            show()
        }

    }

    private fun showInfoDialog() {
        // Opens the info page address held by AccountViewModel in a WebFragment, using the screen
        // enter and exit animations.
        loadFragment(
            WebFragment.newInstance(viewModel.infoPage, getString(R.string.info_title), false),
            enter = R.anim.screen_enter,
            exit = R.anim.screen_exit
        )
    }

    private fun showStoredCards(storedCards: List<StoredCard>) {
        profileViewModel.storedCards.removeObservers(viewLifecycleOwner)
    }

    /**
     * Clears the loading state, sends a list result to showStoredCards and anything else to
     * showError, then detaches the stored-card observers so only one emission is handled per load.
     */
    protected fun handleStateResult(lifecycleState: Any?) {
        setLoading(false)

        when (lifecycleState) {
            is List<*> -> {
                @Suppress("UNCHECKED_CAST")
                showStoredCards(lifecycleState as List<StoredCard>)
            }

            else -> {
                showError(lifecycleState)
            }
        }
        profileViewModel.storedCards.removeObservers(viewLifecycleOwner)
    }

    private fun showError(state: Any?) {
        // A Throwable shows its localized message, an ErrorResponse shows its reason, and any
        // other value, null included, falls back to the generic error string.
        val message = when (state) {
            is Throwable -> state.localizedMessage
            is ErrorResponse -> state.reason
            else -> getString(R.string.generic_error)
        }
        displayErrorAlert(getString(R.string.error_title), message)
    }

    private fun loadProfile() {
        profileViewModel.load()
    }

    private fun loadStoredCards() {
        val hasLoaded = profileViewModel.hasLoaded()

        // If cards are already loaded, the current value is read directly; otherwise a load starts
        // with the spinner on and one observer waits for the result.
        if (hasLoaded) {
            val apiResult: List<StoredCard> = profileViewModel.storedCards.value as List<StoredCard>

            showStoredCards(apiResult)
        } else {
            setLoading(true)
            profileViewModel.load()

            profileViewModel.storedCards.observe(viewLifecycleOwner) { state ->
                handleStateResult(state)
            }
        }

    }

    private fun openStoredCards() {
        loadStoredCards()
        // The stored-cards screen is launched right after the card load starts, without waiting
        // for the observer to deliver a result.
        startActivityForResult(Intent(requireContext(), StoredCardsActivity::class.java), -1)
        activity?.overridePendingTransition(R.anim.screen_enter, R.anim.screen_hold)
    }

    private fun openPreferredStore() {
        startActivity(
            PreferredStoreActivity.createIntent(
                requireContext()
            )
        )
        activity?.overridePendingTransition(R.anim.screen_enter, R.anim.screen_hold)
    }

    private fun openPersonalDetails() {
        loadFragment(
            ProfileAddressFragment(),
            enter = R.anim.screen_enter,
            exit = R.anim.screen_exit
        )
    }

    private fun openAddresses() {

        parentFragmentManager.beginTransaction().run {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            // Animation order is enter, exit, pop-enter, pop-exit; the fragment is added over
            // android.R.id.content rather than replacing it, so this profile view stays
            // underneath.
            setCustomAnimations(
                R.anim.panel_enter,
                R.anim.screen_hold,
                R.anim.screen_hold,
                R.anim.panel_pop_exit
            )
                .add(android.R.id.content, ProfileAddressFragment())
                .addToBackStack(null)
                .commit()
        }
    }

    private fun openChangePassword() {
        loadFragment(
            EditPasswordFragment.newInstance(),
            enter = R.anim.screen_enter,
            exit = R.anim.screen_exit
        )
    }

    private fun openNikeMemberAccess() {
        // Passes null as the second argument to the membership screen's intent builder.
        startActivity(NikeMemberAccessActivity.createIntent(requireContext(), null))
    }

    private fun showPasswordChangedDialog() {
        // The account refresh runs on the IO dispatcher and the dialog is shown only after it
        // finishes, back on the main thread.
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                loyaltyViewModel.refreshAccount()
            }

            // The positive action starts authentication and attaches an empty observer tied to the
            // view lifecycle; the negative action dismisses the dialog and pops this fragment off
            // the parent back stack.
            displayCustomAlert(
                getString(R.string.password_changed_title),
                getString(R.string.password_changed_message),
                getString(R.string.password_changed_positive),
                { _ ->
                    startAuth()?.observe(viewLifecycleOwner) { }
                },
                true,
                getString(R.string.password_changed_negative),
                { dialog ->
                    dialog.dismiss()
                    parentFragmentManager.popBackStack()
                }
            )
        }
    }

    private fun observeLoyaltyPartners() {
        lifecycleScope.launch {
            // The coroutine only attaches a LiveData observer bound to the view lifecycle, so it
            // stays registered across pauses until the view is destroyed.
            viewModel.loyaltyPartners.asLiveData().observe(viewLifecycleOwner) { result ->
                when (result) {
                    is RedeemState.Error, RedeemState.Loading -> Unit
                    is RedeemState.Success -> {
                        val linkedPartners = result.data

                        // An empty list shows the linked layout. Otherwise every entry flips the
                        // layouts in turn, so the last entry decides: a final entry equal to the
                        // checked partner shows the unlinked layout, and any other partner shows
                        // the linked one.
                        if (linkedPartners.isEmpty()) {
                            refreshNikeLinked()
                        }
                        linkedPartners.forEach { partner ->
                            if (partner.partner == Partner.NIKE) {
                                refreshNikeUnlinked()
                            } else {
                                refreshNikeLinked()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the linked layout and hides the unlinked one; both refresh methods install the same
     * button listener and leave the button visible.
     */
    private fun refreshNikeLinked() {
        binding.nikeLinkedLayout.visibility = View.VISIBLE
        binding.nikeUnlinkedLayout.visibility = View.GONE
        binding.nikeAccountButton.setOnClickListener {
            openNikeMemberAccess()
        }
        binding.nikeAccountButton.visibility = View.VISIBLE
    }


    private fun refreshNikeUnlinked() {
        binding.nikeLinkedLayout.visibility = View.GONE
        binding.nikeUnlinkedLayout.visibility = View.VISIBLE
        binding.nikeAccountButton.setOnClickListener {
            openNikeMemberAccess()
        }
        binding.nikeAccountButton.visibility = View.VISIBLE
    }

    private fun observeAddresses() {
        val currentBinding = binding
        lifecycleScope.launch {
            viewModel.addresses.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED).collect { addresses ->
                if (!addresses.isNullOrEmpty()) {
                    val profileAddress = addresses.first()
                    currentBinding.addressNameView.visibility = View.VISIBLE
                    currentBinding.addressLineView.visibility = View.VISIBLE
                    currentBinding.cityLineView.visibility = View.VISIBLE
                    currentBinding.addUserAddressButton.visibility = View.GONE
                    currentBinding.editAddressTextView.visibility = View.VISIBLE
                    currentBinding.editAddressTextView.setBoldTypeface()
                    currentBinding.addressNameView.text =
                        "${profileAddress.firstName} ${profileAddress.lastName}"
                    // address3 is passed as an empty string when null, so joinAddress sees either
                    // a value or "".
                    currentBinding.addressLineView.text = joinAddress(
                        profileAddress.address1, profileAddress.address2, profileAddress.address3 ?: ""
                    )
                    currentBinding.cityLineView.text =
                        "${profileAddress.city}, ${profileAddress.state}, ${profileAddress.postalCode}"
                } else {
                    currentBinding.addressNameView.visibility = View.GONE
                    currentBinding.addressLineView.visibility = View.GONE
                    currentBinding.cityLineView.visibility = View.GONE
                    currentBinding.addUserAddressButton.visibility = View.VISIBLE
                    currentBinding.addUserAddressButton.setBoldTypeface()
                    currentBinding.editAddressTextView.visibility = View.GONE
                    // The listener is installed only in the empty-address case, and tapping it
                    // opens the add-address sheet.
                    currentBinding.addUserAddressButton.setOnClickListener {
                        showBottomSheet()
                    }
                }
            }
        }
    }

    private fun showBottomSheet() {
        // A null address opens the form in add mode, and the make-primary option is hidden.
        val addEditAddressFragment = AddEditAddressFragment.newInstance(
            address = null,
            showMakePrimaryButton = false,
            saveButtonMessage = this.getString(R.string.add_address_title)
        )

        parentFragmentManager.beginTransaction().run {
            setCustomAnimations(
                R.anim.panel_enter, R.anim.panel_hold, R.anim.panel_hold, R.anim.panel_exit
            )
            // Unlike openAddresses, this replaces the content container. The back-stack entry lets
            // the back button restore the previous fragment.
            replace(android.R.id.content, addEditAddressFragment)
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Empty parts are dropped from the joined line. Example: ("1 Main St", "", "Unit 4") gives "1
     * Main St, Unit 4"; ("1 Main St", "Apt 2", "") gives "1 Main St, Apt 2"; ("1 Main St", "", "")
     * gives "1 Main St"; all three filled are joined with commas.
     */
    private fun joinAddress(address1: String, address2: String, address3: String?) =
        if (address2.isEmpty() && !address3.isNullOrEmpty()) {
            "$address1, $address3"
        } else if (address3.isNullOrEmpty() && address2.isNotEmpty()) {
            "$address1, $address2"
        } else if (!address3.isNullOrEmpty() || address2.isNotEmpty()) {
            "$address1, $address2, $address3"
        } else {
            address1
        }

    private fun observeLinkedPartnersOnResume() {

        // The view lifecycle owner both scopes the coroutine and drives repeatOnLifecycle, so the
        // block restarts on each resume and is cancelled on pause.
        val region = viewLifecycleOwner
        region.lifecycleScope.launch {
            region.repeatOnLifecycle(
                Lifecycle.State.RESUMED
            ) {
                // Every matching linked partner calls observeLoyaltyPartners once per resume, and
                // each call registers a further LiveData observer.
                viewModel.linkedPartners.forEach { linkedPartner ->
                    if (linkedPartner.name == Partner.NIKE) {
                        observeLoyaltyPartners()
                    }
                }
            }
        }
    }
    // endregion

    companion object {
        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of fragment ProfileFragment.
         */
        fun newInstance() = ProfileFragment()
    }
}
