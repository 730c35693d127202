/*
 * A RecyclerView adapter shows one filter category as a single card whose tag area expands or
 * collapses when tapped. The adapter holds the expanded flag and stores the RecyclerView when
 * attached. Its view holder reads the title and filter count from a FilterCategoryListener, flips
 * the flag on click and animates the tag layout. When the animation ends, the holder scrolls to
 * its own row and rebinds the adapter, so bind redraws the captions and icon from the new flag.
 * The adapter must be attached before any animation ends, because recyclerView is lateinit.
 */
package app.filter

import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.view.View
import android.view.animation.Animation
import app.databinding.ProductCardBinding2
import app.filter2.FilterFragment
import app.res.IconIds
import app.res.StringResources
import app.ui.collapseAnimated
import app.ui.expandAnimated

abstract class FilterCategoryAdapter(@get:JvmName("getListener") val filterFragmentListener: FilterFragment.FilterListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), FilterCategoryListener {

    var enabled = true
    protected var expanded = false
    /**
     * This is set only in onAttachedToRecyclerView, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindCategory(holder as CategoryViewHolder, position)

    open fun bindCategory(holder: CategoryViewHolder, position: Int) = holder.bind()

    override fun getItemCount(): Int = 1

    abstract class CategoryViewHolder(
        val binding: ProductCardBinding2,
        @get:JvmName("getCategoryListener") val filterCategoryListener: FilterCategoryListener
    ) : RecyclerView.ViewHolder(binding.root) {

        @get:JvmName("getContext2") val context: Context = binding.root.context
        private val animationListener = object : Animation.AnimationListener {
            // The thumbnail must hold an AnimatedVectorDrawable here, otherwise the cast throws
            // ClassCastException; the click handler sets that icon just before the animation
            // starts.
            override fun onAnimationStart(animation: Animation?) {
                (binding.thumbnail.drawable as AnimatedVectorDrawable).start()
            }

            override fun onAnimationEnd(animation: Animation?) {
                categoryAdapter?.let { adapter ->
                    val position = adapter.recyclerView.getChildLayoutPosition(binding.root)
                    ScrollHelper.smoothScrollToPosition(adapter.recyclerView, position)
                    adapter.notifyDataSetChanged()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        }

        init {
            binding.tagLayout.visibility = View.GONE
            // A category with zero filters hides the whole card. This check runs once, when the
            // holder is built, and not on each rebind.
            binding.root.visibility = if (filterCategoryListener.filterCount != 0) View.VISIBLE else View.GONE
        }

        /**
         * This is null when the holder is not bound to a FilterCategoryAdapter, and then bind and
         * onAnimationEnd do nothing.
         */
        @get:JvmName("getFilterAdapter") protected val categoryAdapter: FilterCategoryAdapter?
            get() = bindingAdapter as? FilterCategoryAdapter

        open fun bind() {
            binding.run {
                val name = filterCategoryListener.title
                categoryAdapter?.run {
                    nameText.text = name
                    root.contentDescription = name
                    container.contentDescription = context.getString(
                        StringResources.filter_category_expand_caption, name,
                        context.getString(if (expanded) StringResources.caption_preference_collapsed_template
                        else StringResources.caption_preference_expanded)
                    )
                    thumbnail.setImageResource(if (expanded) IconIds.expand else IconIds.collapse)
                    // Each tap flips the adapter's expanded flag, which this adapter's holders
                    // share; both directions animate for 300 ms.
                    container.setOnClickListener { view ->
                        expanded = !expanded
                        thumbnail.setImageResource(if (expanded) IconIds.options else IconIds.settings)
                        if (expanded) tagLayout.expandAnimated(animationListener, 300L)
                        else tagLayout.collapseAnimated(animationListener, 300L)
                    }
                }
            }
        }

        companion object
    }
}
