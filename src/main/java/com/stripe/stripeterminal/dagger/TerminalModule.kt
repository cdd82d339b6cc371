package com.stripe.stripeterminal.dagger

import com.stripe.barcodescanning.transform.BarcodeScannerModelTransformer
import com.stripe.cancelintent.CancelIntentManager
import com.stripe.discoverreaders.EnsureSingleDiscoverOperation
import com.stripe.hardware.DeviceInfoProvider
import com.stripe.jvmcore.dagger.Debug
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.loggingmodels.StructuredEventLogger
import com.stripe.offlinemode.simoffline.SimulatedOfflineModeHelper
import com.stripe.offlinemode.simoffline.SimulatedOfflineModeRepository
import com.stripe.stripeterminal.ReaderProvider
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.callable.AndroidSdkProxyReaderListenerFactory
import com.stripe.stripeterminal.internal.common.callable.ProxyReaderListenerFactory
import com.stripe.stripeterminal.internal.common.deviceinfo.ReaderDeviceInfoFactory
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.AndroidRemoteReaderControllerSelector
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.IpReaderController
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.RemoteReaderController
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.RemoteReaderControllerSelector
import com.stripe.stripeterminal.internal.common.simoffline.SimulatedOfflineInterceptor
import com.stripe.stripeterminal.internal.common.terminalsession.lpmuiplatform.DefaultNextActionsImageProvider
import com.stripe.stripeterminal.internal.common.terminalsession.lpmuiplatform.NextActionsImageProvider
import com.stripe.stripeterminal.internal.common.terminalsession.transform.TerminalKmpExceptionTransformer
import com.stripe.terminalsession.observability.DefaultSdkInitializationLogger
import com.stripe.terminalsession.observability.SdkInitializationLogger
import com.stripe.terminalsession.observability.SimulatedOfflineModeLogger
import com.stripe.time.Clock
import com.stripe.transaction.SettingsRepository
import com.stripe.transaction.lpmuiplatform.PaymentMethodSpecsRepository
import dagger.Module
import dagger.Provides
import filesystem.FlowState
import javax.inject.Singleton
import okhttp3.Interceptor

@Module
internal class TerminalModule {
    @Provides
    fun provideProxyListenerFactory(loggerFactory: LoggerFactory): ProxyReaderListenerFactory =
        AndroidSdkProxyReaderListenerFactory(loggerFactory)

    /**
     * Internet readers go through [ipReaderController]; apps-on-devices readers through
     * [remoteReaderController], the handoff controller.
     */
    @Provides
    fun provideRemoteReaderControllerSelector(
        ipReaderController: IpReaderController,
        remoteReaderController: RemoteReaderController,
    ): RemoteReaderControllerSelector = AndroidRemoteReaderControllerSelector(ipReaderController, remoteReaderController)

    /**
     * Keeps its marker file under [appDataAbsolutePath].
     */
    @Provides
    fun provideSdkInitializationLogger(
        appDataAbsolutePath: String,
        fileSystem: FlowState,
        loggerFactory: LoggerFactory,
        structuredEventLogger: StructuredEventLogger,
    ): SdkInitializationLogger = DefaultSdkInitializationLogger(
        appDataAbsolutePath,
        fileSystem,
        loggerFactory.create(SdkInitializationLogger::class),
        structuredEventLogger,
    )

    /**
     * Singleton, so the helper reads the configuration the SDK sets.
     */
    @Provides
    @Singleton
    fun provideSimulatedOfflineModeRepository(): SimulatedOfflineModeRepository = SimulatedOfflineModeRepository()

    /**
     * The helper reads the repository's configuration at each request.
     */
    @Provides
    fun provideSimulatedOfflineModeHelper(repository: SimulatedOfflineModeRepository): SimulatedOfflineModeHelper =
        SimulatedOfflineModeHelper({ repository.configuration })

    @Provides
    fun provideSimulatedOfflineInterceptor(helper: SimulatedOfflineModeHelper): Interceptor =
        SimulatedOfflineInterceptor(helper)

    /**
     * The SDK ships as a release build: database errors are caught and reported as outcomes.
     */
    @Provides
    @Debug
    fun provideIsDebugBuild(): Boolean = false

    /**
     * Singleton, so every discovery is checked against the one queued before it.
     */
    @Provides
    @Singleton
    fun provideEnsureSingleDiscoverOperation(): EnsureSingleDiscoverOperation = EnsureSingleDiscoverOperation()

    /**
     * Singleton, so every operation on an intent is tracked in one place.
     */
    @Provides
    @Singleton
    fun provideCancelIntentManager(): CancelIntentManager = CancelIntentManager()

    @Provides
    fun provideNextActionsImageProvider(
        settingsRepository: SettingsRepository,
        paymentMethodSpecsRepository: PaymentMethodSpecsRepository,
    ): NextActionsImageProvider = DefaultNextActionsImageProvider(settingsRepository, paymentMethodSpecsRepository)

    @Provides
    fun provideSimulatedOfflineModeLogger(structuredEventLogger: StructuredEventLogger, clock: Clock): SimulatedOfflineModeLogger =
        SimulatedOfflineModeLogger(structuredEventLogger, clock)

    @Provides
    fun provideBarcodeScannerModelTransformer(): BarcodeScannerModelTransformer = BarcodeScannerModelTransformer()

    @Provides
    fun provideKmpTerminalExceptionTransformer(): TerminalKmpExceptionTransformer = TerminalKmpExceptionTransformer()

    /**
     * [DeviceInfoProvider] names no member yet, so nothing is read from the status manager or the
     * reader device info factory.
     */
    @Provides
    fun provideDeviceInfoProvider(
        terminalStatusManager: TerminalStatusManager,
        readerDeviceInfoFactory: ReaderDeviceInfoFactory,
    ): DeviceInfoProvider = object : DeviceInfoProvider {}

    /** The reader the status manager holds as active. */
    @Provides
    @JvmName("provideReaderProvider\$terminalsdk_internal_common_modules_sdkmanager")
    fun provideReaderProvider(terminalStatusManager: TerminalStatusManager): ReaderProvider =
        ReaderProvider { terminalStatusManager.activeReader }
}
