package com.melrifen.styliticsdata.util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Passes process lifecycle events to the listeners registered for them. Listeners may be
 * registered and removed from any thread; the process observer is added once, on the main thread.
 */
object AppLifecycleListener {

    private val listeners = mutableMapOf<Lifecycle.Event, MutableSet<IAppLifeCycleListener>>()
    private var isObserving = false

    private val observer = LifecycleEventObserver { _, event ->
        val eventListeners = synchronized(listeners) { listeners[event]?.toList() } ?: emptyList()
        if (event == Lifecycle.Event.ON_START) {
            eventListeners.forEach { it.foreground() }
        }
    }

    fun register(event: Lifecycle.Event, listener: IAppLifeCycleListener) {
        synchronized(listeners) {
            listeners.getOrPut(event) { mutableSetOf() }.add(listener)
            if (isObserving) return
            isObserving = true
        }
        Handler(Looper.getMainLooper()).post {
            ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
        }
    }

    fun deregister(event: Lifecycle.Event, listener: IAppLifeCycleListener) {
        synchronized(listeners) {
            listeners[event]?.remove(listener)
        }
    }
}
