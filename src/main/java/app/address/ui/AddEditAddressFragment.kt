/*
 * Shows a form for creating or editing a postal address, checks every field as the user types, and
 * hands the saved address back to whoever opened the form. onCreate reads the arguments written by
 * newInstance, then setupWebView fills the inputs from the view model and wires the buttons and
 * toolbar. Saving builds an Address, stores it in the view model, and either passes it to
 * viewModel.validateAddress or goes straight to handleAddressResult. Every asynchronous result
 * goes through handleResult, and returnAddress delivers the final address by fragment result or
 * through the attached listener before popping the back stack.
 */
package app.address.ui

import analytics.DeliveryMethodSection
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import app.account.AddressViewModel
import app.adapters2.SpacedDropdownAdapter
import app.auth.BaseFragment
import app.contentcards.ViewModelFactory as ViewModelFactory2
import app.network2.ErrorResponse
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ui.setButtonState
import app.ui.tintTitle
import app.util.ext.wrapFragment
import app.validation.CityValidator
import app.validation.CompanyValidator
import app.validation.CountryValidator
import app.validation.DistrictValidator
import app.validation.FirstNameValidator
import app.validation.LastNameValidator
import app.validation.PhoneValidator
import app.validation.LengthValidator
import app.validation.Line1Validator
import app.validation.PostalCodeValidator
import app.validation.StateValidator
import com.vallario.app.App
import com.vallario.app.R
import app.databinding.AddressFormBinding
import com.vallario.core.model.address.Address
import com.vallario.coreandroid.models.UPSAddressValidation

/**
 * The fragment is the focus listener and text watcher for all eight inputs, so one
 * afterTextChanged call covers a change in any of them.
 */
class AddEditAddressFragment : BaseFragment(), View.OnFocusChangeListener, TextWatcher {

    companion object AddEditAddressFragmentFactory {

        /**
         * Argument keys read back in onCreate; EXTRA_ADDRESS_EXTRA and EXTRA_IS_PRIMARY also name
         * entries inside result bundles, and the two REQUEST keys are fragment-result request
         * keys.
         */
        private const val EXTRA_ADDRESS = "arg_address"
        private const val EXTRA_SHOW_APO_FPO = "arg_show_apofpo"
        private const val EXTRA_SHOW_IS_SAME_BILLING_ADDRESS = "arg_show_is_same_billing_address"
        private const val EXTRA_SHOW_MAKE_IT_PRIMARY_BUTTON = "arg_show_make_it_primary_button"
        private const val EXTRA_SAVE_BUTTON_MESSAGE = "arg_save_button_message"
        private const val EXTRA_VALIDATE_ADDRESS = "arg_validate_address"
        private const val EXTRA_VALIDATE_ZIP_STATE = "arg_validate_zip_state"
        private const val EXTRA_REPORT_FRAGMENT_API = "arg_report_fragment_api"
        private const val EXTRA_IS_ADD_ADDRESS = "arg_is_add_address"
        private const val EXTRA_ADDRESS_EXTRA = "arg_address_extra"
        private const val EXTRA_IS_PRIMARY = "arg_is_primary"
        private const val EXTRA_ADDRESS_REQUEST = "add_edit_fragment_address_request"
        private const val EXTRA_NEW_ADDRESS_REQUEST = "address_fragment_new_address_request"

        /**
         * saveButtonMessage and addAddressMode have no defaults, so every caller must pass them;
         * addAddressMode is used as a string resource id for the toolbar title, and 0 keeps the
         * layout's title.
         */
        fun newInstance(
            address: Address? = null,
            showApOfPo: Boolean = true,
            showSameBillingAddress: Boolean = false,
            showMakePrimaryButton: Boolean = true,
            saveButtonMessage: String?,
            validateAddress: Boolean? = true,
            validateZipState: Boolean? = true,
            reportFragmentApi: Boolean = false,
            addAddressMode: Int
        ): AddEditAddressFragment {
            val fragment = AddEditAddressFragment()
            val b = Bundle()
            b.putParcelable(EXTRA_ADDRESS, address)
            b.putBoolean(EXTRA_SHOW_APO_FPO, showApOfPo)
            b.putBoolean(EXTRA_SHOW_IS_SAME_BILLING_ADDRESS, showSameBillingAddress)
            b.putBoolean(EXTRA_SHOW_MAKE_IT_PRIMARY_BUTTON, showMakePrimaryButton)
            b.putString(EXTRA_SAVE_BUTTON_MESSAGE, saveButtonMessage)
            // A null flag leaves its key out, so onCreate falls back to true for validateAddress
            // and to false for validateZipState.
            validateAddress?.let {
                b.putBoolean(EXTRA_VALIDATE_ADDRESS, validateAddress)
            }
            validateZipState?.let {
                b.putBoolean(EXTRA_VALIDATE_ZIP_STATE, validateZipState)
            }
            b.putBoolean(EXTRA_REPORT_FRAGMENT_API, reportFragmentApi)
            b.putInt(EXTRA_IS_ADD_ADDRESS, addAddressMode)
            fragment.arguments = b
            return fragment
        }
    }

