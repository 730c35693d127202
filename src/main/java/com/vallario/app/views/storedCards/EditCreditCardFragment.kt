/*
 * Shows one stored card for editing, with its type icon, last four digits, billing address and an
 * expiration picker, and passes each user action to the host through
 * EditCreditCardFragmentListener. The card comes from the fragment arguments in onCreate, which
 * newInstance fills, and is kept in storedCard. setupWebView binds the views from it and routes
 * the buttons to onClick. onAttach requires the host context to implement the listener and
 * onDetach clears it, so actions taken while detached reach no one. Saving writes the picker's
 * month and year into the same StoredCard object and passes it on, while delete and set-default
 * pass only the card id.
 */
package com.vallario.app.views.storedCards

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import app.auth3.AuthRepository
import com.vallario.app.R
import com.vallario.app.customViews.ValidationEnabledCreditCardExpirationDatePicker
import com.vallario.app.databinding.FragmentEditCreditCardBinding
import com.vallario.core.common.data.Session
import com.vallario.core.model.address.Address
import com.vallario.coreandroid.models.cards.StoredCard
import app.auth.BaseFragment
import app.ui.setBoldTypeface
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payment.CardTypes
import app.util.ext.wrapFragment
import app.validation.ExpirationDateValidator

class EditCreditCardFragment : StoredCardsBaseFragment(),
    View.OnClickListener {
    @Inject
    lateinit var authStateManager: AuthRepository
    private var listener: EditCreditCardFragmentListener? = null
    /**
     * Assigned in onCreateView, so every method that touches views must run after the view is
     * created.
     */
    private var binding: FragmentEditCreditCardBinding by wrapFragment()
    /**
     * Null until onCreate reads the arguments or setStoredCard is called; every handler below
     * returns quietly while it is null.
     */
    private var storedCard: StoredCard? = null


    fun getStoredCard(): StoredCard? = storedCard

    /**
     * Replaces the card without rebinding any view; loadCardAddress refreshes only the address
     * lines.
     */
    fun setStoredCard(card: StoredCard?) {
        storedCard = card

    }

    private fun onCloseClicked() {

        listener?.onEditCancelled()
    }

    private fun onDialogDismissed() {

    }

    private fun bindAddress(address: Address) {
        binding.nameTextView.text = "${address.firstName} ${address.lastName}"
        binding.addressLineTextView.text = address.address1
        // For example, city "Austin", state "TX" and postal code "78701" give "Austin, TX 78701".
        binding.cityStateZipTextView.text = "${ address.city }${ ", " }${ address.state } ${ address.postalCode }"
    }

    private fun onDeleteClicked() {
        // Deletion is offered only for a card that has an id; without one the click does nothing.
        storedCard?.let { card ->
            val creditCardId: String? = card.id
            if (creditCardId != null) {
                val cardType: String? = card.cardType
                // With a known card type, the message format receives the type's display name and
                // the last four characters of cardNumber. Otherwise a generic warning is shown.
                val msg: String = if (cardType != null) {
                    val type = CardTypes.Mapper
                        .getDisplayName(cardType)


                    getString(R.string.credit_card_delete_confirm_message_format)
                        .format(type, card.cardNumber?.takeLast(4))
                } else {
                    getString(R.string.credit_card_delete_warning)
                }
                // The listener is called only from the positive action, so cancelling leaves the
                // card untouched.
                displayCustomAlert(
                        getString(R.string.credit_card_delete_confirm_title),
                        msg,
                        positiveAction = {
                            listener?.onCardDeleteRequested(creditCardId)
                        },
                        negativeButton = getString(R.string.lbl_cancel))
            }
        }
    }

    private fun onSetDefaultClicked() {

        // Does nothing when there is no card, no id or no listener.
        storedCard?.id?.let { listener?.onSetDefaultRequested(it) }
    }

    fun saveCard() {
        // Edits the held card in place rather than a copy, so storedCard already shows the new
        // date before the host acts on it.
        val card: StoredCard = this.storedCard ?: return
        val selectedPaymentCard: ValidationEnabledCreditCardExpirationDatePicker = binding.expirationDatePicker
        card.expirationMonth = selectedPaymentCard.expirationMonth
        card.expirationYear = selectedPaymentCard.expirationYear
        listener?.onCardUpdateRequested(card)
    }

    /**
     * Public entry point that behaves the same as the update button.
     */
    fun updateCard() {

        saveCard()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener fails at attach time, with a message naming
        // the context.
        try {
            listener =
                context as EditCreditCardFragmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement EditCreditCardFragmentListener")
        }
    }

    /**
     * Ids other than these four are ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.editCreditCard_close_Button -> onCloseClicked()
            R.id.editCreditCard_update_Button -> saveCard()
            R.id.setAsDefaultTextView -> onSetDefaultClicked()
            R.id.removeFromWalletTextView -> onDeleteClicked()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        storedCard = arguments?.getParcelable(STORE_CARD_EXTRA_KEY)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditCreditCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Runs each time the menu is prepared. The close icon is set only when the host is
     * EditCreditCardActivity.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        setActionBarTitle(getString(R.string.credit_card_edit_title))
        (activity as? EditCreditCardActivity)?.binding?.toolbar?.navigationIcon =
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_close)
    }

    /**
     * Binds the card data and wires the click listeners. The session's expiration date serves as
     * both the picker's current date and the validator's reference date.
     */
    override fun setupWebView(savedInstanceState: Bundle?) {
        val session: Session = authStateManager.getSession()
        // Returns before any listener is attached when there is no card, so the buttons then stay
        // inert.
        val storedCard: StoredCard = storedCard ?: return
        storedCard.cardType?.let { cardType ->
            CardTypes.Mapper.getIconRes(cardType)?.let { cardTypeRes ->
                binding.cardTypeImageView.setImageResource(cardTypeRes)
            }
        }
        binding.cardNumberTextView.text = getString(
                R.string.credit_card_all_digits_identifier,
                storedCard.cardNumber?.takeLast(4)).format()
        binding.expirationDatePicker.apply {
            // Builds a new Date from the timestamp, so the picker and validator do not share the
            // session's instance.
            val expirationDate: Date = Date(session.expirationDate.time)
            validator = (ExpirationDateValidator(
                    4,
                    getString(R.string.credit_card_expiration_validation_error_message),
                    expirationDate))
            currentDate = expirationDate
            setPositiveButton { onDialogDismissed() }
            setNegativeButton { onDialogDismissed() }
            // The picker is preset only when both month and year are present.
            storedCard.expirationMonth?.let { month ->
                storedCard.expirationYear?.let { year ->
                    setExpirationDate(month.toInt(), year.toInt())
                }
            }
        }

        bindAddress(storedCard.address)
        binding.editCreditCardUpdateButton.setBoldTypeface()
        binding.editCreditCardUpdateButton.setOnClickListener(this)
        binding.editCreditCardCloseButton.setOnClickListener(this)
        binding.setAsDefaultTextView.setBoldTypeface()
        binding.setAsDefaultTextView.setOnClickListener(this)
        // Set-default appears only for a non-default card with an id, because onSetDefaultClicked
        // needs that id.
        binding.setAsDefaultTextView.visibility = if (!storedCard.isDefault && storedCard.id != null
        ) View.VISIBLE else View.GONE
        binding.removeFromWalletTextView.setBoldTypeface()
        binding.removeFromWalletTextView.setOnClickListener(this)
    }

    fun loadCardAddress() {
        // Runs on the main dispatcher because it touches views, and is cancelled with the
        // fragment's lifecycle.
        lifecycleScope.launch(Dispatchers.Main) {
            val storedCard = getStoredCard() ?: return@launch
            bindAddress(storedCard.address)
        }
    }

    interface EditCreditCardFragmentListener {
        fun onCardDeleteRequested(creditCardId: String)

        fun onCardUpdateRequested(storeCard: StoredCard)

        fun onEditCancelled()

        fun onSetDefaultRequested(creditCardId: String)
    }

    companion object {
        const val STORE_CARD_EXTRA_KEY: String = "store_card_extra"
        /**
         * Stores the card under STORE_CARD_EXTRA_KEY, which onCreate reads back.
         */
        fun newInstance(storedCard: StoredCard): EditCreditCardFragment {
            val editCreditCardFragment = EditCreditCardFragment()
            val bundle = Bundle().apply {
                putParcelable(STORE_CARD_EXTRA_KEY, storedCard)
            }
            editCreditCardFragment.arguments = bundle
            return editCreditCardFragment
        }
    }
}
