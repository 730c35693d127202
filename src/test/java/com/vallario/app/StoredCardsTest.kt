/*
 * Signs in after first closing the sign-in page once, opens the stored cards list as the profile
 * does, and expects one Visa card plus the add row. A Mastercard is then added through the card
 * form and a billing address, and the card handed back when the list closes is checked. On a
 * reopened list, the new card's expiry is edited, the card is made the default and then deleted.
 * Each child activity is built from its recorded start-for-result intent and its result is
 * returned with receiveResult; the server's card list is also fetched directly over HTTP to
 * confirm what was stored.
 */
package com.vallario.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.vallario.app.customViews.ValidationEnabledCreditCardExpirationDatePicker
import com.vallario.app.customViews.ValidationEnabledEditText
import com.vallario.app.views.shop.HomeTabActivity
import com.vallario.app.views.storedCards.EditCreditCardActivity
import com.vallario.app.views.storedCards.EnterCreditCardActivity
import com.vallario.app.views.storedCards.StoredCardsActivity
import com.vallario.coreandroid.models.cards.StoredCard
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Stored cards from the profile (J38-J40): the list opens as the profile's "Payment cards" row opens it; a card
 * is added with a saved billing address, its expiry edited, made the default and deleted, each kept by the
 * stand-in for the account.
 */
