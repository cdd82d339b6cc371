/*
 * Copies each tag listed in OptionalTags.TAGS from the processing data into its data entry when
 * the value fits that tag's format. Tags are checked one at a time, and the step always proceeds
 * afterwards, whether or not any tag matched.
 */
package com.gardatia.optionalsteps;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.gardatia.engine.ProcessingStep;
import com.gardatia.engine.StepContext;
import com.gardatia.entry.DataEntry;
import com.gardatia.optionaldata.OptionalTag;
import com.gardatia.optionaldata.OptionalTags;
import com.gardatia.validation.TlvFormat;
import com.gardatia.validation.TlvValidator;

import org.jetbrains.annotations.NotNull;

public final class OptionalTagStep implements ProcessingStep {

    @Override
    public final void execute(com.gardatia.flow.StepCallback builder, Object state) {
        ProcessingStep.DefaultImpls.execute(this, builder, (StepContext) state);
    }

    @Override
    public final void process(@NotNull StepContext state) {
        for (OptionalTag tagDefinition : OptionalTags.TAGS) {

            Tlv existingTlv = state.getProcessingData().c(tagDefinition.tag);
            if (existingTlv == null) {
                // A missing tag is replaced by an empty placeholder so the validator still decides
                // whether absence fits the format, and if it does, the entry receives the
                // placeholder's content.
                existingTlv = new Tlv(tagDefinition.tag, null, 0, 0, 14, null);
            }

            TlvValidator optionalStep = new TlvValidator(new TlvFormat(tagDefinition.format), "OptionalCheckStep");
            boolean optionalTag = optionalStep.matchesTlv(existingTlv);

            if (optionalTag) {
                DataEntry recoveredTlv = state.getProcessingData().e().Connect(tagDefinition.tag);

                if (recoveredTlv != null) {
                    recoveredTlv.value = existingTlv.getContent();
                }
            }
        }
        state.proceed();
    }
}
