/*
 * Supplies the inner content of a pressable row in one of four layouts chosen by kind. Kind 0
 * shows a phone country with its dial code, kind 1 a globe icon with a FlowView's language code,
 * kind 2 a globe icon with EN or NL from a LocalizedText, and any other kind a String label. data
 * is untyped and each branch casts it to the type its kind expects, so pairing a kind with the
 * wrong data fails with a ClassCastException during invoke. selected and palette only change
 * colours, paddings and icon sizes. Each branch checks shouldExecute itself and otherwise calls
 * skipToGroupEnd.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package be.zallelin.kiosk.ui.screens

import androidx.compose.runtime.j
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.h_2
import androidx.compose.ui.node.f_2
import be.zallelin.kiosk.data.PhoneCountry
import be.zallelin.kiosk.flow.FlowView
import be.zallelin.kiosk.ui.theme.FormFactor
import be.zallelin.kiosk.ui.theme.KioskIcon
import app.design.AppTypography
import app.design.ColorScheme
import app.design.KioskDimens
import app.design.Typography
import app.messages.LocalizedText
import org.slf4j.helpers.d_2
import java.util.Locale
import f1.a
import f1.b
import f1.c

/**
 * kind is compared with 0, 1 and 2 in invoke, and every other value, negatives included, takes the
 * String branch.
 */
