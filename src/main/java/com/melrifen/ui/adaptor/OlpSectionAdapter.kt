/*
 * Builds the rows of the outfit landing page from OlpViewModel, choosing a layout and view holder
 * for each row from the row type the view model reports. It registers with
 * TemplateRefreshObservable under the view model's viewId. When refresh() is called, it writes the
 * new page and config into the view model and then redraws every row, so row count and types are
 * always read back from the view model.
 */
package com.melrifen.ui.adaptor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrifen.styliticsdata.model.olp.OutfitLandingPage
import com.melrifen.ui.R
import com.melrifen.ui.utils.IWidgetConfig
import com.melrifen.ui.utils.OLPRowType
import com.melrifen.ui.utils.TemplateRefreshObservable
import com.melrifen.ui.utils.TemplateRefreshObserver
import com.melrifen.ui.viewholder.OlpBottomSectionViewHolder
import com.melrifen.ui.viewholder.OlpEmptyStateViewHolder
import com.melrifen.ui.viewholder.OlpSpaceViewHolder
import com.melrifen.ui.viewholder.OlpTopSectionViewHolder
import com.melrifen.ui.viewmodel.OlpViewModel

internal class OlpSectionAdapter(private val olpViewModel: OlpViewModel)
                                        : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TemplateRefreshObserver {

    init {
        // The adapter registers itself in the constructor, so refresh() can be called as soon as
        // the adapter exists.
        TemplateRefreshObservable.register(olpViewModel.viewId, this)
    }
    override fun getItemCount(): Int = olpViewModel.olpRowSize()

    override fun getItemViewType(position: Int): Int {
        // The value returned here must equal one of the OLPRowType values compared in
        // onCreateViewHolder. Any other value falls through to the space layout.
        return olpViewModel.getOlpRowType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, postion: Int) {
        // Top and bottom rows bind against the view model. The empty state binds with no data, and
        // space rows match no branch, so they are never bound.
        if (holder is OlpTopSectionViewHolder) {
            holder.bind(olpViewModel)
        } else if (holder is OlpBottomSectionViewHolder) {
            holder.bind(olpViewModel)
        } else if (holder is OlpEmptyStateViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == OLPRowType.TOP_ROW.value) {
            val view = LayoutInflater.from(parent.context).
                inflate(R.layout.item_olp_top_section, parent, false)
            OlpTopSectionViewHolder(view)
        } else if (viewType == OLPRowType.BOTTOM_ROW.value) {
            val view = LayoutInflater.from(parent.context).
                inflate(R.layout.item_olp_bottom_section, parent, false)
            OlpBottomSectionViewHolder(view)
        } else if (viewType == OLPRowType.EMPTY_ROW.value) {
            val view = LayoutInflater.from(parent.context).
                inflate(R.layout.item_olp_empty_state, parent, false)
            OlpEmptyStateViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).
                inflate(R.layout.item_olp_space, parent, false)
            OlpSpaceViewHolder(view)
        }
    }

    override fun refresh(outfitLandingPage: OutfitLandingPage, widgetConfig: IWidgetConfig) {
        // The view model is updated before notifyDataSetChanged. That way the getItemCount and
        // getItemViewType calls that follow already see the new page.
        olpViewModel.updateWidgetDetails(outfitLandingPage, widgetConfig)
        notifyDataSetChanged()
    }
}
