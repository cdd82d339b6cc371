/*
 * Tracks one Android service binding as a result value that bind() waits on and the platform
 * callbacks update. bind() starts the binding and blocks on a latch until onServiceConnected
 * stores a Connected result and counts down, or until the timeout passes. Later disconnects and
 * reconnects update the same volatile result and are passed on to the listener, so AidlRpcClient
 * reads the latest state.
 */
package com.stripe.core.aidlrpcclient

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.stripe.core.aidlrpc.AidlRpc
import com.stripe.logging.terminal.log.LoggerFactory
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The binding to one AIDL RPC service, on behalf of [connectionOwner]; tells [listener] when the
 * service connects and disconnects.
 */
class AidlServiceConnection(
    private val listener: AidlConnectionListener,
    private val connectionOwner: String,
    loggerFactory: LoggerFactory,
) : ServiceConnection {
    private val logger = loggerFactory.create("AidlServiceConnection")

    @Volatile
    internal var result: AidlServiceConnectionResult = AidlServiceConnectionResult.NotConnected
        private set

    @Volatile
    private var connected = CountDownLatch(1)

    fun isServiceConnected(): Boolean = result is AidlServiceConnectionResult.Connected

    /**
     * Binds to the service [intent] names and waits up to [timeoutMillis] for it to connect. The
     * connection arrives on the main thread, so this must be called from another one.
     */
    internal fun bind(context: Context, intent: Intent, timeoutMillis: Long): AidlServiceConnectionResult {
        // A fresh latch for each bind keeps a count-down left over from an earlier connection from
        // releasing this wait.
        connected = CountDownLatch(1)
        // Even when bindService returns false, the connection is unregistered with unbindService
        // before the result becomes FailedToBind.
        if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
            logger.w("Failed to bind", "owner" to connectionOwner, "service" to intent.component?.className)
            context.unbindService(this)
            result = AidlServiceConnectionResult.FailedToBind
        } else if (!connected.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
            logger.w("Timed out binding", "owner" to connectionOwner, "service" to intent.component?.className)
            context.unbindService(this)
            result = AidlServiceConnectionResult.Timeout
        }
        return result
    }

    internal fun unbind(context: Context) {
        context.unbindService(this)
        result = AidlServiceConnectionResult.NotConnected
        logger.i("Unbound", "owner" to connectionOwner)
        listener.onDisconnect(false)
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // The result is stored before countDown, so the waiting bind() sees Connected when it
        // wakes. This also runs again if the platform reconnects the service later, when the latch
        // is already at zero.
        result = AidlServiceConnectionResult.Connected(AidlRpc.Stub.asInterface(binder))
        logger.i("Connected", "owner" to connectionOwner, "service" to name?.className)
        connected.countDown()
        listener.onConnect()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        result = AidlServiceConnectionResult.NotConnected
        logger.w("Service disconnected", "owner" to connectionOwner, "service" to name?.className)
        listener.onDisconnect(true)
    }
}
