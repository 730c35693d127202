/*
 * Lists the user's stored cards in StoredCardsFragment and turns its callbacks into activity
 * results or child activities. Selecting a card returns it to the caller. Adding starts
 * EnterCreditCardActivity with request 10016, and onCardRemoved starts EditCreditCardActivity with
 * request 10015. storedCardsList holds the last list the fragment reported, so when an add
 * returns, the new card is the element missing from that list. The activity then finishes with
 * that card and its security code, while edit results re-render the fragment's list in place.
 */
package com.vallario.app.views.storedCards

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.auth.BaseActivity2
import com.vallario.app.R
import com.vallario.app.databinding.StoredCardsBinding
import com.vallario.coreandroid.models.cards.StoredCard
import toolbar.ToolbarHostDelegate
import toolbar.ToolbarHost

class StoredCardsActivity : BaseActivity2(), StoredCardsFragment.Listener,
    ToolbarHost<StoredCardsBinding> {
    /**
     * Null until the fragment calls onCardsUpdated; while it is null, a newly added card cannot be
     * identified.
     */
    private var storedCardsList: List<StoredCard>? = null
    private var startedFromCheckout: Boolean = false
    private val toolbarDelegate: ToolbarHostDelegate<StoredCardsBinding> = ToolbarHostDelegate()
    override fun setToolbarTitle(title: CharSequence?) = toolbarDelegate.setToolbarTitle(title)

    val binding: StoredCardsBinding
        get() = toolbarDelegate.viewBinding

    override fun onCardSelected(card: StoredCard) {
        val returnIntent = Intent()
        returnIntent.putExtra("arg_selected_stored_card", card)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    override fun onCardsUpdated(data: List<StoredCard>) {
        storedCardsList = data
    }

    override fun onAddCardRequested() {
        val intent = Intent(this, EnterCreditCardActivity::class.java)
        // Request code 10016 is matched in onActivityResult to handle a newly added card.
        startActivityForResult(intent, 10016)
        overridePendingTransition(R.anim.anim_slide_in_top, R.anim.anim_slide_no_movement)
    }

    override fun onCardRemoved(card: StoredCard) {
        val intent = Intent(this, EditCreditCardActivity::class.java)
        intent.putExtra("arg_credit_card", card)
        // Request code 10015 is matched in onActivityResult to refresh the list.
        startActivityForResult(intent, 10015)
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_no_movement)
    }

    override fun BaseActivity2.setupToolbar(viewBinding: StoredCardsBinding, toolbar: Toolbar, toolbarTitle: TextView?, toolbarLogo: View?, navigationOnClickListener: View.OnClickListener): StoredCardsBinding {
        return with(toolbarDelegate) {
            this@setupToolbar.setupToolbar(viewBinding, toolbar, toolbarTitle, toolbarLogo, navigationOnClickListener)
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_slide_no_movement, R.anim.anim_slide_out_right)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results from either child are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10015) {
                val updatedCardsList = data
                        ?.getSerializableExtra("arg_stored_cards_list")
                        as? List<StoredCard>
                updatedCardsList?.let {
                    (currentFragment() as? StoredCardsFragment)
                        ?.renderCards(it)
                }
            } else if (requestCode == 10016
                && data != null) {
                val newlyAddedStoredCardCvv = data.getStringExtra("arg_newly_added_stored_card_cvv")
                // Without a security code extra, nothing is returned and this activity stays open.
                if (newlyAddedStoredCardCvv != null) {
                    val updatedCardsList = data.getSerializableExtra("arg_stored_cards_list") as? List<StoredCard>
                    updatedCardsList?.let {
                        // The newly added card is the one missing from the previously known list
                        val newlyAddedStoredCard = storedCardsList?.let{ existingList ->
                            (updatedCardsList subtract existingList)
                                .elementAtOrNull(0)
                        }
                        val resultIntent = Intent().apply {
                            putExtra("arg_newly_added_stored_card", newlyAddedStoredCard)
                            putExtra("arg_newly_added_stored_card_cvv", newlyAddedStoredCardCvv)
                        }
                        setResult(RESULT_OK, resultIntent)
                        finish()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appContent = StoredCardsBinding.inflate(layoutInflater, findViewById<ViewGroup>(android.R.id.content), true)
        setupToolbar(appContent, appContent.toolbarCustom, appContent.toolbarTitle, null) { finish() }
        // Defaults to false when the caller did not set the extra.
        startedFromCheckout = intent.getBooleanExtra("started_from_checkout", false)
        loadFragment(StoredCardsFragment.newInstance(startedFromCheckout))
    }

    companion object
}
