/*
 * Provides two composable bodies for a step screen, chosen by which constructor built the object.
 * Kind 1 receives a BoxWithConstraintsScope and derives a FormFactor from the available size. It
 * then remembers a Density with a capped font scale and a Typography for that factor, and passes
 * them, with the colours and strings, to a BookingSummaryLambda content lambda. Kind 0 places the
 * header and footer lambdas side by side in a row of two boxes when isWide, and one after the
 * other separated by a dimens.gap call otherwise. Both kinds leave the previous output in place
 * when their flags allow skipping.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.ui.theme.FormFactor

import app.design.ColorScheme
import app.design.KioskDimens
import androidx.compose.runtime.j
import o1.D
import v.a
import v.b
import app.design.AppTypography
import app.design.Typography
import app.messages.LocalizedMessages

/**
 * One class serves two bodies picked by `kind`: the ColorScheme constructor sets 1 and the
 * KioskDimens one sets 0. `data` and `extra` hold different types per kind, and `invoke` casts
 * them back. Any new constructor must set `kind` to match the types it stores, or those casts
 * throw ClassCastException.
 */
class StepContentLambda : Function3<Any?, Any?, Any?, Any?> {
    val kind: Int
    /**
     * isWide is read by kind 0 to choose the layout and is forwarded unchanged by kind 1 to
     * BookingSummaryLambda.
     */
    val isWide: Boolean
    /**
     * Kind 0 calls header with the composer and flags 6; kind 1 only forwards it and never invokes
     * it directly.
     */
    val header: androidx.compose.runtime.internal.ComposableLambda
    val data: Any
    val extra: Any

    constructor(
        data: ColorScheme,
        step: LocalizedMessages,
        isWide: Boolean,
        content: androidx.compose.runtime.internal.ComposableLambda,
    ) {
        kind = 1
        this.data = data
        extra = step
        this.isWide = isWide
        // The lambda passed as `content` is kept in `header`, and kind 1 passes it on as the last
        // argument of BookingSummaryLambda.
        header = content
    }

    constructor(
        isWide: Boolean,
        data: KioskDimens,
        header: androidx.compose.runtime.internal.ComposableLambda,
        footer: androidx.compose.runtime.internal.ComposableLambda,
    ) {
        kind = 0
        this.isWide = isWide
        this.data = data
        this.header = header
        // The footer is kept in `extra`, typed Any, and the kind 0 body casts it back to
        // ComposableLambda.
        extra = footer
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val dimens = data as KioskDimens
                val footer = extra as androidx.compose.runtime.internal.ComposableLambda
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val composerImpl = composer as androidx.compose.runtime.Composer
                // The body is skipped only when changed and 0x11 equals 16; p1 is never read in
                // this body.
                if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val modifier = androidx.compose.ui.Modifier
                    if (isWide) {
                        // Distinct group keys for the wide and narrow branches let the composer
                        // replace the whole subtree when the branch differs between compositions,
                        // instead of matching slots across branches.
                        composerImpl.startReplaceGroup(-921857140)
                        // Header and footer side by side, each in a box of weight 1
                        val rowPolicy = v.r0_2.a(v.g_2.g(dimens.gap * 1.5f), androidx.compose.ui.Alignment.Top, composer, 0)
                        val rowHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                        val rowLocals = composerImpl.currentCompositionLocalMap
                        val rowModifier = androidx.compose.ui.h_2.a(composer, modifier)
                        val createNode = androidx.compose.ui.node.f_2.b
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(createNode)
                        } else {
                            composerImpl.useNode()
                        }
                        // The setters are kept in locals because both child boxes reuse them with
                        // the same node factory.
                        val setMeasurePolicy = androidx.compose.ui.node.f_2.e
                        androidx.compose.runtime.j.p(composer, rowPolicy, setMeasurePolicy)
                        val setLocals = androidx.compose.ui.node.f_2.d
                        androidx.compose.runtime.j.p(composer, rowLocals, setLocals)
                        val setHash = androidx.compose.ui.node.f_2.f
                        androidx.compose.runtime.j.p(composer, rowHash, setHash)
                        val setSlots = androidx.compose.ui.node.f_2.g
                        androidx.compose.runtime.j.l(composer, setSlots)
                        val setModifier = androidx.compose.ui.node.f_2.c
                        androidx.compose.runtime.j.p(composer, rowModifier, setModifier)

                        if (!(1.0f > 0.0)) {
                            throw IllegalArgumentException("invalid weight; must be greater than zero")
                        }
                        val headerWeight = v.g0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                        val topStart = androidx.compose.ui.Alignment.TopStart
                        val headerPolicy = v.o_2.d(topStart)
                        val headerHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                        val headerLocals = composerImpl.currentCompositionLocalMap
                        val headerModifier = androidx.compose.ui.h_2.a(composer, headerWeight)
                        // The first child node is opened here, filled by header and closed by the
                        // endNode after it.
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(createNode)
                        } else {
                            composerImpl.useNode()
                        }
                        androidx.compose.runtime.j.p(composer, headerPolicy, setMeasurePolicy)
                        androidx.compose.runtime.j.p(composer, headerLocals, setLocals)
                        // Both child boxes go through f1.f0_2.s for the hash and slots setters,
                        // where the row itself used two separate calls.
                        f1.f0_2.s(headerHash, composer, setHash, composer, setSlots)
                        androidx.compose.runtime.j.p(composer, headerModifier, setModifier)
                        header.invoke(composer, 6)
                        composerImpl.endNode()

