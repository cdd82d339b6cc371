// Stand-in for androidx.core's View and ViewGroup extensions (the AndroidX core AAR is not served
// here): the child views of a ViewGroup as a sequence, and in-place layout param updates.
package androidx.core.view

import android.view.View
import android.view.ViewGroup

val ViewGroup.children: Sequence<View>
    get() = (0 until childCount).asSequence().map { getChildAt(it) }

/** Changes the view's layout params in place and sets them again. */
inline fun android.view.View.updateLayoutParams(block: ViewGroup.LayoutParams.() -> Unit) {
    val params = layoutParams
    block(params)
    layoutParams = params
}
