package com.s.recordchecks;

import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.chain.ChainContext;
import com.s.chain.ChainStep;
import com.s.events.Event;
import com.s.tlvdata.TlvRecordData;

import org.jetbrains.annotations.NotNull;

/**
 * Looks up the payment account reference TLV from the current record data.
 */
public final class PaymentAccountReferenceStep implements ChainStep {
    private final int expectedLength = 29;

    @Override
    public final void onEvent(Event event, Object Invokable) {
        ChainStep.DefaultImpls.onEvent(this, event, (ChainContext) Invokable);
    }

    @Override
    public final void execute(@NotNull ChainContext chain) {
        Tlv pac = ((TlvRecordData) chain.currentData())
                .findTlv(Billing.PAYMENT_ACCOUNT_REFERENCE.getTag());
        byte[] content = pac.getContent();
        pac.getLength();
        Billing.PAYMENT_ACCOUNT_REFERENCE.getTag();
        pac.getLength();
        // This step always moves to the next step. Neither the content nor the length of the TLV
        // changes the path taken.
        chain.next();
    }
}
