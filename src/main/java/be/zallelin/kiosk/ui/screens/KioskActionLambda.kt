/*
 * Bundles six one-argument callbacks, chosen by `kind`, each of which casts `captured` to the type
 * its branch needs. Kind 0 switches the pairing tab through a compare-and-set loop on
 * SetupController.state. Kind 1 tests whether a date falls no later than the flow's current day,
 * and kind 2 sets a content description. Kind 3 draws a square grid from FlagState, kind 4 turns a
 * progress State into a packed pair of values, and any other kind writes a draft value to
 * WizardController.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowView
import be.zallelin.kiosk.kiosk.PairTab
import be.zallelin.kiosk.kiosk.SetupController
import be.zallelin.kiosk.kiosk.WizardController
import be.zallelin.kiosk.pay.FlagState

import java.time.LocalDate
import o1.b0
import s0.W

/**
 * `captured` must be the type the chosen kind casts to, or invoke throws ClassCastException; the
 * result is Unit except for kind 1, which returns a Boolean, and kind 4.
 */
class KioskActionLambda(val captured: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val controller = captured as SetupController
                // Index 0 maps to QR; every other index, including out-of-range ones, maps to
                // CODE.
                val tab = if ((p1 as Int) == 0) PairTab.QR else PairTab.CODE
                controller.setBusy(false)
                val stateFlow = controller.state
                // If another writer changes the state between reading `current` and compareAndSet,
                // the CAS fails and the check is redone on fresh state; when the check rejects the
                // tab, `next` equals `current` and the loop ends without a change.
                do {
                    val current = stateFlow.value
                    var next = current
                    // The QR tab can only be chosen while QR pairing is enabled
                    if (!next.busy && (tab != PairTab.QR || next.claim.supported)) {
                        next = next.copy(tab = tab, error = null)
                    }
                } while (!stateFlow.compareAndSet(current, next))
                return Unit
            }
            1 -> {
                val flowView = captured as FlowView
                val date = p1 as LocalDate
                // The result is true for today and any earlier day and false from tomorrow on;
                // only the date part of flowView.now counts.
                return !date.isAfter(flowView.now.toLocalDate())
            }
            2 -> {
                val label = captured as String
                val receiver = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                receiver.set(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription, listOf(label))
                return Unit
            }
            3 -> {
                val flags = captured as FlagState
                val drawScope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                val side = drawScope.size.minDimension
                val count = flags.index
                // With a count of 0 the division yields an infinite cell, but the loops then run
                // zero times and nothing is drawn.
                val cell = side / count
                // `flags` is read row by row, so it needs at least index * index entries. With side
                // 250 and size 25, each cell is 10 and is drawn 10.6 wide.
                for (row in 0 until count) {
                    for (column in 0 until count) {
                        if (flags.flags[row * count + column]) {
                            val color = androidx.compose.ui.graphics.s_2.b
                            // Offset packed as (x bits << 32) | y bits
                            val topLeft = (java.lang.Float.floatToRawIntBits(column * cell).toLong() shl 32) or
                                (java.lang.Float.floatToRawIntBits(row * cell).toLong() and 0xffffffffL)
                            // Slightly oversized so neighbouring cells leave no gaps
                            val extent = 0.6f + cell
                            androidx.compose.ui.graphics.drawscope.DrawScope.W(
                                drawScope, color, topLeft,
                                (java.lang.Float.floatToRawIntBits(extent).toLong() shl 32) or
                                    (java.lang.Float.floatToRawIntBits(extent).toLong() and 0xffffffffL),
                                120
                            )
                        }
                    }
                }
                return Unit
            }
            4 -> {
                val progress = captured as androidx.compose.runtime.State<*>
                val density = p1 as androidx.compose.ui.unit.Density
                // Both coordinates scale the same progress value: at 0.5 the inputs to density.b0
                // are 5 and 12, and the first result goes into the high 32 bits, the second into
                // the low 32 bits.
                val x = density.b0((progress.value as Number).toFloat() * 10)
                val packed = (density.b0((progress.value as Number).toFloat() * 24).toLong() and 0xffffffffL) or
                    (x.toLong() shl 32)
                return o1.i(packed)
            }
            else -> {
                val controller = captured as WizardController
                // p1 == 1 selects 80; any other value, including 0, selects 58.
                val value = if ((p1 as Int) == 1) 80 else 58
                controller.updateDraft(androidx.compose.foundation.lazy.u_2(value, 1))
                return Unit
            }
        }
    }
}
