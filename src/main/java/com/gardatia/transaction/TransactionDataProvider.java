/*
 * Gathers values from the processing data, transaction data and terminal configuration into one
 * TransactionParameters object for a processing step. The arguments are positional, so their order
 * must match that constructor.
 */
package com.gardatia.transaction;

import com.gardatia.engine.StepContext;
import com.gardatia.engine.StepDataProvider;
import com.gardatia.types.Amount;
import com.s.dz.DateFormatUtil;

public final class TransactionDataProvider implements StepDataProvider {
    @Override
    public final Object resolve(StepContext state) {
        Amount cashbackAmount;
        // A null cashback is replaced with a newly built zero Amount, so the parameters never
        // carry a null cashback.
        return new TransactionParameters(
                state.getProcessingData().l(),
                state.getTransactionData().getAmountAuthorized(),
                (cashbackAmount = state.getTransactionData().getCashbackAmount()) == null
                        ? new Amount(0.0, null, 2, null) : cashbackAmount,
                state.getConfig().getTerminalConfiguration().getCountryCode(),
                state.getTransactionData().getCurrency(),
                DateFormatUtil.format(
                        state.getTransactionData().getTransactionDate()
                ),
                state.getTransactionData().getType(),
                state.getProcessingData().e,
                state.getProcessingData().k().As()
        );
    }
}
