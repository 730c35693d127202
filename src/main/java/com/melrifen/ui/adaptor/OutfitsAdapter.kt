/*
 * Shows a list of outfits as classic collage cards and reports views and clicks to an optional
 * ClassicListener and to TrackOutfits. Card sizes are worked out once from the template height and
 * reused on every bind. It registers with TemplateRefreshObservable under viewId. On refresh() it
 * compares the new outfits with the current list, publishes any differences through
 * WidgetRefreshObservable, swaps in the new list, applies a new ClassicConfig, and redraws
 * everything. A click can also open the SDK's product list screen, when displayProductListFromSDK
 * allows it.
 */
package com.melrifen.ui.adaptor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrifen.styliticsdata.model.Outfit
import com.melrifen.styliticsdata.model.Outfits
import com.melrifen.styliticsdata.tracking.engagements.Event
import com.melrifen.styliticsdata.tracking.engagements.UIComponent
import com.melrifen.styliticsdata.util.WidgetRefreshObservable
import com.melrifen.ui.R
import com.melrifen.ui.model.ClassicConfig
import com.melrifen.ui.model.OutfitInfo
import com.melrifen.ui.utils.ClassicListener
import com.melrifen.ui.utils.ClickListenerUtils
import com.melrifen.ui.utils.IWidgetConfig
import com.melrifen.ui.utils.OutfitsTemplate
import com.melrifen.ui.utils.ProductListScreenManager
import com.melrifen.ui.utils.ProductListScreenTemplate
import com.melrifen.ui.utils.TemplateRefreshObservable
import com.melrifen.ui.utils.TemplateRefreshObserver
import com.melrifen.ui.utils.TrackOutfits
import com.melrifen.ui.utils.TrackingUtility
import com.melrifen.ui.utils.WidgetType
import com.melrifen.ui.utils.collageDimens
import com.melrifen.ui.utils.getExtraInfo
import com.melrifen.ui.utils.onWidgetRefresh
import com.melrifen.ui.utils.productContainerDimens
import com.melrifen.ui.utils.requestId
import com.melrifen.ui.viewholder.ClassicViewHolder

internal class OutfitsAdapter(
    private var outfits: List<Outfit>,
    private val outfitsTemplate: OutfitsTemplate,
    private val displayProductListFromSDK: Boolean,
    private val productListScreenTemplate: ProductListScreenTemplate?,
    templateHeight: Int,
    viewId: String
) : RecyclerView.Adapter<ClassicViewHolder>(), TemplateRefreshObserver {

    /**
     * This stays null until classicListener() is called. Events fired before that are only tracked
     * and are not reported to a listener.
     */
    private var classicListener: ClassicListener? = null

    private val trackOutfits = TrackOutfits()

    /**
     * The collage size depends only on templateHeight. The product container size is then derived
     * from the second value of that pair, so both are fixed for the life of the adapter.
     */
    private val collageDimens = templateHeight.collageDimens()
    private val productContainerDimens = (collageDimens.second).productContainerDimens()

    init {
        TemplateRefreshObservable.register(viewId, this)
    }

    fun classicListener(classicListener: ClassicListener?) {
        this.classicListener = classicListener
    }

    override fun getItemCount() = outfits.size

    override fun onBindViewHolder(holder: ClassicViewHolder, position: Int) {
        // Only the Classic template binds anything. For any other template the holder is left as
        // it was inflated.
        when (outfitsTemplate) {
            is OutfitsTemplate.Classic -> {
                holder.setSizeToViews(collageDimens, productContainerDimens)
                val outfit = outfits[position]
                // onView and the VIEW tracking event fire on every bind. A card that scrolls away
                // and is bound again is reported once more.
                classicListener?.onView?.invoke(OutfitInfo(outfit, position))
                trackOutfits.track(
                    Event.VIEW, outfit, position,
                    outfit.getExtraInfo(UIComponent.COLLAGE)
                )

                holder.bind(outfit, outfitsTemplate, collageDimens.second)
                // Each bind replaces the click listener. The new listener captures this bind's
                // outfit and position, so a recycled holder never reports the outfit it showed
                // before.
                holder.itemView.setOnClickListener {
                    // This is called before any callback, so preventMultipleClick acts on the
                    // clicked view ahead of the listener, the tracking and the product screen.
                    ClickListenerUtils.preventMultipleClick(it)
                    classicListener?.onClick?.invoke(OutfitInfo(outfit, position))

                    trackOutfits.track(
                        Event.CLICK, outfit, position,
                        outfit.getExtraInfo(UIComponent.COLLAGE)
                )

                    // The product list screen opens only when the SDK is asked to show it.
                    // Otherwise the click is just reported and tracked.
                    if (displayProductListFromSDK) {
                        ProductListScreenManager.openProductListScreen(
                            it.context,
                            outfit,
                            productListScreenTemplate
                        )
                    }
                }
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassicViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_classic, parent, false)
        return ClassicViewHolder(view)
    }

    override fun onViewRecycled(holder: ClassicViewHolder) {
        super.onViewRecycled(holder)
        // All child views of relativeLayout are removed when a holder is recycled, so the next
        // outfit bound to it starts from an empty container.
        holder.relativeLayout.removeAllViews()
    }

    override fun refresh(outfits: Outfits, widgetConfig: IWidgetConfig) {
        outfits ?.let {
            val changes: Map<String, String> = outfits.onWidgetRefresh(this.outfits)
            if(changes.isNotEmpty()) {
                WidgetRefreshObservable.onWidgetDataRefresh(changes)
            }
            this.outfits = outfits.list
            // The widget is recorded as CLASSIC for tracking only when the outfits carry a request
            // id.
            outfits.requestId() ?.let { widgetId -> TrackingUtility.addWidgetType(widgetId, WidgetType.CLASSIC) }
        }

        widgetConfig ?.let {
            when (outfitsTemplate) {
                is OutfitsTemplate.Classic -> {
                    // A config of any other type is ignored, and the current classicConfig is
                    // kept.
                    if (widgetConfig is ClassicConfig) {
                        outfitsTemplate.classicConfig = widgetConfig
                    }
                }
                else -> {}
            }
        }
        // The whole list is redrawn, so new outfits and a new config both show on the next bind of
        // every card.
        this.notifyDataSetChanged()
    }

}
