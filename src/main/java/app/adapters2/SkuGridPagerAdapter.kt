/*
 * Presents a product's skus as one or two ViewPager pages, each a single-selection grid of sku
 * sizes. The init block reads productDetails.skus once. It fills skuNames and builds two index
 * lists, which later pages pass to their grids. A tap turns the grid's selectedItemIndex back into
 * a sku and reports it to SkuSelectionListener as selected or unselected, depending on the page
 * and the page count.
 */
package app.adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.viewpager.widget.PagerAdapter
import app.res.ResourceIds
import app.res.ResourceIdsD
import app.res.StringResources
import com.vallario.app.customViews.SelectableItemsGridView
import com.vallario.app.customViews.StyledArrayAdapter
import com.vallario.coreandroid.models.Sku
import com.vallario.coreandroid.models.StoreProductDetails

class SkuGridPagerAdapter constructor(
    private val context: Context,
    private val productDetails: StoreProductDetails,
    private val listener: SkuSelectionListener
) :
    PagerAdapter() {
    /**
     * Indices into skus whose inStoreQuantity is 0 or null; only page 0 hands this list to its
     * grid.
     */
    private val outOfStockIndices: MutableList<Int> = ArrayList<Int>()
    /**
     * Indices into skus whose onlineQuantity is exactly 0; every page other than 0 hands this list
     * to its grid.
     */
    private val unpricedIndices: MutableList<Int> = ArrayList<Int>()

    /**
     * Names of the skus, shown as grid tiles
     */
    private var skuNames: Array<String?>
    private val skus: List<Sku>

    interface SkuSelectionListener {
        fun onSkuSelected(sku: Sku?)
        fun onSkuUnselected(sku: Sku?)
    }

    init {
        this.skus = productDetails.skus
        this.skuNames =
            arrayOfNulls(this.skus.size)
        val skuCount: Int = this.skus.size

        for (i in 0 until skuCount) {
            val sku: Sku = this.skus.get(i)
            this.skuNames[i] = sku.size
            if (sku.onlineQuantity == 0) {
                unpricedIndices.add(i)
            }
            // A null inStoreQuantity counts as zero, so in-store quantities of 3, null and 0 give
            // outOfStockIndices [1, 2].
            if ((sku.inStoreQuantity ?: 0) == 0) {
                outOfStockIndices.add(i)
            }
        }
    }

    override fun getCount(): Int {
        // Single-size products get only page 0; all others get pages 0 and 1.
        return if (productDetails.isSingleSize) 1 else 2
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the inflated page root as its key, so an identity check is
        // enough.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val gridViewContainer: View =
            LayoutInflater.from(context).inflate(ResourceIdsD.skuGridPage, container, false)
        val gridView: SelectableItemsGridView =
            gridViewContainer.findViewById<View?>(ResourceIds.skuGrid) as SelectableItemsGridView

        gridView.handleMultipleSelections = false

        val selectedItemIndices: Array<Int?> = arrayOfNulls(0)

        // requireNoNulls throws IllegalArgumentException if any sku size was null; the last
        // argument is this adapter's own list instance, not a copy.
        gridView.adapter = StyledArrayAdapter(
            gridView.context,
            ResourceIdsD.skuGridItem,
            ResourceIds.skuGridItemText,
            skuNames.requireNoNulls(),
            selectedItemIndices,
            0, getPositionsFor(position)
        )
            .setTrueTextRes(StringResources.skuTrueText)
            .setFalseTextRes(StringResources.skuFalseText)
            .setDisabledTextRes(StringResources.skuDisabledText)


        // The click position i is ignored; the sku comes from the grid's selectedItemIndex.
        gridView.setOnItemClickListener(AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, i: Int, l: Long ->
            notifySelection(
                position,
                getSkuAt((parent as SelectableItemsGridView).selectedItemIndex)
            )
        })
        container.addView(gridViewContainer)
        return gridViewContainer
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    private fun notifySelection(position: Int, sku: Sku?) {
        // With a single page, every tap reports a selection, even though it happens on page 0.
        if (count == 1) {
            listener.onSkuSelected(sku)
            return
        }

        if (position == 0) {
            listener.onSkuUnselected(sku)
        } else {
            listener.onSkuSelected(sku)
        }
    }

    private fun getSkuAt(position: Int): Sku? {
        // Any index outside 0 until skus.size, such as -1, throws here and becomes null, which
        // still goes to the listener.
        try {
            return this.skus.get(position)
        } catch (e: Exception) {
            return null
        }
    }

    private fun getPositionsFor(page: Int): MutableList<Int> {
        val positions: MutableList<Int> =
            if (page == 0) outOfStockIndices else unpricedIndices
        return positions
    }
}
