/*
 * Shows a store-mode button and an optional popup row, driven by a store mode state LiveData from
 * the app's settings repository. The view is its own LifecycleOwner: it sits at CREATED after
 * construction, moves to RESUMED while attached to a window and back to CREATED when detached, so
 * stateObserver receives state only while attached. StoreEnter shows the button and schedules the
 * popup through a coroutine in lifecycleScope, while StoreExit hides everything and clears the
 * active flag shared by all instances.
 */
package com.vallario.app.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.vallario.app.App
import com.vallario.core.model.temporal.store.StoreConfig
import com.vallario.coreandroid.models.StoreModeState
import app.databinding.ActionRowBinding
import app.databinding.ImageButtonBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.res.StringResources
import ui.awaitGlobalLayout

class StoreModeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver, LifecycleOwner {

    val liveData: LiveData<StoreModeState> =
        App.instance.coreSettings.storeModeRepository.storeModeState

    val binding =
        ImageButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts as a plain Job so hidePopups can cancel it before any popup coroutine has been
     * launched.
     */
    private var job: Job = Job()

    /**
     * Each assignment wires click handlers on the new binding, and assigning null wires nothing.
     * The action button hides the popup and marks store mode active for every instance. The label
     * passes the current config, possibly null, to the listener.
     */
    var storeModePopup: ActionRowBinding? = null
        set(value) {
            field = value
            value?.apply {
                actionButton?.setOnClickListener {
                    hidePopups()
                    storeModeActive = true
                }
            }
            value?.labelView?.setOnClickListener {
                listener?.onConfigSelected(liveData.value?.storeConfig)
            }
        }

    var listener: StoreConfigListener? = null

    private val stateObserver = Observer<StoreModeState> { state ->
        when (state) {
            is StoreModeState.StoreEnter -> {
                binding.root.visibility = VISIBLE
                showPopupAnimated()
                storeModePopup?.valueView?.text = resources.getString(
                    StringResources.storeModePopupMessage, (state.storeConfig?.store?.name ?: "")
                )
            }

            is StoreModeState.StoreExit -> {
                binding.root.visibility = GONE
                hidePopups()
                storeModeActive = false
            }
        }
    }


    /**
     * A value other than VISIBLE, an already active store mode, or in-store being disabled or its
     * state not yet known all take the hide branch.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE && !storeModeActive && getInStoreEnabled()) {
            showPopupAnimated()
        } else {
            hidePopups()
        }
    }

    fun showPopupAnimated() {
        if (storeModeActive) {
            storeModePopup?.root?.visibility = GONE
            return
        }
        // On the main dispatcher the body runs after this call returns, so the active flag is
        // checked again on entry.
        job = lifecycleScope.launch(Dispatchers.Main) {
            if (storeModeActive) return@launch
            // The vertical offset is set before waiting for layout. After layout and a 1 ms delay,
            // the divider is placed 7 pixels right of this view, for example at 47 when x is 40.
            storeModePopup?.root?.y = 120F
            storeModePopup?.root?.awaitGlobalLayout()
            delay(1)
            storeModePopup?.dividerView?.x = x + 7F
            storeModePopup?.root?.visibility = binding.root.visibility
            storeModePopup?.dividerView?.visibility = binding.root.visibility
        }
    }

    /**
     * Cancels any pending popup coroutine first, so it cannot show the popup afterwards. In active
     * mode the divider is left as it is; otherwise the popup root and the divider are both hidden.
     */
    fun hidePopups() {
        job.cancel()
        if (storeModeActive) {
            storeModePopup?.root?.visibility = GONE
        } else {
            storeModePopup?.root?.visibility = GONE
            storeModePopup?.dividerView?.visibility = GONE
        }
    }

    /**
     * Declared above the init block because property initialisers and init blocks run in
     * declaration order, and init already uses this registry.
     */
    private val lifecycleRegistry: LifecycleRegistry =
        LifecycleRegistry(this)

    init {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED

        liveData.observe(this, stateObserver)
        binding.root.setOnClickListener {
            listener?.let { it.onConfigSelected(liveData.value?.storeConfig) }
        }
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    /**
     * Use this to attach to any lifecycle provider such as an activity or fragment
     */
    fun observeLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    /**
     * Moves this view's own lifecycle to DESTROYED.
     */
    fun destroyLifecycle() {
        // Reaching DESTROYED removes the LiveData observer and cancels lifecycleScope, including
        // any pending popup job.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    private fun getInStoreEnabled(): Boolean {
        // A null state or a null config counts as disabled.
        return liveData.value?.storeConfig?.isInStoreEnabled ?: false
    }

    interface StoreConfigListener {
        fun onConfigSelected(config: StoreConfig?)
    }

    /** Hides a visible popup while store mode is active. */
    override fun a(owner: LifecycleOwner) {
        super.a(owner)
        if (storeModeActive && storeModePopup?.root?.visibility == VISIBLE) hidePopups()
    }

    companion object {
        /**
         * Kept in the companion object, so entering store mode from one instance suppresses popups
         * in every other instance.
         */
        private var storeModeActive = false
        val isStoreModeActive
            get() = storeModeActive
    }
}
