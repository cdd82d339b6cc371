/*
 * Checks that the application cryptogram tag is among the resolved card TLVs. When the check
 * passes the context tries to finish, and when it fails the transaction goes to END with no
 * message.
 */
package com.s.checks;

import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.ed.TransactionStep;
import com.gardatia.records.ProcessingTlvs;
import com.s.tagcheck.TagCheckStep;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IsApplicationCryptogramPresentStep extends TagCheckStep<ProcessingTlvs> {

    @Override
    @NotNull
    public final String getName() {
        return "IsApplicationCryptogramPresentStep";
    }

    @Override
    @NotNull
    public final Tlv findTag(@NotNull StepNode<ProcessingTlvs> context) {
        return context.data().findTlv(Billing.APPLICATION_CRYPTOGRAM.Billing());
    }

    @Override
    public final void onSuccess(@Nullable Tlv applicationCryptogramTlv, @NotNull StepNode<ProcessingTlvs> context) {
        // Success is handled by tryFinish alone; the base onSuccess is not called here, unlike in
        // the AFL check.
        context.tryFinish();
    }

    @Override
    public final void onFailure(@NotNull Tlv tlv, @NotNull StepNode<ProcessingTlvs> context) {
        // The end call is the same as TvrEndStep's: TransactionStep.END and a null message
        // identifier.
        context.moveTo(TransactionStep.END, null);
    }

    public IsApplicationCryptogramPresentStep() {
        // Passes no range and no validator, with 3 as the last argument, the same as the signed
        // dynamic data check.
        super(null, null, 3);
    }
}
