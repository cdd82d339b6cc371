/*
 * Binds one singleton LogProcessor for each payload type: ObservabilityData, ProxyEventPb and
 * ProxySpanPb. Each processor is built with the shared Clock. The collector providers request
 * processors by generic type, so the type argument alone decides which processor a collector
 * receives. A new payload type needs its own binding here.
 */
package com.stripe.batchdispatcher.dagger

import com.stripe.batchdispatcher.collectors.LogProcessor
import com.stripe.batchdispatcher.collectors.ObservabilityDataProcessor
import com.stripe.batchdispatcher.collectors.ProxyEventPbProcessor
import com.stripe.batchdispatcher.collectors.ProxySpanPbProcessor
import com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import com.stripe.time.Clock
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LogProcessorModule {
  @Provides
  @Singleton
  fun provideObservabilityDataProcessor(clock: Clock): LogProcessor<ObservabilityData> = ObservabilityDataProcessor(clock)

  @Provides
  @Singleton
  fun provideProxyEventPbProcessor(clock: Clock): LogProcessor<ProxyEventPb> = ProxyEventPbProcessor(clock)

  @Provides
  @Singleton
  fun provideProxySpanPbProcessor(clock: Clock): LogProcessor<ProxySpanPb> = ProxySpanPbProcessor(clock)
}
