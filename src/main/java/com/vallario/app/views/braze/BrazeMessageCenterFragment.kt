/*
 * Shows a list of content cards held in a ViewModel shared with the host activity, lets the user
 * check cards in an edit mode to dismiss them or mark them viewed, and opens a tapped card in a
 * detail fragment that replaces this one. setupWebView wires the list, buttons and swipe refresh,
 * then starts three collectors (cards, editable flag, loading flag) that run only while the view
 * is RESUMED, and finally runs restoreSelection. Edits go back through viewModel.cards, and the
 * screen redraws from what cardsFlow emits. openCard picks the detail screen: inline HTML, a
 * content block fetched and put into an asset template, or an image with a description.
 */
package com.vallario.app.views.braze

import app.adapters2.CardAdapter
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.auth.BaseFragment
import com.vallario.app.databinding.FragmentBrazeMessageCenterBinding
import com.vallario.core.model.braze.ContentBlock
import app.braze.content.BaseInjectableFragment
import app.braze.content.ContentCard
import app.contentcards.ContentCardsViewModel
import app.util.ext.wrapFragment
import kotlinx.coroutines.launch
import app.state.RedeemState
import app.res.AttrIds
import app.res.ColorStringIds
import app.res.ResourceIds
import app.res.StringResources
import app.ui.commitFragment
import ui.setVisibleOrGone
import java.io.BufferedReader

class BrazeMessageCenterFragment : BaseInjectableFragment() {
    companion object {
        /**
         * The id is stored under "cid" even when null.
         */
        fun newInstance(cid: String?) =
            BrazeMessageCenterFragment().apply {
                arguments = bundleOf("cid" to cid)
            }
    }