    /**
     * Only used when reportFragmentApi is false, and only if the host context implements it; the
     * flag reports whether the arguments contain EXTRA_ADDRESS_EXTRA.
     */
    interface AddressResultListener {
        fun onAddressResult(address: Address?, hasAddressExtra: Boolean)
    }

    private var binding: AddressFormBinding by wrapFragment()

    /**
     * Created on first access, so it must not be read before the fragment can reach its
     * ViewModelStore.
     */
    private val viewModel: AddressViewModel by lazy { createViewModel() }

    private var address: Address? = null
    private var showApOfPo = true
    private var showSameBillingAddress = false
    private var showMakePrimaryButton = true
    private var saveButtonMessage: String? = null
    // true validates the address before saving; false or null saves it directly
    private var validateAddress: Boolean? = true
    /**
     * Passed to VerifyAddressFragment when the validation dialog opens, where null counts as
     * false.
     */
    private var validateZipState: Boolean? = false
    private var addAddressMode = 0

    private var fragmentNewAddressListener: AddressResultListener? = null

    /**
     * ViewModelProvider returns the instance already stored for this fragment, so newViewModel
     * runs only when none exists yet.
     */
    private fun createViewModel(): AddressViewModel =
        ViewModelProvider(this, ViewModelFactory2 { newViewModel() }).get(AddressViewModel::class.java)

    private fun newViewModel(): AddressViewModel {
        val coreSettings = App.instance.coreSettings
        return AddressViewModel(coreSettings.accountModule)
    }

    //region BaseFragment Implementation

