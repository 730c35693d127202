/*
 * Binds the bottom section of the Olp list: a header and an optional subheader styled from
 * additionalItemsConfigs, followed by a vertical list of extra bundles. bind runs headerConfigs
 * and then displayAdditionalBundles, and both read from the same OlpViewModel that the bundles
 * adapter also receives. Each bind builds a new adapter and layout manager and replaces the list's
 * spacing decoration.
 */
package com.melrifen.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrifen.ui.R
import com.melrifen.ui.adaptor.AdditionalBundlesAdapter
import com.melrifen.ui.utils.Visibility
import com.melrifen.ui.utils.horizontalSpacing
import com.melrifen.ui.utils.removeItemDecoration
import com.melrifen.ui.utils.setPadding
import com.melrifen.ui.view.RecyclerViewItemDecoration
import com.melrifen.ui.viewmodel.OlpViewModel

internal class OlpBottomSectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val txtHeader = view.findViewById<AppCompatTextView>(R.id.txtHeader)
    private val txtSubHeader = view.findViewById<AppCompatTextView>(R.id.txtSubHeader)
    private val rvBundles = view.findViewById<RecyclerView>(R.id.rvBundles)
    private val lltHeaderDetails = view.findViewById<LinearLayoutCompat>(R.id.lltHeaderDetails)

    private fun displayAdditionalBundles(olpViewModel: OlpViewModel) {
        // A new adapter is created on every bind, so the inner list always reflects the view model
        // passed in.
        val adaptor = AdditionalBundlesAdapter(olpViewModel)

        val layoutManager = LinearLayoutManager(
            itemView.context,
            RecyclerView.VERTICAL,
            false
        )
        rvBundles.apply {
            this.layoutManager = layoutManager
            this.adapter = adaptor
        }

        val widgetConfigs = olpViewModel.widgetConfigs()
        val verticalPadding = widgetConfigs.verticalPadding
        val horizontalPadding = widgetConfigs.paddingHorizontal

        val scale = rvBundles.resources.displayMetrics.density
        // Converts dp to pixels; for example, 8 dp at density 2.625 gives 21.0, which becomes 21
        // px, and toInt drops any fraction.
        val verticalMargin = (scale * verticalPadding).toInt()

        horizontalPadding.horizontalSpacing(rvBundles)

        // Remove existing item decorations
        rvBundles.removeItemDecoration()

        // Added only after the removal, so a rebound holder keeps a single spacing decoration
        // instead of gaining one per bind.
        rvBundles.addItemDecoration(
            RecyclerViewItemDecoration(
                verticalSpacing = verticalMargin
            )
        )
    }

    private fun headerConfigs(olpViewModel: OlpViewModel) {

        val additionalItemsConfigs = olpViewModel.additionalItemsConfigs()
        // An empty header hides both texts, whatever the subheader text is.
        if(additionalItemsConfigs.headerText.isNotEmpty()) {

            Visibility.visible(txtHeader)
            // With a visible header the container's padding is zeroed. Without one, the else
            // branch gives the container a padding taken from verticalPadding.
            lltHeaderDetails.setPadding(0f, 0f, 0f, 0f)
            txtHeader.apply {
                text = additionalItemsConfigs.headerText
                // TextView's float textSize setter takes scaled pixels.
                textSize = additionalItemsConfigs.headerFontSize
                typeface = ResourcesCompat.getFont(
                    context,
                    additionalItemsConfigs.headerFontFamilyAndWeight
                )
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        additionalItemsConfigs.headerFontColor
                    )
                )

                setPadding(0F, 0F, additionalItemsConfigs.verticalPadding, additionalItemsConfigs.headerVerticalPadding)
            }

            // The subheader is only considered when a header is shown.
            if(additionalItemsConfigs.subHeaderText.isNotEmpty()) {
                txtSubHeader.apply {
                    text = additionalItemsConfigs.subHeaderText
                    textSize = additionalItemsConfigs.subHeaderFontSize
                    typeface = ResourcesCompat.getFont(
                        context,
                        additionalItemsConfigs.subHeaderFontFamilyAndWeight
                    )
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            additionalItemsConfigs.subHeaderFontColor
                        )
                    )
                }
                Visibility.visible(txtSubHeader)
            } else {
                Visibility.gone(txtSubHeader)
            }
        } else {
            Visibility.gone(txtHeader)
            Visibility.gone(txtSubHeader)
            lltHeaderDetails.setPadding(0f, 0f, additionalItemsConfigs.verticalPadding, 0f)
        }
    }

    fun bind(olpViewModel: OlpViewModel) {
        headerConfigs(olpViewModel)
        displayAdditionalBundles(olpViewModel)
    }
}
