/*
 * Routes each remote device command, by its type string, to the kiosk controller. Lock, unlock,
 * config reload and test print are handled directly. Restart, reboot and wipe are launched in the
 * controller's scope, so this method returns before they finish. Restart and reboot first wait for
 * the welcome step, and each of those three sends a beat before acting.
 */
package be.zallelin.kiosk.kiosk

import be.zallelin.kiosk.data.DeviceCommand
import be.zallelin.kiosk.flow.Step
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull

internal class KioskCommandHandler(private val controller: KioskController) {
    // Unknown command types are ignored.
    suspend fun handleCommand(command: DeviceCommand) {
        when (command.type) {
            "lock" -> controller.relock()
            "unlock" -> {
                // A missing, non-primitive or non-numeric minutes value falls back to 10. For
                // example, {"minutes":"abc"} gives 10.
                val minutes = (command.params?.get("minutes") as? JsonPrimitive)?.intOrNull ?: 10
                controller.unlockFor(minutes)
            }
            "reload_config" -> controller.kioskRepository.reloadConfig(true)
            "test_print" -> controller.printerWatcher.testPrint()
            "restart_app" -> {
                controller.scope.launch {
                    // If the welcome step is not reached in five minutes, withTimeoutOrNull
                    // returns null and the restart goes ahead anyway.
                    withTimeoutOrNull(5 * 60_000L) { controller.kioskFlow.stateFlow.first { it.step == Step.WELCOME } }
                    controller.kioskRepository.beat()
                    controller.kioskHost()
                }
            }
            "reboot" -> {
                // Wait (at most five minutes) for the idle welcome screen so a ride is not cut
                // short, send a beat, then reboot if the app is device owner.
                controller.scope.launch {
                    withTimeoutOrNull(5 * 60_000L) { controller.kioskFlow.stateFlow.first { it.step == Step.WELCOME } }
                    controller.kioskRepository.beat()
                    // When the app is not device owner, only the beat is sent; any reboot failure
                    // is swallowed by runCatching.
                    if (controller.deviceLock.isDeviceOwner()) runCatching { controller.deviceLock.devicePolicyManager.reboot(controller.deviceLock.adminComponent) }
                }
            }
            "wipe" -> {
                controller.scope.launch {
                    // Unlike restart and reboot, wipe does not wait for the welcome screen.
                    controller.kioskRepository.beat()
                    controller.deviceLock.wipeDevice()
                }
            }
        }
    }

}
