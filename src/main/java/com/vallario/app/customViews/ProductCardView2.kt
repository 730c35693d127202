/*
 * Builds a card from a bound review layout, filled from XML attributes: an image, body text, date
 * text and a flag that hides optional views. The binding property initializes before init runs, so
 * setUI can already write into it. Attributes are applied once, at construction. After that,
 * callers can use loadImage with a URL string, or hideOptionalViews to collapse the author, review
 * list, likes and rating bar.
 */
package com.vallario.app.customViews

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ReviewCardBinding
import res.LayoutIds
import res.StyleableIds
import app.util.ext.loadImageWithCallbacks

class ProductCardView2  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr){
    val binding: ReviewCardBinding = ReviewCardBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        setUI(attrs)
    }

    private fun setUI(attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(LayoutIds.productCard, this, true)

        // When the view is built in code with no attributes, nothing is set and the review list
        // keeps its layout visibility.
        attrs?.let {
            val a = context.obtainStyledAttributes(it, StyleableIds.ProductCardView, 0,0)
            val image = a.getDrawable(StyleableIds.ProductCardView_image)
            val body = a.getString(StyleableIds.ProductCardView_body)
            val stars = a.getString(StyleableIds.ProductCardView_date)
            if(a.getBoolean(StyleableIds.ProductCardView_hideOptionalViews, false)) {
                hideOptionalViews()
            }
            binding.imageView.setImageDrawable(image)
            binding.bodyView.text = body
            binding.dateView.text = stars
            // Whenever attributes are present, the review list is hidden, whatever the
            // hideOptionalViews flag says.
            binding.reviewList.visibility = View.GONE
            // The TypedArray must be recycled after the last read and not used afterwards.
            a.recycle()
        }
    }

    fun loadImage(url: String) {
        binding.imageView.loadImageWithCallbacks(Uri.parse(url))
    }

    fun hideOptionalViews(){
        binding.authorView.visibility = View.GONE
        binding.reviewList.visibility = View.GONE
        binding.likesView.visibility = View.GONE
        binding.ratingBar.visibility = View.GONE
    }
}
