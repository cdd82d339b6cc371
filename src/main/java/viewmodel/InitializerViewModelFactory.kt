/*
 * Creates view models by finding the initializer registered for the requested class and running it
 * with the given creation extras. A class with no initializer raises IllegalArgumentException.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        val kotlinClass = modelClass
        // The search is linear and takes the first initializer whose class equals the requested
        // one exactly, so a subclass does not match.
        return initializers.firstOrNull {
            it.clazz == kotlinClass
        }?.initializer?.invoke(extras) as T?
            ?: throw IllegalArgumentException(
                "No initializer set for given class ${kotlinClass.qualifiedName}"
            )
    }
}
