package be.zallelin.kiosk.flow

import be.zallelin.kiosk.data.KioskConfig
import be.zallelin.kiosk.data.PassengerField
import be.zallelin.kiosk.i18n.Lang
import java.time.ZonedDateTime

/**
 * Per-screen derived data bundled for the flow screen, computed off the [KioskConfig] and
 * [FlowState].
 *
 * @param progress the (current, total) progress pair, or null.
 * @param primary the primary CTA tag.
 * @param canContinue whether the primary CTA is enabled.
 * @param methods the payment methods offered.
 * @param languages the kiosk's languages.
 * @param fields the passenger fields this kiosk collects.
 * @param earliest the earliest selectable time.
 * @param latest the latest selectable time.
 * @param now the current time.
 * @param canCancelRide whether the kiosk shows its own "Cancel my ride".
 */
data class FlowView(
    val state: FlowState,
    val config: KioskConfig,
    val progress: Pair<Int, Int>?,
    val primary: PrimaryAction,
    val canContinue: Boolean,
    val methods: List<String>,
    val languages: List<Lang>,
    val fields: List<PassengerField>,
    val earliest: ZonedDateTime,
    val latest: ZonedDateTime,
    val now: ZonedDateTime,
    val canCancelRide: Boolean,
)
