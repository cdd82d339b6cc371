/*
 * Gathers the values a receipt needs from the node's processing data, the terminal configuration
 * and the transaction type, and passes them to `ReceiptData`. The card's application usage control
 * is wrapped in `ApplicationUsageControl`.
 */
package com.s.usagecontrol;

import com.talrolio.mpos.sdk.cardreader.config.TerminalConfiguration;
import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.TransactionType;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.s.cz.ReceiptData;
import com.s.ed.Resolver;
import com.s.hex.HexEncoder;
import com.sdk.execution.StepNode;

public final class ReceiptDataResolver implements Resolver<ReceiptData> {
    @Override
    public ReceiptData resolve(StepNode<ReceiptData> transactionContext) {
        ProcessingData dataSource = transactionContext.processingData();
        TerminalConfiguration config = transactionContext.getConfig().getTerminalConfiguration();
        Tlv applicationUsageControl = dataSource.d(Billing.APPLICATION_USAGE_CONTROL.Billing());
        Tlv country = dataSource.d(Billing.ISSUER_COUNTRY_CODE.Billing());
        // The terminal's version number from configuration; the card's own version is read
        // separately below, and both are passed on.
        String checkVersion = config.getApplicationVersionNumber();
        Tlv applicationVersion = dataSource.d(Billing.APPLICATION_VERSION_NUMBER_CARD.Billing());

        String cardApplicationVersionNumber;
        byte[] applicationVersionContent;
        // The assignments inside the condition run left to right, so a missing tag, null content
        // or a null encoding each fall back to an empty string.
        if (applicationVersion == null || (applicationVersionContent = applicationVersion.getContent()) == null || (cardApplicationVersionNumber = HexEncoder.encode(applicationVersionContent)) == null) {
            cardApplicationVersionNumber = "";
        }

        // Built even when the tag is absent; its `isEmpty` then reports true.
        ApplicationUsageControl usageControl = new ApplicationUsageControl(applicationUsageControl);
        // Stays null when the card gave no issuer country code.
        byte[] countryCode = (country != null) ? country.getContent() : null;
        String l2CountryCode = config.getCountryCode();
        TransactionType transactionType = transactionContext.getTransactionData().getType();

        // The arguments follow the parameter order of `ReceiptData`: usage control, card country
        // code, terminal country code, transaction type, card version, terminal version.
        return new ReceiptData(usageControl, countryCode, l2CountryCode, transactionType, cardApplicationVersionNumber, checkVersion);
    }
}
