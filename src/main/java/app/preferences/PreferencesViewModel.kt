/*
 * Keeps a preferences screen's state in a SavedStateHandle: brands, marketing choices, selected
 * categories, per-category sizes and the submit flag. Every exposed flow reads from the handle and
 * every setter writes back to it. loadAccountPreferences collects the repository's fetch flow and
 * copies each Success into the handle before re-emitting it as LiveData. saveAccountPreferences
 * builds one payload from the handle's current values, sends it, and writes the returned brands
 * and marketing choices back on Success.
 */
package app.preferences

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.account3.AccountRepository
import app.account3.ServiceAccountRepository
import com.vallario.core.model.CustomerCategory
import com.vallario.core.model.account.MarketingPreferences
import com.vallario.core.model.account.ServiceAccountPreferences
import com.vallario.core.model.account.ServiceShoppingPreferences
import com.vallario.core.model.account.Sizes
import com.vallario.core.model.preference.ServiceBrand
import app.state.RedeemState
import kotlinx.coroutines.flow.Flow

class PreferencesViewModel(
    profileRepository: AccountRepository,
    private val preferencesRepository: ServiceAccountRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    val profile = profileRepository.store

    val marketingPreference =
        savedStateHandle.getStateFlow(MARKETING_PREFERENCE, null as MarketingPreferences?)
    /**
     * Stays null until a load or a setter stores a list; currentBrands reads null as an empty
     * list.
     */
    val brand = savedStateHandle.getStateFlow(BRAND, null as List<ServiceBrand>?)

    private val currentBrands: List<ServiceBrand>
        get() = brand.value ?: emptyList()

    /**
     * With nothing stored yet, both communication flags fall back to false.
     */
    private val currentMarketingPreference: MarketingPreferences
        get() = marketingPreference.value ?: MarketingPreferences(false, false)

    /**
     * isCreatingNew() only matters when ENABLE_SUBMIT is not already in the handle, so a restored
     * flag wins over the navigation argument.
     */
    val submitEnabled = savedStateHandle.getStateFlow(ENABLE_SUBMIT, isCreatingNew())

    /**
     * These keys are the ones SAVED_STATE_HANDLE_KEY returns, so setSizesForCategory writes
     * surface here.
     */
    private val menSizes = savedStateHandle.getStateFlow(MEN_SIZE, emptyList<String>())
    private val womenSizes = savedStateHandle.getStateFlow(WOMEN_SIZE, emptyList<String>())
    private val boysSizes = savedStateHandle.getStateFlow(BOYS_SIZE, emptyList<String>())
    private val girlsSizes = savedStateHandle.getStateFlow(GIRLS_SIZE, emptyList<String>())

    val categorySizes =
        savedStateHandle.getStateFlow(CATEGORY_SIZES, emptyList<CustomerCategory>())

    /**
     * index must lie within the current brand list. Replacement matches by equality, so any other
     * entry equal to the indexed one changes too.
     */
    fun setBrandSelected(index: Int, selected: Boolean) {
        val old = currentBrands[index]
        val new = old.copy(selected = selected)
        setBrands(currentBrands.map { if (it == old) new else it })
    }

    private val currentCategorySizes: List<CustomerCategory>
        get() = categorySizes.value

    fun addCategory(category: CustomerCategory) {
        // An already present category is appended again, but setCategorySizes drops the duplicate.
        setCategorySizes(currentCategorySizes.toMutableList().plus(category))
    }

    fun removeCategory(category: CustomerCategory) {
        setCategorySizes(currentCategorySizes.toMutableList().minus(category))
        // Clearing the sizes keeps a removed category's old sizes out of the payload
        // saveAccountPreferences builds.
        setSizesForCategory(category, emptyList())
    }

    fun setSizesForCategory(category: CustomerCategory, sizes: List<String>) {
        with(savedStateHandle) {
            set(category.SAVED_STATE_HANDLE_KEY, sizes)
        }
    }

    fun setSubmitEnabled(enabled: Boolean = true) {
        storeSubmitEnabled(enabled)
    }

    // Submit starts enabled only when not editing existing info.
    fun isCreatingNew(): Boolean = !(savedStateHandle.get<Boolean>("arg_edit_info") ?: true)

    /**
     * Each state, not only Success, is emitted after the handle is updated, so observers never see
     * a Success before the flows hold its data.
     */
    suspend fun loadAccountPreferences() = liveData {
        @Suppress("UNCHECKED_CAST")
        val uiStateFlow = preferencesRepository.fetchServiceAccount() as Flow<RedeemState<ServiceAccountPreferences>>
        uiStateFlow.collect {
            if (it is RedeemState.Success) {
                val shoppingPreferences = it.data.shoppingPreferences
                val preferences = it.data.marketingPreferences
                setBrands(shoppingPreferences.brands)
                setMarketingPreference(preferences)

                val availableCategories = shoppingPreferences.categories
                val sizes = shoppingPreferences.sizes
                // Every category the saved list does not name.
                val unselectedCategories =
                    CustomerCategory.values().toList().minus(availableCategories.toSet())
                // Categories missing from the saved list that still have sizes are selected too.
                val disabledCategories = unselectedCategories.mapNotNull { category ->
                    when (category) {
                        CustomerCategory.MEN -> if (sizes.menSizes.isNotEmpty()) CustomerCategory.MEN else null
                        CustomerCategory.WOMEN -> if (sizes.womenSizes.isNotEmpty()) CustomerCategory.WOMEN else null
                        CustomerCategory.BOY -> if (sizes.boysSizes.isNotEmpty()) CustomerCategory.BOY else null
                        CustomerCategory.GIRL -> if (sizes.girlsSizes.isNotEmpty()) CustomerCategory.GIRL else null
                    }
                }
                // The example becomes [MEN, GIRL]. Saved order comes first, then the added
                // categories in enum order.
                val selectedCategories = (availableCategories + disabledCategories).distinct()
                setCategorySizes(selectedCategories)
                // All four size lists are written even when empty, which clears values left from
                // earlier state.
                setSizesForCategory(CustomerCategory.MEN, sizes.menSizes)
                setSizesForCategory(CustomerCategory.WOMEN, sizes.womenSizes)
                setSizesForCategory(CustomerCategory.BOY, sizes.boysSizes)
                setSizesForCategory(CustomerCategory.GIRL, sizes.girlsSizes)
            }
            emit(it)
        }
    }

    private fun setBrands(list: List<ServiceBrand>) {
        savedStateHandle[BRAND] = list
    }

    private fun setMarketingPreference(preferences: MarketingPreferences) {
        savedStateHandle[MARKETING_PREFERENCE] = preferences
    }

    private fun setCategorySizes(list: List<CustomerCategory>) {
        // distinct() keeps the category list free of duplicates whatever the caller passes.
        savedStateHandle[CATEGORY_SIZES] = list.distinct()
    }

    /**
     * Each default reads the current value, so passing only one flag keeps the other unchanged.
     */
    fun saveMarketingPreference(
        finishLine: Boolean = currentMarketingPreference.communicationFinishLine,
        vallaRio: Boolean = currentMarketingPreference.communicationVallaRio
    ) {
        setMarketingPreference(
            MarketingPreferences(
                finishLine,
                vallaRio
            )
        )
    }

    /**
     * The payload is a snapshot of the handle at call time; later edits do not change a request
     * already sent.
     */
    suspend fun saveAccountPreferences() = liveData {
        val storeServiceAccount = preferencesRepository.saveServiceAccount(
            ServiceAccountPreferences(
                currentMarketingPreference,
                ServiceShoppingPreferences(
                    currentBrands,
                    currentCategorySizes,
                    Sizes(
                        menSizes.value,
                        womenSizes.value,
                        boysSizes.value,
                        girlsSizes.value
                    )
                )
            )
        ) as Flow<RedeemState<ServiceAccountPreferences>>
        storeServiceAccount.collect {
            if (it is RedeemState.Success) {
                // Only brands and marketing choices are taken from the response; categories and
                // sizes keep their local values.
                setBrands(it.data.shoppingPreferences.brands)
                setMarketingPreference(it.data.marketingPreferences)
            }
            emit(it)
        }
    }

    private fun storeSubmitEnabled(enabled: Boolean) {
        savedStateHandle[ENABLE_SUBMIT] = enabled
    }

    companion object {
        private const val MARKETING_PREFERENCE = "MARKETING_PREFERENCE"
        private const val BRAND = "BRAND"
        private const val ENABLE_SUBMIT = "ENABLE_SUBMIT"
        private const val MEN_SIZE = "MEN_SIZES"
        private const val WOMEN_SIZE = "WOMEN_SIZES"
        private const val BOYS_SIZE = "BOYS_SIZES"
        private const val GIRLS_SIZE = "GIRLS_SIZES"

        const val CATEGORY_SIZES = "CATEGORY_SIZES"

        /**
         * Maps each category to the same key its size flow reads, which links setSizesForCategory
         * to the flows above.
         */
        private val CustomerCategory.SAVED_STATE_HANDLE_KEY
            get() = when (this) {
                CustomerCategory.MEN -> MEN_SIZE
                CustomerCategory.WOMEN -> WOMEN_SIZE
                CustomerCategory.BOY -> BOYS_SIZE
                CustomerCategory.GIRL -> GIRLS_SIZE
            }
    }

    /**
     * Lets a caller look up a category's size flow without knowing its handle key.
     */
    val sizesByCategory = mapOf(
        CustomerCategory.MEN to menSizes,
        CustomerCategory.WOMEN to womenSizes,
        CustomerCategory.BOY to boysSizes,
        CustomerCategory.GIRL to girlsSizes
    )

}
