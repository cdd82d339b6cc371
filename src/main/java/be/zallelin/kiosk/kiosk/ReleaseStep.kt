package be.zallelin.kiosk.kiosk

/**
 * A notice is returned either way; pinPolicy's result decides which one.
 */
internal suspend fun AdminController.releaseStep(): AdminNotice =
        if (pinPolicy()) AdminNotice.RELEASED else AdminNotice.RELEASE_FAILED
