/*
 * Dagger module that wires firmware crash diagnostics: the stack-trace and reset-reason
 * repositories, observers and handlers. The repositories and observers are singletons and share
 * the application coroutine scope. Each observer gets its repository, the structured event logger,
 * and a lambda that reads the active reader's serial number from TerminalStatusManager. Clearing a
 * stored stack trace goes through the BBPOS device controller wrapper.
 */
package com.stripe.stripeterminal.internal.common.dagger

import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper
import com.stripe.firmware.resetreason.DefaultResetReasonHandler
import com.stripe.firmware.resetreason.DefaultResetReasonObserver
import com.stripe.firmware.resetreason.DefaultResetReasonRepository
import com.stripe.firmware.resetreason.ResetReasonHandler
import com.stripe.firmware.resetreason.ResetReasonObserver
import com.stripe.firmware.resetreason.ResetReasonRepository
import com.stripe.firmware.stacktrace.ClearStackTraceHandler
import com.stripe.firmware.stacktrace.DefaultFirmwareStackTraceObserver
import com.stripe.firmware.stacktrace.DefaultFirmwareStackTraceRepository
import com.stripe.firmware.stacktrace.DefaultHardFaultMessageHandler
import com.stripe.firmware.stacktrace.FirmwareStackTraceObserver
import com.stripe.firmware.stacktrace.FirmwareStackTraceRepository
import com.stripe.firmware.stacktrace.HardFaultMessageHandler
import com.stripe.jvmcore.dagger.AppScope
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.loggingmodels.StructuredEventLogger
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.deviceinfo.BbposClearStackTraceHandler

import dagger.Module
import dagger.Provides
import dagger.Reusable

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

@Module
internal object FirmwareStackTraceModule {

  /**
   * Reusable lets Dagger cache this handler without binding it to a component scope, so more than
   * one instance may be created.
   */
  @Reusable
  @Provides
  fun provideClearStackTraceHandler(
    deviceInfoWrapper: DeviceControllerWrapper
  ): ClearStackTraceHandler {
    return BbposClearStackTraceHandler(deviceInfoWrapper)
  }

  @Singleton
  @Provides
  fun provideFirmwareStackTraceObserver(
    @AppScope scope: CoroutineScope,
    firmwareStackTraceRepository: FirmwareStackTraceRepository,
    structuredEventLogger: StructuredEventLogger,
    terminalStatusManager: TerminalStatusManager,
    clearStackTraceHandler: ClearStackTraceHandler
  ): FirmwareStackTraceObserver {
    // The serial number is passed as a lambda, so it is read whenever the observer calls it rather
    // than fixed at injection time; it is null when no reader is active.
    return DefaultFirmwareStackTraceObserver(
      scope,
      firmwareStackTraceRepository,
      structuredEventLogger,
      { terminalStatusManager.activeReader?.serialNumber },
      clearStackTraceHandler,
    )
  }

  @Singleton
  @Provides
  fun provideFirmwareStackTraceRepository(
    @AppScope scope: CoroutineScope
  ): FirmwareStackTraceRepository {
    // The repository is built on the application scope, so its work is not tied to any
    // shorter-lived caller.
    return DefaultFirmwareStackTraceRepository(scope)
  }

  @Singleton
  @Provides
  fun provideHardFaultMessageHandler(loggerFactory: LoggerFactory): HardFaultMessageHandler {
    // The logger is tagged with the concrete DefaultHardFaultMessageHandler class, whereas the
    // reset-reason handler below is tagged with its interface class.
    return DefaultHardFaultMessageHandler(loggerFactory.create(DefaultHardFaultMessageHandler::class))
  }

  @Singleton
  @Provides
  fun provideResetReasonHandler(loggerFactory: LoggerFactory): ResetReasonHandler {
    return DefaultResetReasonHandler(loggerFactory.create(ResetReasonHandler::class))
  }

  @Singleton
  @Provides
  fun provideResetReasonObserver(
    @AppScope scope: CoroutineScope,
    resetReasonRepository: ResetReasonRepository,
    structuredEventLogger: StructuredEventLogger,
    terminalStatusManager: TerminalStatusManager,
  ): ResetReasonObserver {
    // Named arguments make clear that getSerialNumber is looked up when it is invoked, giving null
    // when no reader is connected.
    return DefaultResetReasonObserver(
      appScope = scope,
      repository = resetReasonRepository,
      structuredEventLogger = structuredEventLogger,
      getSerialNumber = {
        terminalStatusManager.activeReader?.serialNumber
      },
    )
  }

  @Singleton
  @Provides
  fun provideResetReasonRepository(
    @AppScope scope: CoroutineScope,
  ): ResetReasonRepository {
    // A singleton, so the reset-reason observer and any other consumer share one repository
    // instance.
    return DefaultResetReasonRepository(scope)
  }
}
