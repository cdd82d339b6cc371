/*
 * Builds the customer screen inside one root container: every press reaches the FlowController as
 * activity, and the step is animated through a keyed transition. Overlays follow it in a fixed
 * order. The busy card comes first; then at most one of the cancel confirmation, error dialog,
 * restart confirmation or language picker, tried in that order; last comes the idle warning, which
 * can appear alongside any of them. Inputs come from one FlowState snapshot, and every dialog
 * button is a controller method reference cached in the slot table. pickerVisible is shared with
 * the picker's select and close handlers.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package be.zallelin.kiosk.ui.screens

import androidx.compose.ui.unit.dp
import be.zallelin.kiosk.data.DefaultValueProvider
import be.zallelin.kiosk.data.ErrorCode
import be.zallelin.kiosk.flow.FlowController
import be.zallelin.kiosk.flow.FlowState
import be.zallelin.kiosk.flow.FlowView
import be.zallelin.kiosk.flow.HomeFeedState
import be.zallelin.kiosk.flow.Step
import be.zallelin.kiosk.i18n.Lang
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import be.zallelin.kiosk.ui.components.Tone
import be.zallelin.kiosk.ui.theme.KioskIcon
import java.time.ZonedDateTime
import kotlin.reflect.KFunction
import app.messages.LocalizedMessages
import app.design.ColorScheme
import app.design.KioskDimens
import widgets.KioskWidgets
import androidx.compose.runtime.j
import app.design.AppTypography

/**
 * All inputs arrive through the constructor and are read once per invoke. pickerVisible is the one
 * field held as a MutableState, so reading its value further down ties this body's recomposition
 * to writes of that state.
 */
