package be.zallelin.kiosk.flow

import be.zallelin.kiosk.data.Payment
import kotlinx.coroutines.Deferred

/** Awaits the polling job's final payment. */
internal suspend fun awaitPolled(polled: Deferred<Payment>): Payment = polled.await()
