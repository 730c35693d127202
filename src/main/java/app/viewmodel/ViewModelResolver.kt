/*
 * Returns a view model of the requested class from a ViewModelStore. It reuses the one stored
 * under the key when that one is an instance of the class, and otherwise creates one through the
 * factory and stores it.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.viewmodel.e_2
import f0.g_2
import kotlin.reflect.KClass

class ViewModelResolver(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: CreationExtras
) {
    fun <T : ViewModel> getViewModel(
        viewModelClass: KClass<T>,
        key: String = g_2.a.c(viewModelClass)
    ): T {
        // A model of another class stored under the same key counts as absent and is overwritten
        // by put below.
        val existingVm = store[key]?.takeIf { viewModelClass.isInstance(it) }
        return if (existingVm != null) {
            (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(existingVm)
            @Suppress("UNCHECKED_CAST")
            existingVm as T
        } else {
            // Copies the given extras and adds the key before the new model is created.
            val mutableExtras = MutableCreationExtras(extras).apply {
                set(g_2.a_2.a, key)
            }
            val newVm = e_2.a(factory, viewModelClass, mutableExtras)
            store.put(key, newVm)
            newVm
        }
    }
}
