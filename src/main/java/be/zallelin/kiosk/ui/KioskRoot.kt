/*
 * Builds the kiosk's whole screen from the app container's state flows and picks one main screen
 * from the session state: nothing, the pairing wizard, the customer flow, or a blocked screen. The
 * theme takes its copy from the customer's chosen language and its brand colours only while the
 * session is active. For the flow screen it derives a FlowView from the flow state and config,
 * which holds the step counter position and the primary button's action. Layers stacked after the
 * main screen are drawn above it in declaration order: the demo badge, the hidden corner tap
 * target, the kiosk overlay, and the setup wizard.
 */
package be.zallelin.kiosk.ui

import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import be.zallelin.kiosk.AppContainer
import be.zallelin.kiosk.data.ActiveState
import be.zallelin.kiosk.flow.ConfirmBooking
import be.zallelin.kiosk.flow.FlowView
import be.zallelin.kiosk.flow.GetQuote
import be.zallelin.kiosk.flow.Mode
import be.zallelin.kiosk.flow.Pay
import be.zallelin.kiosk.flow.PrimaryAction
import be.zallelin.kiosk.flow.ReserveBooking
import be.zallelin.kiosk.flow.Step
import be.zallelin.kiosk.i18n.Lang
import be.zallelin.kiosk.ui.screens.BlockedScreen
import be.zallelin.kiosk.ui.screens.Brand
import be.zallelin.kiosk.ui.screens.CornerBadge
import be.zallelin.kiosk.ui.screens.FlowScreen
import be.zallelin.kiosk.ui.screens.HomeVisuals
import be.zallelin.kiosk.ui.screens.KioskOverlay
import be.zallelin.kiosk.ui.screens.PairingWizardScreen
import be.zallelin.kiosk.ui.screens.SetupWizardScreen
import kotlinx.coroutines.delay
import app.messages.DutchStrings
import app.messages.EnglishStrings
import app.messages.Formats
import app.messages.FrenchStrings
import app.messages.GermanStrings
import app.messages.LanguageLookup
import app.messages.LocalizedText
import java.time.ZonedDateTime
import be.zallelin.kiosk.ui.theme.KioskTheme
import be.zallelin.kiosk.ui.theme.LocalKioskColors
import be.zallelin.kiosk.ui.theme.LocalMessages

/* ─── Root composable ──────────────────────────────────────────────────────── */

/** Size of the hidden tap target in the top-start corner. */
val IconSize = 76.dp

/**
 * The two callbacks are not called here. They are handed on, onOpenWifi to the pairing wizard and
 * onOpenSettings to the kiosk overlay.
 */
