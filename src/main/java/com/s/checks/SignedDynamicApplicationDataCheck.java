/*
 * Checks that the signed dynamic application data tag is among the resolved card TLVs. A pass
 * tries to finish the context; a failure ends the transaction and asks for the insert, swipe or
 * try another card message.
 */
package com.s.checks;

import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;
import com.s.ed.TransactionStep;
import com.gardatia.records.ProcessingTlvs;
import com.s.tagcheck.TagCheckStep;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SignedDynamicApplicationDataCheck extends TagCheckStep<ProcessingTlvs> {

    @Override
    @NotNull
    public final String getName() {
        return "SignedDynamicApplicationDataCheck";
    }

    @Override
    @NotNull
    public final com.talrolio.mpos.sdk.core.emv.tlv.Tlv findTag(@NotNull StepNode<ProcessingTlvs> context) {
        return context.data().findTlv(Billing.SIGNED_DYNAMIC_APPLICATION_DATA.Billing());
    }

    @Override
    public final void onSuccess(@Nullable Tlv signedDynamicApplicationDataTlv, @NotNull StepNode<ProcessingTlvs> context) {
        context.tryFinish();
    }

    @Override
    public final void onFailure(@NotNull Tlv tlv, @NotNull StepNode<ProcessingTlvs> context) {
        // Unlike the cryptogram check, this failure hands END a message identifier instead of
        // null.
        context.moveTo(TransactionStep.END, UiRequest.MessageIdentifier.INSERT_SWIPE_OR_TRY_ANOTHER_CARD);
    }

    public SignedDynamicApplicationDataCheck() {
        super(null, null, 3);
    }
}
