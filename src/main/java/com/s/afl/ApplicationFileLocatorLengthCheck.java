/*
 * Checks the card's Application File Locator entry with a LengthValidator. On success it refreshes
 * the session configuration and then hands control back to the base step, while failure handling
 * is left to TagCheckStep.
 */
package com.s.afl;

import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.gardatia.records.ProcessingTlvs;
import com.s.tagcheck.TagCheckStep;
import com.s.validation.LengthValidator;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/*
 * Checks the Application File Locator with a length validator.
 */
public final class ApplicationFileLocatorLengthCheck extends TagCheckStep<ProcessingTlvs> {

    @Override
    @NotNull
    public final String getName() {
        return "ApplicationFileLocatorLengthCheck";
    }

    @Override
    @NotNull
    public final Tlv findTag(@NotNull StepNode<ProcessingTlvs> context) {
        return context.data().findTlv(Billing.APPLICATION_FILE_LOCATOR_AFL.Billing());
    }

    @Override
    public final void onSuccess(@Nullable Tlv aflTlv, @NotNull StepNode<ProcessingTlvs> context) {
        // The update runs first, ahead of whatever the base class does on success.
        context.data().getSessionConfig().update();
        super.onSuccess(aflTlv, context);
    }

    public ApplicationFileLocatorLengthCheck() {
        // Unlike the presence checks, this step passes no range, only a LengthValidator.
        super(null, new LengthValidator(), 1);
    }
}