internal class CustomerAppBody(
    val state: FlowState,
    val reducedMotion: Boolean,
    val strings: LocalizedMessages,
    val controller: FlowController,
    val view: FlowView,
    val brand: Brand,
    val callbacks: HomeVisuals,
    val wideLayout: Boolean,
    val homeFeed: HomeFeedState,
    val now: ZonedDateTime,
    val pickerVisible: androidx.compose.runtime.MutableState<Boolean>,
) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val state = this.state
        val step = state.step
        val composer = composerArg as androidx.compose.runtime.Composer
        val changed = changedArg as Int
        // shouldExecute decides from these two values whether to emit or skip. For example,
        // changed = 2 gives 2 and 3 = 2, so shouldRun is false, while changed = 0 or 3 gives true.
        val shouldRun = (changed and 3) != 2
        val forceBit = changed and 1
        val composerImpl = composer as androidx.compose.runtime.Composer
        if (composerImpl.shouldExecute(shouldRun, forceBit)) {
            // Any press anywhere counts as activity for the idle timer (and ends the attract screen);
            // the events go on unconsumed.
            val onActivity = TouchAction(controller)
            // The Initial pass delivers each press here before any child sees it, so a press still
            // counts as activity even when a button underneath consumes it. Keying pointerInput on
            // controller restarts the handler when a different controller is passed in.
            val rootModifier = v.v0_2.a(1.0f).pointerInput(controller) {
                awaitPointerEventScope {
                    // The loop has no exit of its own; it ends only when the pointer-input
                    // coroutine is cancelled, for example on a key change or when the root leaves
                    // the composition.
                    while (true) {
                        if (awaitPointerEvent(PointerEventPass.Initial).type == PointerEventType.Press) onActivity()
                    }
                }
            }
            val rootPolicy = v.o_2.d(androidx.compose.ui.Alignment.TopStart)
            val rootHash = composerImpl.compositeKeyHashCode.hashCode()
            val rootLocals = composerImpl.currentCompositionLocalMap
            val rootMaterialized = androidx.compose.ui.h_2.a(composer, rootModifier)
            val createNode = androidx.compose.ui.node.f_2.b
            // This root node stays open until the endNode at the end of the body, so the
            // transition and every overlay below are emitted as its children in source order.
            composerImpl.startReusableNode()
            // inserting is true only while this group is composed for the first time, so the node
            // is created once and reused on later recompositions.
            if (composerImpl.inserting) {
                composerImpl.createNode(createNode)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.f_2.e
            // The five calls that follow pair each value gathered above with an f_2 entry. Every
            // node in this body repeats them in this same order.
            androidx.compose.runtime.j.p(composer, rootPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.f_2.d
            androidx.compose.runtime.j.p(composer, rootLocals, setLocals)
            val setHash = androidx.compose.ui.node.f_2.f
            androidx.compose.runtime.j.p(composer, rootHash, setHash)
            val applyHash = androidx.compose.ui.node.f_2.g
            androidx.compose.runtime.j.l(composer, applyHash)
            val setModifier = androidx.compose.ui.node.f_2.c
            androidx.compose.runtime.j.p(composer, rootMaterialized, setModifier)

            // The second part of the key swaps the welcome step for the attract screen while the kiosk idles.
            val transitionKey = step to (state.attract && step == Step.WELCOME)
            val motionFlag = this.reducedMotion
            // changed() compares reducedMotion with the value stored last time and stores the new
            // one, and it must keep its position before rememberedValue so the slots line up on
            // every pass. The spec is rebuilt only when the flag flips or nothing was stored yet.
            val motionChanged = composerImpl.changed(motionFlag)
            var transitionSpec = composerImpl.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (motionChanged || transitionSpec === empty) {
                transitionSpec = ScreenTransitionSpec(motionFlag, 0)
                composerImpl.updateRememberedValue(transitionSpec)
            }
            // Only the key pair and the label "step" come from state here. The content lambda is
            // wrapped by m0.h_2.d under a fixed key together with the view, brand, callbacks,
            // controller, layout flag, feed and clock.
            androidx.compose.animation.d_2.b(
                transitionKey, null, transitionSpec as Function1<*, *>, null, "step", null,
                m0.h_2.d(1426708580, StepTransitionContent(view, brand, callbacks, controller, wideLayout, homeFeed, now), composer),
                composer, 1597440, 42
            )

            val busy = state.submitting
            val strings = this.strings
            // Example: submitting on Step.PAYMENT takes the empty-group branch, so no busy card
            // appears there; submitting on any other step shows it.
            if (busy && step != Step.PAYMENT) {
                // Scrim over the whole screen with a card in the centre.
                composerImpl.startReplaceGroup(-181988490)
                val overlayModifier = v.v0_2.a(1.0f)
                val colorsLocal = AppTypography.LocalColors
                // The scrim colour is the theme's ink colour passed with 0.62f, read from
                // LocalColors at composition time.
                val scrim = androidx.compose.foundation.i.f(
                    overlayModifier,
                    androidx.compose.ui.graphics.s_2.b((composerImpl.consume(colorsLocal) as ColorScheme).ink, 0.62f),
                    androidx.compose.ui.graphics.y_2.b
                )
                // The interaction source and the click handler below are remembered without a key.
                // They are created the first time this branch composes and kept while it stays in
                // the composition.
                var interactionSource = composerImpl.rememberedValue()
                if (interactionSource === empty) {
                    interactionSource = androidx.compose.foundation.interaction.MutableInteractionSource()
                    composerImpl.updateRememberedValue(interactionSource)
                }
                var overlayClick = composerImpl.rememberedValue()
                if (overlayClick === empty) {
                    overlayClick = DefaultValueProvider(12)
                    composerImpl.updateRememberedValue(overlayClick)
                }
                val clickableScrim = androidx.compose.foundation.q_2.a(
                    scrim,
                    interactionSource as androidx.compose.foundation.interaction.MutableInteractionSource,
                    false, null, overlayClick as Function0<*>, 28
                )
                val overlayPolicy = v.o_2.d(androidx.compose.ui.Alignment.Center)
                val overlayHash = composerImpl.compositeKeyHashCode.hashCode()
                val overlayLocals = composerImpl.currentCompositionLocalMap
                val overlayMaterialized = androidx.compose.ui.h_2.a(composer, clickableScrim)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                androidx.compose.runtime.j.p(composer, overlayPolicy, setMeasurePolicy)
                androidx.compose.runtime.j.p(composer, overlayLocals, setLocals)
                androidx.compose.runtime.j.p(composer, overlayHash, setHash)
                androidx.compose.runtime.j.l(composer, applyHash)
                androidx.compose.runtime.j.p(composer, overlayMaterialized, setModifier)

                val dimensLocal = AppTypography.LocalDimens
                // The dimens local is consumed once per value; screen padding, corner radius and
                // card padding all come from the same KioskDimens.
                val screenPadding = (composerImpl.consume(dimensLocal) as KioskDimens).screenPadding
                val card = v.i.i(
                    androidx.compose.foundation.i.f(
                        v.i.g(androidx.compose.ui.Modifier, screenPadding),
                        (composerImpl.consume(colorsLocal) as ColorScheme).surface,
                        androidx.compose.foundation.shape.RoundedCornerShape((composerImpl.consume(dimensLocal) as KioskDimens).cornerRadius.dp)
                    ),
                    (composerImpl.consume(dimensLocal) as KioskDimens).cardPadding, 0.0f, 2
                )
                // The card node holds a single child, the busy indicator showing the localized
                // busy message.
                val columnPolicy = v.v_2.a(v.g_2.b, androidx.compose.ui.Alignment.Start, composer, 0)
                val cardHash = composerImpl.compositeKeyHashCode.hashCode()
                val cardLocals = composerImpl.currentCompositionLocalMap
                val cardMaterialized = androidx.compose.ui.h_2.a(composer, card)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                androidx.compose.runtime.j.p(composer, columnPolicy, setMeasurePolicy)
                androidx.compose.runtime.j.p(composer, cardLocals, setLocals)
                androidx.compose.runtime.j.p(composer, cardHash, setHash)
                androidx.compose.runtime.j.l(composer, applyHash)
                androidx.compose.runtime.j.p(composer, cardMaterialized, setModifier)
                KioskWidgets.busyIndicator(strings.busyMessage(), null, composer, 0)
                // The first endNode closes the card node and the second closes the scrim
                // container, in reverse order of opening.
                composerImpl.endNode()
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
            } else {
                // Both arms call startReplaceGroup with their own key and end with endReplaceGroup(). Keep that pairing
                // when adding or moving branches.
                composerImpl.startReplaceGroup(-181414773)
                composerImpl.endReplaceGroup()
            }

            // error is read here but shown only when cancelConfirm is false, so an open cancel
            // confirmation hides a pending error until it closes.
            val error = state.error
            if (state.cancelConfirm) {
                composerImpl.startReplaceGroup(-181310396)
                val title = strings.cancelTitle()
                val bodyText = strings.cancelBody()
                val booking = state.booking
                // Example: status "paid" gives bodyText, a space and paidNote. Any other status,
                // or no booking at all, leaves bodyText alone because of the safe call.
                val body = bodyText + (if (booking?.status == "paid") " " + strings.paidNote() else "")
                val icon = KioskIcon.WARNING
                val tone = Tone.DANGER
                val confirmLabel = strings.cancelConfirm()
                // Each dialog action follows this pattern: the method reference is cached in the
                // slot and rebuilt only when the controller instance changes, so recomposition
                // reuses the stored reference instead of creating a new one.
                val confirmChanged = composerImpl.changed(controller)
                var confirm = composerImpl.rememberedValue()
                if (confirmChanged || confirm === empty) {
                    confirm = controller::confirmCancel
                    composerImpl.updateRememberedValue(confirm)
                }
                val confirmAction = confirm as KFunction<*>
                val keepLabel = strings.cancelKeep()
                val keepChanged = composerImpl.changed(controller)
                var keep = composerImpl.rememberedValue()
                if (keepChanged || keep === empty) {
                    keep = controller::keepBooking
                    composerImpl.updateRememberedValue(keep)
                }
                val keepAction = keep as KFunction<*>
                KioskWidgets.dialog(
                    title, confirmLabel, confirmAction as Function0<*>, null, body, icon, tone, keepLabel,
                    keepAction as Function0<*>, null, null, composer, 1769472, 0, 1544
                )
                composerImpl.endReplaceGroup()
            } else {
                // Stays null unless the error is retryable; in that case both the secondary label
                // and action passed to the dialog are null.
                var secondaryAction: KFunction<*>? = null
                if (error != null) {
                    val code = error.code
                    val retryable = error.canRetry
                    composerImpl.startReplaceGroup(-180783272)
                    val message = strings.errorMessage(code, view.config.support.phone, error.detail)
                    val title = message.title
                    var body = message.body
                    // Example: with body "X", a repeated error becomes the repeated-error prefix,
                    // a space and "X".
                    if (error.repeated) {
                        body = strings.repeatedErrorPrefix() + " " + body
                    }
                    // Only ErrorCode.NETWORK gets the WIFI_OFF icon; every other code shows
                    // WARNING.
                    val icon = if (code == ErrorCode.NETWORK) KioskIcon.WIFI_OFF else KioskIcon.WARNING
                    val tone = Tone.WARNING
                    // Retryable errors map the primary button to retry and the secondary "back"
                    // button to dismissError. Otherwise the primary button itself is "back" and
                    // calls dismissError, so dismissal is reachable either way.
                    val primaryLabel = if (retryable) strings.retry() else strings.back()
                    var primary: Any?
                    if (retryable) {
                        // The two primary branches use different group keys and share the
                        // endReplaceGroup after the cast. The secondary pair does the same with
                        // the next endReplaceGroup, and the outer error group closes after the
                        // dialog.
                        composerImpl.startReplaceGroup(-180237703)
                        val primaryChanged = composerImpl.changed(controller)
                        primary = composerImpl.rememberedValue()
                        if (primaryChanged || primary === empty) {
                            primary = controller::retry
                            composerImpl.updateRememberedValue(primary)
                        }
                    } else {
                        composerImpl.startReplaceGroup(-180213988)
                        val primaryChanged = composerImpl.changed(controller)
                        primary = composerImpl.rememberedValue()
                        if (primaryChanged || primary === empty) {
                            primary = controller::dismissError
                            composerImpl.updateRememberedValue(primary)
                        }
                    }
                    val primaryAction = primary as KFunction<*>
                    composerImpl.endReplaceGroup()
                    val secondaryLabel = if (retryable) strings.back() else null
                    if (retryable) {
                        composerImpl.startReplaceGroup(-180061220)
                        val secondaryChanged = composerImpl.changed(controller)
                        var secondary = composerImpl.rememberedValue()
                        if (secondaryChanged || secondary === empty) {
                            secondary = controller::dismissError
                            composerImpl.updateRememberedValue(secondary)
                        }
                        secondaryAction = secondary as KFunction<*>
                    } else {
                        composerImpl.startReplaceGroup(-180040730)
                    }
                    composerImpl.endReplaceGroup()
                    KioskWidgets.dialog(
                        title, primaryLabel, primaryAction as Function0<*>, null, body, icon, tone, secondaryLabel,
                        secondaryAction as Function0<*>?, null, null, composer, 1572864, 0, 1544
                    )
                    composerImpl.endReplaceGroup()
                } else if (state.restartConfirm) {
                    composerImpl.startReplaceGroup(-179946830)
                    val title = strings.restartTitle()
                    val body = strings.restartBody()
                    val icon = KioskIcon.RESTART
                    val confirmLabel = strings.restartConfirm()
                    val confirmChanged = composerImpl.changed(controller)
                    var confirm = composerImpl.rememberedValue()
                    if (confirmChanged || confirm === empty) {
                        // Confirming a restart calls reset, the same action the idle warning's
                        // leave button uses.
                        confirm = controller::reset
                        composerImpl.updateRememberedValue(confirm)
                    }
                    val confirmAction = confirm as KFunction<*>
                    val cancelLabel = strings.restartCancel()
                    val cancelChanged = composerImpl.changed(controller)
                    var cancel = composerImpl.rememberedValue()
                    if (cancelChanged || cancel === empty) {
                        cancel = controller::cancelRestart
                        composerImpl.updateRememberedValue(cancel)
                    }
                    val cancelAction = cancel as KFunction<*>
                    KioskWidgets.dialog(
                        title, confirmLabel, confirmAction as Function0<*>, null, body, icon, null, cancelLabel,
                        cancelAction as Function0<*>, null, null, composer, 196608, 0, 1608
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    val pickerVisible = this.pickerVisible
                    // Reading value here makes this scope recompose when pickerVisible changes.
                    // The picker is reached only when none of the dialogs above is showing.
                    if (pickerVisible.value) {
                        composerImpl.startReplaceGroup(548397464)
                        val languages = view.languages
                        val lang = state.lang
                        val selectChanged = composerImpl.changed(controller)
                        var onSelect = composerImpl.rememberedValue()
                        if (selectChanged || onSelect === empty) {
                            // The select handler is rebuilt under the controller key and also
                            // receives pickerVisible. onClose below has no key and is kept for as
                            // long as this branch stays composed.
                            onSelect = ActionLambda(5, controller, pickerVisible)
                            composerImpl.updateRememberedValue(onSelect)
                        }
                        val selectAction = onSelect as Function1<*, *>
                        var onClose = composerImpl.rememberedValue()
                        if (onClose === empty) {
                            onClose = FlagSetter(pickerVisible, 1)
                            composerImpl.updateRememberedValue(onClose)
                        }
                        // invokeComposable runs LanguagePicker with the current composer, inside
                        // this branch's replace group.
                        composer.invokeComposable {
                            LanguagePicker(languages, lang, selectAction as (Lang) -> Unit, onClose as () -> Unit)
                        }
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-179409941)
                        composerImpl.endReplaceGroup()
                    }
                }
            }

            // This check sits outside the dialog chain, so the idle warning can appear together
            // with, and after, any overlay above it.
            val countdown = state.idleWarning
            if (countdown == null) {
                composerImpl.startReplaceGroup(-179368712)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(-179368711)
                // The body text receives the countdown as whole seconds through toInt().
                val seconds = countdown.toInt()
                val title = strings.idleTitle()
                val body = strings.idleBody(seconds)
                val icon = KioskIcon.CLOCK
                val stayLabel = strings.idleStay()
                val stayChanged = composerImpl.changed(controller)
                var stay = composerImpl.rememberedValue()
                if (stayChanged || stay === empty) {
                    stay = controller::touch
                    composerImpl.updateRememberedValue(stay)
                }
                val stayAction = stay as KFunction<*>
                val leaveLabel = strings.idleLeave()
                val leaveChanged = composerImpl.changed(controller)
                var leave = composerImpl.rememberedValue()
                if (leaveChanged || leave === empty) {
                    leave = controller::reset
                    composerImpl.updateRememberedValue(leave)
                }
                val leaveAction = leave as KFunction<*>
                KioskWidgets.dialog(
                    title, stayLabel, stayAction as Function0<*>, null, body, icon, null, leaveLabel,
                    leaveAction as Function0<*>, null, null, composer, 196608, 0, 1608
                )
                composerImpl.endReplaceGroup()
            }
            // Closes the root node opened by startReusableNode near the top; every node and group
            // emitted above must already be balanced at this point.
            composerImpl.endNode()
        } else {
            // A skipped pass leaves everything from the previous composition in place, including
            // the pointer handler and any overlays.
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
