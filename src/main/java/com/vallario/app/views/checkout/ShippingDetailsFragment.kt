/*
 * Shows the checkout's shipping sections as one vertical list. Each section pairs a title with its
 * cart items, comes from the activity-scoped CheckoutViewModel's shippingResult, and becomes a
 * CartAdapter joined inside a single ConcatAdapter. Each new emission cancels the previous rebuild
 * and starts another on a background dispatcher. That rebuild empties the ConcatAdapter, re-adds
 * adapters in section order, reuses any CartAdapter whose header title was seen before, and places
 * spacers between sections, switching to the main dispatcher for each addition.
 */
package com.vallario.app.views.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.CartAdapter
import app.adapters2.SpacerAdapter
import app.auth.BaseFragment
import app.util.ext.wrapFragment
import checkout.CheckoutViewModel
import com.vallario.app.databinding.FragmentShippingDetailsBinding
import com.vallario.coreandroid.models.CartItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShippingDetailsFragment : BaseFragment() {

  private var binding by wrapFragment<FragmentShippingDetailsBinding>()
  /**
   * Obtained from the activity in onCreate, so it is the same instance other fragments of that
   * activity get and is ready before setupWebView observes it.
   */
  private lateinit var checkoutViewModel: CheckoutViewModel
  /**
   * Holds the running rebuild so a newer emission can cancel it and only the latest sections are
   * loaded.
   */
  private var uiJob: Job? = null
  private val concatAdapter = ConcatAdapter()
  /**
   * Looked up by headerTitle so a section keeps its adapter across emissions; entries are only
   * ever added.
   */
  private val sectionAdapters = arrayListOf<CartAdapter>()
  private val cartItemListener = CartItemListener()

  companion object {
    fun newInstance(): ShippingDetailsFragment {
      return ShippingDetailsFragment()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    checkoutViewModel = ViewModelProvider(requireActivity()).get(
      CheckoutViewModel::class.java
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentShippingDetailsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun setupWebView(savedInstanceState: Bundle?) {
    // Tied to viewLifecycleOwner, so emissions stop reaching onSectionsChanged once the view is
    // destroyed.
    checkoutViewModel.shippingResult.observe(viewLifecycleOwner, Observer { shippingResult ->
      onSectionsChanged(shippingResult)
    })
    with(binding.recyclerView) {
      layoutManager = LinearLayoutManager(activity)
      adapter = concatAdapter
    }
    binding.toolbar.setNavigationOnClickListener { onNavigateUp(it) }
  }

  private fun onSectionsChanged(sections: List<Pair<String, List<CartItem>>>) {
    uiJob?.cancel()
    uiJob = lifecycleScope.launch(Dispatchers.Default) {
      loadSections(sections)
    }
  }

  private fun onNavigateUp(view: View) {
    parentFragmentManager.popBackStack()
  }

  private suspend fun loadSections(sections: List<Pair<String, List<CartItem>>>) {
    // Everything is removed first and re-added below. For sections A, B, C the result is A,
    // spacer, B, spacer, C, which is five adapters.
    concatAdapter.adapters.forEach { adapter -> concatAdapter.removeAdapter(adapter) }
    sections.forEachIndexed { index, (sectionTitle, cartItems) ->
      val existingAdapter = sectionAdapters.find { it.headerTitle == sectionTitle }
      if (existingAdapter == null) {
        val cartAdapter = CartAdapter(sectionTitle, cartItemListener)
        withContext(Dispatchers.Main) {
          concatAdapter.addAdapter(cartAdapter)
        }
        // Submit the items for the adapter
        sectionAdapters.add(cartAdapter)
        cartAdapter.submitItems(cartItems)
      } else {
        withContext(Dispatchers.Main) {
          concatAdapter.addAdapter(existingAdapter)
        }
        // Replace items for the adapter
        existingAdapter.submitItems(cartItems)
      }
      // Only the last index skips the spacer. With three sections, indexes 0 and 1 get one each.
      if (index != sections.size - 1) {
        // We don't insert a spacer for the last section
        withContext(Dispatchers.Main) {
          concatAdapter.addAdapter(SpacerAdapter())
        }
      }
    }
  }

  private class CartItemListener : CartAdapter.CartItemListener {
    override fun onItemClick(cartItem: CartItem) {
      TODO("Not yet implemented")
    }
  }
}
