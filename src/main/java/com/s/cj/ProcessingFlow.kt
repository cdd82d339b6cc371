package com.s.cj

import com.sdk.kernel.KernelData
import com.sdk.pipeline.Pipeline
import com.sdk.processing.ProcessingContext
import com.sdk.processing.ProcessingStep
import com.sdk.steps.ConditionalStep

/**
 * Runs offline data authentication checks over OdaData and stores recovered values only once all
 * of them have run.
 */
class ProcessingFlow : ProcessingStep {
    override fun process(context: ProcessingContext) {
        // Reading value triggers the lazy initialisation; either cast throws ClassCastException on
        // any other type.
        val odaBuilder = (context.kernelData() as KernelData).odaDataLazy.value as OdaData
        // Shared by every check, so any failure resets the same state and aborts the context the
        // same way.
        val WRITE_DATA_STORAGE_TEMPLATEError: (OdaData) -> Unit = {
            context.processingData().j().reset()
            context.abort()
        }

        // Checks run in order; any failing check aborts the flow
        Pipeline<OdaData>()
            .add(ConditionalStep<OdaData>(
                evaluate = {it.signature.isNotEmpty() &&
                        it.signature.size == it.modulus.size},
                branch1 = { },
                branch2 = { WRITE_DATA_STORAGE_TEMPLATEError(it) }
            ))
            .add(Building())
            .add(
                ConditionalStep<OdaData>(
                    evaluate = {
                        build -> build.checker.isValid(build.certificate())
                    },
                    branch1 = {
                    },
                    branch2 = WRITE_DATA_STORAGE_TEMPLATEError
                )
            )
            .add(
                ConditionalStep<OdaData>(
                    evaluate = { build ->
                        val sdaData = build.certificate().recoveredData
                        sdaData.verifier.verify(sdaData.expected)
                    },
                    branch1 = {
                    },
                    branch2 = WRITE_DATA_STORAGE_TEMPLATEError
                )
            )
            .add(
                ConditionalStep<OdaData>(
                    evaluate = { build ->
                        build.signatureData().hashResult.contentEquals(build.computedHash)
                    },
                    branch1 = {
                    },
                    branch2 = WRITE_DATA_STORAGE_TEMPLATEError
                )
            )
            .add(
                ConditionalStep<OdaData>(
                    evaluate = { build ->
                        build.computedData.value.contentEquals(build.certificate().referenceData)
                    },
                    branch1 = {
                    },
                    branch2 = WRITE_DATA_STORAGE_TEMPLATEError
                )
            )
            .add(
                ConditionalStep<OdaData>(
                    evaluate = { build ->
                        build.computedChunk.value.contentEquals(build.certificate().recoveredData.chunkC)
                    },
                    branch1 = {
                    },
                    branch2 = WRITE_DATA_STORAGE_TEMPLATEError
                )
            )
            .onComplete { build ->
                context.processingData().x =
                    build.certificate().recoveredData.authenticationData
                (context.kernelData() as KernelData).recoveredData =
                    build.signatureData().chunkD
                // Both recovered values are stored before completion, so later steps already see
                // them.
                context.complete()
            }

            .build().run(odaBuilder)
    }
}
