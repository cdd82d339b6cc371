package be.zallelin.kiosk.pay

import androidx.compose.ui.text.font.DeviceProbe
import be.zallelin.kiosk.KioskApp
import be.zallelin.kiosk.data.KioskApi
import be.zallelin.kiosk.data.Payment
import be.zallelin.kiosk.flow.TapOutcome
import be.zallelin.kiosk.flow.TapPhase
import outcome.failedOutcome
import java.util.concurrent.CancellationException

/**
 * Routes a payment to the adapter for its provider.
 *
 * All adapters are created eagerly.
 */
class TapPaymentRouter(
    app: KioskApp,
    val deviceProbe: DeviceProbe,
    mollieAction: () -> KioskApi,
    stripeAction: () -> KioskApi,
) {
    val stripeAdapter = StripeTapAdapter(app.applicationContext, deviceProbe, stripeAction)
    val mollieAdapter = MollieTapAdapter(deviceProbe, app)
    val sumUpAdapter = SumUpPaymentProvider.instance
    val demoAdapter = DemoTapAdapter

    /**
     * Matching is exact and case-sensitive.
     */
    fun findAdapter(provider: String?): PaymentProvider? = when (provider) {
        "stripe" -> stripeAdapter
        "mollie" -> mollieAdapter
        "sumup" -> sumUpAdapter
        "demo" -> demoAdapter
        else -> null
    }

    /** Whether the adapter for the given provider reports itself as available. */
    fun isSupported(provider: String?): Boolean =
        runCatching { findAdapter(provider)?.isAvailable() == true }.getOrElse { false }

    suspend fun processPayment(
        payment: Payment,
        api: KioskApi,
        onPhase: (TapPhase) -> Unit,
    ): TapOutcome {
        // The provider on tap wins over the payment's provider. A null or unknown name fails with
        // "no_adapter" before any phase is reported.
        val adapter = findAdapter(payment.tap?.provider ?: payment.provider)
            ?: return failedOutcome("no_adapter")
        return try {
            onPhase(TapPhase.PREPARING)
            // If prepare throws, collect is skipped and the exception becomes a failed outcome.
            adapter.prepare(payment, api)
            adapter.collect(payment, api, onPhase)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            failedOutcome(e.javaClass.simpleName)
        }
    }
}
