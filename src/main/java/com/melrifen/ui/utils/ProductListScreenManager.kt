/*
 * Tracks open product-list bottom sheets by request id and opens product-list screens as
 * bottom-sheet fragments on the hosting activity. Callers register a shown sheet with
 * saveProductListInstance and later close it with dismissProductListScreen, which also removes the
 * entry. Both open methods resolve an activity from the given context and cast it to
 * FragmentActivity. The cast throws if the resolved context is not a FragmentActivity.
 */
package com.melrifen.ui.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import androidx.fragment.app.FragmentActivity

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melrifen.styliticsdata.model.Outfit
import com.melrifen.styliticsdata.model.OutfitBundle
import com.melrifen.ui.model.OutfitBundleProductListScreenConfig
import com.melrifen.ui.view.DynamicGalleryProductListFragment
import com.melrifen.ui.view.ProductListFragment

internal object ProductListScreenManager {
    /**
     * The map is process-wide singleton state; saving an id that already exists replaces the
     * stored sheet without dismissing the old one.
     */
    private val productListViewInstanceMap: MutableMap<String, BottomSheetDialogFragment> =
        LinkedHashMap()

    fun saveProductListInstance(requestId: String, productList: BottomSheetDialogFragment) {
        productListViewInstanceMap[requestId] = productList
    }

    fun removeProductListInstance(requestId: String) {
        // Removing an absent id is a no-op.
        if (productListViewInstanceMap.containsKey(requestId)) {
            productListViewInstanceMap.remove(requestId)
        }
    }

    fun dismissProductListScreen(requestId: String) {
        // An unknown id makes the safe call do nothing. dismissAllowingStateLoss permits
        // dismissing even after the activity has saved its state.
        productListViewInstanceMap[requestId]?.dismissAllowingStateLoss()
        removeProductListInstance(requestId)
    }

    fun openProductListScreen(
        context: Context,
        outfit: Outfit,
        productListScreenTemplate: ProductListScreenTemplate?
    ) {
        // Only the Standard template opens a screen; null leaves the call with no effect.
        when (productListScreenTemplate) {
            is ProductListScreenTemplate.Standard -> {
                // The Activity check must come first because an Activity is itself a
                // ContextWrapper. Only one wrapper layer is unwrapped.
                val activity = when (context) {
                    is Activity -> context
                    is ContextWrapper -> context.baseContext
                    else -> context
                }

                val fragment = ProductListFragment.newInstance(
                    outfit,
                    productListScreenTemplate.productListScreenConfig
                )
                val fragmentManager = (activity as FragmentActivity).supportFragmentManager
                // newInstance may return null, in which case nothing is shown. The opened sheet is
                // not registered in the map here.
                fragment?.show(fragmentManager, fragment.tag)
            }
            else -> {}
        }
    }

    fun openOutfitBundleProductListScreen(
        context: Context, outfitBundle: OutfitBundle,
        productListScreenConfig: OutfitBundleProductListScreenConfig
    ) {
        val activity = when (context) {
            is Activity -> context
            is ContextWrapper -> context.baseContext
            else -> context
        }

        val fragment =
            DynamicGalleryProductListFragment.newInstance(outfitBundle, productListScreenConfig)
        val fragmentManager = (activity as FragmentActivity).supportFragmentManager

        // Unlike the standard screen, this fragment is non-null and is always shown once the cast
        // succeeds.
        fragment.show(fragmentManager, fragment.tag)
    }
}
