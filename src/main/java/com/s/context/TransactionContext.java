package com.s.context;

import com.gardatia.kernel.DeviceMap;
import com.s.store.TagStore;

import org.jetbrains.annotations.NotNull;

/**
 * The kernel's data for one transaction: the transaction's data (amounts), the kernel's own
 * configuration and flags, the data objects read from the card, and the outcome builder.
 */
public final class TransactionContext {
    @NotNull
    private final DeviceMap terminalStripe;
    @NotNull
    private final TagStore cardStripe;
    @NotNull
    private final DeviceMap sdkConnection;
    @NotNull
    public final OutcomeFactory billing;

    public TransactionContext(@NotNull DeviceMap terminalStripe, @NotNull TagStore cardStripe,
            @NotNull DeviceMap sdkConnection, @NotNull OutcomeFactory billing) {
        this.terminalStripe = terminalStripe;
        this.cardStripe = cardStripe;
        this.sdkConnection = sdkConnection;
        this.billing = billing;
    }

    /** The transaction's data (amount authorised 9F02, ...). */
    @NotNull
    public final DeviceMap getTerminalStripe() {
        return terminalStripe;
    }

    /** The kernel's configuration and internal flags (limits, unpredictable number, ...). */
    @NotNull
    public final TagStore getCardStripe() {
        return cardStripe;
    }

    /** The data objects the card returned. */
    @NotNull
    public final DeviceMap getSdkConnection() {
        return sdkConnection;
    }
}
