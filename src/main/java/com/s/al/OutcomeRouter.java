package com.s.al;

import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey;
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest;
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse;
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest;
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageResponse;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType;
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.s.billing.BillingStep;
import com.s.chain.Chain;
import com.s.chain.ChainContext;
import com.s.chain.Failable;
import com.s.chain.Step;
import com.s.extended.ExtendedStep;
import com.s.at.KernelListener;
import com.s.passthrough.PassThroughStep;
import com.s.ppse.PpseStep;
import com.s.processing.ProcessingStep;
import com.s.runner.StepRunner;
import com.s.transaction.Transaction;
import com.s.transaction.TransactionListener;

import candidate.AdminOverlayRetry;
import emv.candidate.CardCandidate;
import emv.candidate.KernelCombination;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Builds the processing chains and routes transaction outcomes and kernels to their handlers. */
public final class OutcomeRouter implements ProcessingFlow {

    final HashMap<KernelCombination, KernelListener> handlers = new HashMap<>();

    @Override
    public final void registerHandler(@NotNull final KernelCombination kernel, @NotNull final KernelListener kernelListener) {
        handlers.put(kernel, kernelListener);
    }

    @Override
    public final void startProcessing(@NotNull Transaction transaction) {
        // Applied Chain
        Chain processingChain = new Chain<>()
                .add(new AccessoryConfigurer())
                .add(new ProcessingStep())
                .add(new PpseStep())
                .add(new HandlerDispatch());

        // Run Chain
        transaction.getProcessingData().d = true;
        transaction.runWithListener(processingChain, new OutcomeBuild(transaction.getEvents()));
    }

    @Override
    public final void startExtendedProcessing(@NotNull Transaction transaction) {
        // Applied Chain
        Chain billingChain = new Chain()
                .add(new PassThroughStep())
                .add(new AccessoryConfigurer())
                .add(new ExtendedStep())
                .add(new ProcessingStep())
                .add(new BillingStep())
                .add(new PpseStep())
                .add(new HandlerDispatch())
                ;

        // Run Chain
        transaction.runWithListener(billingChain, new OutcomeBuild(transaction.getEvents()));
    }

    /**
     * Runs the preparation chain without an outcome listener.
     */
    @Override
    public final void prepare(@NotNull Transaction transaction) {
        // Applied Chain
        Chain setup = new Chain()
                .add(new PassThroughStep())
                .add(new LengthCheck())
                .add(new HandlerDispatch());

        // Run Chain
        transaction.run(setup);
    }

    /**
     * Continues processing; also used when the next application is to be selected.
     */
    @Override
    public final void continueProcessing(@NotNull final Transaction transaction) {
        // Applied Chain
        Chain setup = new Chain()
                .add(new AccessoryConfigurer())
                .add(new PpseStep())
                .add(new HandlerDispatch());

        // Run Chain
        transaction.runWithListener(setup, new OutcomeBuild(transaction.getEvents()));
    }

    /**
     * Listener that restarts or continues the chain for some outcome types and forwards
     * everything else to the wrapped listener.
     */
    public final class OutcomeBuild implements TransactionListener {
        private static final byte[] ENCODED = {};
        private static final int ENCODED_SEED;

        /** Listener that receives the calls this one does not handle itself. */
        private final TransactionListener delegate;

        static {
            ENCODED_SEED = 247;
        }

        public OutcomeBuild(@NotNull TransactionListener build) {
            this.delegate = build;
        }

