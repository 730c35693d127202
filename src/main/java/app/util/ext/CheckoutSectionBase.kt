package app.util.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property (a view binding) that lives as long as the fragment's view: it is dropped
 * when the view is destroyed, so the fragment holds no view after onDestroyView. Reading it
 * while no value is set throws IllegalStateException.
 */
class CheckoutSectionBase<T : Any>(private val fragment: Fragment) : ReadWriteProperty<Fragment, T> {

    private var value: T? = null
    private var observing = false

    /**
     * Watches the fragment's views from the first value on: that is set on the main thread, while
     * the fragment itself may be built on any thread (the Status tab builds its screens on IO).
     */
    private fun observeViews() {
        if (observing) return
        observing = true
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
            viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    value = null
                }
            })
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is read outside the fragment's view lifecycle")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        observeViews()
        this.value = value
    }
}
