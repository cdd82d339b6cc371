package com.stripe.core.bbpos.hardware

import com.stripe.hardware.reactive.ReaderInfo
import com.stripe.hardware.reactive.ReaderInfoFetcher
import com.stripe.hardware.reactive.ReaderInfoHealthLogger
import com.stripe.hardware.status.ReaderException
import java.util.concurrent.TimeoutException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.selects.select

/**
 * Fetches reader info from the SDK, retrying the request while the device reports that it is busy.
 *
 * Implemented as a small state machine over [ReaderInfoSdkEvent]s — events from the SDK and the
 * post-busy retry timer.
 */
class DefaultReaderInfoFetcher(
    private val readerInfoController: ReaderInfoController,
    private val readerStatusListener: ReactiveReaderStatusListener,
    private val readerInfoHealthLogger: ReaderInfoHealthLogger,
    private val scope: CoroutineScope,
) : ReaderInfoFetcher {
    companion object {
        val DEVICE_BUSY_RETRY_DELAY = 1.toDuration(DurationUnit.SECONDS)
        val MAX_FETCH_DURATION = 20.toDuration(DurationUnit.SECONDS)
        private val FETCH_TIMEOUT = 5.toDuration(DurationUnit.SECONDS)
    }

    private val inFlightFetchLock = Any()
    private var inFlightFetch: Deferred<Result<ReaderInfo>>? = null

    private val _readerInfo = MutableStateFlow<ReaderInfo?>(null)
    override val readerInfo: StateFlow<ReaderInfo?> = _readerInfo.asStateFlow()

    /**
     * Coalesces concurrent callers so only a single underlying fetch runs at a time. The fetch runs
     * in [scope], so a cancelled caller cannot tear down a shared fetch.
     */
    override suspend fun fetchReaderInfo(): Result<ReaderInfo> {
        val fetch =
            synchronized(inFlightFetchLock) {
                inFlightFetch
                    ?: scope.async { performFetchReaderInfo() }
                        .also { newFetch ->
                            inFlightFetch = newFetch
                            // Clears the slot when this fetch finishes for any reason, so the next
                            // caller starts a new fetch instead of reusing a finished result.
                            newFetch.invokeOnCompletion { clearInFlightFetch(newFetch) }
                        }
            }
        // Awaiting happens outside the lock; `synchronized` cannot hold across a suspension.
        return fetch.await()
    }

    /**
     * Subscribes to SDK callbacks, issues the request and then hands the events to
     * [processSdkEvents]. [FETCH_TIMEOUT] bounds the wait for the first SDK event and
     * [MAX_FETCH_DURATION] bounds the whole fetch, including device busy retries.
     */
    private suspend fun performFetchReaderInfo(): Result<ReaderInfo> = coroutineScope {
        val events: ReceiveChannel<ReaderInfoSdkEvent> =
            merge(
                readerStatusListener.readerInfoFlow.map { ReaderInfoSdkEvent.ReaderInfoReceived(it) },
                readerStatusListener.readerExceptionFlow.map { ReaderInfoSdkEvent.ReaderFailed(it) },
                readerStatusListener.readerDeviceBusyFlow.map { ReaderInfoSdkEvent.DeviceBusy },
            ).produceIn(this)
        try {
            // Let the event producer start before the request is issued.
            yield()
            // If the request cannot be sent, fail at once rather than waiting for events that will
            // not come.
            requestReaderInfo().onFailure { return@coroutineScope Result.failure(it) }
            // Null here means the overall limit expired during busy retries. The initial wait
            // returns its own timeout failure first, because 5 seconds is less than 20.
            withTimeoutOrNull(MAX_FETCH_DURATION) {
                val firstEvent =
                    awaitInitialSdkEvent(events) ?: return@withTimeoutOrNull fetchTimeoutFailure()
                processSdkEvents(firstEvent, events)
            } ?: deviceBusyTimeoutFailure()
        } finally {
            // The merged SDK flows never complete on their own, so the producer must be cancelled
            // or `coroutineScope` would never return.
            events.cancel()
        }
    }

    /**
     * Bounds the wait for the first SDK event so we don't park indefinitely if the SDK never
     * hands back a callback.
     */
    internal suspend fun awaitInitialSdkEvent(events: ReceiveChannel<ReaderInfoSdkEvent>): ReaderInfoSdkEvent? =
        withTimeoutOrNull(FETCH_TIMEOUT) { events.receive() }

    /**
     * Races the next SDK event against the busy-retry timer, if one is armed.
     */
    private suspend fun awaitBusyWaitOutcome(
        events: ReceiveChannel<ReaderInfoSdkEvent>,
        retryDelayTimer: Deferred<Unit>?,
    ): BusyWaitOutcome =
        select {
            events.onReceive { BusyWaitOutcome.SdkEvent(it) }
            // With no timer armed, only the event channel takes part in the select.
            retryDelayTimer?.onAwait { BusyWaitOutcome.RetryDelayElapsed }
        }

    private fun clearInFlightFetch(fetch: Deferred<Result<ReaderInfo>>) {
        synchronized(inFlightFetchLock) {
            // The identity check keeps an older fetch's completion from clearing a newer fetch
            // that already replaced it.
            if (inFlightFetch === fetch) {
                inFlightFetch = null
            }
        }
    }

    private fun deviceBusyTimeoutFailure(): Result<ReaderInfo> {
        return Result.failure(ReaderInfoDeviceBusyException())
    }

    private fun fetchTimeoutFailure(): Result<ReaderInfo> {
        return Result.failure(TimeoutException("Timed out after ${FETCH_TIMEOUT.inWholeSeconds} seconds"))
    }

    /**
     * Drives the state machine for a single fetch, starting from [firstEvent]. While the device is
     * busy the request is re-sent after [DEVICE_BUSY_RETRY_DELAY], up to 15 times.
     */
    private suspend fun CoroutineScope.processSdkEvents(
        firstEvent: ReaderInfoSdkEvent,
        events: ReceiveChannel<ReaderInfoSdkEvent>,
    ): Result<ReaderInfo> {
        // 15 retries at 1 second each take at least 15 seconds, which fits inside the 20-second
        // overall limit.
        var retriesRemaining = 15
        var retryDelayTimer: Deferred<Unit>? = null
        var current = firstEvent
        try {
            while (true) {
                when (current) {
                    is ReaderInfoSdkEvent.ReaderInfoReceived -> return readerInfoSuccess(current.readerInfo)
                    is ReaderInfoSdkEvent.ReaderFailed -> return Result.failure(current.exception)
                    ReaderInfoSdkEvent.DeviceBusy -> {
                        // With no retries left, further busy events are skipped. The fetch then
                        // ends on a later result or failure, or on the overall timeout reported as
                        // device busy.
                        if (retriesRemaining == 0) {
                            current = events.receive()
                            continue
                        }
                        // The timer is armed once per busy period, so repeated busy events during
                        // the wait don't push the retry back.
                        if (retryDelayTimer == null) {
                            retryDelayTimer = async { delay(DEVICE_BUSY_RETRY_DELAY) }
                        }
                        current =
                            when (val outcome = awaitBusyWaitOutcome(events, retryDelayTimer)) {
                                is BusyWaitOutcome.SdkEvent -> outcome.event
                                BusyWaitOutcome.RetryDelayElapsed -> {
                                    retriesRemaining--
                                    requestReaderInfo().onFailure { return Result.failure(it) }
                                    retryDelayTimer = null
                                    // After re-sending, the next event is awaited with only the
                                    // overall limit as a bound.
                                    events.receive()
                                }
                            }
                    }
                }
            }
        } finally {
            // An unfinished timer is a child of the fetch scope and would keep it open for up to a
            // second after returning.
            retryDelayTimer?.cancel()
        }
    }

    private fun readerInfoSuccess(readerInfo: ReaderInfo): Result<ReaderInfo> {
        // Only successes update the flow, so a failure leaves the last known info in place.
        _readerInfo.value = readerInfo
        return Result.success(readerInfo)
    }

    /**
     * Sends a reader info request to the controller, capturing anything it throws.
     */
    private fun requestReaderInfo(): Result<Unit> =
        runCatching {
            readerInfoController.requestReaderInfo()
        }

    sealed interface BusyWaitOutcome {
        data class SdkEvent(val event: ReaderInfoSdkEvent) : BusyWaitOutcome

        data object RetryDelayElapsed : BusyWaitOutcome
    }

    sealed interface ReaderInfoSdkEvent {
        data class ReaderInfoReceived(val readerInfo: ReaderInfo) : ReaderInfoSdkEvent

        data class ReaderFailed(val exception: ReaderException) : ReaderInfoSdkEvent

        data object DeviceBusy : ReaderInfoSdkEvent
    }
}
