/*
 * Renders one step of the booking flow in one of two modes, chosen by which constructor built the
 * object: kind 0 lets the rider pick a destination and kind 1 lets them pick a payment method.
 * Both constructors fill the same untyped fields (booking, state, form) with different types, and
 * invoke casts them back according to kind. The meaning of each field therefore depends on kind.
 * Taps never change state here directly. They go through remembered callback objects that wrap the
 * shared FlowController and, where relevant, the favorite or payment method that was tapped. Each
 * optional section sits in a replace group with its own key, so the composition keeps a stable
 * shape when a condition flips.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package be.zallelin.kiosk.ui.screens

import androidx.compose.ui.unit.dp
import app.design.KioskIconMapper
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.runtime.invokeComposable
import be.zallelin.kiosk.data.Destinations
import be.zallelin.kiosk.data.Quote
import be.zallelin.kiosk.flow.PickedFavorite
import be.zallelin.kiosk.flow.FlowMarker
import be.zallelin.kiosk.flow.FlowState
import be.zallelin.kiosk.flow.FlowView
import be.zallelin.kiosk.i18n.Lang
import be.zallelin.kiosk.ui.components.ButtonKind
import be.zallelin.kiosk.ui.theme.FormFactor
import be.zallelin.kiosk.ui.theme.KioskIcon
import be.zallelin.kiosk.ui.theme.KioskColors
import widgets.KioskWidgets
import localization.localize
import localization.localized
import app.messages.Formats
import o1.D
import app.design.ColorScheme
import androidx.compose.runtime.j
import app.design.AppTypography
import app.design.Typography
import app.design.KioskDimens
import app.messages.LocalizedMessages
import be.zallelin.kiosk.flow.FlowController

/**
 * Step content shared by two booking screens: kind 0 renders the destination
 * choice (search field, favorite grid, other-destination button), kind 1 the
 * payment choice (optional arrival card and one option per payment method).
 */
