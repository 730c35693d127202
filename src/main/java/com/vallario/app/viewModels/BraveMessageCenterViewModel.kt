/*
 * Keeps the message-center card list, edit mode and loading flag in SavedStateHandle and exposes
 * them as StateFlows. It subscribes to Braze content-card updates in init and unsubscribes in
 * onCleared. Each update event rebuilds the list from Braze's cards and clears loading. User
 * actions change the cached Braze Card, such as click, impression, viewed or dismissed, and then
 * request a refresh. That refresh is what brings the next update event and rewrites the stored
 * list.
 */
package com.vallario.app.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData

import com.braze.Braze
import com.braze.coroutine.BrazeCoroutineScope
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.Card

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import messagecenter.CardState
import messagecenter.toCardState

import messaging.BrazeRepository

import pp.y0_2

class BraveMessageCenterViewModel(
    application: Application,
    private val savedState: SavedStateHandle,
    private val braze: Braze,
    private val brazeRepository: BrazeRepository
) : AndroidViewModel(application) {

    private val contentId: String? = savedState.get(ARG_CONTENT_ACTION_ID)
    /**
     * A plain field, not saved state, so a recreated ViewModel starts again at true.
     */
    private var initialized: Boolean = true
    private val cardStates: StateFlow<List<CardState>> = savedState.getStateFlow(
        CARDS,
        listOf()
    )
    private val editable: StateFlow<Boolean> = savedState.getStateFlow(CARDS_EDITABLE, false)
    /**
     * Starts true and is cleared only inside onContentCardsUpdated, so it stays set until the
     * first update event arrives.
     */
    private var loading: StateFlow<Boolean> = savedState.getStateFlow(CARD_LOADING, true)

    private val onContentCardsUpdatedSubscriber: IEventSubscriber<ContentCardsUpdatedEvent> =
        IEventSubscriber<ContentCardsUpdatedEvent> { cardsUpdatedEvent ->
            onContentCardsUpdated(cardsUpdatedEvent)
        }

    private fun setLoading(isLoading: Boolean) {
        savedState.set(CARD_LOADING, isLoading)
    }

    /**
     * Drops dismissed and removed cards and applies the current edit mode to every card. Selection
     * carries over by id from the stored list, and new ids start unselected. For example, stored A
     * (selected) plus incoming A and B gives A selected and B unselected.
     */
    private fun mapCards(
        cards: List<Card>,
    ): List<CardState> {
        val nonRemovedCards = cards.filter {
            it.isDismissed.not() && it.isRemoved.not()
        }
        return nonRemovedCards.map { newCard ->
            val oldCard = getCardStates().find { it.id == newCard.id }
            val selected = if (oldCard != null) {
                oldCard.isSelected
            } else {
                false
            }
            newCard.toCardState(isEditable(), selected)
        }
    }

    /**
     * Work moves into a coroutine on BrazeCoroutineScope, so the callback returns at once and the
     * list and loading writes happen later.
     */
    private fun onContentCardsUpdated(event: ContentCardsUpdatedEvent) {
        BrazeCoroutineScope.launch(y0_2.c()) {
            setCards(mapCards(event.allCards))
            setLoading(false)
        }
    }

    private fun findCardState(id: String): CardState? {
        return getCardStates().find { it.id == id }
    }

    /**
     * Returns null when Braze has no cache yet or no cached card has this id.
     */
    private fun findCachedCard(card: CardState): Card? {
        return Braze.getInstance(getApplication<Application>().applicationContext).cachedContentCards?.find {
            it.id == card.id
        }
    }

    private fun getSelectedCardStates(): List<CardState> {
        return getCardStates().filter { it.isSelected }
    }

    /**
     * Removing before subscribing means this subscriber is registered only once.
     */
    init {
        braze.removeSingleSubscription(
            onContentCardsUpdatedSubscriber,
            ContentCardsUpdatedEvent::class.java
        )
        braze.subscribeToContentCardsUpdates(onContentCardsUpdatedSubscriber)
    }

    fun onCardClicked(card: CardState){
        findCachedCard(card)?.logClick()
        // Forces a refresh so the update event rebuilds the list after the click.
        braze.requestContentCardsRefresh(true)
    }

    fun onCardViewed(id: String) {
        // An unknown id changes nothing, but a refresh is still requested.
        braze.cachedContentCards?.find { it.id == id }?.apply {
            setViewed(true)
            logImpression()
        }
        braze.requestContentCardsRefresh(true)
    }

    fun markSelectedViewed() {
        getSelectedCardStates().forEach { cardState ->
            findCachedCard(cardState)?.setViewed(true)
        }
        braze.requestContentCardsRefresh(true)
    }

    /**
     * Returns the current cache mapped synchronously, or null before Braze has cached anything.
     * The result is not stored. The loading flag set here is cleared only by the later update
     * event.
     */
    fun getCards(): List<CardState>? {
        setLoading(true)
        braze.requestContentCardsRefresh(false)
        return braze.cachedContentCards?.let {
            mapCards(it)
        }
    }

    fun setEditable(value: Boolean) {
        savedState.set(CARDS_EDITABLE, value)
    }

    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    // Leaves edit mode when none of the current cards is still active in the Braze cache.
    fun setCards(cards: List<CardState>) {
        if (isEditable()) {
            // The check runs on the previously stored list, not on the incoming cards. If editing
            // and every stored card is dismissed or removed in the cache, edit mode turns off. The
            // new list is stored in every branch.
            if (getCardStates().any {
                    findCachedCard(it)?.isDismissed != true &&
                            findCachedCard(it)?.isRemoved != true
                }
            ) {
                savedState.set(CARDS, cards)
            } else {
                setEditable(false)
                savedState.set(CARDS, cards)
            }
        } else {
            savedState.set(CARDS, cards)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Without this, Braze would keep calling back into a cleared ViewModel.
        braze.removeSingleSubscription(
            onContentCardsUpdatedSubscriber,
            ContentCardsUpdatedEvent::class.java
        )
    }

    fun dismissCard(id: String) {
        // A refresh is requested only when the id is both in the stored list and in the Braze
        // cache.
        findCardState(id)?.let {
            findCachedCard(it)?.apply {
                setDismissed(true)
                braze.requestContentCardsRefresh(true)
            }
        }
    }

    /**
     * Dismisses every selected card and then requests a single refresh, even when none is
     * selected.
     */
    fun dismissSelectedCards() {
        getSelectedCardStates().forEach { cardState ->
            findCachedCard(cardState)?.setDismissed(true)
        }
        braze.requestContentCardsRefresh(true)
    }

    suspend fun loadContentBlock(
        contentBlockId: String?
    ): LiveData<*> {
        // A null id is passed to the repository as is.
        return brazeRepository.getContentBlock(contentBlockId).asLiveData()
    }

    fun getContentId(): String? {
        return contentId
    }

    fun getCardStates(): List<CardState> {
        return cardStates.value
    }

    fun getCardStatesFlow(): StateFlow<List<CardState>> {
        return cardStates
    }

    fun getCardsEditableFlow(): StateFlow<Boolean> {
        return editable
    }

    fun getCardLoadingFlow(): StateFlow<Boolean> {
        return loading
    }

    fun getInitialized(): Boolean {
        return initialized
    }

    fun isEditable(): Boolean {
        return editable.value
    }

    companion object {
        private const val CARDS = "KEY_CARD"
        private const val CARDS_EDITABLE = "KEY_IS_EDITABLE"
        private const val CARD_LOADING = "KEY_IS_LOADING"
        /**
         * Read once at construction, through contentId.
         */
        private const val ARG_CONTENT_ACTION_ID = "cid"
    }
}
