/*
 * Holds a profile-preferences form whose editable values (marketing opt-ins, brands, chosen
 * categories and per-category sizes) all live in the SavedStateHandle under the companion keys,
 * each exposed as a StateFlow. loadPreferences fills that state from PreferencesRepository, the
 * public setters and toggles edit it, and savePreferences turns the current state into a
 * ServiceAccountPreferences and sends it back. Both repository calls return liveData that re-emits
 * every Resource, writing state only on Resource.Success. Because the values live in the handle,
 * they are restored together with it.
 */
package com.vallario.app.viewModels.account.profile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.vallario.core.model.CustomerCategory
import com.vallario.core.model.account.MarketingPreferences
import com.vallario.core.model.account.ServiceAccountPreferences
import com.vallario.core.model.account.ServiceShoppingPreferences
import com.vallario.core.model.account.Sizes
import com.vallario.core.model.preference.ServiceBrand

import extensions.replace

import kotlinx.coroutines.flow.StateFlow

import repository.PreferencesRepository
import repository.ProfileRepository

import resource.Resource

/**
 * Edits account shopping and marketing preferences, keeping every value in savedStateHandle.
 */
class ProfilePreferencesViewModel(
    profileRepository: ProfileRepository,
    private val preferencesRepository: PreferencesRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    companion object {
        const val ARG_EDIT_INFO = "arg_edit_info"
        private const val MARKETING_PREFERENCE = "MARKETING_PREFERENCE"
        private const val ENABLE_SUBMIT = "ENABLE_SUBMIT"
        private const val CATEGORY_SIZES = "CATEGORY_SIZES"
        private const val BRAND = "BRAND"
        private const val MEN_SIZES = "MEN_SIZES"
        private const val WOMEN_SIZES = "WOMEN_SIZES"
        private const val BOYS_SIZES = "BOYS_SIZES"
        private const val GIRLS_SIZES = "GIRLS_SIZES"
    }

    /**
     * Fetched once, when the view model is created.
     */
    val profile = profileRepository.getProfile()
    private val marketingPreference: StateFlow<MarketingPreferences?> = savedStateHandle.getStateFlow(MARKETING_PREFERENCE, null)
    val brand: StateFlow<List<ServiceBrand>?> = savedStateHandle.getStateFlow(BRAND, null)
    /**
     * The default comes from isCreateMode(), so submit starts enabled only when ARG_EDIT_INFO was
     * passed as false.
     */
    val enableSubmit: StateFlow<Boolean> = savedStateHandle.getStateFlow(ENABLE_SUBMIT, (isCreateMode()))
    private val menSizes: StateFlow<List<String>> = savedStateHandle.getStateFlow(MEN_SIZES, emptyList())
    private val womenSizes: StateFlow<List<String>> = savedStateHandle.getStateFlow(WOMEN_SIZES, emptyList())
    private val boysSizes: StateFlow<List<String>> = savedStateHandle.getStateFlow(BOYS_SIZES, emptyList())
    private val girlsSizes: StateFlow<List<String>> = savedStateHandle.getStateFlow(GIRLS_SIZES, emptyList())
    /**
     * Maps each category to its size flow so the UI can pick a flow by category instead of naming
     * each one.
     */
    val sizesByCategory = mapOf(
        CustomerCategory.MEN to menSizes,
        CustomerCategory.WOMEN to womenSizes,
        CustomerCategory.BOY to boysSizes,
        CustomerCategory.GIRL to girlsSizes
    )
    private val categorySizes: StateFlow<List<CustomerCategory>> = savedStateHandle.getStateFlow(CATEGORY_SIZES, emptyList())

    fun getMarketingPreferenceFlow(): StateFlow<MarketingPreferences?> = marketingPreference

    fun getCategorySizesFlow(): StateFlow<List<CustomerCategory>> = categorySizes

    private fun setBrand(value: List<ServiceBrand>) {
        savedStateHandle.set(BRAND, value)
    }

    private fun setEnableSubmit(value: Boolean) {
        savedStateHandle.set(ENABLE_SUBMIT, value)
    }

    private fun setMarketingPreference(value: MarketingPreferences?) {
        savedStateHandle.set(MARKETING_PREFERENCE, value)
    }

    /**
     * Any omitted argument keeps its current value, and a null preference counts as false, so
     * setMarketingPreferences(sms = true) with nothing stored gives email=false, sms=true.
     */
    fun setMarketingPreferences(email: Boolean = getMarketingPreferences().email, sms: Boolean = getMarketingPreferences().sms) {
        setMarketingPreference(MarketingPreferences(email, sms))
    }

    private fun setCategorySizes(value: List<CustomerCategory>) {
        savedStateHandle.set(CATEGORY_SIZES, value.toList()) // different pointer - having same values
    }

    private fun getBrands(): List<ServiceBrand> = brand.value ?: emptyList()

    private fun getMarketingPreferences(): MarketingPreferences = marketingPreference.value ?: MarketingPreferences(false, false)

    private fun getCategorySizes(): List<CustomerCategory> = categorySizes.value

    /**
     * Snapshot of the current state, used by savePreferences; a null brand list becomes empty and
     * null marketing becomes false/false.
     */
    private fun buildAccountPreferences(): ServiceAccountPreferences = ServiceAccountPreferences(
        marketingPreferences = getMarketingPreferences(),
        shoppingPreferences = ServiceShoppingPreferences(
            brands = getBrands(),
            categories = getCategorySizes(),
            sizes = Sizes(
                men = menSizes.value,
                women = womenSizes.value,
                boy = boysSizes.value,
                girl = girlsSizes.value
            )
        )
    )

    /**
     * Emits every Resource from the repository, but only a Success writes into the saved state.
     */
    suspend fun loadPreferences() = liveData {
        preferencesRepository.getPreferences()
            .collect {
                if (it is Resource.Success) {
                    val data = it.data as ServiceAccountPreferences
                    setBrand(data.shoppingPreferences.brands)
                    setMarketingPreference(data.marketingPreferences)
                    val categories = data.shoppingPreferences.categories
                    val sizes = data.shoppingPreferences.sizes
                    // Categories not listed yet but having saved sizes
                    val categoryData =
                        ((CustomerCategory.values().toList() - categories.toSet()).mapNotNull { customerCategory: CustomerCategory ->
                            when (customerCategory) {
                                CustomerCategory.MEN -> {
                                    if (sizes.men.isNotEmpty()) {
                                        CustomerCategory.MEN
                                    } else {
                                        null
                                    }
                                }
                                CustomerCategory.WOMEN -> {
                                    if (sizes.women.isNotEmpty()) {
                                        CustomerCategory.WOMEN
                                    } else {
                                        null
                                    }
                                }
                                CustomerCategory.BOY -> {
                                    if (sizes.boy.isNotEmpty()) {
                                        CustomerCategory.BOY
                                    } else {
                                        null
                                    }
                                }
                                CustomerCategory.GIRL -> {
                                    if (sizes.girl.isNotEmpty()) {
                                        CustomerCategory.GIRL
                                    } else {
                                        null
                                    }
                                }
                            }
                        })
                    // Server categories keep their order and the recovered ones follow, in enum
                    // order.
                    setCategorySizes((categories + categoryData).toList())
                    // Sizes are written for all four categories, including empty ones, so values
                    // from earlier edits are replaced.
                    setSizes(CustomerCategory.MEN, sizes.men)
                    setSizes(CustomerCategory.WOMEN, sizes.women)
                    setSizes(CustomerCategory.BOY, sizes.boy)
                    setSizes(CustomerCategory.GIRL, sizes.girl)
                }
                emit(it)
            }
    }

    /**
     * Appends the category at the end of the current list without checking whether it is already
     * there.
     */
    fun toggleCategory(category: CustomerCategory) {
        setCategorySizes(getCategorySizes().toMutableList() + category)
    }

    /**
     * Writes the list under the key for that category, which updates the matching flow in
     * sizesByCategory.
     */
    fun setSizes(category: CustomerCategory, sizes: List<String>) {
        when (category) {
            CustomerCategory.MEN -> savedStateHandle[MEN_SIZES] = sizes
            CustomerCategory.WOMEN -> savedStateHandle[WOMEN_SIZES] = sizes
            CustomerCategory.BOY -> savedStateHandle[BOYS_SIZES] = sizes
            CustomerCategory.GIRL -> savedStateHandle[GIRLS_SIZES] = sizes
        }
    }

    /**
     * Index refers to the current brand list; with no brands loaded that list is empty and any
     * index throws.
     */
    fun updateBrand(index: Int, checked: Boolean) {
        val toTransform = getBrands()[index]
        val newBrand = toTransform.copy(preferred = checked)
        // Builds a new list through the replace extension rather than changing the stored one in
        // place.
        setBrand(getBrands().replace(toTransform, newBrand))
    }

    /**
     * List minus removes only the first occurrence of the category.
     */
    fun removeCategory(category: CustomerCategory) {
        setCategorySizes(getCategorySizes().toMutableList() - category)
        // Clears the sizes too, so buildAccountPreferences does not send sizes for a category that
        // is no longer selected.
        setSizes(category, emptyList())
    }

    suspend fun savePreferences() = liveData {
        preferencesRepository.updatePreferences(buildAccountPreferences())
            .collect {
                // Only brands and marketing are refreshed from the response; categories and sizes
                // keep their local values.
                if (it is Resource.Success) {
                    val data = it.data as ServiceAccountPreferences
                    setBrand(data.shoppingPreferences.brands)
                    setMarketingPreference(data.marketingPreferences)
                }
                emit(it)
            }
    }

    /**
     * Called with no argument, it enables submit.
     */
    fun setSubmitEnabled(enabled: Boolean = true) {
        setEnableSubmit(enabled)
    }

    /**
     * A missing ARG_EDIT_INFO counts as true, which means edit mode; only an explicit false gives
     * create mode.
     */
    fun isCreateMode() = !(savedStateHandle.get<Boolean>(ARG_EDIT_INFO) ?: true)
}
