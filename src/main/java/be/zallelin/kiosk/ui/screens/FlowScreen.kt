package be.zallelin.kiosk.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.design.AppTypography
import be.zallelin.kiosk.flow.FlowController
import be.zallelin.kiosk.flow.FlowView
import be.zallelin.kiosk.flow.HomeFeedState
import be.zallelin.kiosk.ui.theme.FormFactor
import be.zallelin.kiosk.ui.theme.LocalKioskDimens
import be.zallelin.kiosk.ui.theme.LocalMessages
import java.time.ZonedDateTime

/**
 * The customer screens of the booking flow: the current step with its transition, and the dialogs
 * over it, all drawn by [CustomerAppBody]. [syncing] is taken as KioskRoot passes it; the steps
 * take what they show from [view].
 */
@Composable
internal fun FlowScreen(
    view: FlowView,
    flow: FlowController,
    brand: Brand,
    syncing: Boolean,
    homeFeed: HomeFeedState,
    visuals: HomeVisuals,
    now: ZonedDateTime,
) {
    val pickerVisible = remember { mutableStateOf(false) }
    // The top bar's language pill opens the picker CustomerAppBody draws; its back tile goes one step back.
    CompositionLocalProvider(
        LocalLanguagePicker provides { FlagSetter(pickerVisible, 0).invoke() },
        LocalBackAction provides flow::back,
    ) {
        CustomerAppBody(
            view.state,
            AppTypography.LocalKioskMode.current as Boolean,
            LocalMessages.current,
            flow,
            view,
            brand,
            visuals,
            LocalKioskDimens.current.formFactor == FormFactor.WIDE,
            homeFeed,
            now,
            pickerVisible,
        )(currentComposer, 0)
    }
}
