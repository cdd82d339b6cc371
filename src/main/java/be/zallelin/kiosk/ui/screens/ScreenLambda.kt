/*
 * A single function-object type with three behaviours, selected by a private variant tag that each
 * secondary constructor sets. Variant 0 passes an AvailabilityInfo and the flag to
 * AvailabilityViews.availabilityStatus. Variant 1 passes the flag and a Modifier to
 * KioskWidgets.statusDot. Variant 2 forwards a Ref.ObjectRef, the flag, and a coroutine context
 * and element to CoroutineContextKt.a and returns its result. Variants 0 and 1 cast their first
 * argument to the composer, ignore the second, and return Unit.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.data.AvailabilityInfo
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineContextKt
import widgets.KioskWidgets

class ScreenLambda private constructor(
    val variant: Int,
    val target: Any?,
    val flag: Boolean,
) : (Any?, Any?) -> Any? {

    constructor(info: AvailabilityInfo, flag: Boolean, unused: Int) : this(0, info, flag)

    constructor(leftover: Ref.ObjectRef<*>, flag: Boolean) : this(2, leftover, flag)

    constructor(flag: Boolean, modifier: androidx.compose.ui.Modifier, unused: Int) : this(1, modifier, flag)

    override fun invoke(first: Any?, second: Any?): Any? {
        when (variant) {
            0 -> {
                val info = target as AvailabilityInfo
                val composer = first as androidx.compose.runtime.m_2
                val changed = androidx.compose.runtime.j.s(9)
                AvailabilityViews.availabilityStatus(info, flag, composer, changed)
                return Unit
            }
            1 -> {
                val modifier = target as androidx.compose.ui.Modifier
                val composer = first as androidx.compose.runtime.m_2
                val changed = androidx.compose.runtime.j.s(1)
                KioskWidgets.statusDot(flag, modifier, composer, changed)
                return Unit
            }
            else -> {
                val leftover = target as Ref.ObjectRef<*>
                val context = first as CoroutineContext
                val element = second as CoroutineContext.Element
                return CoroutineContextKt.a(leftover, flag, context, element)
            }
        }
    }
}
