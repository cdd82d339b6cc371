/*
 * A chained builder where each setter returns a builder so calls can be strung together, and build
 * gives the TransactionConfiguration.
 */
package com.s.api;

import com.talrolio.mpos.sdk.transaction.TransactionType;

public interface TransactionConfigurationBuilder {
    TransactionConfigurationBuilder addTag(int key, byte[] data);

    TransactionConfigurationBuilder setTerminal(TransactionType terminal);

    TransactionConfigurationBuilder setAmountAuthorised(byte[] data);

    TransactionConfiguration build();
}
