/*
 * Creation extras seeded at construction from initialExtras, which default to EmptyCreationExtras.
 */
package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

class MutableCreationExtras(initialExtras: CreationExtras = EmptyCreationExtras) : CreationExtras() {
    init {
        a.putAll(initialExtras.a)
    }
}
