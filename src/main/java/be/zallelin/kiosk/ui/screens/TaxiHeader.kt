/*
 * Composes a header for the welcome step from a WizardDraft, tinting its pieces with the single
 * color passed in. First comes a row node holding the taxi icon, a spacer and, when showClock is
 * set, a clock text. After the row closes come the title and the subtitle. There are no callbacks
 * or remembered values; each pass reads the draft's fields directly.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.WizardDraft
import be.zallelin.kiosk.ui.theme.KioskIcon
import androidx.compose.runtime.j
import app.design.AppTypography
import app.design.Typography

/**
 * Header content: a row with the taxi icon and, when enabled, a fixed clock,
 * followed by the draft's title (or an ellipsis while blank) and its subtitle.
 */
class TaxiHeader(
    val booking: WizardDraft,
    val color: Long,
) : (v.y_2, androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * For example, changed = 16 lets the runtime skip the whole header. 0 or 17 force it to run.
     */
    override fun invoke(scope: v.y_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        val isSkipping = (changed and 0x11) != 16
        val impl = composer as androidx.compose.runtime.Composer
        if (impl.shouldExecute(isSkipping, changed and 1)) {
            val rowPolicy = v.r0_2.a(v.g_2.a, androidx.compose.ui.Alignment.CenterVertically, composer, 48)
            val keyHash = impl.compositeKeyHashCode.hashCode()
            val locals = impl.currentCompositionLocalMap
            val modifier = androidx.compose.ui.Modifier
            val materialized = androidx.compose.ui.h_2.a(composer, modifier)
            val factory = androidx.compose.ui.node.f_2.b
            // On first composition the row node is created; later passes reuse it. All calls up to
            // endNode fill this row.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            androidx.compose.runtime.j.p(composer, rowPolicy, androidx.compose.ui.node.f_2.e)
            androidx.compose.runtime.j.p(composer, locals, androidx.compose.ui.node.f_2.d)
            androidx.compose.runtime.j.p(composer, keyHash, androidx.compose.ui.node.f_2.f)
            androidx.compose.runtime.j.l(composer, androidx.compose.ui.node.f_2.g)
            androidx.compose.runtime.j.p(composer, materialized, androidx.compose.ui.node.f_2.c)
            org.slf4j.helpers.d_2.c(KioskIcon.TAXI, color, null, 12f, 0.0f, composer, 3078, 20)
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            v.i.b(composer, v.g0_2(1.0f, true))
            val draft = booking
            // Each branch passes its own constant to impl.startReplaceGroup before the shared impl.endReplaceGroup(), so
            // the clock and no-clock paths stay distinct when showClock flips.
            if (draft.showClock) {
                impl.startReplaceGroup(-1287482851)
                val fontSize = org.slf4j.helpers.d_2.F(8)
                val lineHeight = org.slf4j.helpers.d_2.F(10)
                // The clock shows the fixed string "10:02", not the current time.
                b0.o_2.b(
                    "10:02", null, color, null, fontSize,
                    (impl.consume(AppTypography.LocalTypography) as Typography).caption.fontFamily, 0L,
                    null, lineHeight, 0, false, 1, 0, null, composer, 24582, 24624, 243562
                )
            } else {
                impl.startReplaceGroup(-1287369453)
            }
            impl.endReplaceGroup()
            // Closes the icon row, so the title and subtitle that follow are not children of the
            // row.
            impl.endNode()
            v.i.b(composer, v.v0_2.c(modifier, 6f))
            val taxiNumber = draft.welcomeTitle
            // A blank title, such as "" or "   ", is replaced by a single ellipsis character. Any
            // other title, such as "T12", is shown as is.
            val text = if (taxiNumber.isBlank()) "\u2026" else taxiNumber
            b0.o_2.b(
                text, null, color, null, 0L, null, 0L, null, 0L, 2, false, 2, 0,
                f1.j0_2.a(
                    (impl.consume(AppTypography.LocalTypography) as Typography).title, org.slf4j.helpers.d_2.F(13), null, null, 0L,
                    org.slf4j.helpers.d_2.F(15), null, 16646141
                ),
                composer, 0, 24960, 110586
            )
            // Unlike the title, the subtitle has no blank fallback and is shown unchanged even
            // when empty.
            val subtitle = draft.welcomeSubtitle
            val subtitleStyle = f1.j0_2.a(
                (impl.consume(AppTypography.LocalTypography) as Typography).caption, org.slf4j.helpers.d_2.F(7), null, null, 0L,
                org.slf4j.helpers.d_2.F(9), null, 16646141
            )
            b0.o_2.b(
                subtitle, null, androidx.compose.ui.graphics.s_2.b(color, 0.8f), null, 0L, null, 0L, null, 0L, 2, false, 2,
                0, subtitleStyle, composer, 0, 24960, 110586
            )
        } else {
            // Nothing is recomposed, and the header from the previous pass stays.
            impl.skipToGroupEnd()
        }
    }
}
