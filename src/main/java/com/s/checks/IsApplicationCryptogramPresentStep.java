package com.s.checks;

import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.engine.StepContext;
import com.s.engine.TransactionOutcomes;
import com.s.ed.TransactionStep;
import com.s.tagcheck.TagCheckStep;
import com.s.tlvdata.CardTlvData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Moves on when the Application Cryptogram passes the base check. Otherwise it ends the
 * transaction without a message identifier.
 */
public final class IsApplicationCryptogramPresentStep extends TagCheckStep<CardTlvData> {

    @Override
    @NotNull
    public final String getName() {
        return "IsApplicationCryptogramPresentStep";
    }

    @Override
    @NotNull
    public final Tlv findTag(@NotNull StepContext<CardTlvData> context) {
        return context.getData().findTag(Billing.APPLICATION_CRYPTOGRAM.Billing());
    }

    @Override
    public final void onSuccess(@Nullable Tlv applicationCryptogramTlv, @NotNull StepContext<CardTlvData> context) {
        context.next();
    }

    @Override
    public final void onFailure(@NotNull Tlv tlv, @NotNull StepContext<CardTlvData> context) {
        // The end call is the same as TvrEndStep's: TransactionStep.END, a null message identifier
        // and 6.
        TransactionOutcomes.Companion.end(context, TransactionStep.END, null, false, 6);
    }

    public IsApplicationCryptogramPresentStep() {
        super(null, null, 3);
    }
}