    override fun setupWebView(savedInstanceState: Bundle?) {
        val binding = binding

        // Seeds the view model first, because every input below reads its starting text from
        // viewModel.
        viewModel.setAddress(address)

        // Setting selection to text.length puts the cursor after the prefilled text; the phone and
        // postal code inputs skip this step.
        with(binding.input4) {
            text = viewModel.address?.firstName.orEmpty()
            selection = text.length
            validator = FirstNameValidator()
            setOnFocusChangeListener(this@AddEditAddressFragment)
            setTextWatcher(this@AddEditAddressFragment)
            disableSuggestions()
        }

        with(binding.input5) {
            text = viewModel.address?.lastName.orEmpty()
            selection = text.length
            validator = LastNameValidator()
            setOnFocusChangeListener(this@AddEditAddressFragment)
            setTextWatcher(this@AddEditAddressFragment)
            disableSuggestions()
        }

        with(binding.input1) {
            text = viewModel.line1
            selection = text.length
            validator = Line1Validator()
            setOnFocusChangeListener(this@AddEditAddressFragment)
            setTextWatcher(this@AddEditAddressFragment)
            disableSuggestions()
        }

        with(binding.input2) {
            text = viewModel.line2
            selection = text.length
            validator = DistrictValidator()
            setOnFocusChangeListener(this@AddEditAddressFragment)
            setTextWatcher(this@AddEditAddressFragment)
        }

        with(binding.input3) {
            text = viewModel.city
            selection = text.length
            validator = CityValidator()
            setOnFocusChangeListener(this@AddEditAddressFragment)
            setTextWatcher(this@AddEditAddressFragment)
            disableSuggestions()
        }

        with(binding.input6) {
            text = viewModel.phone
            validator = PhoneValidator()
            setOnFocusChangeListener(this@AddEditAddressFragment)
            setTextWatcher(this@AddEditAddressFragment)
        }

        with(binding.input7) {
            text = viewModel.postalCode
            validator = PostalCodeValidator()
            setOnFocusChangeListener(this@AddEditAddressFragment)
            setTextWatcher(this@AddEditAddressFragment)
        }

        with(binding.spinner) {
            setSelectedValue(viewModel.state)
            validator = StateValidator()
            setOnFocusChangeListener(this@AddEditAddressFragment)
            setTextWatcher(this@AddEditAddressFragment)
            disableSuggestions()
        }

        // The APO/FPO help button is hidden entirely when showApOfPo is false; otherwise clicking
        // it opens showHelpDialog.
        if (!showApOfPo) {
            binding.button.visibility = View.GONE
        } else {
            binding.button.apply {
                setButtonState()
                setOnClickListener { view -> showHelpDialog(this, view) }
            }
        }
        // Whatever the checkbox holds at save time goes into constructAddress and into
        // setValidationFlag.
        binding.checkBox.visibility = if (showSameBillingAddress) View.VISIBLE else View.GONE

        val spinner = binding.spinner

        // The dropdown shows the keys of getStates(); constructAddress maps the chosen key back to
        // its value.
        spinner.setAdapter(SpacedDropdownAdapter(
            requireContext(),
            DeliveryMethodSection.getStates().keys.toTypedArray(),
        ))

        // This button saves with isPrimary = true; for an existing address it starts disabled when
        // that address is already the default.
        binding.button1.apply {
            if (showMakePrimaryButton) {
                setOnClickListener { view -> onSaveClicked(view) }
                if (viewModel.hasAddress()) isEnabled = !viewModel.isDefault
            } else {
                visibility = View.GONE
            }
        }

        // A non-empty saveButtonMessage renames both this button and the toolbar save item, so the
        // two labels stay the same.
        binding.button3.apply {
            if (!saveButtonMessage.isNullOrEmpty()) {
                text = saveButtonMessage
                binding.toolbar.menu.findItem(R.id.action_save).title = text
            }
            setOnClickListener { view -> onSaveButtonClicked(view) }
        }

        if (addAddressMode != 0) {
            binding.toolbar.title = getString(addAddressMode)
        }

        // The edit button shows only when an address was passed in and the account is not ready;
        // clicking it fetches through editAddress.
        val currentAddress = address
        if (currentAddress != null) {
            if (viewModel.isAccountReady) {
                binding.button2.visibility = View.GONE
            } else {
                binding.button2.visibility = View.VISIBLE
                binding.button2.setOnClickListener { view -> onEditAddressClicked(currentAddress, view) }
            }
        } else {
            binding.button2.visibility = View.GONE
        }

        with(binding.toolbar) {
            setNavigationOnClickListener { view -> onNavigationClicked(view) }
            setOnMenuItemClickListener { item -> onMenuItemClicked(item) }
        }

        // The toolbar save item starts disabled and is enabled only after afterTextChanged finds
        // every field valid.
        updateMenuSaveItem(false)
    }

