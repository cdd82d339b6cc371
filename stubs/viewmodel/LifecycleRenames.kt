// Renamed members of the lifecycle library that ViewModelProviderImpl.kt (same package) calls, written
// against the Android lifecycle: the store's map (a), ViewModel.clear (b), the VIEW_MODEL_KEY (b),
// the extras map (a) and the Class forms of Factory.create. Each delegates to the served desktop
// lifecycle.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

/** ViewModelStore's own key-to-model map (private in the served store). */
@Suppress("UNCHECKED_CAST")
val ViewModelStore.a: MutableMap<String, ViewModel>
    get() = ViewModelStore::class.java.getDeclaredField("map").apply { isAccessible = true }
        .get(this) as MutableMap<String, ViewModel>

/** ViewModel.clear: closes its closeables and calls onCleared. */
fun ViewModel.b() = clear()

/** ViewModelProvider.VIEW_MODEL_KEY. */
val ViewModelProvider.Companion.b: CreationExtras.Key<String>
    get() = ViewModelProvider.VIEW_MODEL_KEY

/** CreationExtras' own key-to-value map. */
val CreationExtras.a: MutableMap<CreationExtras.Key<*>, Any?>
    get() = extras

/** Factory.create(Class, CreationExtras): the served Factory takes a KClass. */
fun <T : ViewModel> ViewModelProvider.Factory.create(modelClass: Class<T>, extras: CreationExtras): T =
    create(modelClass.kotlin, extras)

/** Factory.create(Class): no extras. */
fun <T : ViewModel> ViewModelProvider.Factory.create(modelClass: Class<T>): T =
    create(modelClass.kotlin, CreationExtras.Empty)
