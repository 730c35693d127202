package com.melrifen.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.melrifen.styliticsdata.model.Outfit
import com.melrifen.styliticsdata.model.OutfitBundle
import com.melrifen.styliticsdata.model.Outfits
import com.melrifen.styliticsdata.model.galleries.GalleryBundles
import com.melrifen.styliticsdata.model.olp.OutfitLandingPage
import com.melrifen.styliticsdata.model.shoptheset.ShopTheSet
import com.melrifen.styliticsdata.model.styledforyou.StyledForYou
import com.melrifen.ui.model.DynamicGalleryInfo
import com.melrifen.ui.model.OutfitBundleProductListConfig
import com.melrifen.ui.model.OutfitBundleProductListListener
import com.melrifen.ui.model.OutfitBundleProductListScreenConfig
import com.melrifen.ui.model.OutfitLandingPageInfo
import com.melrifen.ui.model.ShopTheSetInfo
import com.melrifen.ui.model.StyledForYouInfo
import com.melrifen.ui.utils.DynamicGalleryLoader
import com.melrifen.ui.utils.DynamicGalleryProductListLoader
import com.melrifen.ui.utils.OlpLoader
import com.melrifen.ui.utils.OutfitsTemplate
import com.melrifen.ui.utils.ProductListScreenTemplate
import com.melrifen.ui.utils.ProductListTemplate
import com.melrifen.ui.utils.ShopTheSetLoader
import com.melrifen.ui.utils.StyledForYouLoader
import java.util.UUID

/**
 * The outfits SDK's view (J82): the product page holds one, and the SDK's product lists show theirs. Each load
 * inflates the container its template's loader fills (an outfits row for Classic, Hotspot and Grid, the outfit
 * landing page, Shop the Set, Styled for You, a dynamic gallery, or a product list) and hands the data to that
 * loader. Each view has its own widget id, under which the templates register for refreshes.
 */
class MelrifenUIApi @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** The widget id the templates register under. */
    val viewId: String = UUID.randomUUID().toString()

    /**
     * Shows outfits with an outfits template (Classic, Hotspot or Grid). displayProductListFromSDK: an outfit
     * tapped opens the SDK's product list (with productListScreenTemplate) after the template's listener.
     */
    @JvmOverloads
    fun load(
        outfits: Outfits,
        outfitsTemplate: OutfitsTemplate = OutfitsTemplate.Classic(),
        displayProductListFromSDK: Boolean = true,
        productListScreenTemplate: ProductListScreenTemplate = ProductListScreenTemplate.Standard(),
        templateHeight: Int = resources.getDimensionPixelSize(R.dimen.melrifen_template_height),
    ) {
        val view = container(R.layout.melrifen_outfits)
        OutfitsTemplate.load(view, outfits, outfitsTemplate, displayProductListFromSDK, productListScreenTemplate, templateHeight, viewId)
    }

    /** Shows one outfit's items as a product list (the SDK's product list screen). */
    fun load(outfit: Outfit, productListTemplate: ProductListTemplate) {
        val view = container(R.layout.melrifen_outfits)
        ProductListTemplate.load(context, view, outfit, productListTemplate)
    }

    /** Shows one outfit bundle's items as a product list (a dynamic gallery's product list screen). */
    fun load(
        outfitBundle: OutfitBundle,
        outfitBundleProductListScreenConfig: OutfitBundleProductListConfig,
        outfitBundleProductListListener: OutfitBundleProductListListener? = null,
    ) {
        val view = container(R.layout.melrifen_outfits)
        DynamicGalleryProductListLoader().loadView(context, view, outfitBundle, outfitBundleProductListScreenConfig, outfitBundleProductListListener, viewId)
    }

    fun load(
        outfitLandingPage: OutfitLandingPage,
        outfitLandingPageInfo: OutfitLandingPageInfo,
        displayProductListFromSDK: Boolean = true,
        outfitBundleProductListScreenConfig: OutfitBundleProductListScreenConfig = OutfitBundleProductListScreenConfig(),
    ) {
        val view = container(R.layout.melrifen_outfit_landing_page)
        OlpLoader().load(views(view), outfitLandingPage, outfitLandingPageInfo, displayProductListFromSDK, outfitBundleProductListScreenConfig, viewId)
    }

    fun load(shopTheSet: ShopTheSet, shopTheSetInfo: ShopTheSetInfo) {
        val view = container(R.layout.melrifen_shop_the_set)
        ShopTheSetLoader().load(views(view), shopTheSet, shopTheSetInfo, viewId)
    }

    fun load(
        styledForYou: StyledForYou,
        styledForYouInfo: StyledForYouInfo,
        displayProductListFromSDK: Boolean = true,
        outfitBundleProductListScreenConfig: OutfitBundleProductListScreenConfig = OutfitBundleProductListScreenConfig(),
    ) {
        val view = container(R.layout.melrifen_styled_for_you)
        StyledForYouLoader().loadView(context, views(view), styledForYou, styledForYouInfo, displayProductListFromSDK, outfitBundleProductListScreenConfig, viewId)
    }

    fun load(
        galleryBundles: GalleryBundles,
        dynamicGalleryInfo: DynamicGalleryInfo,
        displayProductListFromSDK: Boolean = true,
        outfitBundleProductListScreenConfig: OutfitBundleProductListScreenConfig = OutfitBundleProductListScreenConfig(),
    ) {
        val view = container(R.layout.melrifen_dynamic_gallery)
        DynamicGalleryLoader().loadView(views(view), galleryBundles, displayProductListFromSDK, dynamicGalleryInfo, outfitBundleProductListScreenConfig, viewId)
    }

    /** The template's container, in place of the one shown before. */
    private fun container(layout: Int): View {
        removeAllViews()
        return LayoutInflater.from(context).inflate(layout, this, true)
    }

    private fun views(view: View): Pair<View, ConstraintLayout> = Pair(view, view.findViewById(R.id.clParent))
}
