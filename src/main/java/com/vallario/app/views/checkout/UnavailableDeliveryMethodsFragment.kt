/*
 * Explains which delivery methods are unavailable for a set of cart items. newInstance stores the
 * items and a mode string in the arguments. setupWebView reads them back, fills the title and
 * message, and lists the items through RestrictedItemAdapter. The message depends on the mode
 * string, and nothing is set when that string is null.
 */
package com.vallario.app.views.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.RestrictedItemAdapter
import app.auth.BaseFragment
import app.res.ColorResources
import app.res.StringResources
import androidx.core.content.ContextCompat
import app.util.ext.wrapFragment
import com.vallario.app.databinding.FragmentUnavailableDeliveryMethodsBinding
import com.vallario.coreandroid.models.CartItem
import java.util.Locale

class UnavailableDeliveryMethodsFragment : BaseFragment() {

  private var binding by wrapFragment<FragmentUnavailableDeliveryMethodsBinding>()
  private var restrictedItems: ArrayList<CartItem> = ArrayList()
  private var restrictedMode: String? = null

  companion object {
    private const val ARG_RESTRICTED_ITEMS = "arg_restricted_items"
    private const val ARG_RESTRICTED_MODE = "arg_restricted_mode"

    fun newInstance(restrictedItems: List<CartItem>, restrictedMode: String?) =
      UnavailableDeliveryMethodsFragment().apply {
        arguments = Bundle().apply {
          // Copied into an ArrayList because that is the type putParcelableArrayList accepts.
          putParcelableArrayList(ARG_RESTRICTED_ITEMS, ArrayList(restrictedItems))
          putString(ARG_RESTRICTED_MODE, restrictedMode)
        }
      }
  }

  /**
   * The method-word variant depends only on whether the string contains '&', and the item-word
   * variant on whether there is more than one item. Example: "A & B" with one item picks multiple
   * and single; with zero items the singular is still used.
   */
  private fun showRestrictedMessage(restrictedItems: List<CartItem>, restrictedMethodsString: String?) {
    restrictedMethodsString?.let {
      binding.title.text = getString(
        StringResources.restricted_items_title,
        getString(StringResources.restricted_item_label)
          .replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault())
            else it.toString()
          }
      )
      binding.message.text = getString(
        StringResources.restricted_methods_message,
        it,
        getString(
          if (!restrictedMethodsString.contains('&')) StringResources.restricted_methods_single
          else StringResources.restricted_methods_multiple
        ),
        getString(
          if (restrictedItems.size > 1) StringResources.restricted_items_plural
          else StringResources.restricted_items_single
        )
      )
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentUnavailableDeliveryMethodsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    super.onPrepareOptionsMenu(menu)
    // Runs each time the options menu is prepared, so the title is reapplied then.
    setActionBarTitle(getString(StringResources.unavailable_delivery_methods_title))
    // The toolbar is only styled when hosted by the checkout screen
    (activity as? CheckoutActivity)?.viewBinding?.toolbar?.setBackgroundColor(
      ContextCompat.getColor(requireContext(), ColorResources.toolbar_background)
    )
  }

  override fun setupWebView(savedInstanceState: Bundle?) {
    arguments?.let { bundle ->
      restrictedItems = bundle.getParcelableArrayList(ARG_RESTRICTED_ITEMS) ?: ArrayList()
      restrictedMode = bundle.getString(ARG_RESTRICTED_MODE)
    }
    showRestrictedMessage(restrictedItems, restrictedMode)
    with(binding.recyclerView) {
      layoutManager = LinearLayoutManager(activity)
      adapter = RestrictedItemAdapter(restrictedItems, null)
    }
  }
}