class DestinationContent : (v.y_2, androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * Set only by the constructors: 0 from the Destinations one and 1 from the Quote one. invoke
     * sends any value other than 0 to the payment branch.
     */
    val kind: Int
    /**
     * Declared Any? because the two modes store different types here: Destinations for kind 0 and
     * a nullable Quote for kind 1.
     */
    val booking: Any?
    val flow: FlowController
    /**
     * Supplies the form factor, gaps, field height and corner radius that both modes use for
     * layout.
     */
    val dimens: KioskDimens
    val color: ColorScheme
    val strings: LocalizedMessages
    /**
     * Holds a FlowMarker in kind 0, which is the current pick and is used only for highlighting.
     * In kind 1 it holds a FlowView, which carries the config, the language and the list of
     * payment methods.
     */
    val state: Any?
    val form: Any?

    constructor(
        booking: Destinations,
        flow: FlowController,
        dimens: KioskDimens,
        color: ColorScheme,
        strings: LocalizedMessages,
        state: FlowMarker,
        form: Lang
    ) {
        // Destination mode: booking, state and form hold Destinations, FlowMarker and Lang, in
        // that order.
        kind = 0
        this.booking = booking
        this.flow = flow
        this.dimens = dimens
        this.color = color
        this.strings = strings
        this.state = state
        this.form = form
    }

    /**
     * Payment mode. Its parameters come in a different order than the first constructor's. A null
     * quote is allowed and just leaves out the arrival card.
     */
    constructor(
        dimens: KioskDimens,
        booking: Quote?,
        state: FlowView,
        color: ColorScheme,
        form: FlowState,
        strings: LocalizedMessages,
        flow: FlowController
    ) {
        kind = 1
        this.dimens = dimens
        this.booking = booking
        this.state = state
        this.color = color
        this.form = form
        this.strings = strings
        this.flow = flow
    }

    /**
     * Composes the step for the current kind. Every emitted element sits inside start/end group or
     * node pairs that must stay balanced on every path, including the empty else branches.
     */
    override fun invoke(scope: v.y_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        // A remembered slot that still holds Composer.Empty has never been written, so each
        // comparison against it decides when a callback must be built for the first time.
        val empty = androidx.compose.runtime.Composer.Empty
        when (kind) {
            0 -> {
                val destinations = booking as Destinations
                val marker = state as FlowMarker
                val lang = form as Lang
                // For example, changed = 16 has bit 4 set and bit 0 clear, so false goes to
                // shouldExecute and the runtime may skip. Values such as 0 or 17 pass true and
                // force the body to run.
                val isSkipping = (changed and 0x11) != 16
                val impl = composer as androidx.compose.runtime.Composer
                if (impl.shouldExecute(isSkipping, changed and 1)) {
                    val favorites = destinations.favorites
                    val modifier = androidx.compose.ui.Modifier
                    // freeSearch gates both this search field and the other-destination button at
                    // the end of the step.
                    if (destinations.freeSearch) {
                        impl.startReplaceGroup(-1906371258)
                        // The callback is rebuilt only when flow differs from the last composition
                        // or the slot is still empty. Otherwise recomposition reuses the same
                        // instance, so the field is not handed a new lambda each time.
                        val flowChanged = impl.changed(flow)
                        var onSearch = impl.rememberedValue()
                        if (flowChanged || onSearch === empty) {
                            onSearch = DestinationOpenSearch(flow)
                            impl.updateRememberedValue(onSearch)
                        }
                        val fieldModifier = v.v0_2.d(v.v0_2.b(modifier, 1.0f), dimens.fieldHeight, 0.0f, 2)
                        // The remembered lambda's block takes the composer by hand (SearchRowContent's own
                        // invoke is the lowered composable one, which the block can't be).
                        val content = m0.h_2.d(-870036466, { scope: Any?, c: androidx.compose.runtime.Composer, _: Int ->
                            c.invokeComposable { SearchRowContent(dimens, KioskColors(color), marker, strings, 0)(scope) }
                        }, composer)
                        // Tapping the field runs the remembered DestinationOpenSearch callback,
                        // the same type that the other-destination button builds further down.
                        KioskWidgets.clickableField(
                            onSearch as () -> Unit, fieldModifier, false, null, color.fieldBackground,
                            androidx.compose.ui.graphics.s_2(color.onSurface), 3, 0L, null, 0,
                            androidx.compose.ui.Alignment.CenterStart, content, composer, 1572864, 54, 908
                        )
                        v.i.b(composer, v.v0_2.c(modifier, dimens.sectionGap))
                        impl.endReplaceGroup()
                    } else {
                        // This empty group has a key distinct from the freeSearch branch, so when
                        // freeSearch flips the runtime replaces the group instead of misreading
                        // the slots that follow.
                        impl.startReplaceGroup(-1905354520)
                        impl.endReplaceGroup()
                    }
                    // With no favorites, the whole grid is skipped, heading included, and only the
                    // search field and button can appear.
                    if (!favorites.isEmpty()) {
                        impl.startReplaceGroup(-1905263876)
                        // The heading only appears together with the search field. Without free
                        // search the grid starts directly at the top.
                        if (destinations.freeSearch) {
                            impl.startReplaceGroup(-1905275470)
                            val heading = strings.favoritesHeading()
                            val headingStyle = (impl.consume(AppTypography.LocalTypography) as Typography).label
                            b0.o_2.b(
                                heading, null, color.muted, null, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                headingStyle, composer, 0, 0, 131066
                            )
                            v.i.b(composer, v.v0_2.c(modifier, dimens.gap))
                            impl.endReplaceGroup()
                        } else {
                            impl.startReplaceGroup(-1905131320)
                            impl.endReplaceGroup()
                        }
                        // Tall screens get a third column once the window is at least 680 dp wide.
                        val columns = when (dimens.formFactor) {
                            FormFactor.COMPACT -> 1
                            FormFactor.TALL -> {
                                // The density and window reads run only inside this TALL-only
                                // group, so the other form factors never consume those locals.
                                impl.startReplaceGroup(-1031276597)
                                val density = impl.consume(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
                                val windowInfo =
                                    impl.consume(androidx.compose.ui.platform.LocalWindowInfo) as androidx.compose.ui.platform.WindowInfo
                                // The window's width in pixels, as dp.
                                val width = density.D(windowInfo.containerSize.width)
                                impl.endReplaceGroup()
                                if (width.compareTo(680f) >= 0) 3 else 2
                            }
                            FormFactor.WIDE -> 3
                        }
                        // For example, 5 favorites in 3 columns give rows of 3 and 2. Each row
                        // becomes its own node.
                        for (row in favorites.chunked(columns)) {
                            val rowModifier = v.i.j(
                                v.i.d(v.v0_2.b(modifier, 1.0f), IntrinsicSize.Max), 0.0f,
                                0.0f, 0.0f, dimens.gap, 7
                            )
                            val rowPolicy = v.r0_2.a(v.g_2.g(dimens.gap), androidx.compose.ui.Alignment.Top, composer, 0)
                            // The layout calls from here to the row's endNode must stay in this
                            // order. Everything composed after the setup calls and before endNode
                            // becomes a child of the row.
                            val keyHash = impl.compositeKeyHashCode.hashCode()
                            val locals = impl.currentCompositionLocalMap
                            val materialized = androidx.compose.ui.h_2.a(composer, rowModifier)
                            val factory = androidx.compose.ui.node.f_2.b
                            impl.startReusableNode()
                            // On first composition a new row node is created. On recomposition the
                            // existing node is reused and only its properties are updated.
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
                            // Tiles and fillers each get their own group, so a change in how many
                            // tiles a row holds does not shift the filler slots.
                            impl.startReplaceGroup(2015477464)
                            for (favorite in row) {
                                // When marker is not a PickedFavorite, chosen is null and selected
                                // compares null with the id.
                                val chosen = if (marker is PickedFavorite) marker else null
                                // Tiles are compared by id, so if two favorites share the picked
                                // id, both are highlighted.
                                val selected = chosen?.favoriteId == favorite.id
                                val title = favorite.label.localize(lang)
                                val subtitle = favorite.subtitle.localized(lang)
                                // KioskIcon.PIN is passed as the fallback argument for the
                                // favorite's icon name.
                                val icon = KioskIconMapper.iconFromName(favorite.icon, KioskIcon.PIN)
                                // The non-short-circuit or makes both changed calls run every
                                // time. Each call reads and writes its own slot, so skipping the
                                // second one would misalign later reads.
                                val keysChanged = impl.changed(flow) or impl.changed(favorite)
                                var onClick = impl.rememberedValue()
                                if (keysChanged || onClick === empty) {
                                    // The callback captures flow and this favorite, and is rebuilt
                                    // whenever either of them changes.
                                    onClick = ClickHandler(9, flow, favorite)
                                    impl.updateRememberedValue(onClick)
                                }
                                if (!(1.0f > 0.0)) {
                                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                                }
                                KioskWidgets.optionCard(
                                    title, onClick as () -> Unit,
                                    v.v0_2.b(v.g0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), 1.0f),
                                    subtitle, icon, selected, null, composer, 0, 0
                                )
                            }
                            impl.endReplaceGroup()
                            impl.startReplaceGroup(2015496732)
                            // Pad an incomplete last row so its tiles keep the column width.
                            val fillers = columns - row.size
                            for (index in 0 until fillers) {
                                if (!(1.0f > 0.0)) {
                                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                                }
                                v.i.b(composer, v.g0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
                            }
                            impl.endReplaceGroup()
                            // Closes the row node opened by startReusableNode. Without it, the
                            // next row would nest inside this one.
                            impl.endNode()
                        }
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(-1903714744)
                        impl.endReplaceGroup()
                    }
                    // Without free search there is no other address to open, so both the leading gap and
                    // the other-destination button are left out.
                    if (destinations.freeSearch) {
                        impl.startReplaceGroup(-1903680830)
                        v.i.b(composer, v.v0_2.c(modifier, dimens.gap))
                        val label = strings.otherDestination()
                        // This is the same remember pattern as the search field, but it uses its
                        // own slot, so the button gets a separate DestinationOpenSearch instance.
                        val flowChanged = impl.changed(flow)
                        var onOther = impl.rememberedValue()
                        if (flowChanged || onOther === empty) {
                            onOther = DestinationOpenSearch(flow)
                            impl.updateRememberedValue(onOther)
                        }
                        KioskWidgets.button(
                            label, onOther as () -> Unit, v.v0_2.b(modifier, 1.0f), ButtonKind.SECONDARY, false,
                            null, KioskIcon.ARROW_RIGHT, 0.0f, false, composer, 1576320, 432
                        )
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(-1903490552)
                        impl.endReplaceGroup()
                    }
                } else {
                    // Nothing is recomposed, and the content emitted by the previous composition
                    // stays as it was.
                    impl.skipToGroupEnd()
                }
            }

            else -> {
                // Payment branch. The quote may be null.
                val quote = booking as Quote?
                val view = state as FlowView
                val flowState = form as FlowState
                val isSkipping = (changed and 0x11) != 16
                val impl = composer as androidx.compose.runtime.Composer
                if (impl.shouldExecute(isSkipping, changed and 1)) {
                    val gap = dimens.gap
                    val modifier = androidx.compose.ui.Modifier
                    // The arrival card shows only when all of these hold: the layout is not WIDE,
                    // there is a quote with a non-null whenAt, and the config enables showEta. The
                    // non-null check here also lets quote be used without null handling inside the
                    // card.
                    if (dimens.formFactor != FormFactor.WIDE && quote?.whenAt != null && view.config.display.showEta) {
                        impl.startReplaceGroup(-1045432388)
                        val cardModifier = v.i.h(
                            androidx.compose.foundation.i.f(
                                v.v0_2.b(modifier, 1.0f), color.panel,
                                androidx.compose.foundation.shape.RoundedCornerShape(dimens.cornerRadius.dp)
                            ), gap, 12f
                        )
                        val rowPolicy = v.r0_2.a(v.g_2.a, androidx.compose.ui.Alignment.CenterVertically, composer, 48)
                        val keyHash = impl.compositeKeyHashCode.hashCode()
                        val locals = impl.currentCompositionLocalMap
                        val materialized = androidx.compose.ui.h_2.a(composer, cardModifier)
                        val factory = androidx.compose.ui.node.f_2.b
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
                        // A quote that is not prebooked uses the "now" arrival label. A prebooked
                        // one uses the plain arrival label.
                        val label = if (!quote.isPrebook) strings.arrivalNowLabel() else strings.arrivalLabel()
                        val labelStyle = (impl.consume(AppTypography.LocalTypography) as Typography).body
                        val contentColor = color.onSurface
                        if (!(1.0f > 0.0)) {
                            throw IllegalArgumentException("invalid weight; must be greater than zero")
                        }
                        b0.o_2.b(
                            label, v.g0_2(1.0f, true), contentColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            labelStyle, composer, 0, 0, 131064
                        )
                        // The time is shown in Brussels time, as every time on the kiosk.
                        val time = Formats.parseDateTime(quote.whenAt)?.let(Formats::formatTime).orEmpty()
                        val timeStyle = (impl.consume(AppTypography.LocalTypography) as Typography).display
                        b0.o_2.b(
                            time, null, color.onSurface, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, timeStyle,
                            composer, 0, 0, 131066
                        )
                        // Closes the card row. The gap after it is outside the card, separating it
                        // from the payment options.
                        impl.endNode()
                        v.i.b(composer, v.v0_2.c(modifier, gap))
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(-1044924019)
                        impl.endReplaceGroup()
                    }
                    // One option card per method, in the order of view.methods. selected uses
                    // string equality with flowState.method, so a method listed twice would show
                    // as selected twice.
                    for (method in view.methods) {
                        val selected = flowState.method == method
                        // Known ids map to localized titles. "account" prefers the configured
                        // label in view.state.lang and falls back to accountTitle when that yields
                        // null. An unknown id such as "voucher" is shown raw, with no hint and the
                        // CARD icon.
                        val title = when (method) {
                            "account" -> view.config.payment.account.label.localized(view.state.lang)
                                ?: strings.accountTitle()
                            "card_tap" -> strings.cardTapTitle()
                            "card_qr" -> strings.cardQrTitle()
                            "in_taxi" -> strings.inTaxiTitle()
                            else -> method
                        }
                        val hint = when (method) {
                            "account" -> strings.accountHint()
                            "card_tap" -> strings.cardTapHint()
                            "card_qr" -> strings.cardQrHint()
                            "in_taxi" -> strings.inTaxiHint()
                            else -> null
                        }
                        val icon = when (method) {
                            "account" -> KioskIcon.BUILDING
                            "card_tap" -> KioskIcon.CONTACTLESS
                            "card_qr" -> KioskIcon.PHONE_SCAN
                            "in_taxi" -> KioskIcon.CASH
                            else -> KioskIcon.CARD
                        }
                        val optionModifier = v.i.j(modifier, 0.0f, 0.0f, 0.0f, dimens.gap, 7)
                        // changedInstance compares the method by identity. The non-short-circuit
                        // or again keeps both slot reads happening on every pass.
                        val keysChanged = impl.changed(flow) or impl.changedInstance(method)
                        var onClick = impl.rememberedValue()
                        if (keysChanged || onClick === empty) {
                            onClick = ContactInputAction(flow, method, 1)
                            impl.updateRememberedValue(onClick)
                        }
                        // The trailing slot composes BooleanChoiceRow with the same selected flag
                        // as the card, so the two always agree.
                        KioskWidgets.optionCard(
                            title, onClick as () -> Unit, optionModifier, hint, icon, selected,
                            m0.h_2.d(-1502736141, { scope: Any?, c: androidx.compose.runtime.Composer, _: Int ->
                                c.invokeComposable { BooleanChoiceRow(selected, 2)(scope as androidx.compose.foundation.layout.RowScope) }
                            }, composer), composer, 1572864, 0
                        )
                    }
                } else {
                    // Skips the payment options and arrival card, keeping what was emitted before.
                    impl.skipToGroupEnd()
                }
            }
        }
    }
}
