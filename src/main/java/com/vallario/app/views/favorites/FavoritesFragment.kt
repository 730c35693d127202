/*
 * Shows the user's favorite products in a list with a sign-in section above it, and switches that
 * section between signed-in and signed-out text. setupWebView sets up the adapter and button
 * clicks and shows the loading view. It then starts two collectors bound to the view lifecycle:
 * one redraws the auth section when access-token presence changes, the other fills the list or
 * shows the empty state. Clicks go to the hosting activity when it implements ItemBagListener.
 * Product taps push a detail page, and favorite taps send a flipped copy through the view model.
 */
package com.vallario.app.views.favorites

import app.ui2.ProductAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.auth.BaseFragment
import app.auth.BaseTabActivity
import com.vallario.app.App
import com.vallario.app.databinding.FragmentFavoriteBinding
import com.vallario.app.views.shop.productDetailPage.ProductDetailPageFragment
import com.vallario.core.common.data.auth.AuthorizationState
import com.vallario.core.model.temporal.products.ShopListProduct
import app.contentcards.ViewModelFactory
import app.util.ext.wrapFragment
import itembag.ItemBagListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import app.network2.ApiResult
import app.res.AttrIds
import app.res.ResourceIds
import app.res.StringResources
import app.shoplist.ShopListViewModel

class FavoritesFragment : BaseFragment() {
    private var binding by wrapFragment<FragmentFavoriteBinding>()

    /**
     * Created lazily on first access through the factory below, so the view model is built from
     * App.instance rather than from this fragment's context.
     */
    private val viewModel: ShopListViewModel by viewModels { createViewModelFactory() }

    private lateinit var productsAdapter: ProductAdapter
    /**
     * Set in onAttach only when the host implements ItemBagListener and cleared in onDetach; every
     * use goes through a safe call, so with any other host the toggle and auth buttons do nothing.
     */
    private var listener: ItemBagListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is ItemBagListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        setActionBarTitle(getString(StringResources.favoritesTitle))
        (activity as? BaseTabActivity)?.let {
            it.setupToolbar(
                contentDescription = 0,
                iconRes = 0,
                isBackButtonVisible = true,
            )
        }
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        setActionBarTitle(getString(StringResources.favoritesTitle))
        setupProductsList()
        setupToggleClick()
        setupAuthClick()
        // The loading view stays up until productFlow first emits; it is hidden on any emission,
        // including an empty list.
        binding.loadingView.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is resumed and restarts on each resume; the
            // restarted distinctUntilChangedBy passes its first value through, so the auth section
            // is redrawn on every resume. A null state counts as not authorized because of the ==
            // true check.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.shopListState
                    .distinctUntilChangedBy { it?.hasAccessToken() }
                    .collect { updateAuthorizationUi(it?.hasAccessToken() == true) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.productFlow
                    .collect { products ->
                        binding.loadingView.visibility = View.GONE
                        productsAdapter.submitList(products as List<ShopListProduct>) {}
                        // An empty list hides the RecyclerView and shows the empty state; a
                        // non-empty list does the reverse, so exactly one of the two is visible
                        // after each emission.
                        if (products.isEmpty()) {
                            binding.productsList.visibility = View.GONE
                            binding.emptyState.visibility = View.VISIBLE
                        } else {
                            binding.productsList.visibility = View.VISIBLE
                            binding.emptyState.visibility = View.GONE
                        }
                    }
            }
        }
    }

    private fun setupProductsList() {
        productsAdapter = ProductAdapter(
            object: ProductAdapter.ProductClickListener {
                override fun onItemClick(product: ShopListProduct, position: Int) {
                    val fragment: ProductDetailPageFragment = ProductDetailPageFragment.newInstance(product, "")
                    val transaction = parentFragmentManager.beginTransaction()
                    transaction.setCustomAnimations(
                        AttrIds.enterAnim,
                        0, 0,
                        AttrIds.popExitAnim
                    )
                    // add keeps this fragment underneath the detail page instead of replacing it,
                    // and the back-stack entry lets Back pop the detail page to return here.
                    transaction.add(ResourceIds.fragmentContainer, fragment)
                    transaction.addToBackStack(fragment.javaClass.simpleName)
                    transaction.commit()
                }

                override fun onFavoriteClick(product: ShopListProduct) {
                    // Uses the fragment's own scope rather than the view's, so the update keeps
                    // running if the view is destroyed while the fragment lives.
                    lifecycleScope.launch {
                        withContext(Dispatchers.Default) {
                            // Only the flag is inverted on a copy, e.g. a product with isFavorite
                            // false is sent with true. collect() drains monitorProduct's flow on
                            // the Default dispatcher.
                            val modifiedProduct = product.copyWith(isFavorite = !product.isFavorite)
                            viewModel.monitorProduct(modifiedProduct)
                                .collect()
                        }
                    }
                }
            },
            true
        ).apply {
            // Holds back restoring the saved scroll position until the adapter has items, so a
            // position is not lost against the empty list shown before products arrive.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

        binding.productsList.adapter = productsAdapter
        binding.productsList.setHasFixedSize(true)
    }

    private fun setupToggleClick() {
        binding.toggleButton.setOnClickListener { onToggleClicked(it) }
    }

    private fun onToggleClicked(view: View) {
        // Chooses the action from the view model's sign-in flag, not from the labels currently
        // shown.
        if (viewModel.isSignedIn) {
            listener?.onSignedInAction()
        } else {
            listener?.onSignedOutAction()
        }
    }

    private fun setupAuthClick() {
        binding.authButton.setOnClickListener { onAuthClicked(it) }
    }

    private fun onAuthClicked(view: View) {
        // The observer is tied to the view lifecycle owner. Its result updates the auth section
        // separately from the shopListState collector.
        listener?.pendingAuthResult()?.observe(viewLifecycleOwner) { result ->
            handleAuthorizationState(result)
        }
    }

    private fun handleAuthorizationState(result: ApiResult<AuthorizationState>) {
        // Only ApiResult.Success counts as authorized; any other result puts the auth section into
        // its signed-out form.
        val isAuthSuccessful = result is ApiResult.Success
        updateAuthorizationUi(isAuthSuccessful)
    }

    private fun updateAuthorizationUi(isAuthorized: Boolean) {
        // Reads the delegated binding once so all six updates below use the same instance.
        val binding = binding
        if (!isAuthorized) {
            binding.authTitleText.text = getString(StringResources.authTitleSignedOut)
            binding.toggleButton.text = getString(StringResources.toggleTextSignedOut)
            binding.authButton.visibility = View.VISIBLE
        } else {
            binding.authTitleText.text = getString(StringResources.authTitleSignedIn)
            binding.toggleButton.text = getString(StringResources.toggleTextSignedIn)
            binding.authButton.visibility = View.GONE
        }
    }

    /**
     * The factory only stores the lambda; createViewModel runs when viewModels first needs an
     * instance.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory { createViewModel() }
    }

    private fun createViewModel(): ShopListViewModel {
        val context = App.instance
        val accountProvider = context.coreSettings.accountModule
        return ShopListViewModel(context, accountProvider)
    }

    companion object {
        fun newInstance(): FavoritesFragment {
            val fragment = FavoritesFragment()
            return fragment
        }
    }
}
