/*
 * Builds a tile's content as a Compose row: a leading KioskIcon, a gap, a nested column with the
 * title above the subtitle, another gap, and a trailing ARROW_RIGHT icon. Every input is fixed at
 * construction. expanded, emphasized, wide and the dimensions' form factor choose the paddings,
 * icon sizes, gaps and title style. invoke opens the row node, opens the column node inside it,
 * and closes them in reverse order. When shouldExecute reports nothing to do, the whole body is
 * skipped with skipToGroupEnd.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.ui.theme.FormFactor
import be.zallelin.kiosk.ui.theme.KioskIcon
import app.design.AppTypography
import app.design.KioskDimens
import app.design.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.h_2
import androidx.compose.ui.node.f_2
import androidx.compose.runtime.j
import org.slf4j.helpers.d_2
import f1.a
import f1.b

/**
 * Each JvmField is read on every invoke. iconTint goes with both icons and the title, while
 * subtitleColor is passed only with the subtitle.
 */
class IconTileContentLambda(
    @JvmField val expanded: Boolean,
    @JvmField val icon: KioskIcon,
    @JvmField val iconTint: Long,
    @JvmField val emphasized: Boolean,
    @JvmField val dimensions: KioskDimens,
    @JvmField val wide: Boolean,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val subtitleColor: Long,
) : Function3<androidx.compose.foundation.layout.RowScope, Composer, Int, Unit> {
    override fun invoke(row: androidx.compose.foundation.layout.RowScope, c: Composer, flags: Int) {
        val iconSize = dimensions.iconSize
        val dirty = flags
        val k0 = c as Composer
        val applier = k0.applier
        // shouldExecute receives a changed flag derived from flags and the lowest bit of flags.
        // When it returns false, control goes to skipToGroupEnd and the row from the last
        // composition is kept.
        if (k0.shouldExecute(dirty and 0x11 != 16, dirty and 1)) {
            // expanded picks the pair 18 and 8, otherwise 28 and 12, as the two values given for
            // the row's padding modifier.
            val pad = if (expanded) 18f else 28f
            val padding = v.i.h(androidx.compose.ui.Modifier, pad, if (expanded) 8f else 12f)
            // Row node: measure policy, locals, key hash and modifier
            val rowPolicy = v.r0_2.a(v.g_2.a, Alignment.CenterVertically, c, 48)
            val rowKeyHash = java.lang.Long.hashCode(k0.compositeKeyHashCode)
            val rowLocals = k0.currentCompositionLocalMap
            val rowModifier = h_2.a(c, padding)
            val nodeFactory = f_2.b
            k0.startReusableNode()
            // On first composition inserting is true, so a new node is built from nodeFactory. On
            // recomposition the node already in place is reused.
            if (k0.inserting) {
                k0.createNode(nodeFactory)
            } else {
                k0.useNode()
            }
            j.p(c, rowPolicy, f_2.e)
            j.p(c, rowLocals, f_2.d)
            j.p(c, rowKeyHash, f_2.f)
            j.l(c, f_2.g)
            j.p(c, rowModifier, f_2.c)
            // For iconSize 20, emphasized gives 38, a narrow tile gives 24 and a wide one gives
            // 30. emphasized wins even when wide is also true.
            val iconSp = if (emphasized) 1.9f * iconSize else if (!wide) iconSize * 1.2f else 1.5f * iconSize
            val iconWeight = if (wide) 1.8f else 2.0f
            d_2.c(icon, iconTint, null, iconSp, iconWeight, c, 0, 4)
            // COMPACT form factors get 14 between the icon and the text, and every other form
            // factor gets 22.
            v.i.b(c, v.v0_2.g(androidx.compose.ui.Modifier, if (dimensions.formFactor == FormFactor.COMPACT) 14f else 22f))
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            val weight = v.g0_2(1.0f, true)
            // Column node holding the title and subtitle
            val columnPolicy = v.v_2.a(v.g_2.b, Alignment.Start, c, 0)
            val columnKeyHash = java.lang.Long.hashCode(k0.compositeKeyHashCode)
            val columnLocals = k0.currentCompositionLocalMap
            val columnModifier = h_2.a(c, weight)
            // This second startReusableNode() nests the column inside the row. It is matched by the endNode() after
            // the subtitle, and the row's startReusableNode() is matched by the final endNode().
            k0.startReusableNode()
            if (k0.inserting) {
                k0.createNode(nodeFactory)
            } else {
                k0.useNode()
            }
            j.p(c, columnPolicy, f_2.e)
            j.p(c, columnLocals, f_2.d)
            j.p(c, columnKeyHash, f_2.f)
            j.l(c, f_2.g)
            j.p(c, columnModifier, f_2.c)
            // Each branch opens a replace group with its own key, so a change in wide swaps the
            // title subtree instead of treating it as the same content. The endReplaceGroup below
            // closes whichever group was opened.
            val titleStyle = if (wide) {
                k0.startReplaceGroup(202893050)
                (k0.consume(AppTypography.LocalTypography) as Typography).titleLarge
            } else {
                k0.startReplaceGroup(202893756)
                (k0.consume(AppTypography.LocalTypography) as Typography).title
            }
            k0.endReplaceGroup()
            val fontSize = titleStyle.a.b
            // If o1.m_2.c yields 20, this factor makes 12 when emphasized and 14.4 otherwise.
            val shrink = if (emphasized) 0.6f else 0.72f
            d_2.q(fontSize)
            // Title may shrink down to a fraction of its font size
            val titleAnnotated = y.a_2(
                d_2.S(0xff00000000L and fontSize, o1.m_2.c(fontSize) * shrink),
                titleStyle.a.b,
                d_2.F(1),
            )
            b0.o_2.b(
                title,
                null,
                iconTint,
                titleAnnotated,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                1,
                0,
                titleStyle,
                c,
                0,
                27648,
                106482,
            )
            // The subtitle always takes the body style from LocalTypography, whatever wide or
            // emphasized are.
            b0.o_2.b(
                subtitle,
                null,
                subtitleColor,
                null,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                (k0.consume(AppTypography.LocalTypography) as Typography).body,
                c,
                0,
                0,
                131066,
            )
            k0.endNode()
            v.i.b(c, v.v0_2.g(androidx.compose.ui.Modifier, 8f))
            // The arrow is iconSize, or 1.2 times it when wide, so iconSize 20 gives 20 or 24.
            d_2.c(
                KioskIcon.ARROW_RIGHT,
                iconTint,
                null,
                if (wide) iconSize * 1.2f else iconSize,
                0f,
                c,
                6,
                20,
            )
            k0.endNode()
            return
        }
        k0.skipToGroupEnd()
    }
}