@Composable
fun KioskRoot(
    app: AppContainer,
    onOpenWifi: () -> Unit,
    onOpenSettings: () -> Unit,
) {
    val homeVisualSource = app.homeMedia
    val flowController = app.homeFlow
    val session = app.sessionManager
    // Each collectAsState subscribes for as long as KioskRoot is composed. An emission on any of
    // these flows recomposes this function, and the remembered values below are rebuilt only when
    // their keys change.
    val linkState by session.sessionStateFlow.collectAsState()
    val flowState by flowController.stateFlow.collectAsState()
    val config by flowController.config.collectAsState()
    val online by session.onlineFlow.collectAsState()
    // The flow screen shows the syncing state whenever the session reports it is offline.
    val syncing = !online
    val blocked by session.busyFlow.collectAsState()
    val logoBitmap by app.branding.logo.collectAsState()
    val overlayState by app.admin.stateFlow.collectAsState()
    val pairingState by app.setup.state.collectAsState()
    val prefs by app.kioskSetup.state.collectAsState()
    val homeState by app.homeFeed.state.collectAsState()
    val visualState by homeVisualSource.state.collectAsState()
    val consoleState by app.wizard.state.collectAsState()
    // This produces a clock that ticks once a second for the flow screen. produceState has no
    // keys, so the loop starts once and is cancelled when KioskRoot leaves composition.
    val now by produceState(initialValue = app.env.now()) {
        while (true) {
            delay(1_000)
            value = app.env.now()
        }
    }

    // This is non-null only when the session state is an ActiveState. A null session state and a
    // non-active session state are told apart further down.
    val linkUp = linkState as? ActiveState
    val context = LocalContext.current
    // Follow the system "remove animations" setting.
    val reduceMotion = remember {
        // The setting falls back to 1f when it is absent, and 0 means animations are off. It is
        // remembered without keys, so a later change to the setting is not seen until KioskRoot is
        // composed again.
        Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1f) == 0f
    }
    // Only "en" selects English. Any other value, including an empty or unknown one, gives Dutch.
    val staffLocale = if (prefs.adminLang == "en") LocalizedText.ENGLISH else LocalizedText.DUTCH
    // Recreate only when the company name or the logo bitmap changes.
    val brand = remember(config.branding.appName, logoBitmap) {
        Brand(
            config.branding.appName,
            logoBitmap?.asImageBitmap(),
        )
    }
    // Keyed on the whole visual state, so every new state converts the bitmaps again.
    val homeVisuals = remember(visualState) {
        HomeVisuals(
            visualState.image?.asImageBitmap(),
            visualState.imageSamples,
            visualState.bigLogo?.asImageBitmap(),
            visualState.video,
            VideoFailedRef(homeVisualSource),
        )
    }

    // Before pairing, every brand colour is passed as null, so the configured branding only
    // applies once the session is active.
    KioskTheme(
        if (linkUp != null) config.branding.primaryColor else null,
        if (linkUp != null) config.branding.accentColor else null,
        // Resolve copy from the customer's chosen language.
        when (flowState.lang) {
            Lang.NL -> DutchStrings
            Lang.FR -> FrenchStrings
            Lang.EN -> EnglishStrings
            Lang.DE -> GermanStrings
        },
        if (linkUp != null) config.branding.primaryHoverColor else null,
        if (linkUp != null) config.branding.primaryLightColor else null,
        reduceMotion,
    ) {
        Box(Modifier.fillMaxSize().background(LocalKioskColors.current.background)) {
            // Checked in order. With no session state the screen shows only the background. A
            // session that is not active shows pairing. An active session shows the flow unless
            // busyFlow is true, in which case it shows the blocked screen.
            when {
                linkState == null -> {}
                linkUp == null -> PairingWizardScreen(
                    pairingState,
                    app.setup,
                    staffLocale,
                    { app.admin.handlePairing() },
                    onOpenWifi,
                )
                !blocked -> {
                    // This is rebuilt only when flowState or config changes, so the ZonedDateTime
                    // captured below stays fixed between those changes rather than following the
                    // one-second clock.
                    val flowView = remember(flowState, config) {
                        val engine = app.homeFlow
                        val state = flowState
                        val currentConfig = engine.config.value
                        val step = state.step
                        val steps = engine.stepsFor(state).toMutableList()
                        val methods = engine.availablePaymentMethods(state)
                        // Card methods always count as online. "account" counts only while the
                        // config asks for the account PIN.
                        val hasOnlineMethod = methods.any {
                            when (it) {
                                "card_qr", "card_tap" -> true
                                "account" -> engine.config.value.payment.account.pinRequired
                                else -> false
                            }
                        }
                        // The step counter always lists the payment-method step last, if it is shown at all.
                        val showPayMethod =
                            steps.contains(Step.PAY_METHOD) || (methods.size == 1 && hasOnlineMethod)
                        // This moves PAY_METHOD to the end. For example, steps [A, PAY_METHOD, B]
                        // become [A, B, PAY_METHOD].
                        val counterSteps = steps.filter { it != Step.PAY_METHOD }.toMutableList()
                        if (showPayMethod) {
                            counterSteps.add(Step.PAY_METHOD)
                        }
                        // The PAYMENT step has no counter slot of its own, so it shares the
                        // PAY_METHOD position.
                        val counterStep = when (step) {
                            Step.PAYMENT -> Step.PAY_METHOD
                            else -> step
                        }
                        val index = counterSteps.indexOf(counterStep)
                        // This gives a one-based position. Index 1 in a list of 3 gives (2, 3),
                        // and a step missing from the list gives null.
                        val position = if (index < 0) null else (index + 1) to counterSteps.size
                        // Every step before the last one in stepsFor gets GetQuote. Only the last
                        // step picks an action from the resolved payment method.
                        val primaryAction: PrimaryAction = if (step == engine.stepsFor(state).last()) {
                            val method = engine.resolvePaymentMethod(state)
                            val quote = state.quote
                            // Cases are checked top-down. A card method with no priced quote falls
                            // through to the mode check, and so does "account" without a PIN.
                            when {
                                // With no resolved method, the action stays GetQuote. Pay needs a
                                // priced quote: card_tap with priceCents 1250 gives Pay(1250,
                                // currency), while card_tap with no quote in PREBOOK mode gives
                                // ReserveBooking.
                                method == null -> GetQuote
                                (method == "card_qr" || method == "card_tap") &&
                                    quote != null && quote.priceCents != null -> Pay(quote.priceCents, quote.currency)
                                // This is the account method with a PIN, which keeps GetQuote.
                                method == "account" && engine.config.value.payment.account.pinRequired -> GetQuote
                                state.mode == Mode.PREBOOK -> ReserveBooking
                                else -> ConfirmBooking
                            }
                        } else {
                            GetQuote
                        }
                        FlowView(
                            state,
                            currentConfig,
                            position,
                            primaryAction,
                            engine.isStepComplete(state),
                            engine.availablePaymentMethods(state),
                            LanguageLookup.parseLanguages(currentConfig.languages.enabled),
                            engine.visiblePassengerFields(),
                            engine.defaultPrebookTime(),
                            engine.maxPrebookTime(),
                            ZonedDateTime.now(Formats.BRUSSELS),
                            engine.canCancelBooking(state),
                        )
                    }
                    // The engine itself is passed as well, so the screen can send user actions
                    // back to the flow controller.
                    FlowScreen(flowView, app.homeFlow, brand, syncing, homeState, homeVisuals, now)
                }
                else -> BlockedScreen(brand)
            }

            // The badge appears only for an active demo session.
            if (linkUp != null && linkUp.demo) {
                // Top centre, clear of the top bar's buttons and the welcome screen's clock.
                CornerBadge(LocalMessages.current.badgeLabel(), Modifier.align(Alignment.TopCenter))
            }

            // Hidden tap target in the top-start corner.
            Box(
                Modifier
                    .align(Alignment.TopStart)
                    .size(IconSize)
                    .pointerInput(Unit) {
                        // A long press, or five taps within 3 s (LockoutWatcher), opens the kiosk
                        // overlay. This box is drawn above the screen content, so it takes touches
                        // in that corner.
                        detectTapGestures(onPress = LockoutWatcher(app), onLongPress = { app.admin.open() })
                    },
            )

            // The overlay is declared after the tap target, so when it is visible it draws above
            // the corner box and the main screen.
            KioskOverlay(overlayState, app.admin, staffLocale, onOpenSettings)

            // The setup wizard is shown only after pairing. As the last child, it sits above the
            // kiosk overlay.
            if (linkUp != null) {
                SetupWizardScreen(consoleState, app.wizard, staffLocale) { app.admin.handleSetup() }
            }
        }
    }
}
