/*
 * Renders a rounded, themed card with a category name header and a flexbox of item views beneath
 * it. bind fills the header, adds one CategoryItemView per item and wires the header click. Each
 * click flips the expanded flag, swaps the header icon, animates the flexbox open or shut and then
 * notifies the listener. The shared animation listener starts the icon's animated vector drawable
 * whenever an expand or collapse animation begins.
 */
package com.vallario.app.customViews

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import app.databinding.FlexTagsBinding
import app.res.DimenIds
import app.res.IconIds
import res.ThemeIds
import ui.collapseAnimated
import ui.expandAnimated
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.vallario.coreandroid.models.Category

internal class CategoryCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyle: Int = com.google.android.material.R.attr.materialCardViewStyle
) : MaterialCardView(
    ContextThemeWrapper(context, ThemeIds.categoryCardTheme),
    attrs,
    defStyle
) {

    /**
     * Uses the platform's short animation time for both the expand and collapse animations.
     */
    private val animationDuration: Long =
        context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    /**
     * Starts true with no animation run, so a freshly bound card shows its children until it is
     * first toggled.
     */
    private var expanded: Boolean = true
    /**
     * The cast relies on the icon just set in updateExpandState being an AnimatedVectorDrawable;
     * any other drawable type would make the cast throw.
     */
    private val animationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(p0: Animation?) {
            ((binding.shapeImage.drawable) as AnimatedVectorDrawable).start()
        }

        override fun onAnimationEnd(p0: Animation?) {
        }

        override fun onAnimationRepeat(p0: Animation?) {
        }
    }

    val binding: FlexTagsBinding

    /**
     * Sets equal margins on all four sides, turns off corner-overlap padding and builds a rounded
     * shape from the corner-radius dimension before inflating the content into this card.
     */
    init {
        val fl_lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        val margin = resources.getDimensionPixelSize(DimenIds.categoryCardMargin)
        fl_lp.setMargins(margin, margin, margin, margin)
        layoutParams = fl_lp
        preventCornerOverlap = false
        shapeAppearanceModel = ShapeAppearanceModel.builder().q(CornerFamily.ROUNDED, resources.getDimension(
            DimenIds.categoryCardCornerRadius)).build()
        val inflater = LayoutInflater.from(context)
        binding = FlexTagsBinding.inflate(inflater, this)
    }


    private fun addChildView(childView: View) {
        binding.viewChildrenFlexboxLayout.addView(childView)
    }

    private fun updateExpandState() {
        if (expanded) {
            binding.shapeImage.setImageResource(IconIds.expandedIcon)
            binding.viewChildrenFlexboxLayout.expandAnimated(animationListener = animationListener, duration = animationDuration)
        } else {
            binding.shapeImage.setImageResource(IconIds.collapsedIcon)
            binding.viewChildrenFlexboxLayout.collapseAnimated(animationListener = animationListener, duration = animationDuration)
        }
    }

    private fun toggleExpanded() {
        expanded = !expanded
        updateExpandState()
    }

    /**
     * The card changes state before the listener runs, so the listener sees the new expanded
     * state.
     */
    private fun notifySelection(category: Category, listener: CategorySelectionListener) {
        toggleExpanded()
        listener.onCategorySelected(category)
    }

    /**
     * Setting true and then toggling always leaves the card collapsed, e.g. expanded true becomes
     * false and the collapse animation runs.
     */
    fun expand() {
        expanded = true
        toggleExpanded()
    }

    /**
     * Items are appended, so calling bind twice on one card duplicates the children, while the
     * header click listener is replaced. Null items add no children. Only an explicit false
     * collapses the card here; null or true keeps the initial expanded state.
     */
    fun bind(listener: CategorySelectionListener, category: Category, expanded: Boolean?): CategoryCardView {
        binding.tagText.text = category.name
        category.items?.forEach { item ->
            addChildView(CategoryItemView(context)
                .bind(listener, category, item))
        }
        if (expanded == false) expand()
        binding.tagContainer.setOnClickListener {
            notifySelection(category, listener)
        }
        return this
    }
}
