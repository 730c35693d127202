/*
 * Exposes Braze content cards to the UI as saved-state flows and sends user actions back to Braze.
 * Update events from the subscriber are filtered, mapped to ContentCard items and written to the
 * SavedStateHandle, which drives cardsFlow and the loading flag. Dismiss, click and viewed actions
 * find the matching cached Braze card by id, change it, and then request a refresh whose update
 * event repeats this cycle.
 */
package app.contentcards

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.braze.CardRepository
import app.braze.content.ContentCard
import app.braze.content.ContentCardMapper
import com.braze.Braze
import com.braze.coroutine.BrazeCoroutineScope
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.Card
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ContentCardsViewModel(
    application: Application,
    private val stateHandle: SavedStateHandle,
    private val braze: Braze,
    private val brazeRepository: CardRepository,
) : AndroidViewModel(application) {

    /**
     * Read once from saved state when the instance is built; nothing in this class writes it
     * afterwards.
     */
    var campaignId: String? = stateHandle["cid"]
        private set
    /**
     * A plain field that is not kept in stateHandle, so every new instance starts with it set to
     * true.
     */
    private var firstLoad = true
    val cardsFlow = stateHandle.getStateFlow<List<ContentCard>>(KEY_CARD, emptyList())
    val editableFlow = stateHandle.getStateFlow(KEY_IS_EDITABLE, false)
    /**
     * Defaults to true until an update event clears it.
     */
    private var loadingFlow = stateHandle.getStateFlow(KEY_IS_LOADING, true)

    private val contentCardsSubscriber = IEventSubscriber<ContentCardsUpdatedEvent> { onContentCardsUpdated(it) }

    /**
     * Unregisters this instance's subscriber before registering it, and onCleared unregisters it
     * again.
     */
    init {
        braze.removeSingleSubscription<ContentCardsUpdatedEvent>(contentCardsSubscriber, ContentCardsUpdatedEvent::class.java)
        braze.subscribeToContentCardsUpdates(contentCardsSubscriber)
    }

    /**
     * Toggled by the UI; kept in the SavedStateHandle.
     */
    var isEditable: Boolean
        get() = editableFlow.value
        set(value) {
            stateHandle[KEY_IS_EDITABLE] = value
        }

    fun isFirstLoad(): Boolean = firstLoad
    fun setFirstLoad(firstLoad: Boolean) {
        this.firstLoad = firstLoad
    }

    var cards: List<ContentCard>
        get() = cardsFlow.value
        set(value) {
            // While editing, the current list is checked rather than the new one. Edit mode stays
            // on if any shown card is neither dismissed nor removed in Braze's cache. Otherwise,
            // including when the list is empty, editing ends before the new list is stored.
            // Example: two shown cards that are both dismissed turn isEditable off.
            if (isEditable) {
                cards.forEach { card ->
                    // End editing mode when all cards are dismissed or removed.
                    val shouldEnd = findBrazeCard(card)?.isDismissed == true ||
                            findBrazeCard(card)?.isRemoved == true
                    if (!shouldEnd) {
                        stateHandle[KEY_CARD] = value
                        return
                    }
                }
                isEditable = false
            }
            stateHandle[KEY_CARD] = value
        }

    fun dismissCard(id: String) {
        // Unknown ids are ignored, and a refresh is requested only when the matching Braze card is
        // found.
        val card = findCardById(id) ?: return
        val brazeCard = findBrazeCard(card)
        if (brazeCard != null) {
            brazeCard.isDismissed = true
            braze.requestContentCardsRefresh(true)
        }
    }

    fun dismissCards() {
        for (card in getSelectedItems()) {
            val mCard = findBrazeCard(card)
            mCard?.isDismissed = true
        }
        // Requests one refresh after marking all selected cards, even when none are selected.
        braze.requestContentCardsRefresh(true)
    }

    private fun findCardById(cardId: String): ContentCard? {
        return cards.firstOrNull() { it.id == cardId }
    }

    private fun findBrazeCard(card: ContentCard): Card? {
        // Returns null when Braze has no cached cards or none of them shares the id.
        return Braze.getInstance(getApplication<Application>().applicationContext).getCachedContentCards()?.firstOrNull { it.id == card.id }
    }

    fun getLoadingFlow(): StateFlow<Boolean> = loadingFlow

    private fun setLoading(isLoading: Boolean) {
        stateHandle[KEY_IS_LOADING] = isLoading
    }

    private fun onContentCardsUpdated(event: ContentCardsUpdatedEvent) {
        // Switches to the main dispatcher before writing the saved state.
        BrazeCoroutineScope.launch(Dispatchers.Main) {
            // Mapping runs before the assignment, so checked flags are read from the previous
            // list.
            cards = event.allCards.toCardItems()
            setLoading(false)
        }
    }

    private fun getSelectedItems(): List<ContentCard> = cards.filter { it.isChecked }

    fun logCardClick(card: ContentCard) {
        val mCard = findBrazeCard(card)
        mCard?.logClick()
        braze.requestContentCardsRefresh(true)
    }

    fun markAllViewed() {
        for (card in getSelectedItems()) {
            val mCard = findBrazeCard(card)
            mCard?.viewed = true
        }
        braze.requestContentCardsRefresh(true)
    }

    /**
     * Returns the cached list at once, mapped the same way as update events. The loading flag
     * stays true until the next update event clears it.
     */
    fun refreshCards(): List<ContentCard>? {
        setLoading(true)
        braze.requestContentCardsRefresh(false)
        return braze.getCachedContentCards()?.toCardItems()
    }

    private fun List<Card>.toCardItems(): List<ContentCard> {
        return this
            .filter { !it.isDismissed && !it.isRemoved } // avoid removed and dismissed cards
            .map { card ->
                val prevCard = cards.firstOrNull { it.id == card.id }
                val isChecked = prevCard?.isChecked ?: false
                ContentCardMapper.toContentCard(card, isEditable, isChecked)
            }
    }

    fun markCardViewed(id: String) {
        // Searches Braze's cache directly by id, so it can mark cards that are absent from the
        // current list.
        val card = braze.getCachedContentCards()?.firstOrNull { it.id == id }
        card?.let {
            it.viewed = true
            it.logImpression()
        }
        braze.requestContentCardsRefresh(true)
    }

    suspend fun loadCards(campaignId: String) = brazeRepository.getContentCards(campaignId).asLiveData()

    override fun onCleared() {
        super.onCleared()
        braze.removeSingleSubscription<ContentCardsUpdatedEvent>(contentCardsSubscriber, ContentCardsUpdatedEvent::class.java)
    }

    companion object {
        const val KEY_CARD = "KEY_CARD"
        const val KEY_IS_EDITABLE = "KEY_IS_EDITABLE"
        const val KEY_IS_LOADING = "KEY_IS_LOADING"
    }
}
