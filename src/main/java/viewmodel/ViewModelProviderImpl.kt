/*
 * Returns the view model stored under a key, reusing the stored one when it is an instance of the
 * requested class and otherwise creating one through the factory and storing it. Lookup and
 * creation run inside one synchronized block on lock, so calls through one provider do not
 * interleave.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.m_2
import androidx.lifecycle.r0_2
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.w0_2
import kotlin.reflect.KClass

class ViewModelProviderImpl(
    val store: ViewModelStore,
    val factory: ViewModelProvider.Factory,
    val defaultExtras: CreationExtras,
) {
    val lock = i5.f_2(20)

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getViewModel(key: String, modelClass: KClass<T>): T {
        synchronized(lock) {
            val existing = store[key]
            // This is false both when nothing is stored under the key and when the stored model
            // has another class, so either way a new model is built.
            if (modelClass.isInstance(existing)) {
                if (factory is w0_2) {
                    val factoryWithLifecycle = factory as r0_2
                    val lifecycle = factoryWithLifecycle.d
                    if (lifecycle != null) {
                        m_2.a(existing!!, factoryWithLifecycle.e!!, lifecycle)
                    }
                }
                return existing as T
            }
            val extras = MutableCreationExtras(defaultExtras)
            extras[ViewModelProvider.VIEW_MODEL_KEY] = key
            // Fall back to the older create overloads when the factory does not implement the newer one.
            val newViewModel = try {
                factory.create(modelClass, extras)
            } catch (e: AbstractMethodError) {
                try {
                    factory.create(modelClass.java, extras)
                } catch (e1: AbstractMethodError) {
                    // This last fallback gets neither the Kotlin class nor the extras, so the key
                    // is not passed to the factory.
                    factory.create(modelClass.java)
                }
            }
            // A model previously stored under this key is displaced and cleared.
            store.put(key, newViewModel)
            return newViewModel
        }
    }
}