                        val weight = 1.0f
                        if (!(1.0f > 0.0)) {
                            throw IllegalArgumentException("invalid weight; must be greater than zero")
                        }
                        val footerWeight = v.g0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                        val footerPolicy = v.o_2.d(topStart)
                        val footerHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                        val footerLocals = composerImpl.currentCompositionLocalMap
                        val footerModifier = androidx.compose.ui.h_2.a(composer, footerWeight)
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(createNode)
                        } else {
                            composerImpl.useNode()
                        }
                        androidx.compose.runtime.j.p(composer, footerPolicy, setMeasurePolicy)
                        androidx.compose.runtime.j.p(composer, footerLocals, setLocals)
                        f1.f0_2.s(footerHash, composer, setHash, composer, setSlots)
                        androidx.compose.runtime.j.p(composer, footerModifier, setModifier)
                        footer.invoke(composer, 6)
                        // The first endNode closes the footer box and the second closes the row;
                        // removing either leaves the composer's node stack unbalanced.
                        composerImpl.endNode()
                        composerImpl.endNode()
                        // This call must match startReplaceGroup(-921857140); each branch ends its
                        // own group before leaving.
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-921643457)
                        header.invoke(composer, 6)
                        // In the narrow branch, header and footer are emitted directly into the
                        // caller's node, with only this call, which takes dimens.gap, between
                        // them.
                        v.i.b(composer, v.v0_2.c(modifier, dimens.gap))
                        footer.invoke(composer, 6)
                        composerImpl.endReplaceGroup()
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val colors = data as ColorScheme
                val strings = extra as LocalizedMessages
                val scope = p1 as androidx.compose.foundation.layout.BoxWithConstraintsScope
                val composer = p2 as androidx.compose.runtime.Composer
                var changed = p3 as Int
                // An unknown scope state is resolved by instance comparison: 4 if changed, 2 if
                // the same.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as androidx.compose.runtime.Composer).changedInstance(scope)) 4 else 2
                }
                val composerImpl = composer as androidx.compose.runtime.Composer
                if (composerImpl.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val density = scope.a
                    val constraints = scope.b
                    // When o1.a_2.d(constraints) is false, the width is taken as infinite, so any
                    // finite height gives WIDE, and an infinite height gives TALL because the
                    // width no longer exceeds it.
                    val maxWidth = if (o1.a_2.d(constraints)) {
                        density.D(o1.a_2.h(constraints))
                    } else {
                        Float.POSITIVE_INFINITY
                    }
                    val maxHeight = scope.b()
                    // Worked cases: 900×600 is WIDE; 900×1000 is TALL because WIDE needs width
                    // above height; 700×800 is TALL; 400×800 and 700×500 are COMPACT. The order
                    // matters, since a size that passes both tests is WIDE.
                    val factor = if (maxWidth.compareTo(840f) >= 0 && maxWidth.compareTo(maxHeight) > 0) {
                        FormFactor.WIDE
                    } else if (maxWidth.compareTo(480f) >= 0 && maxHeight.compareTo(600f) >= 0) {
                        FormFactor.TALL
                    } else {
                        FormFactor.COMPACT
                    }

                    // Same density, but with the font scale capped at 1.3
                    val baseDensity = composerImpl.consume(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
                    // The remembered slots are read in a fixed order, density first and typography
                    // second; moving either read or making one conditional would shift the slot
                    // positions between compositions.
                    val densityChanged = composerImpl.changedInstance(baseDensity)
                    var cachedDensity = composerImpl.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    // The value is recomputed when the LocalDensity instance changes or on first
                    // composition (Composer.Empty); a font scale of 1.5 becomes 1.3, while 1.0 or
                    // 1.2 passes through, and the density value is kept as it is.
                    if (densityChanged || cachedDensity === empty) {
                        val densityValue = baseDensity.density
                        val fontScale = baseDensity.fontScale
                        val cappedFontScale = if (fontScale > 1.3f) 1.3f else fontScale
                        cachedDensity = androidx.compose.ui.unit.Density(densityValue, cappedFontScale)
                        composerImpl.updateRememberedValue(cachedDensity)
                    }
                    val scaledDensity = cachedDensity as androidx.compose.ui.unit.Density

                    val factorChanged = composerImpl.changed(factor.ordinal)
                    var cachedTypography = composerImpl.rememberedValue()
                    // The cache is keyed on the factor's ordinal, so a change from TALL to WIDE
                    // after a resize rebuilds the typography, while a resize within one factor
                    // reuses the cached value.
                    if (factorChanged || cachedTypography === empty) {
                        cachedTypography = AppTypography.typographyFor(factor)
                        composerImpl.updateRememberedValue(cachedTypography)
                    }
                    val typography = cachedTypography as Typography

                    val primary = colors.primary
                    val onPrimary = colors.onPrimary
                    val secondary = colors.secondary
                    val onSecondary = colors.onSecondary
                    val background = colors.background
                    val onBackground = colors.onBackground
                    // BookingSummaryLambda is built on each run with the freshly computed factor
                    // and the remembered density and typography, with header forwarded unchanged.
                    b0.f_2.b(
                        b0.b_2.a(
                            primary, onPrimary, secondary, onSecondary, background, onBackground,
                            colors.surface, onBackground, colors.error, colors.outline, -71426148
                        ),
                        null,
                        null,
                        m0.h_2.d(
                            265978430,
                            BookingSummaryLambda(colors, typography, factor, strings, scaledDensity, isWide, header),
                            composer
                        ),
                        composer,
                        3072
                    )
                } else {
                    // Skipping keeps the previously emitted content along with its remembered
                    // density and typography.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
