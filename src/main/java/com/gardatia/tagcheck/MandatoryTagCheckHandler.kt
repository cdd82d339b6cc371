package com.gardatia.tagcheck

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.gardatia.message.ParsedMessage
import com.gardatia.transaction.PipelineBuilder
import com.gardatia.transaction.TransactionContext
import com.gardatia.transaction.TransactionHandler
import com.gardatia.transaction.ValidationInput
import com.gardatia.validation.MandatoryCheckTagValidationStep
import kotlin.ranges.IntRange

/**
 * With a null range, no range is passed to the validation step.
 */
class MandatoryTagCheckHandler(private val tag: Billing, private val range: IntRange? = null) : TransactionHandler {

    override fun handle(context: TransactionContext<*>) {
        context
            .runPipeline(
                ValidationInput((context.message() as ParsedMessage).content),
                PipelineBuilder()
                    .addStep(MandatoryCheckTagValidationStep(tag, range))
                    .onComplete {
                        // The transaction proceeds only once the pipeline completes.
                        context.proceed()
                    }
                    .build()
            )
    }
}
