/*
 * Provides the base for a horizontal product carousel: init inflates the binding into this layout,
 * applies vertical padding and reads the XML alignment, and setCarouselData hands each new product
 * list to setupCarousel. setupCarousel sets the title, picks a layout manager and initial scroll
 * position, attaches snapping and spacing, calls the subclass's populateItems, then adjusts
 * visibility and touch for the single-item case. Two alignments are in play: the XML one only
 * shapes the title in applyTitleConstraints, while config.alignment drives scrolling and margins.
 */
package com.vallario.app.customViews

import carousel.DynamicCarouselListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.ShopListCarouselAdapter
import app.databinding.CarouselSectionBinding
import app.res.DimenIds
import app.res.StyleableRes
import com.vallario.core.model.temporal.products.ShopListProduct
import com.vallario.core.model.temporal.reflektion.RFKRecommendationsType
import java.util.Locale

abstract class CarouselLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * alignment and position are var. setupCarousel writes alignment back into the caller's config.
     */
    data class DynamicCarouselConfig(
        var alignment: Alignment? = Alignment.LEFT,
        val loop: Boolean? = false,
        val zoom: Boolean? = false,
        val snap: Boolean? = false,
        val title: String? = null,
        val recommendationsType: RFKRecommendationsType = RFKRecommendationsType.PDP_YOU_MAY_ALSO_LIKE_TYPE,
        var position: Int? = 0
    )

    /**
     * Inflated once in init with this layout as parent, so binding.carousel and binding.titleText
     * are always present; only this class can replace it.
     */
    var binding: CarouselSectionBinding
        private set
    /**
     * Set only from the XML attribute and read only by applyTitleConstraints; it is independent of
     * the alignment carried in DynamicCarouselConfig.
     */
    private var alignment: Alignment = Alignment.CENTER

    enum class Alignment {
        LEFT,
        CENTER
    }

    companion object {}

    init {
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        val padding = resources.getDimensionPixelSize(DimenIds.carouselSpacing)
        setPadding(0, padding, 0, padding)
        setLayoutParams(layoutParams)
        binding = CarouselSectionBinding.inflate(LayoutInflater.from(context), this)
        context.obtainStyledAttributes(attrs, StyleableRes.carouselLayout).apply {
            // A value of -1 means the attribute is absent, which falls back to CENTER; any other
            // value is used as an enum ordinal, so 0 is LEFT and 1 is CENTER.
            val idx = getInt(StyleableRes.carouselLayoutAlignment, -1)
            alignment = if (idx >= 0) Alignment.values()[idx] else Alignment.CENTER
            recycle()
        }
    }

    /**
     * The order matters: the layout manager must exist before scrolling and snapping, and
     * populateItems sees the config after alignment may have been forced to LEFT.
     */
    private fun setupCarousel(
        list: List<ShopListProduct>,
        config: DynamicCarouselConfig,
        listener: DynamicCarouselListener?
    ) {
        if (!config.title.isNullOrEmpty()) {
            binding.titleText.text = config.title
            applyTitleConstraints()
        } else {
            binding.titleText.visibility = View.GONE
        }
        // Two items are always shown left-aligned; this writes into the caller's config object, so
        // the change persists after the call.
        if (list.size == 2) {
            config.alignment = Alignment.LEFT
        }
        if(config.alignment == Alignment.LEFT) {
            if(config.loop == true && config.snap == true) {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.leftMargin = context.resources.getDimensionPixelSize(DimenIds.carouselStartMargin)
                setLayoutParams(params)
            }
        }
        // Zoom picks the custom layout manager, otherwise a plain LinearLayoutManager; both get
        // the same start positions. Centered non-looping lists start at index 1, and looping lists
        // start at Int.MAX_VALUE / 2 = 1073741823, far from either end.
        if (config.zoom == true) {
            val slm = StatusRewardsWalletCenterZoomLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.carousel.layoutManager = slm
            if(config.alignment == Alignment.CENTER && config.loop == false && list.size > 1)
                slm.scrollToPositionWithOffset(1, context.resources.getDimensionPixelSize(DimenIds.carouselItemOffset))
            if(config.alignment == Alignment.CENTER && config.loop == true && list.size > 1)
                slm.scrollToPositionWithOffset(Int.MAX_VALUE / 2, context.resources.getDimensionPixelSize(DimenIds.carouselItemOffset))
            if(config.alignment == Alignment.LEFT && config.loop == true && list.size > 1)
                slm.scrollToPosition(Int.MAX_VALUE / 2)
        } else {
            binding.carousel.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            if(config.alignment == Alignment.CENTER && config.loop == false && list.size > 1)
                (binding.carousel.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(1, context.resources.getDimensionPixelSize(DimenIds.carouselItemOffset))
            if(config.alignment == Alignment.CENTER && config.loop == true && list.size > 1)
                (binding.carousel.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(Int.MAX_VALUE / 2, context.resources.getDimensionPixelSize(DimenIds.carouselItemOffset))
            if(config.alignment == Alignment.LEFT && config.loop == true && list.size > 1)
                binding.carousel.scrollToPosition(Int.MAX_VALUE / 2)
        }
        // The fling-listener check stops a second snap helper from being attached when
        // setCarouselData is called again, since a RecyclerView accepts only one OnFlingListener.
        // The decoration count check likewise keeps repeated calls from stacking 40-pixel spacing.
        if (config.snap == true) {
            if(binding.carousel.onFlingListener == null)
                VelocityPagerSnapHelper().attachToRecyclerView(binding.carousel)
            if(config.zoom == false && binding.carousel.itemDecorationCount == 0)
                binding.carousel.addItemDecoration(HorizontalSpacingDecoration(40))
        } else {
            if(config.zoom == false && binding.carousel.itemDecorationCount == 0)
                binding.carousel.addItemDecoration(HorizontalSpacingDecoration(40))
        }
        populateItems(list, config, listener)
        // Nudges the list one pixel horizontally once the items are in place.
        binding.carousel.smoothScrollBy(1, 0)
        // A single item gets a margin and a touch listener that consumes every event. It then
        // hides indices 0 through childCount; the last index is past the end, and getChildAt
        // returns null there, hence the safe call. Child 0 or 1 is made visible again when two or
        // three children exist.
        if(list.size == 1) {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.leftMargin = context.resources.getDimensionPixelSize(DimenIds.carouselItemOffset)
            setLayoutParams(params)
            setOnTouchListener { _, _ -> true }
            with(binding.carousel.childCount) {
                (0..this).forEach { i ->
                    binding.carousel.getChildAt(i)?.visibility = View.GONE
                }
            }
            if(binding.carousel.childCount == 2) {
                binding.carousel.getChildAt(0)?.visibility = View.VISIBLE
            } else if(binding.carousel.childCount == 3) {
                binding.carousel.getChildAt(1)?.visibility = View.VISIBLE
            }
        } else {
            // This branch makes every direct child of this layout visible, not the RecyclerView's
            // item views.
            binding.carousel.setHasFixedSize(true)
            with(this@CarouselLayout.childCount) {
                (0..this).forEach { i ->
                    this@CarouselLayout.getChildAt(i)?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Starts from a clone of the current constraints so only the title's constraints change. For
     * LEFT it drops the END constraint, adds a start margin and title-cases each space-separated
     * word in the default locale, e.g. "you may also like" becomes "You May Also Like"; for CENTER
     * the clone is reapplied unchanged.
     */
    private fun applyTitleConstraints() {
        val constraints = ConstraintSet()
        constraints.clone(this)

        if (alignment == Alignment.LEFT) {
            constraints.clear(binding.titleText.id, ConstraintSet.END)
            constraints.setMargin(
                binding.titleText.id,
                ConstraintSet.START,
                context.resources.getDimensionPixelSize(DimenIds.carouselSpacing)
            )
            binding.titleText.text = binding.titleText.text
                .split(' ')
                .joinToString(" ") { word ->
                    word.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    }
                }
        }

        constraints.applyTo(this)
    }

    /**
     * Called from setupCarousel once the layout manager, snap helper and spacing are set, and
     * before the single-item visibility pass.
     */
    protected abstract fun populateItems(
        list: List<ShopListProduct>,
        config: DynamicCarouselConfig,
        listener: DynamicCarouselListener?
    )

    /**
     * Yields null when no adapter is set; an adapter of another type makes the cast throw
     * ClassCastException.
     */
    fun getAdapter(): ShopListCarouselAdapter? {
        return binding.carousel.adapter as ShopListCarouselAdapter?
    }

    fun setCarouselData(
        products: List<ShopListProduct>,
        dynamicCarouselConfig: DynamicCarouselConfig,
        listener: DynamicCarouselListener?
    ) {
        setupCarousel(products, dynamicCarouselConfig, listener)
    }
}