class StoredCardsTest : StandInApp() {
    @Test
    fun aCardIsAddedEditedMadeDefaultAndDeleted() {
        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        val prompt = { home.window.decorView.findViewById<View>(R.id.guest_prompt_sign_in) }
        waitFor { prompt() != null }
        prompt()!!.performClick()
        // The first attempt closes the page, which leaves the intro prompt up so its skip button
        // can be tapped next.
        signIn(home, closePage = true)
        home.window.decorView.findViewById<View>(R.id.guest_prompt_skip)!!.performClick()
        val sheet = { home.supportFragmentManager.findFragmentByTag("HomeModalBottomSheet") as DialogFragment? }
        waitFor { sheet()?.dialog?.findViewById<View>(R.id.first_button) != null }
        sheet()!!.dialog!!.findViewById<View>(R.id.first_button)!!.performClick()
        signIn(home)
        waitFor { app.coreSettings.accountModule.account.email != null }

        var cards = openStoredCards()
        // Whole lists are compared, so the wait also fails on extra or missing rows.
        waitFor { rows(cards) == listOf("Visa ending in 1111", "Add a card") }
        assertEquals(listOf("Visa ending in 1111", "Add a card"), rows(cards))

        // add: the card form, then a billing address from the account's addresses
        row(cards, "Add a card").performClick()
        val add = shadowOf(cards).nextStartedActivityForResult.intent
        val enter = Robolectric.buildActivity(EnterCreditCardActivity::class.java, add).setup().get()
        waitFor { enter.findViewById<View>(R.id.save_button) != null }
        enter.requireViewById<ValidationEnabledEditText>(R.id.edit_card_number).text = "5555555555554444"
        // Month 11 and year 2031 are set through the dialog's two NumberPickers, as pickExpiry
        // maps them.
        pickExpiry(enter, R.id.expiry_picker, 11, 2031)
        enter.requireViewById<ValidationEnabledEditText>(R.id.edit_cvv).text = "123"
        waitFor { enter.requireViewById<View>(R.id.save_button).isEnabled }
        enter.requireViewById<View>(R.id.save_button).performClick()
        val addresses = { enter.findViewById<RecyclerView>(R.id.recycler_view) }
        waitFor { (addresses()?.childCount ?: 0) > 0 }
        addresses()!!.getChildAt(0).performClick()
        waitFor { enter.isFinishing }
        // The form's result goes to the list as the system would deliver it on return.
        shadowOf(cards).receiveResult(add, shadowOf(enter).resultCode, shadowOf(enter).resultIntent)
        // from the profile too, the list closes with the card it added
        waitFor { cards.isFinishing }
        val added = shadowOf(cards).resultIntent.getParcelableExtra<StoredCard>("arg_newly_added_stored_card")!!
        // Only the last four digits come back, with the other twelve of the 16-digit number masked
        // as asterisks.
        assertEquals("************4444", added.cardNumber)
        assertEquals("Home", added.address.nickName)
        assertEquals("123", shadowOf(cards).resultIntent.getStringExtra("arg_newly_added_stored_card_cvv"))

        // edit the new card's expiry
        cards = openStoredCards()
        // A new list activity is built because the first one finished; three rows means the added
        // card has arrived.
        waitFor { rows(cards).size == 3 }
        assertEquals(listOf("Visa ending in 1111", "Mastercard ending in 4444", "Add a card"), rows(cards))
        editCard(cards, "Mastercard ending in 4444") {
            pickExpiry(it, R.id.expiration_date_picker, 3, 2033)
            it.requireViewById<View>(R.id.editCreditCard_update_Button).performClick()
        }
        // Reads the server's copy: the month it sends joins with the year as 03/2033 for the 3 and
        // 2033 just picked.
        assertEquals("03/2033", standInCards().first { it.second == "************4444" }.third)

        // make it the default: the list puts the default card first
        editCard(cards, "Mastercard ending in 4444") { it.requireViewById<View>(R.id.setAsDefaultTextView).performClick() }
        // The default card is listed first, so the wait is on the first row's label.
        waitFor { rows(cards).first() == "Mastercard ending in 4444" }
        assertEquals(listOf("Mastercard ending in 4444", "Visa ending in 1111", "Add a card"), rows(cards))

        // delete it, confirming the alert
        editCard(cards, "Mastercard ending in 4444") {
            // Removing asks for confirmation, and the alert is confirmed inside the action so that
            // editCard's wait for the editor to finish can return.
            it.requireViewById<View>(R.id.removeFromWalletTextView).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        waitFor { rows(cards).size == 2 }
        assertEquals(listOf("Visa ending in 1111", "Add a card"), rows(cards))
        // Checks the server as well as the list: only the original card's masked number remains.
        assertEquals(listOf("************1111"), standInCards().map { it.second })
    }

    /** Taps the expiry field and picks the month and year in its dialog. */
    private fun pickExpiry(activity: Activity, id: Int, month: Int, year: Int) {
        val picker = activity.requireViewById<ValidationEnabledCreditCardExpirationDatePicker>(id)
        // onClick is called directly with the picker itself, and the dialog it opens is then taken
        // as the latest dialog.
        picker.onClick(picker)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val pickers = mutableListOf<NumberPicker>()
        fun collect(view: View) {
            if (view is NumberPicker) pickers.add(view) else if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(dialog.window!!.decorView)
        // Pickers are gathered depth-first, the first taken as the month and the second as the
        // year. The month is set one lower, so 11 becomes 10. The year is set as an offset from
        // the current calendar year, so 2031 becomes 2031 minus that year.
        pickers[0].value = month - 1
        pickers[1].value = year - Calendar.getInstance()[Calendar.YEAR]
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /** The stored cards as ProfileFragment's row starts them. */
    private fun openStoredCards(): StoredCardsActivity =
        Robolectric.buildActivity(StoredCardsActivity::class.java, Intent(app, StoredCardsActivity::class.java)).setup().get()

    private fun rows(cards: Activity): List<String> {
        // Returns an empty list while the RecyclerView isn't found yet, so waitFor can poll rows
        // without a throw.
        val list = cards.findViewById<RecyclerView>(R.id.recycler_view) ?: return emptyList()
        // Each row's label is the first child of its root ViewGroup, which must be a TextView, or
        // the cast throws.
        return (0 until list.childCount).map { ((list.getChildAt(it) as android.view.ViewGroup).getChildAt(0) as TextView).text.toString() }
    }

    private fun row(cards: Activity, label: String): View {
        val list = cards.requireViewById<RecyclerView>(R.id.recycler_view)
        // first throws when no laid-out row carries the label, so a missing card fails at the
        // lookup.
        return (0 until list.childCount).map { list.getChildAt(it) }.first {
            ((it as android.view.ViewGroup).getChildAt(0) as TextView).text.toString() == label
        }
    }

    /** Opens the card editor from the row's Edit button, acts on it and hands its result back to the list. */
    private fun editCard(cards: Activity, label: String, action: (Activity) -> Unit): Activity {
        (row(cards, label) as android.view.ViewGroup).getChildAt(1).performClick()
        // The row's second child is its Edit button; the editor's start intent is then read back
        // from the list's recorded starts.
        val request = shadowOf(cards).nextStartedActivityForResult.intent
        val edit = Robolectric.buildActivity(EditCreditCardActivity::class.java, request).setup().get()
        waitFor { edit.requireViewById<View>(R.id.editCreditCard_update_Button) != null }
        action(edit)
        // The editor's result code and intent are read only after it is finishing, then handed to
        // the list against the same request intent.
        waitFor { edit.isFinishing }
        shadowOf(cards).receiveResult(request, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        return edit
    }

    /** The stand-in's cards of the signed-in session: (id, number, MM/YYYY). */
    private fun standInCards(): List<Triple<String, String, String>> {
        // The signed-in session's key, read from the auth repository, goes into the X-Session
        // header of the direct request.
        val session = runBlocking { app.coreSettings.accountModule.jdModuleService.authRepository.fetchSession().key } ?: ""
        val request = Request.Builder().url(server.url() + "/api/Account/StoredCards").header("X-Session", session).build()
        // use closes the response once the body is read; a null body throws here.
        val body = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        return JsonParser.parseString(body).asJsonObject.getAsJsonArray("cards").map {
            val card = it.asJsonObject
            // Each card becomes (id, masked number, month/year) from its JSON fields, joined
            // exactly as the server sends them.
            Triple(card["id"].asString, card["cardNumber"].asString, card["expirationMonth"].asString + "/" + card["expirationYear"].asString)
        }
    }
}
