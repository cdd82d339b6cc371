/*
 * Gives the connection token repository a provider that never calls back, with 50 passed as the
 * last constructor argument. It checks that the fetch fails with CONNECTION_TOKEN_PROVIDER_ERROR,
 * and that the error's cause is a coroutine timeout. Robolectric supplies an Android application
 * for the run.
 */
package com.stripe.stripeterminal.internal.common.tokenrepositories

import com.stripe.stripeterminal.TerminalSdkManager
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import java.util.concurrent.Executors
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DefaultConnectionTokenRepositoryTest {
    @Test
    fun aProviderThatNeverAnswersFailsTheFetchAfterTheTimeout() {
        val silent = object : ConnectionTokenProvider {
            // The callback is never invoked, so only the timeout can end the fetch.
            override fun fetchConnectionToken(callback: ConnectionTokenCallback) {}
        }
        val repository = DefaultConnectionTokenRepository(
            silent, System::currentTimeMillis, Executors.newSingleThreadExecutor(), TerminalSdkManager.b(), 50L,
        )
        // runBlocking rethrows the failure, and runCatching captures it for the checks.
        val e = runCatching { runBlocking { repository.getTokenAndRefresh() } }.exceptionOrNull() as TerminalException
        assertEquals(TerminalErrorCode.CONNECTION_TOKEN_PROVIDER_ERROR, e.errorCode)
        // The timeout is wrapped in the provider error, not thrown as it is.
        assertTrue(e.cause is TimeoutCancellationException)
    }
}
