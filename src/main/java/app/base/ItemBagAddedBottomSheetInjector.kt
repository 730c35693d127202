package app.base

import cart.itembag.ItemBagAddedBottomSheet

/**
 * Implemented by the fragment component: sets [ItemBagAddedBottomSheet.authStateManager].
 */
interface ItemBagAddedBottomSheetInjector {
    fun injectItemBagAddedBottomSheet(sheet: ItemBagAddedBottomSheet)
}
