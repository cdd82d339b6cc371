/*
 * A chained builder of a TransactionData: the profile, card brand and transaction type are set,
 * tags are added by integer key, raw byte payloads (custom data, issuer data, optional and
 * mandatory scripts) are added, and build ends the chain.
 */
package com.s.api;

import com.s.model.CardBrand;
import com.s.model.TransactionProfile;
import com.talrolio.mpos.sdk.transaction.TransactionType;

public interface TransactionDataBuilder {
    TransactionDataBuilder setProfile(TransactionProfile profile);

    TransactionDataBuilder setCardBrand(CardBrand cardBrand);

    TransactionDataBuilder addTag(int key, byte[] data);

    TransactionDataBuilder setTerminal(TransactionType terminal);

    TransactionDataBuilder addCustomData(byte[] csv);

    TransactionData build();

    TransactionDataBuilder addIssuerData(byte[] scripts);

    TransactionDataBuilder addOptionalScript(byte[] script);

    TransactionDataBuilder addMandatoryScript(byte[] script);
}
