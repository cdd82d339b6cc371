/*
 * Exposes the ticker as a suspend extension that delegates to runTicker.
 */
package be.zallelin.kiosk.flow

internal suspend fun FlowController.ticker() = runTicker()
