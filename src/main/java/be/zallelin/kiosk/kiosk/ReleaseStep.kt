package be.zallelin.kiosk.kiosk

/**
 * A notice is returned either way; the release result decides which one.
 */
internal suspend fun AdminController.releaseStep(): AdminNotice =
        if (network.release()) AdminNotice.RELEASED else AdminNotice.RELEASE_FAILED
