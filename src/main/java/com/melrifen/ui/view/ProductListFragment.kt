/*
 * Shows an outfit's items as a bottom sheet list and sends item events to the caller's listeners.
 * newInstance stores the screen config on the new fragment, puts the outfit in its arguments and
 * registers the fragment with ProductListScreenManager under the outfit's request id. onCreateView
 * passes the config to ItemFragmentViewModel and styles the header from it. It then starts
 * collecting the view model's outfit flow and pushes the outfit from the arguments into it. Each
 * outfit the flow emits is loaded into the list view, and onStart sets the sheet's state and peek
 * height.
 */
package com.melrifen.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melrifen.styliticsdata.model.Outfit
import com.melrifen.ui.R
import com.melrifen.ui.MelrifenUIApi
import com.melrifen.ui.model.ProductListScreenConfig
import com.melrifen.ui.utils.ProductListListener
import com.melrifen.ui.utils.ProductListScreenManager
import com.melrifen.ui.utils.ProductListTemplate
import com.melrifen.ui.utils.openWebView
import com.melrifen.ui.viewmodel.ItemFragmentViewModel

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** This class represent the product list screen. It load the product list screen of a wornwith items using the outfit data source. */
class ProductListFragment : BottomSheetDialogFragment() {

    /**
     * Set only through newInstance and never written to the arguments bundle, so it stays null on
     * an instance that was not created there.
     */
    private var productListScreenConfig: ProductListScreenConfig? = null


