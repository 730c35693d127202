/*
 * Shows one product image full screen with a shared-element transition. newInstance stores the URL
 * and an optional thumbnail in the arguments, and onCreate reads the URL back. setupWebView shows
 * the thumbnail at once, then loads the larger rendition when the window's enter transition ends.
 */
package com.vallario.app.views.shop.productDetailPage

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.transition.Transition
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.auth.BaseFragment
import app.databinding.ZoomImageBinding
import res.Transitions
import app.util.ext.loadImage
import app.util.ext.wrapFragment

class ZoomImageFactory : BaseFragment() {
    private var binding by wrapFragment<ZoomImageBinding>()
    private lateinit var imageUrl: String

    companion object {
        /**
         * A null bitmap writes no item_thumbnail key, so setupWebView sets no bitmap before the
         * full image loads.
         */
        fun newInstance(imageUrl: String, bitmap: Bitmap?): ZoomImageFactory {
            val args = Bundle()
            val fragment = ZoomImageFactory()
            args.run {
                putString("imageUrl", imageUrl)
                bitmap?.let {
                    putParcelable("item_thumbnail", bitmap)
                }
            }
            fragment.arguments = args
            return fragment
        }
    }

    // Requests a 1200x1200 rendition of the image
    private val imageUrlWithSize: String
        get() = "$imageUrl&h=1200&w=1200"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(Transitions.transform)

        sharedElementReturnTransition = TransitionInflater.from(requireContext())
            .inflateTransition(Transitions.transform)

        // Without an imageUrl argument the lateinit stays unset, and reading imageUrlWithSize
        // later throws.
        arguments?.getString("imageUrl")?.let {
            imageUrl = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ZoomImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        // The typed getParcelable overload exists only from API 33, so older releases use the
        // deprecated call.
        val thumbnail: Bitmap? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("item_thumbnail", Bitmap::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Bitmap>("item_thumbnail")
        }
        // Shared-element transitions pair views by transition name, so this must match the source
        // view's name.
        ViewCompat.setTransitionName(binding.zoomImage, "item_image")
        if (thumbnail != null) {
            binding.zoomImage.setImageBitmap(thumbnail)
        }

        activity?.startPostponedEnterTransition()

        // Loads the full-size image once the shared element has moved into place
        activity?.window?.sharedElementEnterTransition?.addListener(object :
            Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {

            }

            override fun onTransitionEnd(transition: Transition) {
                // Example: "…?id=7" becomes "…?id=7&h=1200&w=1200"; the appended "&" expects an
                // existing query string.
                binding.zoomImage.loadImage(Uri.parse(imageUrlWithSize))
            }

            override fun onTransitionCancel(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionResume(transition: Transition) {
            }
        })

        binding.toolbar.setNavigationOnClickListener {
            finishHostActivity()
        }
    }

    /**
     * The safe call makes this a no-op once the fragment is detached from its activity.
     */
    private fun finishHostActivity() {
        activity?.finishAfterTransition()
    }

}
