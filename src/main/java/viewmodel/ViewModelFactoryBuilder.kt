/*
 * Collects view model initializers keyed by class, then builds an InitializerViewModelFactory from
 * them.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelFactoryBuilder {

    val initializers = mutableMapOf<KClass<*>, ViewModelInitializer<*>>()

    fun <VM : ViewModel> addInitializer(
        clazz: KClass<VM>,
        initializer: (CreationExtras) -> VM
    ) {
        // Registering the same class twice fails with IllegalArgumentException, so each class maps
        // to exactly one initializer.
        require(!initializers.containsKey(clazz)) {
            "A `initializer` with the same `clazz` has already been added: " +
                    "${clazz.qualifiedName}."
        }
        initializers[clazz] = ViewModelInitializer(clazz, initializer)
    }

    /**
     * Each call builds a factory from the initializers present at that moment, and later additions
     * do not reach it.
     */
    fun build(): InitializerViewModelFactory =
        InitializerViewModelFactory(*initializers.values.toTypedArray())
}