    var binding: FragmentBrazeMessageCenterBinding by wrapFragment(this)
    /**
     * The owner is the activity, so the same ViewModel instance, with its cards, edit flag and
     * first-load flag, is shared by every fragment of that activity and outlives this fragment
     * being replaced.
     */
    val viewModel: ContentCardsViewModel by viewModels(
        ownerProducer = { requireActivity() },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
    )
    /**
     * Every check-box toggle or row tap from the adapter reaches onCardToggled.
     */
    private val adapter = CardAdapter(::onCardToggled)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBrazeMessageCenterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Only the flag is set here; the menu and edit panel update when editableFlow emits.
            ResourceIds.editMenuItem -> viewModel.isEditable = true
            ResourceIds.doneMenuItem -> viewModel.isEditable = false
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        (activity as? BrazeMessageCenterActivity)?.setTitle(getString(StringResources.messageCenterTitle))
        // Two collectors are needed because a change in either the edit flag or the card list
        // alters the menu; each reads the other value straight from the ViewModel. The hidden item
        // is always hidden; Edit shows for a non-empty list outside edit mode, and Done shows for
        // a non-empty list in edit mode.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.editableFlow.collect { isEditable ->
                    menu.findItem(ResourceIds.hiddenMenuItem).isVisible = false
                    menu.findItem(ResourceIds.editMenuItem).isVisible =
                        viewModel.cards.isNotEmpty() && !isEditable
                    menu.findItem(ResourceIds.doneMenuItem).isVisible =
                        viewModel.cards.isNotEmpty() && isEditable
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.cardsFlow.collect { cards ->
                    menu.findItem(ResourceIds.hiddenMenuItem).isVisible = false
                    menu.findItem(ResourceIds.editMenuItem).isVisible =
                        cards.isNotEmpty() && !viewModel.isEditable
                    menu.findItem(ResourceIds.doneMenuItem).isVisible =
                        cards.isNotEmpty() && viewModel.isEditable
                }
            }
        }
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        setupRecyclerView()
        setupClickListeners()
        setupRefresh()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.cardsFlow.collect(::cardsStateObserver)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.editableFlow.collect(::isEditableStateObserver)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.getLoadingFlow().collect(::isLoadingStateObserver)
            }
        }
        // Runs after the collectors start, so the list and progress bar are already wired when the
        // first refresh and any automatic card opening happen.
        restoreSelection()
    }

    private fun onCardToggled(checked: Boolean, card: ContentCard) {
        // In edit mode a tap only changes the checked flag. For example, checking card "b" in [a,
        // b, c] assigns a new list where only b's copy has checked = true; the others are passed
        // through unchanged.
        if (viewModel.isEditable) {
            val cards = viewModel.cards.map {
                if (it.id == card.id) it.withState(checked = checked) else it
            }
            viewModel.cards = cards
        } else {
            viewModel.logCardClick(card)
            // Handle text, image + description, or content block cards.
            openCard(card)
        }
    }

    // region Card List Update
    private fun cardsStateObserver(cards: List<ContentCard>) {
        adapter.submitCards(cards)

        // With cards [checked+read, unchecked+unread] this is true and the next value is false, so
        // the retry button is enabled at full alpha and the filter button is disabled at 0.6.
        val hasEnabledCards = hasEnabledCards(cards)
        val hasSelectedCards = hasSelectableCards(cards)

        binding.emptyMessageTextView.setVisibleOrGone(cards.isEmpty())
        binding.retryButton.isEnabled = hasEnabledCards
        binding.filterButton.isEnabled = hasSelectedCards

        binding.retryButton.setTextColor(
            if (hasEnabledCards) {
                resources.getColor(ColorStringIds.enabledDismissColor, context?.theme)
            } else {
                resources.getColor(ColorStringIds.disabledColor, context?.theme)
            }
        )

        binding.retryButton.alpha = if (hasEnabledCards) 1.0f else 0.6f

        binding.filterButton.setTextColor(
            if (hasSelectedCards) {
                resources.getColor(ColorStringIds.enabledMarkViewedColor, context?.theme)
            } else {
                resources.getColor(ColorStringIds.disabledColor, context?.theme)
            }
        )

        binding.filterButton.alpha = if (hasSelectedCards) 1.0f else 0.6f
    }
    private fun loadCardContent(card: ContentCard) {
        // Cards without a content block id return at once, before the loading state is set.
        val cid = card.contentBlockId ?: return
        setLoading(true)

        lifecycleScope.launch {
            // The LiveData is observed with the view's lifecycle, so the callbacks stop when the
            // view is destroyed. Success and Error each replace this fragment with a web fragment
            // and clear the loading flag; Loading only sets the flag.
            viewModel.loadCards(cid).observe(viewLifecycleOwner) { state ->
                when (state) {
                    is RedeemState.Success -> {
                        val contentBlock = state.data
                        val template = readContentBlockTemplate(
                            contentBlock = contentBlock,
                            context = requireContext(),
                            contentBlockTemplatePath = "braze/content_block_template.html"
                        )

                        showFragment(
                            fragment = BrazeMessageCenterWebFragment.newInstance(
                                id = card.id,
                                html = template
                            )
                        )

                        setLoading(false)
                    }

                    is RedeemState.Loading -> {
                        setLoading(true)
                    }

                    is RedeemState.Error -> {
                        val html = readErrorHtml()
                        showFragment(
                            fragment = BrazeMessageCenterWebFragment.newInstance(
                                id = card.id,
                                html = html
                            )
                        )
                        setLoading(false)
                    }
                }
            }
        }
    }

    /**
     * assets.open throws an IOException if the file is missing, and that exception is not caught
     * here.
     */
    private fun readErrorHtml(): String {
        val errorHtmlPath = "braze/error.html"

        val content = requireContext()
            .assets
            .open(errorHtmlPath)
            .bufferedReader()
            .use(BufferedReader::readText)

        return content
    }

    private fun readContentBlockTemplate(
        contentBlock: ContentBlock,
        context: Context,
        contentBlockTemplatePath: String,
    ): String {
        val content = context
            .assets
            .open(contentBlockTemplatePath)
            .bufferedReader()
            .use(BufferedReader::readText)

        // String.replace swaps every copy of the marker, not just the first. A template with no
        // marker is returned unchanged.
        return content.replace(
            "<!-- CONTENT BLOCK -->",
            contentBlock.content,
        )
    }


    private fun showFragment(fragment: BaseFragment) {
        // replace = true swaps out this fragment in the parent's container rather than adding the
        // new one on top.
        parentFragmentManager.commitFragment(
            fragment = fragment,
            enterAnim = AttrIds.enterAnim,
            exitAnim = AttrIds.exitAnim,
            popEnterAnim = AttrIds.exitAnim,
            popExitAnim = AttrIds.popExitAnim,
            replace = true
        )
    }

    // Determine which card type is tapped: HTML, block, or image.
    private fun openCard(card: ContentCard) {
        // Order matters: a card with both HTML and a content block id shows its HTML and never
        // fetches the block.
        when {
            card.html != null -> {
                // Render the card's HTML.
                showFragment(
                    BrazeMessageCenterWebFragment.newInstance(
                        id = card.id,
                        html = card.html,
                    )
                )
            }

            card.contentBlockId != null -> {
                loadCardContent(card)
            }

            else -> {
                // No HTML and no content block: show the image + description card.
                showFragment(
                    BrazeImageDescriptionFragment.newInstance(
                        id = card.id,
                        imageUrl = card.imageUrl,
                        title = card.title,
                        description = card.description,
                    )
                )
            }
        }
    }
    // endregion

    // region Card State Helpers
    private fun hasEnabledCards(cards: List<ContentCard>) = cards.any { it.isChecked }
    /**
     * A card counts only if it is both checked and unread; checked cards that are already read do
     * not enable the filter button.
     */
    private fun hasSelectableCards(cards: List<ContentCard>) = cards.any { !it.isRead && it.isChecked }
    // endregion

    // region Edit State Handling
    private fun isEditableStateObserver(isEditable: Boolean) {
        // Every edit-mode switch, in either direction, clears all check marks. Each card's copy
        // also carries the new edit flag.
        viewModel.cards = viewModel.cards.map {
            it.withState(isEditable = isEditable, checked = false)
        }
        // Posted so the panel has been laid out and its height is known before the slide distance
        // is worked out.
        binding.editOptionsView.post { animateEditOptions(isEditable) }
    }

    private fun animateEditOptions(show: Boolean) {
        // The view must be VISIBLE before sliding in. When hiding, it becomes GONE only after the
        // slide finishes, so the slide-out stays visible (unless a card has opened in the list's place).
        if (show) binding.editOptionsView.visibility = View.VISIBLE
        binding.editOptionsView
            .animate()
            .translationY(if (show) 0f else binding.editOptionsView.height.toFloat())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The check skips binding access if the view was destroyed while the animation
                    // ran.
                    if (view != null) binding.editOptionsView.setVisibleOrGone(show)
                }
            })
    }

    private fun isLoadingStateObserver(isLoading: Boolean) {
        binding.progressBar.setVisibleOrGone(isLoading)
    }
    // endregion

    private fun restoreSelection() {
        // Runs once for the shared ViewModel, not once per fragment instance, because
        // setFirstLoad(false) is stored on the activity-scoped ViewModel.
        if (viewModel.isFirstLoad()) {
            val cards = viewModel.refreshCards()
            binding.progressBar.visibility = View.VISIBLE
            // Open the card matching the stored id right away.
            val campaignId = viewModel.campaignId
            // A null list or no matching id leaves the list shown with no card opened.
            val card = cards?.firstOrNull { it.id == campaignId }
            if (campaignId != null && card != null) {
                openCard(card)
            }
            viewModel.setFirstLoad(false)
        }
    }

    // region RecyclerView Setup
    private fun setupRecyclerView() {
        binding.itemList.run {
            adapter = this@BrazeMessageCenterFragment.adapter
            // With no item animator, check-state changes redraw rows straight away instead of
            // cross-fading.
            itemAnimator = null
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
    }

    private fun setupRefresh() {
        binding.refreshLayout.run {
            setOnRefreshListener { onRefresh(this) }
        }
    }

    private fun onRefresh(refreshLayout: SwipeRefreshLayout) {
        // The posted callback runs after this call returns, so edit mode ends and the spinner
        // stops without waiting for any new cardsFlow emission.
        refreshLayout.post { onRefreshDone(refreshLayout) }
        viewModel.refreshCards()
    }

    private fun onRefreshDone(refreshLayout: SwipeRefreshLayout) {
        // Leaving edit mode makes editableFlow emit, which clears all checks and slides the edit
        // panel out.
        viewModel.isEditable = false
        refreshLayout.isRefreshing = false
    }
    // endregion

    // region Click Listeners
    private fun setupClickListeners() {
        binding.checkoutButton.setOnClickListener { selectAllCards() }
        // Acts on the ViewModel's current card state; the button is enabled only while some card
        // is checked.
        binding.retryButton.setOnClickListener { viewModel.dismissCards() }
        binding.filterButton.setOnClickListener { viewModel.markAllViewed() }
    }

    private fun selectAllCards() {
        // Sets checked on every card, including read ones, and keeps each card's edit flag.
        viewModel.cards = viewModel.cards
            .map { it.withState(checked = true) }
    }
    // endregion
}

/** A copy of the card with another edit or checked state. */
private fun ContentCard.withState(isEditable: Boolean = this.isEditable, checked: Boolean = isChecked) =
    copy(id, title, description, html, contentBlockId, imageUrl, url, isEditable, checked, isRead, created)
