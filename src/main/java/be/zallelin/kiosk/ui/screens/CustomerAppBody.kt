/*
 * Builds the kiosk's whole customer screen from one FlowState snapshot. A root node, which watches
 * every press, hosts an animated step transition. A busy overlay, at most one modal dialog and an
 * optional idle-warning dialog are stacked on top. Controller callbacks are cached in composer
 * slots and are rebuilt only when controller changes. The modal follows a fixed priority: cancel
 * confirmation, then error, then restart confirmation, then the language picker. The idle warning
 * is decided separately and can appear over any of them.
 */
package be.zallelin.kiosk.ui.screens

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
import androidx.compose.runtime.L
import androidx.compose.runtime.O
import androidx.compose.runtime.R
import androidx.compose.runtime.S
import androidx.compose.runtime.T
import androidx.compose.runtime.W
import androidx.compose.runtime.Z
import androidx.compose.runtime.g
import androidx.compose.runtime.g0
import androidx.compose.runtime.h
import androidx.compose.runtime.j
import androidx.compose.runtime.j0
import androidx.compose.runtime.k
import androidx.compose.runtime.l
import androidx.compose.runtime.p
import app.design.AppTypography

/**
 * Holds everything one pass needs; pickerVisible is the only mutable input, and the language
 * picker's callbacks both read and write it.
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
    val pickerVisible: androidx.compose.runtime.g1_2<Boolean>,
) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val state = this.state
        val step = state.step
        val composer = composerArg as androidx.compose.runtime.m_2
        val changed = changedArg as Int
        // The body runs unless the low two bits of changed read exactly 2. For example, changed =
        // 2 gives false and leads to R(), while 0 or 3 gives true.
        val shouldRun = (changed and 3) != 2
        val forceBit = changed and 1
        val composerImpl = composer as androidx.compose.runtime.k0_2
        if (composerImpl.O(forceBit, shouldRun)) {
            // Any press anywhere counts as activity for the idle timer (and ends the attract screen);
            // the events go on unconsumed.
            val onActivity = TouchAction(controller)
            // The listener restarts whenever controller changes, because it is keyed on
            // controller. Reading on the Initial pass sees presses before any child node does,
            // including presses on the busy scrim and the dialogs drawn below.
            val rootModifier = v.v0_2.a(1.0f).pointerInput(controller) {
                awaitPointerEventScope {
                    while (true) {
                        if (awaitPointerEvent(PointerEventPass.Initial).type == PointerEventType.Press) onActivity()
                    }
                }
            }
            val rootPolicy = v.o_2.d(androidx.compose.ui.a_2.a)
            val rootHash = composerImpl.T.hashCode()
            val rootLocals = composerImpl.l()
            val rootMaterialized = androidx.compose.ui.h_2.a(composer, rootModifier)
            val createNode = androidx.compose.ui.node.f_2.b
            // Every node here follows this sequence: Z(), then k(createNode) when S is set or j0()
            // otherwise, then policy, locals, hash and modifier through j.p/j.l. Each node is
            // matched by a later p(true). This root node is closed by the final p(true).
            composerImpl.Z()
            if (composerImpl.S) {
                composerImpl.k(createNode)
            } else {
                composerImpl.j0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.f_2.e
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
            val motionChanged = composerImpl.g(motionFlag)
            var transitionSpec = composerImpl.L()
            val empty = androidx.compose.runtime.l_2.a
            // A new ScreenTransitionSpec is built only when reducedMotion changed or the slot
            // still holds the empty marker. Otherwise the stored one is reused.
            if (motionChanged || transitionSpec === empty) {
                transitionSpec = ScreenTransitionSpec(motionFlag, 0)
                composerImpl.g0(transitionSpec)
            }
            // The transition is labelled "step". Its content is built from view, brand, callbacks,
            // controller, wideLayout, homeFeed and now, not from state.
            androidx.compose.animation.d_2.b(
                transitionKey, null, transitionSpec as Function1<*, *>, null, "step", null,
                m0.h_2.d(1426708580, StepTransitionContent(view, brand, callbacks, controller, wideLayout, homeFeed, now), composer),
                composer, 1597440, 42
            )

            val busy = state.submitting
            val strings = this.strings
            // The overlay is skipped on the PAYMENT step even while submitting. For example,
            // submitting on PAYMENT shows no scrim.
            if (busy && step != Step.PAYMENT) {
                // Scrim over the whole screen with a card in the centre.
                composerImpl.W(-181988490)
                val overlayModifier = v.v0_2.a(1.0f)
                val colorsLocal = AppTypography.LocalColors
                // The scrim is the theme's ink colour at 0.62 alpha.
                val scrim = androidx.compose.foundation.i.f(
                    overlayModifier,
                    androidx.compose.ui.graphics.s_2.b((composerImpl.j(colorsLocal) as ColorScheme).ink, 0.62f),
                    androidx.compose.ui.graphics.y_2.b
                )
                // The interaction source and DefaultValueProvider(12) are stored once with no key.
                // They therefore stay the same object for as long as this slot exists.
                var interactionSource = composerImpl.L()
                if (interactionSource === empty) {
                    interactionSource = androidx.compose.foundation.interaction.l_2()
                    composerImpl.g0(interactionSource)
                }
                var overlayClick = composerImpl.L()
                if (overlayClick === empty) {
                    overlayClick = DefaultValueProvider(12)
                    composerImpl.g0(overlayClick)
                }
                val clickableScrim = androidx.compose.foundation.q_2.a(
                    scrim,
                    interactionSource as androidx.compose.foundation.interaction.k_2,
                    false, null, overlayClick as Function0<*>, 28
                )
                // The overlay node sits inside the still-open root node, after the transition.
                val overlayPolicy = v.o_2.d(androidx.compose.ui.a_2.e)
                val overlayHash = composerImpl.T.hashCode()
                val overlayLocals = composerImpl.l()
                val overlayMaterialized = androidx.compose.ui.h_2.a(composer, clickableScrim)
                composerImpl.Z()
                if (composerImpl.S) {
                    composerImpl.k(createNode)
                } else {
                    composerImpl.j0()
                }
                androidx.compose.runtime.j.p(composer, overlayPolicy, setMeasurePolicy)
                androidx.compose.runtime.j.p(composer, overlayLocals, setLocals)
                androidx.compose.runtime.j.p(composer, overlayHash, setHash)
                androidx.compose.runtime.j.l(composer, applyHash)
                androidx.compose.runtime.j.p(composer, overlayMaterialized, setModifier)

                val dimensLocal = AppTypography.LocalDimens
                val screenPadding = (composerImpl.j(dimensLocal) as KioskDimens).screenPadding
                // The card chains screenPadding, then the surface colour clipped to cornerRadius,
                // then cardPadding, all read from the theme locals.
                val card = v.i.i(
                    androidx.compose.foundation.i.f(
                        v.i.g(androidx.compose.ui.i.a, screenPadding),
                        (composerImpl.j(colorsLocal) as ColorScheme).surface,
                        x.f_2.a((composerImpl.j(dimensLocal) as KioskDimens).cornerRadius)
                    ),
                    (composerImpl.j(dimensLocal) as KioskDimens).cardPadding, 0.0f, 2
                )
                val columnPolicy = v.v_2.a(v.g_2.b, androidx.compose.ui.a_2.m, composer, 0)
                val cardHash = composerImpl.T.hashCode()
                val cardLocals = composerImpl.l()
                val cardMaterialized = androidx.compose.ui.h_2.a(composer, card)
                composerImpl.Z()
                if (composerImpl.S) {
                    composerImpl.k(createNode)
                } else {
                    composerImpl.j0()
                }
                androidx.compose.runtime.j.p(composer, columnPolicy, setMeasurePolicy)
                androidx.compose.runtime.j.p(composer, cardLocals, setLocals)
                androidx.compose.runtime.j.p(composer, cardHash, setHash)
                androidx.compose.runtime.j.l(composer, applyHash)
                androidx.compose.runtime.j.p(composer, cardMaterialized, setModifier)
                KioskWidgets.busyIndicator(strings.busyMessage(), null, composer, 0)
                // The two p(true) calls close the card node and then the scrim node. p(false) ends
                // the group opened by W.
                composerImpl.p(true)
                composerImpl.p(true)
                composerImpl.p(false)
            } else {
                // Each branch, even an empty one, opens a W group and ends it with p(false), so
                // both branches end with the same open groups.
                composerImpl.W(-181414773)
                composerImpl.p(false)
            }

            val error = state.error
            // Only one modal shows at a time. For example, cancelConfirm set together with a
            // non-null error shows only the cancel dialog.
            if (state.cancelConfirm) {
                composerImpl.W(-181310396)
                val title = strings.cancelTitle()
                val bodyText = strings.cancelBody()
                val booking = state.booking
                // The paid note is added only when booking.status is exactly "paid"; a null
                // booking gives the plain body.
                val body = bodyText + (if (booking?.status == "paid") " " + strings.paidNote() else "")
                val icon = KioskIcon.WARNING
                val tone = Tone.DANGER
                val confirmLabel = strings.cancelConfirm()
                // The bound reference to confirmCancel is rebuilt only when controller changes.
                // The same pattern caches every other controller callback below.
                val confirmChanged = composerImpl.h(controller)
                var confirm = composerImpl.L()
                if (confirmChanged || confirm === empty) {
                    confirm = controller::confirmCancel
                    composerImpl.g0(confirm)
                }
                val confirmAction = confirm as KFunction<*>
                val keepLabel = strings.cancelKeep()
                val keepChanged = composerImpl.h(controller)
                var keep = composerImpl.L()
                if (keepChanged || keep === empty) {
                    keep = controller::keepBooking
                    composerImpl.g0(keep)
                }
                val keepAction = keep as KFunction<*>
                KioskWidgets.dialog(
                    title, confirmLabel, confirmAction as Function0<*>, null, body, icon, tone, keepLabel,
                    keepAction as Function0<*>, null, null, composer, 1769472, 0, 1544
                )
                composerImpl.p(false)
            } else {
                // secondaryAction stays null unless the error is retryable, so dialog then gets no
                // second action.
                var secondaryAction: KFunction<*>? = null
                if (error != null) {
                    val code = error.code
                    val retryable = error.canRetry
                    composerImpl.W(-180783272)
                    // The message is built from the error code, the support phone in view.config
                    // and the error detail.
                    val message = strings.errorMessage(code, view.config.support.phone, error.detail)
                    val title = message.title
                    var body = message.body
                    // A repeated error puts repeatedErrorPrefix and a space in front of the body.
                    if (error.repeated) {
                        body = strings.repeatedErrorPrefix() + " " + body
                    }
                    // Only NETWORK errors get the WIFI_OFF icon; every other code gets WARNING.
                    val icon = if (code == ErrorCode.NETWORK) KioskIcon.WIFI_OFF else KioskIcon.WARNING
                    val tone = Tone.WARNING
                    // A retryable error gets primary "retry" calling retry and secondary "back"
                    // calling dismissError. A non-retryable one gets primary "back" calling
                    // dismissError and no secondary button.
                    val primaryLabel = if (retryable) strings.retry() else strings.back()
                    var primary: Any?
                    if (retryable) {
                        composerImpl.W(-180237703)
                        val primaryChanged = composerImpl.h(controller)
                        primary = composerImpl.L()
                        if (primaryChanged || primary === empty) {
                            primary = controller::retry
                            composerImpl.g0(primary)
                        }
                    } else {
                        composerImpl.W(-180213988)
                        val primaryChanged = composerImpl.h(controller)
                        primary = composerImpl.L()
                        if (primaryChanged || primary === empty) {
                            primary = controller::dismissError
                            composerImpl.g0(primary)
                        }
                    }
                    val primaryAction = primary as KFunction<*>
                    // This p(false) ends whichever W group the primary branch opened. The one
                    // after the secondary branch does the same for that branch.
                    composerImpl.p(false)
                    val secondaryLabel = if (retryable) strings.back() else null
                    if (retryable) {
                        composerImpl.W(-180061220)
                        val secondaryChanged = composerImpl.h(controller)
                        var secondary = composerImpl.L()
                        if (secondaryChanged || secondary === empty) {
                            secondary = controller::dismissError
                            composerImpl.g0(secondary)
                        }
                        secondaryAction = secondary as KFunction<*>
                    } else {
                        composerImpl.W(-180040730)
                    }
                    composerImpl.p(false)
                    KioskWidgets.dialog(
                        title, primaryLabel, primaryAction as Function0<*>, null, body, icon, tone, secondaryLabel,
                        secondaryAction as Function0<*>?, null, null, composer, 1572864, 0, 1544
                    )
                    composerImpl.p(false)
                } else if (state.restartConfirm) {
                    // This dialog gets no tone, unlike the cancel and error dialogs.
                    composerImpl.W(-179946830)
                    val title = strings.restartTitle()
                    val body = strings.restartBody()
                    val icon = KioskIcon.RESTART
                    val confirmLabel = strings.restartConfirm()
                    val confirmChanged = composerImpl.h(controller)
                    var confirm = composerImpl.L()
                    if (confirmChanged || confirm === empty) {
                        // Confirming a restart calls reset, which is also what leaving the idle
                        // warning calls.
                        confirm = controller::reset
                        composerImpl.g0(confirm)
                    }
                    val confirmAction = confirm as KFunction<*>
                    val cancelLabel = strings.restartCancel()
                    val cancelChanged = composerImpl.h(controller)
                    var cancel = composerImpl.L()
                    if (cancelChanged || cancel === empty) {
                        cancel = controller::cancelRestart
                        composerImpl.g0(cancel)
                    }
                    val cancelAction = cancel as KFunction<*>
                    KioskWidgets.dialog(
                        title, confirmLabel, confirmAction as Function0<*>, null, body, icon, null, cancelLabel,
                        cancelAction as Function0<*>, null, null, composer, 196608, 0, 1608
                    )
                    composerImpl.p(false)
                } else {
                    val pickerVisible = this.pickerVisible
                    // The picker shows only when no cancel, error or restart dialog does.
                    if (pickerVisible.value) {
                        composerImpl.W(548397464)
                        val languages = view.languages
                        val lang = state.lang
                        val selectChanged = composerImpl.h(controller)
                        var onSelect = composerImpl.L()
                        if (selectChanged || onSelect === empty) {
                            // onSelect is rebuilt when controller changes. onClose is stored once
                            // with no key, since it captures only pickerVisible.
                            onSelect = ActionLambda(5, controller, pickerVisible)
                            composerImpl.g0(onSelect)
                        }
                        val selectAction = onSelect as Function1<*, *>
                        var onClose = composerImpl.L()
                        if (onClose === empty) {
                            onClose = FlagSetter(pickerVisible, 1)
                            composerImpl.g0(onClose)
                        }
                        composer.invokeComposable {
                            LanguagePicker(languages, lang, selectAction as (Lang) -> Unit, onClose as () -> Unit)
                        }
                        composerImpl.p(false)
                    } else {
                        composerImpl.W(-179409941)
                        composerImpl.p(false)
                    }
                }
            }

            // The idle dialog is decided after the modal chain, so it can appear together with any
            // of those dialogs.
            val countdown = state.idleWarning
            if (countdown == null) {
                composerImpl.W(-179368712)
                composerImpl.p(false)
            } else {
                composerImpl.W(-179368711)
                // countdown is converted with toInt() before being formatted into idleBody.
                val seconds = countdown.toInt()
                val title = strings.idleTitle()
                val body = strings.idleBody(seconds)
                val icon = KioskIcon.CLOCK
                val stayLabel = strings.idleStay()
                val stayChanged = composerImpl.h(controller)
                var stay = composerImpl.L()
                if (stayChanged || stay === empty) {
                    // Staying calls touch, the same controller method that root presses reach
                    // through TouchAction.
                    stay = controller::touch
                    composerImpl.g0(stay)
                }
                val stayAction = stay as KFunction<*>
                val leaveLabel = strings.idleLeave()
                val leaveChanged = composerImpl.h(controller)
                var leave = composerImpl.L()
                if (leaveChanged || leave === empty) {
                    leave = controller::reset
                    composerImpl.g0(leave)
                }
                val leaveAction = leave as KFunction<*>
                KioskWidgets.dialog(
                    title, stayLabel, stayAction as Function0<*>, null, body, icon, null, leaveLabel,
                    leaveAction as Function0<*>, null, null, composer, 196608, 0, 1608
                )
                composerImpl.p(false)
            }
            // Closes the root node opened at the top.
            composerImpl.p(true)
        } else {
            // Runs when the change-mask test or O rules out the body; nothing in this pass is
            // rebuilt.
            composerImpl.R()
        }
        return Unit
    }
}
