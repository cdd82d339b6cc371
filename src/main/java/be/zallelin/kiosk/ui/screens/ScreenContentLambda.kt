/*
 * Renders one of eleven Compose UI fragments from a single Function2 whose invoke takes a Composer
 * and an Int of change flags, picking the fragment by the id fixed at construction. Four untyped
 * fields carry the captured values, and each branch casts them to its own types, so whoever builds
 * an instance must put each value in the slot that branch reads. Branches 3, 6, 7, 9 and the
 * fallback only cast and forward to a screen composable. The others check the change flags, then
 * either skip or emit layout nodes and groups straight through the Composer, where every start
 * call must be matched by its end call in the same order. Branches 0 and 1 remember their
 * callbacks in the composition and rebuild them only when the controller changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.data.Booking
import be.zallelin.kiosk.data.KioskConfig
import be.zallelin.kiosk.data.LayoutTemplate
import be.zallelin.kiosk.flow.FlowController
import be.zallelin.kiosk.flow.FlowView
import be.zallelin.kiosk.flow.FlowState
import be.zallelin.kiosk.i18n.Lang
import be.zallelin.kiosk.kiosk.WizardController
import be.zallelin.kiosk.kiosk.WizardDraft
import be.zallelin.kiosk.kiosk.WizardState
import be.zallelin.kiosk.kiosk.WizardTextEntry
import be.zallelin.kiosk.ui.components.NumberStepper
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.Modifier
import be.zallelin.kiosk.ui.theme.LocalKioskColors
import be.zallelin.kiosk.ui.theme.LocalKioskTypography
import be.zallelin.kiosk.ui.theme.FormFactor
import be.zallelin.kiosk.ui.theme.KioskIcon
import widgets.KioskWidgets
import app.design.ColorScheme
import app.design.KioskDimens
import app.design.AppTypography
import app.messages.LocalizedText
import androidx.compose.runtime.j
import app.design.Typography
import app.messages.LocalizedMessages

/**
 * Composable content lambdas of several screens, selected by [id].
 * The captured values are held in [first], [second], [third] and [fourth].
 */
class ScreenContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: 0 to 9 each have their own body, and any other value, such as
     * 10 or -1, runs the final else body.
     */
    @JvmField val id: Int
    /**
     * Its type depends on id and is checked only by the casts in invoke, so a wrong value fails
     * with a ClassCastException when the lambda runs, not when it is built.
     */
    @JvmField val third: Any?
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val fourth: Any?

    constructor(state: FlowState, controller: FlowController, config: KioskConfig, labels: LocalizedMessages) {
        // This constructor fixes id to 1 and stores the values in the slots that branch 1 casts:
        // controller in first, config in second, state in third and labels in fourth.
        id = 1
        third = state
        first = controller
        second = config
        fourth = labels
    }

    /**
     * Neither id nor the four values are checked here, so any pairing of id and slot contents is
     * accepted until invoke casts them.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, id: Int) {
        this.id = id
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Same as the five-argument constructor; ignored is not stored, so only id decides which
     * branch runs.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, ignored: Int, id: Int) {
        this.id = id
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Casts such as Function0<Unit>, Function1<Int, Unit> and List<Lang> cannot be checked at
     * runtime because of type erasure, so the warning is suppressed for the whole method.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (id) {
            0 -> {
                val controller = first as FlowController
                val details = second as FlowView
                val state = third as FlowState
                val labels = fourth as LocalizedMessages
                val composer = composerArg as androidx.compose.runtime.Composer
                val changedFlags = changedArg as Int
                // Worked example: flags 2 give 2 and 3 = 2, so shouldRun is false and the body may
                // be skipped; flags 0, 1 or 3 give shouldRun true. The same test appears in
                // branches 1, 2, 4, 5 and 8.
                val shouldRun = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val impl = composer as androidx.compose.runtime.Composer
                // When shouldExecute returns false, the else side calls skipToGroupEnd, which
                // leaves the output of the last run in place.
                if (impl.shouldExecute(shouldRun, forceFlag)) {
                    val controllerChanged = impl.changed(controller)
                    // rememberedValue reads the next slot of the composition; on the first run it
                    // yields Composer.Empty, which forces the callback to be built.
                    var payAction = impl.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (controllerChanged || payAction === empty) {
                        // The bound reference is stored, so later runs with the same controller
                        // hand ActionBar the same function instance.
                        payAction = controller::next
                        impl.updateRememberedValue(payAction)
                    }
                    val onPay = payAction as Function0<Unit>
                    // The button text is derived from the view's primary action and the current
                    // language, and it is recomputed on every run, not remembered.
                    val label = primaryActionLabel(details.primary, state.lang, labels)
                    // This second changed() and rememberedValue() pair reads the slots after the
                    // pay action's pair; removing or reordering either pair would shift the slot
                    // the other one reads.
                    val backChanged = impl.changed(controller)
                    var backAction = impl.rememberedValue()
                    if (backChanged || backAction === empty) {
                        backAction = controller::back
                        impl.updateRememberedValue(backAction)
                    }
                    composer.invokeComposable {
                        // The bar is enabled only while the controller reports the current step
                        // complete, and state.submitting is passed as its loading flag.
                        ActionBar(
                            backAction as Function0<Unit>, label, onPay,
                            enabled = controller.isStepComplete(state), loading = state.submitting,
                        )
                    }
                } else {
                    impl.skipToGroupEnd()
                }
            }
            1 -> {
                val state = third as FlowState
                val controller = first as FlowController
                val config = second as KioskConfig
                val labels = fourth as LocalizedMessages
                val composer = composerArg as androidx.compose.runtime.Composer
                val changedFlags = changedArg as Int
                val shouldRun = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val impl = composer as androidx.compose.runtime.Composer
                if (impl.shouldExecute(shouldRun, forceFlag)) {
                    // The current passenger count comes straight from state on each run; only the
                    // callback is remembered.
                    val passengers = state.passengers
                    val controllerChanged = impl.changed(controller)
                    var passengersAction = impl.rememberedValue()
                    if (controllerChanged || passengersAction === androidx.compose.runtime.Composer.Empty) {
                        // Rebuilt only when the controller changes or on first composition, then
                        // cast to Function1<Int, Unit> for NumberStepper.
                        passengersAction = OptionsSetPassengers(controller)
                        impl.updateRememberedValue(passengersAction)
                    }
                    // The upper bound is coerced to at least 1, so a maxPassengers of 0 or below
                    // gives 1..1 rather than an empty range. A value of 8 gives 1..8. The lower
                    // bound is always 1.
                    // The question and its hint above the stepper.
                    composer.invokeComposable {
                        Column {
                            Text(labels.passengersTitle(), color = LocalKioskColors.current.ink, style = LocalKioskTypography.current.heading)
                            Text(labels.passengersHint(), color = LocalKioskColors.current.inkMuted, style = LocalKioskTypography.current.body)
                            NumberStepper(
                                passengers, passengersAction as Function1<Int, Unit>,
                                IntRange(1, config.maxPassengers.coerceAtLeast(1)),
                                labels.decreaseLabel(), labels.passengersLabel(), Modifier,
                            )
                        }
                    }
                } else {
                    impl.skipToGroupEnd()
                }
            }
            2 -> {
                val count = first as Int?
                val colors = second as ColorScheme
                val dimens = third as KioskDimens
                val labels = fourth as LocalizedMessages
                val composer = composerArg as androidx.compose.runtime.Composer
                val changedFlags = changedArg as Int
                val shouldRun = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val impl = composer as androidx.compose.runtime.Composer
                // When count is null, the body emits nothing but an empty group.
                if (impl.shouldExecute(shouldRun, forceFlag)) {
                    // Each side of this if passes W its own distinct constant. The null side ends
                    // with a single endReplaceGroup(), while the row side also ends its row with endNode().
                    if (count != null) {
                        // The two sides use different group keys, so when count switches between
                        // null and a value the composer replaces the group content instead of
                        // reusing it.
                        impl.startReplaceGroup(99350950)
                        val rowPolicy = v.r0_2.a(v.g_2.a, androidx.compose.ui.Alignment.CenterVertically, composer, 48)
                        val keyHash = impl.compositeKeyHashCode.hashCode()
                        val localMap = impl.currentCompositionLocalMap
                        val modifier = androidx.compose.ui.Modifier
                        val materialized = androidx.compose.ui.h_2.a(composer, modifier)
                        val nodeFactory = androidx.compose.ui.node.f_2.b
                        // Opens a layout node: on first composition (inserting true) createNode
                        // builds it from nodeFactory, while on later runs useNode reuses the
                        // existing node. It is closed by endNode below.
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(nodeFactory)
                        } else {
                            impl.useNode()
                        }
                        androidx.compose.runtime.j.p(composer, rowPolicy, androidx.compose.ui.node.f_2.e)
                        androidx.compose.runtime.j.p(composer, localMap, androidx.compose.ui.node.f_2.d)
                        androidx.compose.runtime.j.p(composer, keyHash, androidx.compose.ui.node.f_2.f)
                        androidx.compose.runtime.j.l(composer, androidx.compose.ui.node.f_2.g)
                        androidx.compose.runtime.j.p(composer, materialized, androidx.compose.ui.node.f_2.c)
                        org.slf4j.helpers.d_2.c(KioskIcon.TAXI, colors.text, null, dimens.iconSize, 0.0f, composer, 6, 20)
                        v.i.b(composer, v.v0_2.g(modifier, 12f))
                        // count is known to be non-null here, so the label always receives a
                        // number.
                        val text = labels.taxiLabel(count)
                        val typographyLocal = AppTypography.LocalTypography
                        // consume reads the current value of the typography composition local, so
                        // a provider higher in the tree changes the style used here.
                        val bodyStyle = (impl.consume(typographyLocal) as Typography).body
                        b0.o_2.b(text, null, colors.text, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066)
                        // endNode closes the row before endReplaceGroup closes the group around
                        // it; swapping them would break the nesting the composer expects.
                        impl.endNode()
                        impl.endReplaceGroup()
                    } else {
                        // Keeps a group at this position even when there is no row, so the slot
                        // layout stays the same shape on both sides.
                        impl.startReplaceGroup(99654626)
                        impl.endReplaceGroup()
                    }
                } else {
                    impl.skipToGroupEnd()
                }
            }
            3 -> {
                val title = first as String
                val subtitle = second as String
                val icon = third as KioskIcon
                val onClick = fourth as () -> Unit
                val composer = composerArg as androidx.compose.runtime.Composer
                // This branch ignores changedArg and always passes the fixed value updateChangedFlags(385).
                // Branches 6, 7, 9 and the last branch follow the same pattern with their own
                // constants.
                composer.invokeComposable { ChoiceCard(title, subtitle, icon, onClick) }
            }
            4 -> {
                val booking = first as Booking
                val details = second as FlowView
                val dimens = third as KioskDimens
                val labels = fourth as LocalizedMessages
                val composer = composerArg as androidx.compose.runtime.Composer
                val changedFlags = changedArg as Int
                val shouldRun = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val impl = composer as androidx.compose.runtime.Composer
                if (impl.shouldExecute(shouldRun, forceFlag)) {
                    val columnPolicy = v.v_2.a(v.g_2.b, androidx.compose.ui.Alignment.Start, composer, 0)
                    val keyHash = impl.compositeKeyHashCode.hashCode()
                    val localMap = impl.currentCompositionLocalMap
                    val modifier = androidx.compose.ui.Modifier
                    val materialized = androidx.compose.ui.h_2.a(composer, modifier)
                    val nodeFactory = androidx.compose.ui.node.f_2.b
                    // Opens the column node that holds all the content below; it stays open until
                    // the endNode after DetailRows.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    androidx.compose.runtime.j.p(composer, columnPolicy, androidx.compose.ui.node.f_2.e)
                    androidx.compose.runtime.j.p(composer, localMap, androidx.compose.ui.node.f_2.d)
                    androidx.compose.runtime.j.p(composer, keyHash, androidx.compose.ui.node.f_2.f)
                    androidx.compose.runtime.j.l(composer, androidx.compose.ui.node.f_2.g)
                    androidx.compose.runtime.j.p(composer, materialized, androidx.compose.ui.node.f_2.c)
                    composer.invokeComposable { BookingDetails(booking, details) }
                    // Both strings must match exactly and case-sensitively; for example, status
                    // "cancelled" with paymentStatus "pending" takes the empty-group side and
                    // shows no notice.
                    if (booking.status == "cancelled" && booking.paymentStatus == "refunded") {
                        impl.startReplaceGroup(-1818928970)
                        v.i.b(composer, v.v0_2.c(modifier, dimens.gap))
                        KioskWidgets.notice(labels.refundedNotice(), null, null, KioskIcon.CARD, null, composer, 3072, 22)
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(-1818805962)
                        impl.endReplaceGroup()
                    }
                    // This section gap is added whether or not the refund notice appeared, so
                    // DetailRows always sits below a gap.
                    v.i.b(composer, v.v0_2.c(modifier, dimens.sectionGap))
                    val referenceLabel = labels.referenceLabel()
                    val reference = booking.code
                    val detailLabel = labels.detailLabel()
                    // The detail is the taxi's description; without a vehicle it falls back to
                    // labels.detailFallback(), so the row is always present.
                    val detail = booking.vehicle?.description
                    composer.invokeComposable {
                        DetailRows(referenceLabel, reference, detailLabel, detail ?: labels.detailFallback())
                    }
                    // Closes the column opened above, after DetailRows, so every child of this
                    // branch ends up inside it.
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
            }
            5 -> {
                val dimens = first as KioskDimens
                // The form factor is read once and drives both the badge size and the icon size
                // below.
                val formFactor = dimens.formFactor
                val colors = second as ColorScheme
                val booking = third as Booking
                val labels = fourth as LocalizedMessages
                val composer = composerArg as androidx.compose.runtime.Composer
                val changedFlags = changedArg as Int
                val shouldRun = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val impl = composer as androidx.compose.runtime.Composer
                val applier = impl.applier
                if (impl.shouldExecute(shouldRun, forceFlag)) {
                    val rowPolicy = v.r0_2.a(v.g_2.a, androidx.compose.ui.Alignment.CenterVertically, composer, 48)
                    val keyHash = impl.compositeKeyHashCode.hashCode()
                    val localMap = impl.currentCompositionLocalMap
                    val modifier = androidx.compose.ui.Modifier
                    val materialized = androidx.compose.ui.h_2.a(composer, modifier)
                    val nodeFactory = androidx.compose.ui.node.f_2.b
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    // The node setters are kept in locals because the nested badge node below uses
                    // the same ones.
                    val setMeasurePolicy = androidx.compose.ui.node.f_2.e
                    androidx.compose.runtime.j.p(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.f_2.d
                    androidx.compose.runtime.j.p(composer, localMap, setLocalMap)
                    val setKeyHash = androidx.compose.ui.node.f_2.f
                    androidx.compose.runtime.j.p(composer, keyHash, setKeyHash)
                    val nodeUpdate = androidx.compose.ui.node.f_2.g
                    androidx.compose.runtime.j.l(composer, nodeUpdate)
                    val setModifier = androidx.compose.ui.node.f_2.c
                    androidx.compose.runtime.j.p(composer, materialized, setModifier)
                    val compact = FormFactor.COMPACT
                    // Round accent badge holding the check mark
                    val badgeModifier = androidx.compose.foundation.i.f(
                        v.v0_2.e(modifier, if (formFactor == compact) 44f else 60f), colors.accent, androidx.compose.foundation.shape.CircleShape,
                    )
                    val boxPolicy = v.o_2.d(androidx.compose.ui.Alignment.Center)
                    val badgeKeyHash = impl.compositeKeyHashCode.hashCode()
                    val badgeLocalMap = impl.currentCompositionLocalMap
                    val badgeMaterialized = androidx.compose.ui.h_2.a(composer, badgeModifier)
                    // Opens a second node nested inside the row for the badge; it follows the same
                    // create-or-reuse rule as the outer node.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    androidx.compose.runtime.j.p(composer, boxPolicy, setMeasurePolicy)
                    androidx.compose.runtime.j.p(composer, badgeLocalMap, setLocalMap)
                    f1.f0_2.s(badgeKeyHash, composer, setKeyHash, composer, nodeUpdate)
                    androidx.compose.runtime.j.p(composer, badgeMaterialized, setModifier)
                    org.slf4j.helpers.d_2.c(
                        KioskIcon.CHECK, colors.onAccent, null, if (formFactor == compact) 26f else 36f, 2.8f,
                        composer, 24582, 4,
                    )
                    // Closes only the badge node; the row stays open for the spacer and title that
                    // follow.
                    impl.endNode()
                    v.i.b(composer, v.v0_2.g(modifier, dimens.gap))
                    // A ride for now is confirmed with a taxi; a prebooked one shows the saved title.
                    val title = if (!booking.isPrebook) labels.confirmedTitle() else labels.savedTitle()
                    val typographyLocal = AppTypography.LocalTypography
                    val titleStyle = (impl.consume(typographyLocal) as Typography).title
                    b0.o_2.b(title, null, colors.text, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066)
                    // Closes the outer row opened at the start of this branch.
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
            }
            6 -> {
                val languages = first as List<Lang>
                val selected = second as Lang
                val onSelect = third as (Lang) -> Unit
                val onDismiss = fourth as () -> Unit
                val composer = composerArg as androidx.compose.runtime.Composer
                composer.invokeComposable { LanguagePicker(languages, selected, onSelect, onDismiss) }
            }
            7 -> {
                val label = first as String
                val icon = second as KioskIcon
                val onClick = third as () -> Unit
                val modifier = fourth as androidx.compose.ui.Modifier
                val composer = composerArg as androidx.compose.runtime.Composer
                composer.invokeComposable { IconTextButton(label, icon, onClick, modifier) }
            }
            8 -> {
                // isDutch picks between the fixed Dutch and English strings for all three texts in
                // this branch; the localized labels are not used here.
                val isDutch = (first as LocalizedText).isDutch
                val colors = second as ColorScheme
                val template = third as LayoutTemplate?
                val draft = fourth as WizardDraft
                val composer = composerArg as androidx.compose.runtime.Composer
                val changedFlags = changedArg as Int
                val shouldRun = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val impl = composer as androidx.compose.runtime.Composer
                if (impl.shouldExecute(shouldRun, forceFlag)) {
                    val columnPolicy = v.v_2.a(v.g_2.b, androidx.compose.ui.Alignment.Start, composer, 0)
                    val keyHash = impl.compositeKeyHashCode.hashCode()
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.h_2.a(composer, androidx.compose.ui.Modifier)
                    val nodeFactory = androidx.compose.ui.node.f_2.b
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    androidx.compose.runtime.j.p(composer, columnPolicy, androidx.compose.ui.node.f_2.e)
                    androidx.compose.runtime.j.p(composer, localMap, androidx.compose.ui.node.f_2.d)
                    androidx.compose.runtime.j.p(composer, keyHash, androidx.compose.ui.node.f_2.f)
                    androidx.compose.runtime.j.l(composer, androidx.compose.ui.node.f_2.g)
                    androidx.compose.runtime.j.p(composer, materialized, androidx.compose.ui.node.f_2.c)
                    val previewLabel = if (isDutch) "Voorbeeld" else "Preview"
                    val typographyLocal = AppTypography.LocalTypography
                    val previewStyle = (impl.consume(typographyLocal) as Typography).caption
                    b0.o_2.b(previewLabel, null, colors.textMuted, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, previewStyle, composer, 0, 0, 131066)
                    // A null template, or one whose name is null, falls back to the fixed
                    // base-layout text in the chosen language.
                    val layoutName = template?.name ?: if (isDutch) "Basislayout" else "Base layout"
                    val nameStyle = (impl.consume(typographyLocal) as Typography).body
                    b0.o_2.b(layoutName, null, colors.text, null, 0L, null, 0L, null, 0L, 2, false, 2, 0, nameStyle, composer, 0, 24960, 110586)
                    // Only an exact "single_button" gives the one-big-button text; any other
                    // homeStyle value shows the tiles text.
                    val layoutStyleLabel = if (draft.homeStyle == "single_button") {
                        if (isDutch) "E\u00e9n grote knop" else "One big button"
                    } else {
                        if (isDutch) "Tegels" else "Tiles"
                    }
                    val layoutStyleTextStyle = (impl.consume(typographyLocal) as Typography).caption
                    b0.o_2.b(layoutStyleLabel, null, colors.textMuted, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, layoutStyleTextStyle, composer, 0, 0, 131066)
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
            }
            9 -> {
                val wizardState = first as WizardState
                val wizardController = second as WizardController
                val locale = third as LocalizedText
                val textEntry = fourth as WizardTextEntry
                val composer = composerArg as androidx.compose.runtime.Composer
                // Forwards the wizard state, controller, text and text entry unchanged to
                // wizardStep.
                composer.invokeComposable { wizardStep(wizardState, wizardController, locale, textEntry) }
            }
            else -> {
                // Reached for every id other than 0 to 9; fourth is cast as nullable, so a null
                // template is accepted here.
                val wizardState = first as WizardState
                val wizardController = second as WizardController
                val locale = third as LocalizedText
                val template = fourth as LayoutTemplate?
                val composer = composerArg as androidx.compose.runtime.Composer
                composer.invokeComposable { layoutPreview(wizardState, wizardController, locale, template) }
            }
        }
        // Every branch returns Unit, whether it ran, skipped or emitted nothing.
        return Unit
    }
}
