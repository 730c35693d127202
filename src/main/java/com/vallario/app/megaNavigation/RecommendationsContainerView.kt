/*
 * A container view that inflates a carousel, gets a RecommendationsViewModel scoped to the hosting
 * activity, and asks it to load recommendations for the last container item's reflektionId.
 * observeLifecycle passes the view to a given lifecycle. startObserving and stopObserving are
 * annotated for resume and pause, and both hand the same observer to the view model's
 * recommendations(). Each list that reaches the observer makes the carousel visible and fills it.
 */
package com.vallario.app.megaNavigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import com.vallario.app.customViews.DynamicCarouselView
import com.vallario.coreandroid.models.ShopListProduct
import com.vallario.coreandroid.models.containers.ContainerData
import databinding.RecommendationsContainerBinding
import viewmodel.RecommendationsViewModel
import viewmodel.ViewModelFactory

/**
 * [BaseContainerView] implementation that loads and displays a list of recommendations
 * for the reflektionId of the given containers.
 */
class RecommendationsContainerView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseContainerView(context, attrs, defStyleAttr), LifecycleObserver {
    private var binding: RecommendationsContainerBinding =
            RecommendationsContainerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Must be declared before viewModel, because property initializers run in order and viewModel
     * reads activity during construction. That read throws ClassCastException if the context is
     * not a FragmentActivity.
     */
    private val activityLazy: Lazy<FragmentActivity> = lazy(ContextActivityProvider(context))
    private val activity: FragmentActivity
        get() = activityLazy.value

    /**
     * Scoped to the activity, so views in the same activity share one instance;
     * RecommendationsViewModelInitializer builds it only when none exists yet.
     */
    private var viewModel: RecommendationsViewModel =
            ViewModelProvider(activity, ViewModelFactory(RecommendationsViewModelInitializer))
                    .get(RecommendationsViewModel::class.java)

    /**
     * A null containerTitle becomes an empty string, so the title is still shown.
     */
    private val recommendationsLiveData = Observer { products: List<ShopListProduct> ->
        binding.recommendationsCarousel.run {
            visibility = View.VISIBLE
            setProducts(
                    products,
                    DynamicCarouselView.CarouselConfig(showTitle = true, containerTitle = containerTitle.orEmpty()),
                    this@RecommendationsContainerView
            )
        }
    }

    fun observeLifecycle(lifecycle: Lifecycle) {
        lifecycle.a(this)
    }

    override fun setItems(items: List<ContainerData>?) {
        // Null or empty input loads nothing and leaves the carousel as it is.
        if (items.isNullOrEmpty()) {
            return
        }

        // Only the last item counts: for items [A with id "x", B with null id], nothing is loaded
        // even though A has an id.
        items.last().reflektionId?.let {
            viewModel.loadRecommendations(it)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startObserving() {
        viewModel.recommendations().i(recommendationsLiveData)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stopObserving() {
        viewModel.recommendations().m(recommendationsLiveData)
    }
}
