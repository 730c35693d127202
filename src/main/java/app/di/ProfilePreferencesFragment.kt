/*
 * Screen where a user edits shopping preferences: two marketing switches, a grid of brands, and
 * four customer categories, each with chosen sizes. setupWebView wires the view listeners, then
 * starts collectors on PreferencesViewModel flows that push profile, switch, brand, category and
 * size values into the views while the view is resumed, and finally loads the stored preferences.
 * User edits go back to the view model and usually enable the save action. Size choices return
 * through the "size_request" fragment result. Saving observes a state stream; on success it hands
 * off to LoginActivity or pops the back stack.
 */
package app.di

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.vallario.app.customViews.ItemSpacingDecoration
import com.vallario.app.customViews.PreferencesCategoryView
import app.databinding.PreferencesBinding
import com.vallario.app.views.account.AccountActivity
import com.vallario.app.views.account.LoginActivity
import com.vallario.core.model.CustomerCategory
import com.vallario.core.model.account.Account
import com.vallario.core.model.account.MarketingPreferences
import com.vallario.core.model.preference.ServiceBrand
import app.adapters2.BrandAdapter
import app.preferences.PreferencesViewModel
import app.res.ResourceIds
import app.res.StringResources
import app.state.RedeemState
import app.ui.resetToolbar
import app.ui.setToolbarState
import app.util.ext.wrapFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfilePreferencesFragment : HiltBaseFragment() {

    /**
     * Assigned in onCreateView; every view access in this class reads it, so none of these helpers
     * may run before the view exists.
     */
    private var binding: PreferencesBinding by wrapFragment()
    private val viewModel by viewModels<PreferencesViewModel>()

    /**
     * Lazy, so binding is first read in setupCategoryListeners after the view is inflated. The
     * view names do not follow enum order (MEN maps to categoryThree), so category lookups must go
     * through this map.
     */
    private val categoryViews by lazy {
        binding.run {
            mapOf<CustomerCategory, PreferencesCategoryView>(
                Pair(CustomerCategory.MEN, categoryThree),
                Pair(CustomerCategory.WOMEN, categoryFour),
                Pair(CustomerCategory.BOY, categoryOne),
                Pair(CustomerCategory.GIRL, categoryTwo)
            )
        }
    }

    /**
     * Created in setupRecyclerView, which setupWebView runs before the brand collector starts, so
     * brandsObserver never sees it uninitialised.
     */
    private lateinit var imageAdapter: BrandAdapter

    override fun setLoading(show: Boolean) {
        binding.loadingIndicator.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Each call registers a new observer on the state returned by saveAccountPreferences, scoped
     * to the view lifecycle. Error shows an alert and leaves the screen open; Success leaves the
     * screen.
     */
    private fun saveProfile() {
        setLoading(true)
        lifecycleScope.launch {
            viewModel.saveAccountPreferences().observe(viewLifecycleOwner) { state: RedeemState<*> ->
                when (state) {
                    is RedeemState.Error -> {
                        setLoading(false)
                        displaySingleButtonAlert(
                            getString(StringResources.error_title),
                            getString(StringResources.error_message)
                        )
                    }

                    is RedeemState.Success -> {
                        setLoading(false)
                        // Inside LoginActivity the activity decides what follows; in any other
                        // host the fragment removes itself from the back stack.
                        val loginActivity = activity as? LoginActivity
                        if (loginActivity != null) {
                            loginActivity.finishOrShowProfile()
                        } else {
                            parentFragmentManager.popBackStack()
                        }
                    }

                    RedeemState.Loading -> setLoading(true)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view, so a result delivered while the view
        // is being rebuilt is still received.
        setFragmentResultListener("size_request") { _, result ->
            if (result.containsKey("arg_type") && result.containsKey("arg_selected_sizes")) {
                // arg_type is read as an index into CustomerCategory.entries, so 0 selects the
                // first declared entry. A missing size array becomes an empty list, which clears
                // that category's sizes.
                val category = CustomerCategory.entries[result.getInt("arg_type")]
                val sizes =
                    result.getStringArray("arg_selected_sizes")?.toList() ?: emptyList()
                viewModel.setSizesForCategory(category, sizes)
                viewModel.setSubmitEnabled(true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PreferencesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar save action runs the same save path as the save button.
            ResourceIds.action_save -> {
                saveProfile()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Each menu preparation resets the title and turns the toolbar action off;
        // enableSubmitObserver turns it back on when submit is allowed.
        setActionBarTitle(getString(StringResources.preferences_title))
        setActivityLoading(false)

        (activity as? LoginActivity)?.run {
            resetToolbar()
        }
        (activity as? AccountActivity)?.run {
            setToolbarState(backEnabled = true, actionEnabled = false)
        }
    }

    /**
     * setupRecyclerView must come first because brandsObserver uses imageAdapter.
     */
    override fun setupWebView(savedInstanceState: Bundle?) {
        setupRecyclerView()
        setupSwitchListeners()
        setupCategoryListeners()
        setupSubmitButton()

        viewLifecycleOwner.lifecycleScope.launch {
            // Each collector runs only while the view is resumed and restarts on each resume, so
            // views are updated only when visible.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.profile.collect { accountObserver(it) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.marketingPreference.collect { marketingPreferenceObserver(it) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.brand.collect { brandsObserver(it) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.submitEnabled.collect { enableSubmitObserver(it) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.categorySizes.collect { selectedCategoriesObserver(it) }
            }
        }
        // One collector per entry, so each category view receives only its own sizes stream.
        viewModel.sizesByCategory.forEach { (category, sizesFlow) ->
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    sizesFlow.collect {
                        setCategorySizes(category, it)
                    }
                }
            }
        }
        // Called after the collectors are launched, so values produced by the load are collected
        // once the view is resumed.
        loadPreferences()
    }

    private fun loadPreferences() {
        setLoading(true)

        // UI updates are delivered on the Main thread
        lifecycleScope.launch(Dispatchers.Main) {
            // An error with action "close" shows the general message and pops the screen when the
            // alert's callback runs. Any other action shows the load message and keeps the screen
            // open.
            viewModel.loadAccountPreferences().observe(viewLifecycleOwner) { state: RedeemState<*> ->
                when (state) {
                    is RedeemState.Error -> {
                        setLoading(false)
                        displayErrorAlert(
                            getString(StringResources.error_title),
                            getString(
                                if (state.action == "close") StringResources.error_message else StringResources.load_error_message
                            )
                        ) {
                            if (state.action == "close") {
                                parentFragmentManager.popBackStack()
                            }
                        }
                    }

                    RedeemState.Loading -> setLoading(true)
                    is RedeemState.Success -> {
                        setLoading(false)
                    }
                }
            }
        }
    }

    private fun accountObserver(value: Account) {
        // The greeting is formatted with the account's first name.
        binding.emptyText.text = getString(StringResources.preferences_greeting, value.firstName)
        binding.emptyText.visibility = View.VISIBLE
    }

    private fun brandsObserver(brands: List<ServiceBrand>?) {
        // A null list is skipped. The header is shown in the callback passed to submitBrands, only
        // if the list is non-empty.
        if (brands == null) return
        imageAdapter.submitBrands(brands) {
            binding.headerLayout.visibility = if (brands.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun marketingPreferenceObserver(preferences: MarketingPreferences?) {
        if (preferences == null) return

        // When the value differs, assigning it fires the checked-change listener from
        // setupSwitchListeners, which passes the same value to saveMarketingPreference.
        if (binding.checkOne.isChecked != preferences.communicationFinishLine) {
            binding.checkOne.isChecked = preferences.communicationFinishLine
        }
        if (binding.checkTwo.isChecked != preferences.communicationVallaRio) {
            binding.checkTwo.isChecked = preferences.communicationVallaRio
        }

        binding.apply {
            // Click listeners fire only on user taps, unlike the checked-change listeners, so
            // the submit state is not changed when the switches are set from the view model.
            checkOne.setOnClickListener { viewModel.setSubmitEnabled() }
            checkTwo.setOnClickListener { viewModel.setSubmitEnabled() }
            // The switch panel and save button appear only after the first non-null preferences
            // arrive.
            rightLayout.visibility = View.VISIBLE
            saveButton.visibility = View.VISIBLE
            groupLayout.visibility = View.VISIBLE
        }
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.optionsList

        // The adapter reports a brand position and its new checked state. The brand is updated and
        // submit is enabled.
        imageAdapter = BrandAdapter { pos, checked ->
            viewModel.setBrandSelected(pos, checked)
            viewModel.setSubmitEnabled()
        }
        recyclerView.adapter = imageAdapter

        val layoutManager = recyclerView.layoutManager as? GridLayoutManager
        // The span count comes from the layout's GridLayoutManager; 5 is used if the layout
        // manager is not a grid.
        val spanCount = layoutManager?.spanCount ?: 5

        // No item animator, so resubmitted brand lists redraw without change animations.
        recyclerView.itemAnimator = null
        // The guard keeps a second setup on the same RecyclerView from stacking another spacing
        // decoration.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                ItemSpacingDecoration(
                    recyclerView.context,
                    12,
                    12,
                    spanCount
                )
            )
        }
    }

    private fun setupSwitchListeners() {
        binding.apply {
            // This listener also fires for changes set from code, so every switch change is saved.
            // Each call names only the flag that changed.
            checkOne.setOnCheckedChangeListener { _, checked ->
                viewModel.saveMarketingPreference(finishLine = checked)
            }
            checkTwo.setOnCheckedChangeListener { _, checked ->
                viewModel.saveMarketingPreference(vallaRio = checked)
            }
        }
    }

    private fun setupCategoryListeners() {
        categoryViews.forEach { (category, categoryView) ->
            categoryView.setListener(object : PreferencesCategoryView.Companion.CategoryListener {

                // Expanding a category that already has sizes asks first. For example,
                // expanded=true with sizes ["9"] opens the dialog: confirm removes the category
                // and enables submit, cancel changes nothing. Otherwise submit is enabled, and the
                // category is added when expanded or removed when collapsed.
                override fun onExpandChanged(expanded: Boolean, sizes: List<String>) {
                    if (sizes.isNotEmpty() && expanded) {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(getString(StringResources.remove_category_title))
                            .setPositiveButton(getString(StringResources.confirm)) { dialog, _ ->
                                viewModel.removeCategory(category)
                                viewModel.setSubmitEnabled(true)
                                dialog.dismiss()
                            }
                            .setNegativeButton(getString(StringResources.cancel)) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .show()
                    } else {
                        viewModel.setSubmitEnabled(true)
                        if (expanded) {
                            viewModel.addCategory(category)
                        } else {
                            viewModel.removeCategory(category)
                        }
                    }
                }

                override fun onSizesClick(sizes: List<String>) {
                    // The sheet gets the category and its current sizes; the new selection comes
                    // back through the "size_request" listener set in onCreate.
                    ShoeSizeSheet.newInstance(category, sizes)
                        .show(parentFragmentManager, "ModalBottomSheet")
                }
            })
        }
    }

    private fun setupSubmitButton() {
        binding.saveButton.apply {
            setOnClickListener { saveProfile() }
            // The label is chosen once, at setup, from isCreatingNew.
            text = getString(
                if (viewModel.isCreatingNew()) StringResources.create_button
                else StringResources.save_button
            )
        }
    }

    /**
     * Any category absent from the list is unchecked, so the views always match the latest list.
     */
    private fun selectedCategoriesObserver(selectedCategories: List<CustomerCategory>) {
        categoryViews.forEach { (category, categoryView) ->
            categoryView.checked = selectedCategories.contains(category)
        }
    }

    private fun setCategorySizes(category: CustomerCategory, sizes: List<String>) {
        // A category with no mapped view is ignored.
        categoryViews[category]?.sizes = sizes
    }

    private fun enableSubmitObserver(state: Boolean) {
        // The save button and the toolbar action follow the same flag.
        binding.saveButton.isEnabled = state
        setActivityLoading(state)
    }

    /**
     * Despite its name, this enables or disables the toolbar action. It has an effect only under
     * AccountActivity and does nothing in other hosts.
     */
    private fun setActivityLoading(state: Boolean) {
        (activity as? AccountActivity)?.setToolbarState(backEnabled = true, actionEnabled = state)
    }

    companion object {
        // Accept the editInfo flag
        fun newInstance(editInfo: Boolean = false): ProfilePreferencesFragment {
            val fragment = ProfilePreferencesFragment()
            // editInfo is stored under "arg_edit_info" and defaults to false.
            fragment.arguments = bundleOf("arg_edit_info" to editInfo)
            return fragment
        }
    }
}
