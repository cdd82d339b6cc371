package be.zallelin.kiosk.kiosk

import be.zallelin.kiosk.data.ApiException
import be.zallelin.kiosk.data.parseBaseUrl
import be.zallelin.kiosk.data.ErrorCode
import be.zallelin.kiosk.data.KioskSession
import app.messages.Formats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.time.ZonedDateTime

/**
 * Runs the claim-pairing exchange shown on the setup screen.
 *
 * All state lives in [state].
 *
 * Lifecycle: [run] loops until the claim is `claimed`, or until the code is
 * `expired` (then a fresh code is minted automatically).
 */
internal class ClaimPairing(
    private val scope: CoroutineScope,
    private val repository: KioskSession,
    /** Provides the current server URL. */
    private val urlProvider: () -> String,
) {
    internal val stateFlow = MutableStateFlow(ClaimUi())
    val state: StateFlow<ClaimUi> = stateFlow.asStateFlow()
    private var runJob: Job? = null
    /** Ends a retry pause early when signalled. */
    val events = Channel<Unit>(Channel.CONFLATED)

    /** Starts (or restarts) the claim loop when pairing is supported. */
    fun start() {
        // Cancelling before the support check keeps at most one loop running, and also stops it
        // once pairing is unsupported.
        runJob?.cancel()
        if (!stateFlow.value.supported) return
        runJob = launch(scope)
    }

    /** Stops the claim loop. */
    fun stop() {
        runJob?.cancel()
    }

    /** Resets the state; restarts the loop when [autoRestart] is set. */
    fun reset() {
        stateFlow.update { ClaimUi() }
        if (autoRestart) start()
    }
    var autoRestart = false

    /**
     * Returns the Job, so the caller can cancel it.
     */
    fun launch(scope: CoroutineScope) = scope.launch { run() }

    /** Suspends until the next event arrives on [events]. */
    suspend fun pause() {
        // The received value is discarded; only its arrival matters.
        coroutineScope { events.receive() }
    }

    private suspend fun run() {
        var mintFailures = 0
        while (true) {
            // Clears the previous code so a stale code is never shown while a new one is minted.
            stateFlow.update { it.copy(loading = true, code = "", url = "", validUntil = null) }
            val claim = try {
                val base = parseBaseUrl(urlProvider())
                    ?: throw ApiException(ErrorCode.NETWORK)
                repository.pairingClient.createClaim(base.toString(), repository.deviceInfo())
            } catch (e: ApiException) {
                if (e.isUnsupported) {
                    // Ends the loop for good, because restart() will not relaunch while supported
                    // is false.
                    stateFlow.value = ClaimUi(supported = false)
                    return
                }
                mintFailures++
                stateFlow.value = ClaimUi(error = e.code)
                // Honour the server's retryAfterSeconds, else back off from 5 s up to 60 s.
                val delayMs = e.retryAfterSeconds?.toLong()?.takeIf { it > 0 }?.times(1000L)
                    ?: minOf(5_000L shl minOf(mintFailures - 1, 4), 60_000L)
                // Successive failures wait 5, 10, 20 and 40 s, then 60 s. A signal on wake ends
                // the wait early. The channel is conflated, so at most one pending signal is kept.
                withTimeoutOrNull(delayMs) { pause() } // cancellable sleep before re-mint
                continue
            }
            // A successful mint resets the backoff, so the next mint failure waits 5 s again.
            mintFailures = 0
            // An unparseable expiry falls back to 15 minutes from now.
            val deadline = Formats.parseDateTime(claim.expiresAt)
                ?: ZonedDateTime.now(Formats.BRUSSELS).plusMinutes(15)
            stateFlow.value = ClaimUi(
                code = claim.claimCode,
                url = claim.claimUrl,
                validUntil = deadline,
            )
            // Poll until the code expires or is claimed, pausing between polls.
            var pollFailures = 0
            while (true) {
                // The pause comes before every poll, including the first. Successive failures wait
                // 3, 6, 12 and 24 s, then 30 s.
                delay(minOf(3_000L shl minOf(pollFailures, 4), 30_000L))
                // The deadline is checked after the pause, so an expired code is never polled.
                if (!ZonedDateTime.now(Formats.BRUSSELS).isBefore(deadline)) break
                try {
                    when (repository.pollClaim(urlProvider(), claim)) {
                        "claimed" -> {
                            stateFlow.value = ClaimUi()
                            return
                        }
                        "expired" -> break // → outer loop mints a fresh code
                        else -> { // pending
                            if (stateFlow.value.error != null) {
                                stateFlow.update { it.copy(error = null) }
                            }
                            pollFailures = 0
                        }
                    }
                } catch (e: ApiException) {
                    // Transient failures (network, rate limit, upstream, 5xx) keep the
                    // current code and retry after a capped backoff.
                    val transient = e.isNetwork || e.code == ErrorCode.RATE_LIMITED ||
                        e.code == ErrorCode.UPSTREAM_ERROR || e.httpStatus >= 500
                    // A non-transient error drops the current code and mints a new one without
                    // counting a mint failure.
                    if (!transient) break
                    pollFailures++
                    stateFlow.update {
                        // Network failures are reported as NETWORK whatever code they carry.
                        it.copy(error = if (e.isNetwork) ErrorCode.NETWORK else e.code)
                    }
                }
            }
            // Expired (or a terminal claim result) — mint a fresh code.
        }
    }
}
