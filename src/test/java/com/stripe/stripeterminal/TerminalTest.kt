package com.stripe.stripeterminal

import android.Manifest
import androidx.compose.ui.text.font.DeviceProbe
import be.zallelin.kiosk.pay.ResumeReaderCallback
import be.zallelin.kiosk.pay.StripeTapAdapter
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.EasyConnectConfiguration
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TapUseCase
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TerminalTest {
    private lateinit var terminal: Terminal

    private fun <T> await(start: (CompletableFuture<T>) -> Unit): T {
        val result = CompletableFuture<T>()
        start(result)
        return try {
            result.get(5, TimeUnit.SECONDS)
        } catch (e: ExecutionException) {
            throw e.cause!!
        }
    }

    private fun intentCallback(result: CompletableFuture<PaymentIntent>) = object : PaymentIntentCallback {
        override fun onSuccess(paymentIntent: PaymentIntent) { result.complete(paymentIntent) }
        override fun onFailure(e: TerminalException) { result.completeExceptionally(e) }
    }

    private fun disconnect() = await<Unit> { done ->
        terminal.disconnectReader(object : Callback {
            override fun onSuccess() { done.complete(Unit) }
            override fun onFailure(e: TerminalException) { done.completeExceptionally(e) }
        })
    }

    /** The kiosk's tap adapter, whose easy-connect callback the connect operation resumes. */
    private val kioskAdapter by lazy {
        val context = RuntimeEnvironment.getApplication()
        StripeTapAdapter(context, DeviceProbe(context, 0)) { error("the test's Terminal has its own token provider") }
    }

    private suspend fun startEasyConnect(): Reader? = suspendCancellableCoroutine { cont ->
        terminal.easyConnect(
            EasyConnectConfiguration.TapToPayEasyConnectConfiguration(
                DiscoveryConfiguration.TapToPayDiscoveryConfiguration(isSimulated = false),
                ConnectionConfiguration.TapToPayConnectionConfiguration(TapUseCase.Pay("tml_lobby")),
            ),
            ResumeReaderCallback(kioskAdapter, cont),
        )
    }

    private fun easyConnect(): Reader? = runBlocking { withTimeout(5_000) { startEasyConnect() } }

    @Before
    fun connect() {
        // Collecting a card needs the location permission, as the kiosk's tap requirements ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        Terminal.initTerminal(
            RuntimeEnvironment.getApplication(),
            object : ConnectionTokenProvider {
                override fun fetchConnectionToken(callback: ConnectionTokenCallback) = callback.onSuccess(PaymentNetwork.createConnectionToken())
            },
            object : TerminalListener {},
        )
        terminal = Terminal.getInstance()
        disconnect()
        easyConnect()
    }

    /** Retrieve, collect and confirm, as the kiosk's Stripe tap does. */
    private fun pay(amount: Long): PaymentIntent {
        val secret = PaymentNetwork.createPaymentIntent(amount, "EUR")
        val intent = await { terminal.retrievePaymentIntent(secret, intentCallback(it)) }
        val collected = await { terminal.collectPaymentMethod(intent, intentCallback(it)) }
        return await { terminal.confirmPaymentIntent(collected, intentCallback(it)) }
    }

    /** The states the reader's payment collection went through until it finished, as its log tells. */
    private fun collectionStates(): List<String> {
        val deadline = System.currentTimeMillis() + 5_000
        while (true) {
            val states = ShadowLog.getLogsForTag("PaymentCollectionCoordinator")
                .mapNotNull { Regex("-> (\\w+):").find(it.msg)?.groupValues?.get(1) }
            if (states.lastOrNull() == "FINISHED" || System.currentTimeMillis() > deadline) return states
            Thread.sleep(10)
        }
    }

    @Test
    fun tapIsPaid() {
        val confirmed = pay(2450)
        assertEquals(PaymentIntentStatus.SUCCEEDED, confirmed.status)
        assertEquals(2450L, confirmed.amount)
        assertEquals(
            listOf(
                "DISPLAY_CART_PRE_COLLECTION", "COLLECTION", "PROCESSING", "ONLINE_AUTHORIZATION",
                "ONLINE_CONFIRMATION", "COLLECTION_COMPLETE", "FINISHED",
            ),
            collectionStates(),
        )
    }

    @Test
    fun declinedCardFailsTheConfirmWithTheIntent() {
        val e = runCatching { pay(2401) }.exceptionOrNull() as TerminalException
        assertEquals(TerminalErrorCode.DECLINED_BY_STRIPE_API, e.errorCode)
        assertEquals(PaymentIntentStatus.REQUIRES_PAYMENT_METHOD, e.paymentIntent?.status)
        assertEquals(
            listOf("DISPLAY_CART_PRE_COLLECTION", "COLLECTION", "PROCESSING", "ONLINE_AUTHORIZATION", "COLLECTION_COMPLETE", "FINISHED"),
            collectionStates(),
        )
    }

    @Test
    fun customerCancelledTapFailsTheCollectAsCanceled() {
        val e = runCatching { pay(2402) }.exceptionOrNull() as TerminalException
        assertEquals(TerminalErrorCode.CANCELED, e.errorCode)
        assertEquals(
            listOf("DISPLAY_CART_PRE_COLLECTION", "COLLECTION", "CANCEL", "COLLECTION_COMPLETE", "FINISHED"),
            collectionStates(),
        )
    }

    @Test
    fun cancelBeforeTheOperationRunsFailsItAsCanceled() {
        val intent = await<PaymentIntent> {
            terminal.retrievePaymentIntent(PaymentNetwork.createPaymentIntent(900, "eur"), intentCallback(it))
        }
        val release = CountDownLatch(1)
        TerminalSdkManager.operationExecutor.execute { release.await() }
        val collected = CompletableFuture<PaymentIntent>()
        val handle = terminal.collectPaymentMethod(intent, intentCallback(collected))
        val canceled = CompletableFuture<Unit>()
        handle.cancel(object : Callback {
            override fun onSuccess() { canceled.complete(Unit) }
            override fun onFailure(e: TerminalException) { canceled.completeExceptionally(e) }
        })
        release.countDown()
        canceled.get(5, TimeUnit.SECONDS)
        val e = runCatching { collected.get(5, TimeUnit.SECONDS) }.exceptionOrNull()?.cause as TerminalException
        assertEquals(TerminalErrorCode.CANCELED, e.errorCode)
    }

    @Test
    fun anOperationCanceledBeforeItRunsIsCompleted() {
        val intent = await<PaymentIntent> {
            terminal.retrievePaymentIntent(PaymentNetwork.createPaymentIntent(900, "eur"), intentCallback(it))
        }
        val release = CountDownLatch(1)
        TerminalSdkManager.operationExecutor.execute { release.await() }
        val collected = CompletableFuture<PaymentIntent>()
        val handle = terminal.collectPaymentMethod(intent, intentCallback(collected))
        kioskAdapter.cancelQuietly(handle)
        release.countDown()
        runCatching { collected.get(5, TimeUnit.SECONDS) }
        assertTrue(handle.isCompleted)
    }

    @Test
    fun aNewerEasyConnectReplacesTheOneStillQueued() {
        disconnect()
        val release = CountDownLatch(1)
        TerminalSdkManager.operationExecutor.execute { release.await() }
        runBlocking {
            withTimeout(5_000) {
                val first = async(start = CoroutineStart.UNDISPATCHED) { runCatching { startEasyConnect() } }
                val second = async(start = CoroutineStart.UNDISPATCHED) { startEasyConnect() }
                release.countDown()
                assertEquals(TerminalErrorCode.CANCELED, (first.await().exceptionOrNull() as TerminalException).errorCode)
                assertEquals(DeviceType.TAP_TO_PAY_DEVICE, second.await()?.deviceType)
            }
        }
        assertEquals(ConnectionStatus.CONNECTED, terminal.connectionStatus)
    }

    private fun failure(start: (CompletableFuture<PaymentIntent>) -> Unit): TerminalErrorCode =
        (runCatching { await(start) }.exceptionOrNull() as TerminalException).errorCode

    @Test
    fun operationsRefuseWhatTheConnectionStateDoesNotAllow() {
        val intent = await<PaymentIntent> {
            terminal.retrievePaymentIntent(PaymentNetwork.createPaymentIntent(1500, "eur"), intentCallback(it))
        }
        // Confirming before a card was collected.
        assertEquals(TerminalErrorCode.CONFIRM_INVALID_PAYMENT_INTENT, failure { terminal.confirmPaymentIntent(intent, intentCallback(it)) })
        // A second connection while connected.
        val again = runCatching { easyConnect() }.exceptionOrNull() as TerminalException
        assertEquals(TerminalErrorCode.ALREADY_CONNECTED_TO_READER, again.errorCode)
        assertEquals(ConnectionStatus.CONNECTED, terminal.connectionStatus)
        // Collecting once the reader is gone.
        disconnect()
        assertEquals(TerminalErrorCode.NOT_CONNECTED_TO_READER, failure { terminal.collectPaymentMethod(intent, intentCallback(it)) })
    }

    @Test
    fun connectionTokenFailureFailsTheConnectAndLeavesTheTerminalDisconnected() {
        disconnect()
        Terminal.initTerminal(
            RuntimeEnvironment.getApplication(),
            object : ConnectionTokenProvider {
                override fun fetchConnectionToken(callback: ConnectionTokenCallback) =
                    callback.onFailure(ConnectionTokenException("backend unreachable"))
            },
            object : TerminalListener {},
        )
        val e = runCatching { easyConnect() }.exceptionOrNull() as TerminalException
        assertEquals(TerminalErrorCode.CONNECTION_TOKEN_PROVIDER_ERROR, e.errorCode)
        assertEquals(ConnectionStatus.NOT_CONNECTED, terminal.connectionStatus)
        assertEquals(null, terminal.connectedReader)
    }
}
