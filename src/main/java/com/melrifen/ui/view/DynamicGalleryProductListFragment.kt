/*
 * Shows a bottom-sheet dialog with a styled header, a tinted background and a product list for a
 * single outfit bundle. newInstance builds the view model from the bundle and screen config, then
 * registers the fragment with ProductListScreenManager under the bundle's requestId. onCreateView
 * inflates the layout, wires the close button to dismiss, and calls updateViews to apply the
 * config and load the list. Item view and click events from the list go back to the view model.
 * onStart then sets the sheet's initial state and maximum width.
 */
package com.melrifen.ui.view

import android.os.Bundle
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melrifen.styliticsdata.model.OutfitBundle
import com.melrifen.ui.R
import com.melrifen.ui.MelrifenUIApi
import com.melrifen.ui.model.OutfitBundleInfo
import com.melrifen.ui.model.OutfitBundleItemInfo
import com.melrifen.ui.model.OutfitBundleProductListListener
import com.melrifen.ui.model.OutfitBundleProductListScreenConfig
import com.melrifen.ui.utils.ProductListScreenManager
import com.melrifen.ui.utils.changeDrawableColor
import com.melrifen.ui.viewmodel.GalleryItemFragmentViewModel

internal class DynamicGalleryProductListFragment: BottomSheetDialogFragment() {
    companion object {
        fun newInstance(
            outfitBundle: OutfitBundle,
            outfitBundleProductListScreenConfig: OutfitBundleProductListScreenConfig
        ): DynamicGalleryProductListFragment {
            val fragment = DynamicGalleryProductListFragment()
            // galleryItemFragmentViewModel is assigned only here, so the fragment has to be
            // obtained through newInstance. Reading the lateinit property before this assignment
            // throws UninitializedPropertyAccessException.
            fragment.galleryItemFragmentViewModel = GalleryItemFragmentViewModel(
                outfitBundle = outfitBundle,
                productListScreenConfig = outfitBundleProductListScreenConfig
            )
            // The bundle's requestId is the key, so a later call with the same requestId is given
            // to the manager under that same key.
            ProductListScreenManager.saveProductListInstance(outfitBundle.requestId, fragment)
            return fragment
        }
    }

    private lateinit var galleryItemFragmentViewModel: GalleryItemFragmentViewModel

    override fun getTheme(): Int
        = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The super result is ignored, and the fragment's own inflated layout becomes the dialog
        // content.
        super.onCreateView(inflater, container, savedInstanceState)
        val productListFragment = inflater.inflate(R.layout.product_list_fragment, container, false)
        productListFragment.findViewById<AppCompatImageView>(R.id.closeSheet).setOnClickListener { dismiss() }

        updateViews(productListFragment)

        return productListFragment
    }

    private fun productListBackgroundColor(parentLayout: RelativeLayout, itemBackgroundColor: Int) {
        // The shared pl_screen_background drawable is recoloured with the configured color, so the
        // drawable's shape is kept and only its color follows the config.
        parentLayout.background = requireContext().changeDrawableColor(
            R.drawable.pl_screen_background,
            itemBackgroundColor
        )
    }

    private fun updateViews(itemView: View) {
        // Every header property below comes from itemListHeader, while the list itself only
        // receives productListConfigs.
        val outfitBundleProductListScreenConfig = galleryItemFragmentViewModel.screenConfigs()
        itemView.findViewById<AppCompatTextView>(R.id.txtProduct).let {
            it.text = outfitBundleProductListScreenConfig.itemListHeader.title
            it.typeface = ResourcesCompat.getFont(
                it.context,
                outfitBundleProductListScreenConfig.itemListHeader.fontFamilyAndWeight
            )

            // The configured integer size is read as scaled pixels, so it follows the user's
            // font-size setting.
            it.setTextSize(COMPLEX_UNIT_SP, outfitBundleProductListScreenConfig.itemListHeader.fontSize.toFloat())

            it.setTextColor(ContextCompat.getColor(
                it.context,
                outfitBundleProductListScreenConfig.itemListHeader.fontColor))

            // The header alignment enum carries a Gravity value that is applied directly.
            it.gravity = outfitBundleProductListScreenConfig.itemListHeader.productListScreenHeaderAlign.value
        }

        itemView.findViewById<RelativeLayout>(R.id.parentLayout).apply {
            productListBackgroundColor(
                parentLayout = this,
                itemBackgroundColor =
                    outfitBundleProductListScreenConfig.productListConfigs.backgroundColor
            )
        }


        // The list view receives the bundle and the list config, and the two listener lambdas
        // forward each view and click event to the view model. Clicks also pass the host activity,
        // which requireActivity throws on if the fragment is detached.
        itemView.findViewById<MelrifenUIApi>(R.id.rvProductList).load(
            outfitBundle = galleryItemFragmentViewModel.galleryBundle(),
            outfitBundleProductListScreenConfig =
                galleryItemFragmentViewModel.screenConfigs().productListConfigs,
            outfitBundleProductListListener =
                OutfitBundleProductListListener(
                    onOutfitItemView = { outfitBundleInfo: OutfitBundleInfo, outfitBundleItemInfo: OutfitBundleItemInfo ->
                        galleryItemFragmentViewModel.onItemView(
                            outfitBundleInfo,
                            outfitBundleItemInfo
                        )
                    },
                    onOutfitItemClick = { outfitBundleInfo: OutfitBundleInfo, outfitBundleItemInfo: OutfitBundleItemInfo ->
                        galleryItemFragmentViewModel.onItemClick(
                            activity = requireActivity(),
                            outfitBundleInfo = outfitBundleInfo,
                            outfitBundleItemInfo = outfitBundleItemInfo
                        )
                    }
                )
        )
    }

    override fun onStart() {
        super.onStart()
        val view = requireView()
        // The inflated view sits inside the dialog's bottom-sheet container, and the behavior is
        // attached to that container. By onStart the dialog has added the view, so parent is set.
        // BottomSheetBehavior.from throws if the parent's layout params carry no
        // BottomSheetBehavior.
        val parent = view.parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(parent)
        // presentationStyle.value is assigned straight to the state, so it must hold one of
        // BottomSheetBehavior's state constants, such as expanded or collapsed.
        bottomSheetBehavior.state = galleryItemFragmentViewModel.screenConfigs().presentationStyle.value

        // The dimension is converted to pixels and truncated, which caps the sheet's width on wide
        // screens.
        bottomSheetBehavior.maxWidth = resources.getDimension(R.dimen.outfit_item_width).toInt()
    }
}
