/*
 * Sends simulated offline request stats, paired with the network status, to a listener while
 * listening is on. startListening launches a coroutine in the given scope. That coroutine combines
 * the repository's stats flow with a network status flow taken from the provider and passes each
 * pair to an OfflineStatsCollector. stopListening cancels the coroutine and clears the listener.
 */
package com.stripe.offlinemode.storage

import com.stripe.offlinemode.OfflineStatusDetailsListener
import com.stripe.proto.api.sdk.OfflineStats
import com.stripe.stripeterminal.external.models.NetworkStatus
import com.stripe.stripeterminal.internal.common.extensions.toProtoNetworkStatus

import javax.inject.Provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class DefaultSimulatedRemoteReaderOfflineStatusDetailsRepository(
    private val scope: CoroutineScope,
    private val offlineRepository: OfflineRepository,
    private val networkStatusFlowProvider: Provider<@JvmSuppressWildcards Flow<NetworkStatus>>,
    private val remoteOfflineStatusDetailsListener: OfflineStatusDetailsListener,
) : SimulatedRemoteReaderOfflineStatusDetailsRepository {

    private var job: Job? = null

    override fun startListening() {
        job = scope.launch {
            offlineRepository.simulatedSposOfflineRequestStatsFlow.combine(networkStatusFlowProvider.get()) {
                    offlineRequestStats,
                    networkStatus ->
                val (firstCount, secondCount, valuesByKey) = offlineRequestStats
                // The stats are destructured in declaration order but passed to OfflineStats as
                // second, third, first, so the argument order must match OfflineStats rather than
                // the stats type.
                OfflineStats(secondCount, valuesByKey, firstCount) to networkStatus.toProtoNetworkStatus()
            }.collect(
                OfflineStatsCollector(remoteOfflineStatusDetailsListener)
            )
        }
    }

    override fun stopListening() {
        job?.cancel()
        this.remoteOfflineStatusDetailsListener.clear()
    }
}
