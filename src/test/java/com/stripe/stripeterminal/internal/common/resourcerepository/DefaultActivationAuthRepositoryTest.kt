/*
 * Builds the activation-auth repository over three pieces the test controls: a connection-token
 * source it can switch, a map-backed local session token store, and a switchable simulated offline
 * mode. One reader is then walked through provider success, provider failure, storing after
 * activation, and the offline fallback. The steps depend on their order: a local session token
 * exists only after the activation responses. Robolectric supplies an Android application for the
 * run.
 */
package com.stripe.stripeterminal.internal.common.resourcerepository

import com.stripe.stripeterminal.TerminalSdkManager
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.SimulatedOfflineMode
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.tokenrepositories.ConnectionTokenRepository
import com.stripe.terminal.activate.ActivationAuthToken
import com.stripe.terminal.api.ActivateReaderResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DefaultActivationAuthRepositoryTest {
    /**
     * Kept as a single instance so the check can verify that the very same exception is rethrown.
     */
    private val providerError = TerminalException(TerminalErrorCode.CONNECTION_TOKEN_PROVIDER_ERROR, "backend down")
    /**
     * Reassigned as the test goes on, to make the connection-token source answer or throw.
     */
    private var providerAnswer: () -> String = { "pst_1" }
    private var offlineMode = SimulatedOfflineMode.DISABLED
    /**
     * Tokens are keyed by serial number and device type, as the repository passes them.
     */
    private val stored = mutableMapOf<Pair<String, DeviceType>, String>()
    private val repository = DefaultActivationAuthRepository(
        object : ConnectionTokenRepository {
            override suspend fun getTokenAndRefresh() = providerAnswer()
        },
        object : LocalSessionTokenRepository {
            override suspend fun getToken(serialNumber: String, deviceType: DeviceType) = stored[serialNumber to deviceType]
            override suspend fun storeToken(serialNumber: String, deviceType: DeviceType, token: String) {
                stored[serialNumber to deviceType] = token
            }
        },
        { offlineMode },
        TerminalSdkManager.b(),
    )
    private val reader = Reader(DeviceType.WISEPAD_3, serialNumber = "WP3-1")

    @Test
    fun activationUsesTheConnectionTokenElseTheStoredLocalSessionToken() = runBlocking {
        // While the provider answers, its value is used as a connection token.
        assertEquals("pst_1", (repository.getActivationAuth(reader) as ActivationAuthToken.ConnectionToken).value)

        // Nothing stored yet: the provider's failure surfaces as itself.
        providerAnswer = { throw providerError }
        // assertSame shows the exception is passed through, not wrapped.
        assertSame(providerError, runCatching { repository.getActivationAuth(reader) }.exceptionOrNull())

        // A response missing its account is not kept; a complete one is, and serves the next failure.
        repository.onSuccessfulActivation(reader, ActivateReaderResponse("rpc_1", " ", "lst_a"))
        // This token is stored under WP3-1 and WISEPAD_3. The provider still throws, so the next
        // call falls back to lst_b.
        repository.onSuccessfulActivation(reader, ActivateReaderResponse("rpc_1", "acct_1", "lst_b"))
        assertEquals(ActivationAuthToken.LocalSessionToken("lst_b"), repository.getActivationAuth(reader))

        // Simulated offline: the stored token without asking the provider.
        providerAnswer = { "pst_2" }
        // Even though the provider answers again, offline mode returns the stored token.
        offlineMode = SimulatedOfflineMode.OFFLINE_IMMEDIATE
        assertEquals(ActivationAuthToken.LocalSessionToken("lst_b"), repository.getActivationAuth(reader))
    }
}
