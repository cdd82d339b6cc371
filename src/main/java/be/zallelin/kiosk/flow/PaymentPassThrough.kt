package be.zallelin.kiosk.flow

import be.zallelin.kiosk.data.Payment

/** Returns the payment unchanged. */
internal suspend fun passThrough(payment: Payment): Payment = payment
