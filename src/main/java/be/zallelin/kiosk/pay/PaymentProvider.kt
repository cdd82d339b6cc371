package be.zallelin.kiosk.pay

import be.zallelin.kiosk.data.KioskApi
import be.zallelin.kiosk.data.Payment
import be.zallelin.kiosk.flow.TapOutcome
import be.zallelin.kiosk.flow.TapPhase

/**
 * Tap payment backend. [TapPaymentRouter] calls [prepare] and then [collect] for each tap
 * payment; [requiredPermissions] lists the device checks and [isAvailable] sums them up.
 */
interface PaymentProvider {
    suspend fun prepare(payment: Payment, kioskApi: KioskApi)

    suspend fun collect(payment: Payment, kioskApi: KioskApi, onPhase: (TapPhase) -> Unit): TapOutcome

    fun requiredPermissions(): List<TapRequirement>

    fun isAvailable(): Boolean
}
