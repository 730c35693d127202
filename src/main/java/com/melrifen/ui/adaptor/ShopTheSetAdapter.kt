package com.melrifen.ui.adaptor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrifen.styliticsdata.model.shoptheset.ShopTheSet
import com.melrifen.ui.R
import com.melrifen.ui.utils.IWidgetConfig
import com.melrifen.ui.utils.ShopTheSetViewType
import com.melrifen.ui.utils.TemplateRefreshObservable
import com.melrifen.ui.utils.TemplateRefreshObserver
import com.melrifen.ui.viewholder.ShopTheSetViewHolder
import com.melrifen.ui.viewmodel.ShopTheSetViewModel

/*****************************************************************************************
 * This adapter class defines the events of the Shop the set view or widget
 ****************************************************************************************/
internal class ShopTheSetAdapter(
    private val shopTheSetViewModel: ShopTheSetViewModel,
    private val shopTheSetViewType: ShopTheSetViewType
) : RecyclerView.Adapter<ShopTheSetViewHolder>(), TemplateRefreshObserver {

    /**
     * This function is used to specify the number of items to be displayed in Shop The Set widget.
     *
     * @return it return item count i.e number of Top products or number of bottom products.
     */
    override fun getItemCount(): Int {
        var itemCount: Int = 0
        // Every view type other than TOP_PRODUCT_VIEW is counted as the bottom list.
        if (shopTheSetViewType == ShopTheSetViewType.TOP_PRODUCT_VIEW) {
            itemCount = shopTheSetViewModel.getTopProductsSize()
        } else {
            itemCount = shopTheSetViewModel.getBottomProductsSize()
        }
        return itemCount
    }

    /**
     * This function is used to set/retain selected position based on top product or
     * bottom product selected by user.
     *
     * @param position it indicates position which is currently getting clicked.
     */
    fun notifyAdapter(position: Int) {
        if (shopTheSetViewType == ShopTheSetViewType.TOP_PRODUCT_VIEW)
            shopTheSetViewModel.topProductSelectedPosition(position)
        else
            shopTheSetViewModel.bottomProductSelectedPosition(position)
        // A full refresh redraws the previously selected item as well as the new one.
        // notifyItemChanged(position) alone would leave the old one drawn as selected.
        notifyDataSetChanged()
    }

    /**
     * This function is used to load and bind product related data to View holder.
     *
     * @param viewHolder it is view holder class which helps to bind data to views as specified.
     * @param position it indicates position which is currently getting bind.
     */
    override fun onBindViewHolder(viewHolder: ShopTheSetViewHolder, position: Int) {
        // position is not passed on, so each holder draws from the view model's current state for
        // this view type.
        viewHolder.bind(shopTheSetViewModel, shopTheSetViewType)
    }

    /**
     * This function is used to inflate ShopTheSetViewHolder view items
     *
     * @param parent the ViewGroup the new view is inflated into
     * @param position it indicates the type of the view to be inflated
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, position: Int
    ): ShopTheSetViewHolder {
        return ShopTheSetViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(
                R.layout.item_shop_the_set_product_image, parent, false
            )
        )
    }

    /**
     * The view model is updated before the redraw, so rebinding reads the new set and config.
     */
    override fun refresh(shopTheSet: ShopTheSet, widgetConfig: IWidgetConfig) {
        shopTheSetViewModel.updateWidgetDetails(shopTheSet, widgetConfig)
        notifyDataSetChanged()
    }

    init {
        // Registering under the view model's viewId is what lets refresh reach this adapter.
        TemplateRefreshObservable.register(shopTheSetViewModel.viewId, this)
    }
}
