package be.zallelin.kiosk.pay

import be.zallelin.kiosk.data.ApiException
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import kotlinx.coroutines.launch

// Called by the SDK whenever it needs a connection token
class ConnectionTokenFetcher(
    private val manager: StripeTapAdapter,
) : ConnectionTokenProvider {
    override fun fetchConnectionToken(callback: ConnectionTokenCallback) {
        // Returns at once; the token is fetched in the manager's scope and delivered through the
        // callback.
        manager.scope.launch {
            fetchConnectionToken(callback, manager)
        }
    }
}

/** Asks the kiosk backend for a reader connection token and hands it, or the failure, to [callback]. */
internal suspend fun fetchConnectionToken(callback: ConnectionTokenCallback, manager: StripeTapAdapter) {
    try {
        callback.onSuccess(manager.kioskSettings().stripeConnectionToken())
    } catch (e: ApiException) {
        callback.onFailure(ConnectionTokenException("connection token: ${e.code.wire}", e))
    }
}
