package be.zallelin.kiosk.pay

import be.zallelin.kiosk.data.KioskApi
import be.zallelin.kiosk.data.Payment
import be.zallelin.kiosk.flow.TapOutcome
import be.zallelin.kiosk.flow.TapPhase
import kotlinx.coroutines.delay

// `demo` payment mode: simulates a card tap with fixed delays and always
// reports the payment as paid, without any reader or card involved.
object DemoTapAdapter : PaymentProvider {
    override fun isAvailable(): Boolean = true

    /**
     * No checks are required, so demo mode is never blocked.
     */
    override fun requiredPermissions(): List<TapRequirement> = emptyList()

    override suspend fun collect(
        payment: Payment,
        kioskApi: KioskApi,
        onPhase: (TapPhase) -> Unit,
    ): TapOutcome {
        onPhase(TapPhase.PRESENT)
        // PRESENT shows for 4 s, then PROCESSING for 1.2 s, so the outcome returns about 5.2 s
        // after start.
        delay(4_000)
        onPhase(TapPhase.PROCESSING)
        delay(1_200)

        return TapOutcome(
            status = "paid",
            providerPaymentId = "demo",
        )
    }

    override suspend fun prepare(payment: Payment, kioskApi: KioskApi) {
        delay(600)
    }
}
