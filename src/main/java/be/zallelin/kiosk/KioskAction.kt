package be.zallelin.kiosk

import be.zallelin.kiosk.data.KioskApi

/** Hands the container to its users, and the API of the current pairing when invoked. */
class KioskAction(val container: AppContainer) : () -> KioskApi {
    override fun invoke(): KioskApi = container.sessionManager.backendForIntent()
}
