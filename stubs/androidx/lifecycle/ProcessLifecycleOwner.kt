// Stand-in for androidx.lifecycle-process's ProcessLifecycleOwner (that library comes only as an
// AAR, whose classes are not on the class path here): the one lifecycle of the whole process, which
// the tap-to-pay adapter is handed. Nothing here moves it on from INITIALIZED; the activities' own
// lifecycles are the desktop runtime's.
package androidx.lifecycle

class ProcessLifecycleOwner private constructor() : LifecycleOwner {
    override val lifecycle: Lifecycle = LifecycleRegistry(this)

    companion object {
        private val instance = ProcessLifecycleOwner()

        /** The process's lifecycle owner. */
        @JvmStatic
        fun get(): LifecycleOwner = instance
    }
}