class PressableContentLambda(
    @JvmField val selected: Boolean,
    @JvmField val palette: ColorScheme,
    @JvmField val data: Any?,
    @JvmField val kind: Int,
) : Function3<androidx.compose.foundation.layout.RowScope, Composer, Int, Unit> {

    /**
     * Country rows go through this constructor, which fixes kind 0 and stores the country as data.
     * Its parameter order differs from the primary constructor's.
     */
    constructor(country: PhoneCountry, selected: Boolean, palette: ColorScheme) : this(selected, palette, country, 0)

    override fun invoke(tile: androidx.compose.foundation.layout.RowScope, c: Composer, flags: Int) {
        // Computed once for all branches and passed to shouldExecute as the changed flag, together
        // with the lowest bit of flags.
        val dirty = flags and 0x11 != 16
        val k0 = c as Composer
        when (kind) {
            0 -> {
                // Kind 0 opens no row node of its own. It emits only the label, so it has no
                // startReusableNode and endNode pair.
                if (k0.shouldExecute(dirty, flags and 1)) {
                    // An empty iso gives an empty country name, so the label then begins with the
                    // space, for example " +34".
                    val country = data as PhoneCountry
                    // The label is the country's name (in the device's language), a space, a plus
                    // sign and the dial code. For example, ES with dial 34 shows "Spain +34".
                    // Selected rows take the accent colour instead of the primary text colour.
                    b0.o_2.b(
                        "${java.util.Locale("", country.iso).displayCountry} +${country.dial}",
                        v.i.i(androidx.compose.ui.Modifier, 12f, 0.0f, 2),
                        if (selected) palette.accent else palette.textPrimary,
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
                        48,
                        0,
                        131064,
                    )
                } else {
                    k0.skipToGroupEnd()
                }
            }
            1 -> {
                if (k0.shouldExecute(dirty, flags and 1)) {
                    // Selected rows use 10 instead of 16 as the first padding value, and the globe
                    // below shrinks from 26 to 22.
                    val pad = v.i.i(androidx.compose.ui.Modifier, if (selected) 10f else 16f, 0.0f, 2)
                    // Row node: measure policy, locals, key hash and modifier
                    val rowPolicy = v.r0_2.a(v.g_2.a, Alignment.CenterVertically, c, 48)
                    val compositeKey = java.lang.Long.hashCode(k0.compositeKeyHashCode)
                    val localMap = k0.currentCompositionLocalMap
                    val rowModifier = h_2.a(c, pad)
                    val nodeFactory = f_2.b
                    // This startReusableNode() is paired with the endNode() after the text, so keep them matched if
                    // children are added.
                    k0.startReusableNode()
                    // inserting means first composition, so a node is created; otherwise the one
                    // already in place is reused.
                    if (k0.inserting) {
                        k0.createNode(nodeFactory)
                    } else {
                        k0.useNode()
                    }
                    j.p(c, rowPolicy, f_2.e)
                    j.p(c, localMap, f_2.d)
                    j.p(c, compositeKey, f_2.f)
                    j.l(c, f_2.g)
                    j.p(c, rowModifier, f_2.c)
                    // The globe's colour stays textPrimary whatever selected is, and only its size
                    // varies.
                    d_2.c(
                        KioskIcon.GLOBE,
                        palette.textPrimary,
                        null,
                        if (selected) 22f else 26f,
                        0.0f,
                        c,
                        6,
                        20,
                    )
                    v.i.b(c, v.v0_2.g(androidx.compose.ui.Modifier, 6f))
                    // Locale.ROOT keeps the uppercasing independent of the device language, so
                    // "nl" becomes "NL". A data value that is not a FlowView fails here, after the
                    // row node has already been opened.
                    b0.o_2.b(
                        (data as FlowView).state.lang.code.uppercase(Locale.ROOT),
                        null,
                        palette.textPrimary,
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
                        (k0.consume(AppTypography.LocalTypography) as Typography).label,
                        c,
                        0,
                        0,
                        131066,
                    )
                    k0.endNode()
                } else {
                    // When skipped, the row node, icon and text from the last composition stay as
                    // they were.
                    k0.skipToGroupEnd()
                }
            }
            2 -> {
                if (k0.shouldExecute(dirty, flags and 1)) {
                    // Unlike kind 1, only the padding depends on selected here (10 or 14), and the
                    // globe stays at 22.
                    val pad2 = v.i.i(androidx.compose.ui.Modifier, if (selected) 10f else 14f, 0.0f, 2)
                    // Row node: measure policy, locals, key hash and modifier
                    val rowPolicy = v.r0_2.a(v.g_2.a, Alignment.CenterVertically, c, 48)
                    val compositeKey = java.lang.Long.hashCode(k0.compositeKeyHashCode)
                    val localMap = k0.currentCompositionLocalMap
                    val rowModifier = h_2.a(c, pad2)
                    val nodeFactory = f_2.b
                    k0.startReusableNode()
                    if (k0.inserting) {
                        k0.createNode(nodeFactory)
                    } else {
                        k0.useNode()
                    }
                    j.p(c, rowPolicy, f_2.e)
                    j.p(c, localMap, f_2.d)
                    j.p(c, compositeKey, f_2.f)
                    j.l(c, f_2.g)
                    j.p(c, rowModifier, f_2.c)
                    d_2.c(
                        KioskIcon.GLOBE,
                        palette.textPrimary,
                        null,
                        22f,
                        0.0f,
                        c,
                        3078,
                        20,
                    )
                    v.i.b(c, v.v0_2.g(androidx.compose.ui.Modifier, 6f))
                    // Only the Dutch flag is read here: false shows "EN" and true shows "NL".
                    b0.o_2.b(
                        if (!(data as LocalizedText).isDutch) "EN" else "NL",
                        null,
                        palette.textPrimary,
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
                        (k0.consume(AppTypography.LocalTypography) as Typography).label,
                        c,
                        0,
                        0,
                        131066,
                    )
                    // Closes the row opened above. This branch opens one node, so one endNode
                    // balances it.
                    k0.endNode()
                } else {
                    k0.skipToGroupEnd()
                }
            }
            else -> {
                if (k0.shouldExecute(dirty, flags and 1)) {
                    // Every path through this branch calls startReplaceGroup twice and endReplaceGroup() twice. A new style
                    // branch needs its own W to keep that count balanced.
                    k0.startReplaceGroup(361254434)
                    // The outer group opened just before wraps both typography reads and the
                    // compact check.
                    val ts = (k0.consume(AppTypography.LocalTypography) as Typography).label
                    // extra is true only for the COMPACT form factor from LocalDimens. Any other
                    // form factor keeps the label style unchanged.
                    val extra = (k0.consume(AppTypography.LocalDimens) as KioskDimens).formFactor == FormFactor.COMPACT
                    // Compact screens take the body font size and line height
                    val extraStyle = if (extra) {
                        // Each side of the if opens a replace group with a distinct key, so the
                        // composer treats a change of form factor as replaced content.
                        k0.startReplaceGroup(-1449835310)
                        f1.j0_2.a(
                            ts,
                            (k0.consume(AppTypography.LocalTypography) as Typography).body.a.b,
                            null,
                            null,
                            0L,
                            (k0.consume(AppTypography.LocalTypography) as Typography).body.b.c,
                            null,
                            16646141,
                        )
                    } else {
                        k0.startReplaceGroup(-1449832512)
                        ts
                    }
                    // This closes the branch's own group, and the next call closes the outer one.
                    k0.endReplaceGroup()
                    k0.endReplaceGroup()
                    // data must be a String for this branch. selected chooses textPrimary over
                    // textSecondary, and the text is passed TextAlign.Center with the compact or
                    // label style computed above.
                    b0.o_2.b(
                        (data as String),
                        v.i.h(androidx.compose.ui.Modifier, 6f, 4f),
                        if (selected) palette.textPrimary else palette.textSecondary,
                        null,
                        0L,
                        null,
                        0L,
                        androidx.compose.ui.text.style.TextAlign.Center,
                        0L,
                        2,
                        false,
                        2,
                        0,
                        extraStyle,
                        c,
                        48,
                        24960,
                        109560,
                    )
                } else {
                    k0.skipToGroupEnd()
                }
            }
        }
    }
}
