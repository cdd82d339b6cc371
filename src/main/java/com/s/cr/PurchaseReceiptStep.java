package com.s.cr;

import com.app.engine.StepEngine;
import com.app.pipeline.ProcessingStep;
import com.app.pipeline.StepContext;
import com.app.results.VerificationResults;

import org.jetbrains.annotations.NotNull;

/**
 * Service is allowed unless one of the two flags for the chosen settings is on. These are primary
 * or secondary when useAlternate is set, and tertiary or quaternary otherwise.
 */
public final class PurchaseReceiptStep implements ProcessingStep {

    public static int counter;
    public static int uid;

    @Override
    public final void run(StepEngine engine, Object context) {
        ProcessingStep.DefaultImpls.run(this, engine, (StepContext) context);
    }

    @Override
    public final void execute(@NotNull StepContext context) {
        ReceiptSettings receipt = (ReceiptSettings) context.input();
        VerificationResults results = context.dataSource().j();
        boolean useAltSettings = receipt.useAlternate;
        boolean allowed = true;
        if (receipt.useAlternate) {
            boolean primaryAllowed = receipt.settings.primaryFlag;
            boolean secondaryAllowed = receipt.settings.secondaryFlag;
            if (receipt.settings.primaryFlag || receipt.settings.secondaryFlag) {
                allowed = false;
            }
        } else {
            boolean tertiaryAllowed = receipt.settings.tertiaryFlag;
            boolean quaternaryAllowed = receipt.settings.quaternaryFlag;
            if (receipt.settings.tertiaryFlag || receipt.settings.quaternaryFlag) {
                allowed = false;
            }
        }
        results.setServiceFlag(allowed);
    }

    // Refreshes the cached value once every 9,163,170 calls.
    public static int unixTime() {
        int lock = counter;
        // The first call, with counter 0, loads the process uid. Later calls reuse it until the
        // count reaches the next multiple.
        int index = (lock++) % 9_163_170;
        counter = lock;
        if (index != 0) {
            lock = uid;
        } else {
            uid = android.os.Process.myUid();
            lock = uid;
        }
        return lock;
    }
}
