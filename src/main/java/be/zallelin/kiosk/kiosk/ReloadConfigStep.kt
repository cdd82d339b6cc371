/*
 * Forces a config reload and maps its boolean outcome to a notice.
 */
package be.zallelin.kiosk.kiosk

internal suspend fun AdminController.reloadConfigStep(): AdminNotice =
        if (store.reloadConfig(force = true)) AdminNotice.CONFIG_RELOADED else AdminNotice.CONFIG_FAILED