        @Override
        public final void onOutcome(@NotNull final Transaction transaction,
                                    @NotNull final TransactionOutcome outcome) {
            try {
                OutcomeType type = outcome.getType();
                int[] switchMap = OutcomeTypeSwitchMap.$SwitchMap$com$discover$mpos$sdk$transaction$outcome$OutcomeType;
                int index;
                try {
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] decoded = new Object[1];
                    decode(first, second, (byte) second, decoded);
                    index = (Integer) OutcomeType.class.getMethod((String) decoded[0], null).invoke(type, null);
                } catch (Throwable e) {
                    // Rethrow the cause of a reflection failure where there is one
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                switch (switchMap[index]) {
                    case 1:
                        {
                            // TRY_AGAIN
                            outcome.getParams().getStart();
                            // Reset State
                            transaction.reset();

                            // Apply Values to Try Again On
                            ProcessingData data = transaction.getProcessingData();
                            data.d = true;
                            AdminOverlayRetry candidates = data.h;
                            candidates.selection = null;
                            candidates.selectionData = null;
                            candidates.candidates.clear();
                            data.s();
                            transaction.getProcessingData().f = outcome.getParams();

                            // Restart Chain
                            Chain processingChain = new Chain()
                                    .add(new AccessoryConfigurer())
                                    .add(new ProcessingStep())
                                    .add(new BillingStep())
                                    .add(new PpseStep())
                                    .add(new HandlerDispatch());

                            // Run Chain
                            transaction.runWithListener(processingChain, new OutcomeBuild(transaction.getEvents()));
                            return;
                        }
                    case 2:
                        {
                            // SELECT_NEXT
                            outcome.getParams().getStart();
                            transaction.getProcessingData().s();
                            OutcomeRouter.this.continueProcessing(transaction);
                            return;
                        }
                    case 3:
                        {
                            // END_APPLICATION
                            outcome.getParams().getStart();
                            break;
                        }
                    default:
                        break;
                }
                transaction.getEvents().onOutcome(transaction, outcome);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public final void onExtendedLoggingDataRequest(@NotNull final ExtendedLoggingDataRequest extendedLoggingDataRequest,
                       @NotNull final Function1<? super ExtendedLoggingDataResponse, Unit> function1) {
            delegate.onExtendedLoggingDataRequest(extendedLoggingDataRequest, function1);
        }

        @Override
        public final void onDataStorageRequest(@NotNull final DataStorageRequest dataStorageRequest,
                          @NotNull final Function1<? super DataStorageResponse, Unit> function1) {
            delegate.onDataStorageRequest(dataStorageRequest, function1);
        }

        @Nullable
        @Override
        public final TerminalCAPublicKey findCaPublicKey(@NotNull final Transaction transaction,
                                           @NotNull final String rid,
                                           @NotNull final String capkIndex) {
            return delegate.findCaPublicKey(transaction, rid, capkIndex);
        }

        @Override
        public final void onUiRequest(@NotNull final Transaction transaction,
                            @NotNull final UiRequest uiRequest) {
            delegate.onUiRequest(transaction, uiRequest);
        }

        /** Decodes a name from the encoded bytes into {@code out[0]}. */
        private static void decode(int base, int extraLength, int offset, Object[] out) {
            int index = offset * 3 + 4;
            int value = 111 - base * 4;
            byte[] encoded = ENCODED;
            int doubled = extraLength * 2;
            byte[] chars = new byte[7 - doubled];
            int last = 6 - doubled;
            int position;
            if (encoded == null) {
                value = last + -value - 1;
                index++;
                position = -1;
            } else {
                position = -1;
            }
            while (true) {
                position++;
                chars[position] = (byte) value;
                if (position == last) {
                    out[0] = new String(chars, 0);
                    return;
                }
                value = value + -encoded[index] - 1;
                index++;
            }
        }

        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Hands the context to the first handler whose kernel matches one of the candidates;
     * ends the chain when no handler matches.
     */
    public final class HandlerDispatch implements Step {

        public HandlerDispatch() {
        }

        @Override
        public final void execute(@NotNull ChainContext context) {
            LinkedHashMap<KernelCombination, KernelListener> connectedHandlers = new LinkedHashMap<>();
            final Map<KernelCombination, KernelListener> handlerMap = handlers;
            for (final Map.Entry<KernelCombination, KernelListener> entry : handlerMap.entrySet()) {
                AdminOverlayRetry processingCandidates = context.getProcessingData().h;
                Object obj;
                String kernelID = entry.getKey().kernelId;
                Iterator candidateIterator = processingCandidates.candidates.iterator();
                while (true) {
                    if (!candidateIterator.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = candidateIterator.next();
                    CardCandidate card = (CardCandidate) obj;
                    if (StringsKt.g0(card.kernelId, kernelID)) {
                        break;
                    }
                }
                if (obj != null) {
                    connectedHandlers.put(entry.getKey(), entry.getValue());
                }
            }

            KernelListener kernel = null;
            if (!connectedHandlers.keySet().isEmpty()) {
                String name = CollectionsKt.v(connectedHandlers.keySet()).name;
                kernel = connectedHandlers.get(CollectionsKt.v(connectedHandlers.keySet()));
            }

            if (kernel == null) {
                Failable.Defaults.fail(context, 0, null, false, 7);
            } else {
                kernel.handle(context);
            }
        }

        @Override
        public final void run(StepRunner runner, Object context) {
            Step.DefaultImpls.run(this, runner, (ChainContext) context);
        }
    }

    /** Continues only when the bytes in the processing data have the expected length. */
    public final class LengthCheck implements Step {
        private final int expectedLength = 4;

        @Override
        public final void execute(@NotNull ChainContext tlvParameterValues) {
            if (expectedLength != tlvParameterValues.getProcessingData().e.length) {
                int processingTags = tlvParameterValues.getProcessingData().e.length;
                Failable.Defaults.fail(tlvParameterValues, 0, null, false, 7);
            } else {
                tlvParameterValues.proceed();
            }
        }

        @Override
        public final void run(StepRunner runner, Object context) {
            Step.DefaultImpls.run(this, runner, (ChainContext) context);
        }
    }

    /** Stores the data source's bytes in the processing data, then continues. */
    public final class AccessoryConfigurer implements Step {

        @Override
        public final void execute(@NotNull ChainContext tlvParameterValues) {
            tlvParameterValues.getProcessingData().e = tlvParameterValues.getDataSource().readBytes();
            tlvParameterValues.proceed();
        }

        @Override
        public final void run(StepRunner runner, Object context) {
            Step.DefaultImpls.run(this, runner, (ChainContext) context);
        }
    }
}
