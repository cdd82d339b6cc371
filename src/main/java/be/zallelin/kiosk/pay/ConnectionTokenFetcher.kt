package be.zallelin.kiosk.pay

import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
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