    private lateinit var itemFragmentViewModel: ItemFragmentViewModel

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    /**
     * Tints the shared product_list_background drawable with the given color resource id and makes
     * it the layout background. If the drawable cannot be loaded, the background is left
     * unchanged.
     */
    private fun productListBackgroundColor(parentLayout: RelativeLayout, itemBackgroundColor: Int) {
        //Set the background drawable and color
        val itemBackgroundDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.product_list_background)
        itemBackgroundDrawable?.let {
            DrawableCompat.wrap(it).apply {
                DrawableCompat.setTint(
                    this,
                    ContextCompat.getColor(requireContext(), itemBackgroundColor)
                )
            }.also { background ->
                parentLayout.background = background
            }
        }
    }

    /**
     * Load the outfit item data source into the product list view
     *
     * @param v
     */
    private fun updateViews(v: View) {
        // Without a config in the view model, the list background is not set and no outfit is ever
        // loaded.
        val productListScreenConfig = itemFragmentViewModel.productListScreenConfig ?: return

        val parentLayout = v.findViewById<RelativeLayout>(R.id.parentLayout)
        productListBackgroundColor(parentLayout, productListScreenConfig.productListConfig.itemBackgroundColor)

        // Load all the products in the recyclerview
        lifecycleScope.launch {
            // The collector lives in lifecycleScope. Each emitted outfit calls load again with a
            // new template and listener built from the same captured config.
            itemFragmentViewModel.outfit.collect { outfit ->
                v.findViewById<MelrifenUIApi>(R.id.rvProductList).load(
                    outfit = outfit, productListTemplate = ProductListTemplate.Standard(
                        productListConfig = productListScreenConfig.productListConfig,
                        productListListener = ProductListListener(
                            onOutfitItemView = { outfit, item ->
                                productListScreenConfig.productListListener?.onOutfitItemView?.invoke(outfit,item)
                            },
                            onOutfitItemClick = { outfit, item ->
                                productListScreenConfig.productListListener?.onOutfitItemClick.run {
                                    // A caller-supplied click handler returns non-null Unit, so
                                    // the elvis branch is skipped. The affiliate link is opened in
                                    // a web view only when no handler was configured.
                                    this?.invoke(outfit, item) ?: requireContext().openWebView(
                                        item.outfitItem.affiliateLink,
                                    )
                                }
                            },
                            onItemSwap = { outfit, outfitItem, outfitItemVariations ->
                                productListScreenConfig.productListListener?.onItemSwap?.invoke(outfit, outfitItem,outfitItemVariations)
                            }
                        )
                    )
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Updates the companion's static reference to the instance whose view is being built.
        productListFragment = this
        itemFragmentViewModel = ViewModelProvider(this)[ItemFragmentViewModel::class.java]
        // The view model receives the config only when this instance holds one. The header and
        // list below read it from the view model, not from the field.
        productListScreenConfig?.let { itemFragmentViewModel.productListScreenConfig(it) }
        val v = inflater.inflate(R.layout.product_list_fragment, container, false)
        val closeSheet = v.findViewById<ImageView>(R.id.closeSheet)
        // The safe cast yields null when the "itemList" argument is missing or is not an Outfit,
        // and then no outfit is pushed to the view model.
        val itemList = arguments?.getSerializable("itemList") as? Outfit

        itemFragmentViewModel.productListScreenConfig?.let { productListScreenConfig ->
            val txtProduct = v.findViewById<AppCompatTextView>(R.id.txtProduct)
            txtProduct.text = productListScreenConfig.itemListHeader.title
            txtProduct.typeface = ResourcesCompat.getFont(
                txtProduct.context, productListScreenConfig.itemListHeader.fontFamilyAndWeight
            )
            txtProduct.textSize = productListScreenConfig.itemListHeader.fontSize.toFloat()
            txtProduct.setTextColor(
                ContextCompat.getColor(
                    txtProduct.context, productListScreenConfig.itemListHeader.fontColor
                )
            )
            // Looks the header view up a second time and applies the configured alignment value as
            // the text gravity.
            v.findViewById<AppCompatTextView>(R.id.txtProduct).gravity =
                productListScreenConfig.itemListHeader.productListScreenHeaderAlign.value
        }

        // The flow collector is launched here, before the outfit is handed to the view model at
        // 126.
        updateViews(v)

        itemList?.let {
            itemFragmentViewModel.outfit(it)
        }
        closeSheet.setOnClickListener {
            dismiss()
        }
        return v
    }

    override fun onDestroy() {
        super.onDestroy()
        itemFragmentViewModel.clearProductListScreenInstance()
    }

    companion object {
        private var productListFragment: ProductListFragment? = null

        /**
         * Instantiate a new instance of this fragment
         *
         * @param outfit
         * [Outfit] The data source to load the product item list.
         * @param productListScreenConfig
         * [ProductListScreenConfig] The product list customization configurations.
         * @return [newInstance]
         */
        fun newInstance(outfit: Outfit, productListScreenConfig: ProductListScreenConfig): ProductListFragment? {
            // The outfit travels in the arguments bundle under "itemList", while the config is
            // kept only in the instance field.
            ProductListFragment().apply {
                this.productListScreenConfig = productListScreenConfig
                arguments = Bundle().apply {
                    putSerializable("itemList", outfit)
                }
            }.also {
                productListFragment = it
                productListFragment?.let { productListFragment ->
                    ProductListScreenManager.saveProductListInstance(
                        outfit.requestId, productListFragment
                    )
                }
                // This return exits newInstance from inside also, handing back the instance that
                // was just registered.
                return productListFragment
            }
        }

        /**
         * To manually dismiss a product list that is already visible to the user.
         *
         * @param requestId The request id of the outfit attached to the product list screen instance.
         */
        fun closeProductListScreen(requestId: String) {
            // Dismissal is done entirely by the manager, using the same requestId that newInstance
            // registered under.
            ProductListScreenManager.dismissProductListScreen(requestId)
        }
    }

    override fun onStart() {
        super.onStart()
        // Requires the fragment view to exist. Its parent is taken to be the bottom sheet
        // container that BottomSheetBehavior.from reads.
        val dialog = requireView().parent as View
        BottomSheetBehavior.from<View>(dialog).apply {
            // Uses the configured presentation style's value as the sheet state and falls back to
            // 3 when the config or the style is null.
            state = productListScreenConfig?.presentationStyle?.value ?: 3
            peekHeight = resources.getDimension(R.dimen.outfit_item_width).toInt()
        }
    }
}
