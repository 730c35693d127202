/*
 * Shows a grid of sizes for one customer category and lets the user toggle them. Each toggle goes
 * to the view model, and the view model's selected-sizes flow is collected back into the adapter.
 * Done posts a "size_request" result with the chosen size names and the category ordinal, then
 * dismisses. Cancel only dismisses. The factory stores its input under the same two keys the
 * result uses.
 */
package app.di

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.adapters2.ServiceSizeAdapter
import app.product.ShoeSizeViewModel
import com.vallario.app.R
import app.util.ext.wrapFragment
import com.vallario.app.customViews.ItemSpacingDecoration
import com.vallario.app.databinding.FragmentModalShoeSizeSheetBinding
import com.vallario.core.model.CustomerCategory
import kotlinx.coroutines.launch

class ShoeSizeSheet : HiltBottomSheetFragment() {
    //region Private Properties
    private var binding by wrapFragment<FragmentModalShoeSizeSheetBinding>(this)

    private val viewModel: ShoeSizeViewModel by viewModels()

    /**
     * The adapter is built with the fragment, before any view exists. Its callback casts the
     * values to String and Boolean, so any other type throws ClassCastException.
     */
    private val adapter = ServiceSizeAdapter { size, isChecked ->
        viewModel.toggleSize(size as String, isChecked as Boolean)
    }
    //endregion

    //region Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentModalShoeSizeSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter

        // If the layout manager is not a GridLayoutManager, or is null, the spacing assumes 5
        // columns.
        val spanCount = (binding.recyclerView.layoutManager as? GridLayoutManager)?.spanCount ?: 5
        binding.recyclerView.addItemDecoration(
            ItemSpacingDecoration(
                context = binding.recyclerView.context,
                horizontalSpacing = 12,
                verticalSpacing = 12,
                spanCount = spanCount
            )
        )


        // Puts the category's enum name into the v4 format string.
        binding.titleText.text = getString(R.string.v4, viewModel.customerCategory.name)

        binding.cancelButton.setOnClickListener { dismiss() }

        binding.doneButton.setOnClickListener {
            val sizeNames = viewModel.getSelectedSizeNames()
            // The sizes go out as an Array<String> and the category as its ordinal, so the
            // receiver must map the ordinal back to CustomerCategory.
            setFragmentResult("size_request", bundleOf(
                "arg_selected_sizes" to sizeNames.toTypedArray(),
                "arg_type" to viewModel.customerCategory.ordinal
            ))
            dismiss()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and restarts on return, so
            // submitList only runs while the view is visible.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getSelectedSizesFlow().collect { sizes ->
                    adapter.submitList(sizes)
                }
            }
        }
    }
    //endregion

    companion object Factory {
        fun newInstance(category: CustomerCategory, selectedSizes: List<String>) =
            ShoeSizeSheet().apply {
                // Stores the category as its ordinal, which is the same int form the done result
                // sends back.
                arguments = bundleOf(
                    "arg_type" to category.ordinal,
                    "arg_selected_sizes" to selectedSizes
                )
            }
    }
}