    /**
     * Shows or hides the frameLayout overlay; handleResult always hides it again.
     */
    override fun setLoading(show: Boolean) {
        binding.frameLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    //endregion

    //region TextWatcher Implementation

    override fun afterTextChanged(s: Editable) {
        viewModel.apply {
            when (hasAddress()) {
                true -> setLoading(true)
                false -> {}
            }
        }
        // Re-runs all eight validators on every edit, in any field.
        updateSaveButtonState()
    }

    //endregion

    //region Fragment Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An Address posted under this key by another fragment goes back into the save flow
        // through handleAddressResult; bundles without one are ignored.
        setFragmentResultListener(EXTRA_ADDRESS_REQUEST) { _, bundle -> handleAddressRequest(bundle) }

        // With no arguments, the field defaults stay; a missing EXTRA_IS_ADD_ADDRESS reads as 0,
        // which keeps the layout title.
        arguments?.let {
            address = it.getParcelable(EXTRA_ADDRESS)
            showApOfPo = it.getBoolean(EXTRA_SHOW_APO_FPO, true)
            showSameBillingAddress =
                it.getBoolean(EXTRA_SHOW_IS_SAME_BILLING_ADDRESS, false)
            showMakePrimaryButton = it.getBoolean(EXTRA_SHOW_MAKE_IT_PRIMARY_BUTTON, true)
            saveButtonMessage = it.getString(EXTRA_SAVE_BUTTON_MESSAGE)
            validateAddress = it.getBoolean(EXTRA_VALIDATE_ADDRESS, true)
            validateZipState = it.getBoolean(EXTRA_VALIDATE_ZIP_STATE, false)
            addAddressMode = it.getInt(EXTRA_IS_ADD_ADDRESS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return AddressFormBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDetach() {
        super.onDetach()
        fragmentNewAddressListener = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is kept only when the host implements AddressResultListener, and it is
        // cleared in onDetach so the detached context is not held.
        if (context is AddressResultListener) {
            fragmentNewAddressListener = context
        }
    }

    //endregion

    //region View.OnFocusChangeListener Implementation

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        viewModel.apply {
            when (isLoading) {
                true -> updateSaveButtonState()
                false -> {}
            }
        }
    }

    //endregion

    //region TextWatcher Implementation

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    //endregion

    private fun handleAddressRequest(bundle: Bundle) {
        bundle.getParcelable<Address>(EXTRA_ADDRESS_EXTRA)?.let { address -> handleAddressResult(address) }
    }

    /**
     * A null address does nothing. When the account is ready, the address is returned as is;
     * otherwise it is sent to matchAddress, and that result also comes back through handleResult.
     */
    private fun handleAddressResult(address: Address?) {
        address?.let {
            viewModel.apply {
                when (isAccountReady) {
                    true -> returnAddress(it)
                    else -> {
                            setLoading(true)
                            matchAddress(it).observe(viewLifecycleOwner) {
                                handleViewModelResult(it)
                            }
                    }
                }
            }
        }
    }

    private fun handleViewModelResult(result: Any?) {
        handleResult(result)
    }

    /**
     * With reportFragmentApi set, a non-null result is posted under EXTRA_NEW_ADDRESS_REQUEST
     * along with its isDefault flag, and a null result posts nothing. Otherwise the listener, if
     * attached, gets the result even when it is null.
     */
    private fun returnAddress(result: Address?) {
        when (arguments?.getBoolean(EXTRA_REPORT_FRAGMENT_API) == true) {
            true -> result?.let {
                setFragmentResult(
                    EXTRA_NEW_ADDRESS_REQUEST,
                    bundleOf(EXTRA_ADDRESS_EXTRA to result,  EXTRA_IS_PRIMARY to result.isDefault)
                )
            }
            else -> {
                fragmentNewAddressListener?.let {
                        listener -> (arguments?.containsKey(EXTRA_ADDRESS_EXTRA) == true).let {
                    listener.onAddressResult(result, it)
                }
                }
            }
        }
        // Pops the back stack in every branch, including when nothing was delivered.
        parentFragmentManager.popBackStack()
    }

    /**
     * The && chain stops at the first failure; for example, if only input7 is invalid, isValid is
     * false and every save control is disabled.
     */
    private fun updateSaveButtonState() {
        binding.apply {
            val isValid =
                input4.isValid() && input5.isValid() && input1.isValid() && input2.isValid() &&
                    input3.isValid() && input6.isValid() && input7.isValid() && spinner.isValid()
            setSaveEnabled(isValid)
        }
    }

    private fun updateMenuSaveItem(enable: Boolean) {
        binding.toolbar.menu.findItem(R.id.action_save).apply {
            isEnabled = enable
            tintTitle(requireContext(),
                if (enable) R.color.menu_item_enabled else R.color.menu_item_disabled)
        }
    }

    /**
     * For a new address, button1 follows the validity check. For an existing one, it depends only
     * on isDefault, so a default address keeps it disabled even when the form is valid.
     */
    private fun setSaveEnabled(enable: Boolean) {
        binding.apply {
            button3.isEnabled = enable
            if (viewModel.hasAddress()) {
                button1.isEnabled = !viewModel.isDefault
            } else {
                button1.isEnabled = enable
            }
        }
        updateMenuSaveItem(enable)
    }

    /**
     * Adds the dialog fragment over android.R.id.content and on the back stack, so pressing back
     * removes it and shows this form again.
     */
    private fun showValidationDialog(data: UPSAddressValidation) {
        val df = VerifyAddressFragment.newInstance(
            validateZipState ?: false,
            data
        )
        parentFragmentManager.beginTransaction()
            .setTransition(4097) // open transition
            .add(android.R.id.content, df)
            .addToBackStack(null)
            .commit()
    }

    private fun constructAddress(
        isPrimary: Boolean,
    ): Address {
        binding.let {
            // Turns the chosen dropdown key back into its value; an unknown key becomes the empty
            // string.
            val selectedValue = DeliveryMethodSection.getStates()[
                    it.spinner.getSelectedValue()
            ]
            // An address that is already default stays default: for example, isDefault true with
            // isPrimary false still gives true. Otherwise the result follows isPrimary.
            return Address.create(
                it.input4.text,
                it.input5.text,
                it.input1.text,
                it.input2.text,
                viewModel.line2,
                it.input3.text,
                selectedValue ?: "",
                it.input7.text,
                it.input6.text,
                "",
                viewModel.address?.nickName.orEmpty(),
                if (viewModel.isDefault) viewModel.isDefault else isPrimary,
                it.checkBox.isChecked,
                false,
            )
        }
    }

    /**
     * The fetch result goes to handleResult, so an Address returned here closes the form through
     * returnAddress.
     */
    private fun editAddress(address: Address) {
        viewModel.apply {
            fetchAddresses(address).observe(viewLifecycleOwner) {
                handleEditResult(it)
            }
        }
    }

    private fun handleEditResult(result: Any?) {
        handleResult(result)
    }

    //region View Handlers

    private fun onEditAddressClicked(address: Address, view: View) {
        setLoading(true)
        editAddress(address)
    }

    private fun onNavigationClicked(view: View) {
        parentFragmentManager.popBackStack()
    }

    /**
     * Returns true only for the save item, which marks the click as handled.
     */
    private fun onMenuItemClicked(item: MenuItem) = when (item.itemId) {
        R.id.action_save -> true.also { saveAddress() }
        else -> false
    }

    /**
     * result is the isPrimary flag: the toolbar item and button3 pass false, and button1 passes
     * true.
     */
    private fun saveAddress(result: Boolean = false) {
        performAction()

        val savedAddress =
            constructAddress(isPrimary = result)
        // Stores the new address in the view model before validating or returning it.
        viewModel.setAddress(savedAddress)

        when (validateAddress == true) {
            true -> validate(savedAddress)
            else -> handleAddressResult(savedAddress)
        }
    }


    private fun onSaveButtonClicked(view: View) {
        saveAddress()
    }

    private fun onSaveClicked(view: View) = saveAddress(result = true)

    /**
     * Shows the overlay until handleResult hides it when the validation result arrives.
     */
    private fun validate(address: Address) {
        setLoading(true)
        viewModel.validateAddress(address).observe(viewLifecycleOwner) {
            handleSaveResult(it)
        }
    }

    private fun handleSaveResult(result: Any?) {
        handleResult(result)
    }

    private fun showHelpDialog(button: Button, view: View) =
        MaterialAlertDialogBuilder(button.context).apply {
            setTitle(R.string.apo_fpo_title)
            setMessage(R.string.apo_fpo_message)
            setPositiveButton(R.string.ok, null)
        }.show()

    //endregion view handlers

    //region Result handling

    protected fun handleResult(result: Any?) {
        setLoading(false)
        when (result) {
            is UPSAddressValidation -> {
                // Records the validation result and the checkbox state before either branch below
                // runs.
                viewModel.setValidationFlag(result, binding.checkBox.isChecked)
                val address = result.addressResult

                if (address.isValid) {
                    handleAddressResult(address.address)
                } else {
                    showValidationDialog(result)
                }
            }
            is Address -> returnAddress(result)
            is ErrorResponse, is Throwable -> {
                val errorText = getString(R.string.error_title)
                displayCustomAlert(errorText, getString(R.string.error_message))
            }

            else -> returnAddress(null)
        }
    }
}
