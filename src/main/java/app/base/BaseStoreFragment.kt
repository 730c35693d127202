/*
 * Gives the added-to-bag bottom sheet its Hilt injection. A lazily built fragment component
 * manager supplies the generated component. The first onAttach casts that component to
 * ItemBagAddedBottomSheetInjector and injects the sheet, so only a subclass that is an
 * ItemBagAddedBottomSheet can attach.
 */
package app.base

import android.content.Context
import cart.itembag.ItemBagAddedBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the added-to-bag sheet ([ItemBagAddedBottomSheet]): injects it through
 * [ItemBagAddedBottomSheetInjector] once, when it first attaches.
 */
abstract class BaseStoreFragment : BottomSheetDialogFragment(), GeneratedComponentManagerHolder {

    /**
     * Built on first use and then reused for every later request.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag is set before injecting, so a fragment that attaches again after a detach is
        // not injected a second time.
        if (!injected) {
            injected = true
            (generatedComponent() as ItemBagAddedBottomSheetInjector)
                .injectItemBagAddedBottomSheet(this as ItemBagAddedBottomSheet)
        }
    }
}
