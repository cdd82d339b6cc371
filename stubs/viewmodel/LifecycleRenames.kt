// Members of the Android lifecycle that ViewModelProviderImpl.kt (same package) calls: the Class
// forms of Factory.create. Each delegates to the served desktop lifecycle.
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/** Factory.create(Class, CreationExtras): the served Factory takes a KClass. */
fun <T : ViewModel> ViewModelProvider.Factory.create(modelClass: Class<T>, extras: CreationExtras): T =
    create(modelClass.kotlin, extras)

/** Factory.create(Class): no extras. */
fun <T : ViewModel> ViewModelProvider.Factory.create(modelClass: Class<T>): T =
    create(modelClass.kotlin, CreationExtras.Empty)
