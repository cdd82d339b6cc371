/*
 * Supplies a Bundle through a(), in one of two modes fixed by the constructor. Kind 1 keeps an
 * insertion-ordered set of class names and passes itself to the registry under the
 * "androidx.savedstate.Restarter" key. Kind 0 wraps a FlowState.
 */
package app.system

import android.os.Bundle
import app.kiosk.util.KioskHelpers
import java.util.LinkedHashSet
import p3.c_2
import p3.d_2

class SavedStateRestorer : c_2 {
    @JvmField
    val target: Any
    @JvmField
    val kind: Int

    constructor(registry: d_2) {
        kind = 1
        target = LinkedHashSet<String>()
        // `this` escapes to the registry here, after both fields are assigned.
        registry.c("androidx.savedstate.Restarter", this)
    }

    constructor(target: FlowState) {
        kind = 0
        this.target = target
    }

    override fun a(): Bundle {
        when (kind) {
            0 -> {
                val bundle = Bundle()
                (target as FlowState).delegate.javaClass
                return bundle
            }
            else -> {
                // The set is copied into an ArrayList under "classes_to_restore", preserving
                // insertion order. An empty set gives an empty list.
                return KioskHelpers.bundleOf().apply {
                    putStringArrayList(
                        EXTRA_CLASSES_LIST,
                        arrayListOf<String>().apply { addAll((target as LinkedHashSet<String>).toList()) }
                    )
                }
            }
        }
    }

    companion object {
        private const val EXTRA_CLASSES_LIST = "classes_to_restore"
    }
}
