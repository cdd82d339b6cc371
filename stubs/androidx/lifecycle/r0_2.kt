// Stand-in for Android lifecycle's SavedStateViewModelFactory (renamed r0_2) as far as the view-model
// provider reads it: the lifecycle [d] and the saved-state registry [e] it attaches handles to. The
// served desktop SavedStateViewModelFactory keeps neither.
package androidx.lifecycle

import androidx.savedstate.SavedStateRegistry

abstract class r0_2 : w0_2() {
    @JvmField
    var d: Lifecycle? = null

    @JvmField
    var e: SavedStateRegistry? = null
}
