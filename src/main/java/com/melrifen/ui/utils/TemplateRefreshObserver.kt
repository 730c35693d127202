/*
 * Defines one refresh callback for each data model, and each one also takes the widget config.
 * Every callback has an empty default body, so an implementer overrides only the models it shows
 * and the rest do nothing.
 */
package com.melrifen.ui.utils

import com.melrifen.styliticsdata.model.Outfits
import com.melrifen.styliticsdata.model.galleries.GalleryBundles
import com.melrifen.styliticsdata.model.olp.OutfitLandingPage
import com.melrifen.styliticsdata.model.shoptheset.ShopTheSet
import com.melrifen.styliticsdata.model.styledforyou.StyledForYou
import java.text.ParseException

interface TemplateRefreshObserver {
    fun refresh(outfits: Outfits, widgetConfig: IWidgetConfig) {

    }

    fun refresh(galleryBundles: GalleryBundles, widgetConfig: IWidgetConfig) {

    }

    fun refresh(outfitLandingPage: OutfitLandingPage, widgetConfig: IWidgetConfig) {

    }

    fun refresh(shopTheSet: ShopTheSet, widgetConfig: IWidgetConfig) {

    }

    /**
     * Only this overload declares ParseException, so Java callers must catch or declare it.
     */
    @Throws(ParseException::class)
    fun refresh(styledForYou: StyledForYou, widgetConfig: IWidgetConfig) {

    }
}
