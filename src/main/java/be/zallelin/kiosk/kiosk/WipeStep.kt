/*
 * A successful wipe yields no new notice; a failure yields WIPE_FAILED.
 */
package be.zallelin.kiosk.kiosk

internal suspend fun AdminController.wipeStep(): AdminNotice? =
        if (network.wipeDevice()) null else AdminNotice.WIPE_FAILED
