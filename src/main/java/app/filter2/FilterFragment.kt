/*
 * Shows sort options and filter categories in one scrolling list, keeps the user's picks in a
 * FilterSortViewModel and hands the final choice back through a fragment result. newInstance packs
 * three lists into the arguments, and setupWebView reads them back before anything touches
 * viewModel, because the lazy view model builds itself from those lists. The FilterListener object
 * passes each tap to the view model and then refreshes the apply button. Apply sends the sort and
 * filters under "filter_applied_key" and pops the back stack, while reset clears the view model
 * and pushes the new selection into every child adapter.
 */
package app.filter2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.auth.BaseFragment
import app.contentcards.FilterSortViewModel
import app.contentcards.ViewModelFactory
import app.databinding.FragmentFilterBinding
import app.filter.FilterCategoryAdapter2
import app.filter.SortAdapter
import app.util.ext.wrapFragment
import com.vallario.coreandroid.models.Filter
import com.vallario.coreandroid.models.Filters
import com.vallario.coreandroid.models.Sort

class FilterFragment: BaseFragment() {
    private var applyMenuItem: MenuItem? = null
    private var adapter = ConcatAdapter()
    private var binding by wrapFragment<FragmentFilterBinding>()
    /**
     * The factory captures sorts, filters and currentlyAppliedFilters, so the first access must
     * come after setupWebView assigns them, or the lateinit reads throw. The factory only runs
     * when the fragment's ViewModelStore has no instance yet.
     */
    private val viewModel: FilterSortViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory { FilterSortViewModel(sorts, filters, currentlyAppliedFilters) }
        )[FilterSortViewModel::class.java]
    }
    private lateinit var sorts: List<Sort>
    private lateinit var filters: List<Filters>
    private lateinit var currentlyAppliedFilters: List<Filter>
    private lateinit var bottomUp: Animation
    private lateinit var bottomDown: Animation
    private lateinit var listener: FilterListener

    override fun setupWebView(savedInstanceState: Bundle?) {
        // A missing argument gives an empty list, so the view model starts with no options rather
        // than failing.
        sorts = arguments?.getParcelableArrayList("sorts_list") ?: emptyList()
        filters = arguments?.getParcelableArrayList("filter_list") ?: emptyList()
        currentlyAppliedFilters = arguments?.getParcelableArrayList("selected_filter_list") ?: emptyList()
        bottomUp = AnimationUtils.loadAnimation(context, R.anim.bottom_up)
        bottomDown = AnimationUtils.loadAnimation(context, R.anim.bottom_down)
        // Only bottomDown gets the listener, which sets the container to GONE when the slide-out
        // ends. bottomUp needs none because the container is made visible at once.
        bottomDown.setAnimationListener(animationListener)

        // Every callback changes the view model first and then recomputes the apply button from
        // hasActiveFilters, so the count on the button reflects the change just made.
        listener = object : FilterListener {
            override fun onFilterSelected(filter: Filter) {
                viewModel.addFilter(filter)
                updateApplyButton(viewModel.hasActiveFilters())
            }

            override fun onFilterDeselected(filter: Filter) {
                viewModel.removeFilter(filter)
                updateApplyButton(viewModel.hasActiveFilters())
            }

            override fun onSortSelected(sort: Sort) {
                viewModel.selectSort(sort)
                updateApplyButton(viewModel.hasActiveFilters())
            }
        }

        with(binding) {
            toolbar.setNavigationOnClickListener { closeFragment() }
            toolbar.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.menu_reset -> {
                        resetSelection()
                        true
                    }

                    else -> false
                }
            }
            applyButton.setOnClickListener {
                applySelection()
            }
            toolbar.menu.findItem(R.id.menu_reset)
            // The options menu may not be created yet, in which case applyMenuItem is still null
            // and this does nothing.
            applyMenuItem?.isEnabled = true
            val sortAdapter =
                SortAdapter(viewModel.sorts, viewModel.defaultSort, listener)
            // The sort adapter is added first, so the sort options head the list above every
            // filter category.
            adapter.addAdapter(sortAdapter)

            // Add individual FilterCategoryAdapter for each Filters object
            viewModel.filters.forEach { filter ->
                viewModel.findFiltersById(filter.identifier)?.let { filters ->
                    val selectedForThisFilter =
                        viewModel.getSelectedFilters(filters).map { it.copy() }.toMutableSet()
                    // Each category adapter gets its own mutable set of copies of the selected
                    // filters, and its filter.name becomes the filterType that resetSelection
                    // later uses to find it again.
                    adapter.addAdapter(
                        FilterCategoryAdapter2(
                            filters,
                            selectedForThisFilter,
                            listener,
                            filter.name
                        )
                    )
                }
            }

            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * The result is set before the pop, so the parent listening on "filter_applied_key" gets the
     * sort and the list of filters once it is active again.
     */
    private fun applySelection() {
        setFragmentResult(
            "filter_applied_key",
            bundleOf(
                "bundle_selected_sort" to viewModel.selectedSort,
                "bundle_selected_filters" to ArrayList(viewModel.selectedFilterSet)
            )
        )
        closeFragment()
    }

    private fun resetSelection() {
        // Remove all selected filters
        viewModel.resetSelection()

        // After a reset, the button follows hasChanges rather than hasActiveFilters as the
        // callbacks do.
        val hasChanges = viewModel.hasChanges()
        updateApplyButton(hasChanges)
        // The sort adapter is updated only when the view model still has a selected sort. A
        // category adapter whose filterType has no match in findFiltersByName keeps its old
        // selection.
        adapter.adapters.forEach { adapter ->
            when (adapter) {
                is SortAdapter -> viewModel.selectedSort?.let { adapter.setSelectedSort(it) }
                is FilterCategoryAdapter2 -> {
                    viewModel.findFiltersByName(adapter.filterType)?.let { filters ->
                        adapter.updateSelection(viewModel.getSelectedFilters(filters).map { it.copy() }
                            .toMutableSet())
                    }
                }
            }
        }
    }

    private fun closeFragment() {
        parentFragmentManager.popBackStack()
    }

    @SuppressLint("StringFormatInvalid")
    private fun updateApplyButton(showApplyButton: Boolean) {
        // The count is passed as the format argument, so 3 selected filters pass " (3)" and none
        // passes an empty string.
        val count = viewModel.selectedFilterSet.size
        binding.applyButton.text = getString(
            R.string.apply,
            if (count == 0) "" else " ($count)"
        )
        applyMenuItem?.isEnabled = showApplyButton
        // Hidden and now needed means slide up and show, then return early, so the content
        // description is not updated in that case. Shown and no longer needed means start
        // bottomDown and let its listener hide the container at the end. Any other case changes no
        // visibility.
        when {
            showApplyButton && binding.applyButtonContainer.visibility == View.GONE -> {
                binding.applyButtonContainer.apply {
                    startAnimation(bottomUp)
                    this.visibility = View.VISIBLE
                }
                return
            }
            !showApplyButton && binding.applyButtonContainer.visibility == View.VISIBLE -> {
                binding.applyButtonContainer.startAnimation(bottomDown)
            }
        }
        binding.applyButton.contentDescription = getString(R.string.apply_button_desc, viewModel.selectedFilterSet.size)
    }

    private val animationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
        }

        // Runs only for bottomDown and reads binding, so the view must still exist when the
        // slide-out finishes.
        override fun onAnimationEnd(animation: Animation?) {
            binding.applyButtonContainer.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_filter, menu)
        // The reset item is kept as applyMenuItem and is enabled or disabled along with the apply
        // button.
        applyMenuItem = menu.findItem(R.id.menu_reset)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        /**
         * The keys written here must match the ones setupWebView reads, or those lists come back
         * empty.
         */
        fun newInstance(
            sorts: ArrayList<Sort>,
            filters: ArrayList<Filters>,
            selectedFilters: ArrayList<Filter>
        ) =
            FilterFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("sorts_list", sorts)
                    putParcelableArrayList("filter_list", filters)
                    putParcelableArrayList("selected_filter_list", selectedFilters)
                }
            }
    }

    /**
     * Implemented by the object built in setupWebView and passed to SortAdapter and to each
     * FilterCategoryAdapter2, so that taps in the list reach the view model.
     */
    interface FilterListener {
        fun onFilterSelected(filter: Filter)
        fun onFilterDeselected(filter: Filter)
        fun onSortSelected(sort: Sort)
    }
}
