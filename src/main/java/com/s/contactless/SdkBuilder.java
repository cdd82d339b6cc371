/*
 * Gathers the card reader, card source, payment info, transaction parameters and records, plus
 * optional config source and terminal info. On build, it assembles a DefaultSdkEngine over a fresh
 * TransportChannel and wraps it in DefaultContactlessSdk. Build also resets process-wide state: it
 * stores the transaction data in SdkState.INSTANCE, resets SessionState and replaces the static
 * CardResponse cache. Building a second SDK therefore changes state an earlier one also sees.
 */
package com.s.contactless;

import com.s.api.CardReader;
import com.s.api.CardSource;
import com.s.api.ConfigSource;
import com.s.api.ContactlessSdk;
import com.s.api.ContactlessSdkBuilder;
import com.s.api.PaymentInfo;
import com.s.api.SdkProfile;
import com.s.api.TerminalInfo;
import com.s.api.TransactionData;
import com.s.api.TransactionParameters;
import com.s.command.CardResponse;
import com.s.core.SdkConfiguration;
import com.s.core.SdkEngine;
import com.s.core.SdkInfo;
import com.s.device.DeviceAdapter;
import com.s.engine.DefaultSdkEngine;
import com.s.errors.SdkException;
import com.gardatia.kernel.DeviceMap;
import com.s.logging.LogSink;
import com.s.logging.LoggerConfig;
import com.s.session.SessionState;
import com.s.transport.ExecutionMode;
import com.s.transport.TransportChannel;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

/**
 * SdkBuilder to configure the SDK and provide the SDK instance
 */
public final class SdkBuilder implements ContactlessSdkBuilder {

    private CardSource source;
    private List<TransactionData> records;
    private PaymentInfo paymentInfo;
    private SdkProfile transactionProfile;
    private CardReader cardReader;
    private ConfigSource configSource;
    private TransactionParameters transactionData;
    private TerminalInfo terminal;

    public SdkBuilder() {
    }

    @Override
    public final ContactlessSdkBuilder setTransactionData(TransactionParameters transactionData) {
        this.transactionData = transactionData;
        return this;
    }

    @Override
    public final ContactlessSdkBuilder setCardReader(CardReader cardReader) {
        this.cardReader = cardReader;
        return this;
    }

    @Override
    public final ContactlessSdkBuilder setCardSource(CardSource source) {
        this.source = source;
        return this;
    }

    @Override
    public final ContactlessSdkBuilder setLogSink(LogSink sink) {
        // The sink is handed to LoggerConfig straight away instead of being kept in this builder,
        // so it applies whether or not build is called later.
        LoggerConfig.setSink(sink);
        return this;
    }

    @Override
    public final ContactlessSdkBuilder setRecords(List<TransactionData> records) {
        this.records = records;
        return this;
    }

    @Override
    public final ContactlessSdkBuilder setPaymentInfo(PaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
        return this;
    }

    @Override
    public final ContactlessSdk build() throws SdkException {
        // Reader, card source, payment info, transaction data and a non-empty record list are
        // mandatory, while config source and terminal info may stay null. The check records ==
        // null comes before records.isEmpty(), so the short-circuit avoids a NullPointerException.
        if (source == null || records == null || cardReader == null || paymentInfo == null || transactionData == null || records.isEmpty()) {
            throw new IllegalArgumentException();
        }

        // Each record is cast to DeviceMap, so records must be DeviceMap instances, such as those
        // TransactionBuilder.build returns. Any other record fails with a ClassCastException while
        // collecting.
        List<DeviceMap> recordMaps = this.records.stream()
                .map(SdkBuilder::toDeviceMap)
                .collect(Collectors.toList());
        // The transaction data must also be a DeviceMap. It is published to the shared SdkState
        // singleton before the engine exists and is passed again to initialize below.
        SdkState.INSTANCE.transactionData = (DeviceMap) this.transactionData;
        final SdkEngine sdk;
        try {
            final SdkConfiguration configuration = new SdkConfiguration(cardReader, source, transactionProfile, paymentInfo, configSource, terminal);

            // Session state and the response cache are static, so resetting them here discards
            // whatever an earlier build left behind.
            SessionState.reset();
            CardResponse.cache = new HashMap<>();

            // Each build creates its own channel over a new DeviceAdapter, and the engine is set
            // to ExecutionMode.ASYNC.
            final TransportChannel channel = new TransportChannel(new DeviceAdapter());
            sdk = new DefaultSdkEngine(channel, new SdkInfo(),
                    configuration.cardReader, configuration.cardSource, configuration.transactionProfile, configuration.paymentInfo,
                    configuration.configSource, configuration.terminalInfo, ExecutionMode.ASYNC);
        } catch (SecurityException secEx) {
            // Only a SecurityException from setup is turned into SdkException, and its cause is
            // not attached. Other runtime exceptions propagate unchanged.
            throw new SdkException("Failed to initialize the SDK");
        }
        // initialize runs outside the try, so whatever it throws reaches the caller directly
        // instead of being wrapped.
        sdk.initialize((DeviceMap) this.transactionData, recordMaps);
        return new DefaultContactlessSdk(sdk);
    }

    @Override
    public final ContactlessSdkBuilder setConfigSource(final ConfigSource configSource) {
        this.configSource = configSource;
        return this;
    }

    @Override
    public final ContactlessSdkBuilder setTerminalInfo(TerminalInfo moreInfo) {
        this.terminal = moreInfo;

        return this;
    }

    private static DeviceMap toDeviceMap(final TransactionData tagValue) {
        return (DeviceMap) tagValue;
    }
}
