/*
 * Shows a confirmation screen for one item passed in as an ItemUI argument, together with the
 * cart's current item count and total, which are read from the app-wide cart module. Callers must
 * build it through newInstance so that onViewCreated can read the ItemUI from the arguments. Its
 * two buttons each post an "authenticate_request" fragment result carrying a different action
 * code, then dismiss. An auth-state flow collected while the view is alive decides whether button1
 * is shown.
 */
package cart.itembag

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.R
import app.auth3.AuthRepository
import app.base.BaseStoreFragment
import app.databinding.BottomSheetBinding2 as BottomSheetBinding
import app.ui.setBoldTypeface
import app.ui.setStrikeThrough
import app.util.ext.centsToDollars
import app.util.ext.loadImageIfPresent
import app.util.ext.wrapFragment
import com.vallario.app.App
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class ItemBagAddedBottomSheet : BaseStoreFragment() {

    companion object {
        /**
         * Stores the item under the private DATA key, which is the only place onViewCreated reads
         * it from.
         */
        fun newInstance(ui: ItemUI): ItemBagAddedBottomSheet {
            return ItemBagAddedBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(DATA, ui)
                }
            }
        }

        private const val DATA = "data"

        @Parcelize
        data class ItemUI(
            val cartImageUrl: String,
            val isListPriceHidden: Boolean,
            val formattedListPrice: String,
            val isSalePriceHidden: Boolean,
            val price: String,
            val displayName: String,
            val colorDescription: String,
            val size: String,
            val qty: Int,
        ) : Parcelable
    }

    /**
     * The binding is only valid between onCreateView and the end of the view's life, so every
     * access must stay inside that window.
     */
    private var binding: BottomSheetBinding by wrapFragment(this)

    @Inject
    lateinit var authStateManager: AuthRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The class-typed getParcelable overload exists only from API 33, so older devices use the
        // deprecated untyped overload. Both yield null if the fragment was created without
        // newInstance.
        val data = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arguments?.getParcelable(
                DATA,
                ItemUI::class.java
            )

            else -> arguments?.getParcelable<ItemUI>(DATA)
        }

        val cartManager = App.instance.coreSettings.cartModule
        val itemCount = cartManager.cart.itemCount
        // Formats the cart total as US currency after passing it through centsToDollars,
        // regardless of the device locale.
        val totalPriceFormatted =
            NumberFormat.getCurrencyInstance(Locale.US).format(centsToDollars(cartManager.cart.total))

        binding.textView1.text =
            getString(R.string.item_added_to_bag, 1)
        // itemCount both selects the plural form and fills the first placeholder; the formatted
        // total fills the second.
        binding.textView.text = resources.getQuantityString(
            R.plurals.bag_items_total,
            itemCount,
            itemCount,
            totalPriceFormatted
        )

        lifecycleScope.launch {
            // Null auth states are dropped, and flowWithLifecycle pauses collection while the
            // lifecycle is below STARTED. button1 is therefore shown only while the latest state
            // has no access token.
            authStateManager.getAuthStateFlow().filterNotNull()
                .flowWithLifecycle(this@ItemBagAddedBottomSheet.lifecycle)
                .collect { authState ->
                    binding.button1.isVisible = !authState.hasAccessToken()
                }
        }

        binding.button1.setOnClickListener {
            setFragmentResult("authenticate_request", bundleOf("action" to 1))
            dismiss()
        }

        binding.button.setOnClickListener {
            setFragmentResult(
                "authenticate_request",
                bundleOf("action" to 0)
            )
            dismiss()
        }

        // Without arguments, the item section keeps its layout defaults, and the count, total and
        // buttons still work.
        data?.let {
            binding.innerBinding.productImage.loadImageIfPresent(
                Uri.parse(data.cartImageUrl),
                errorCallback = { setPlaceholderImage() }
            )
            binding.innerBinding.oldPriceText.apply {
                isVisible = !data.isListPriceHidden
                text = data.formattedListPrice
                // When both prices are shown, the list price is drawn in a regular weight and
                // struck through.
                if (!data.isSalePriceHidden) {
                    setBoldTypeface(false)
                    setStrikeThrough()
                }
            }
            binding.innerBinding.priceText.apply {
                isVisible = !data.isSalePriceHidden
                text = data.price
            }
            binding.innerBinding.titleText.text = data.displayName
            binding.innerBinding.colorText.text = data.colorDescription
            binding.innerBinding.sizeText.text = data.size
            // Only a quantity above one is shown. For example, qty 3 shows "3", while qty 1 hides
            // both reviewText and ratingText.
            if (data.qty > 1) {
                binding.innerBinding.reviewText.text = data.qty.toString()
            } else {
                binding.innerBinding.reviewText.isVisible = false
                binding.innerBinding.ratingText.isVisible = false
            }
        }
    }

    private fun setPlaceholderImage() {
        binding.innerBinding.productImage.setImageResource(R.drawable.placeholder_image)
    }

}
