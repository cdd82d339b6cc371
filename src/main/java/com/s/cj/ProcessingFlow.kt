/*
 * Checks the card's recovered dynamic signature data before accepting its outputs. The step pulls
 * the authentication data out of the kernel data and runs it through a pipeline of checks. It
 * checks the signed data length against the modulus, the recovered-data validator, a length range,
 * the hash, and two recovered chunks against the cryptogram information and the transaction data
 * hash. Each check pairs its predicate with an empty success action and the shared failure
 * handler. After every check passes, the completion handler publishes two more recovered chunks
 * into shared state and tries to finish the context.
 */
package com.s.cj

import com.gardatia.condition.ConditionalStep
import com.gardatia.dda.DynamicDataAuthentication as OdaData
import com.lorlatec.flow.Step
import com.lorlatec.flow.StepContext
import com.s.ck.OfflineDataAuthenticationData as KernelData
import com.sdk.pipeline.Pipeline

class ProcessingFlow : Step {
    override fun execute(context: StepContext) {
        // context.data() must be the kernel data type here, or the cast throws before any check
        // runs.
        val odaBuilder = (context.data() as KernelData).odaData
        // Shared by every check, so any failure sets the same TVR bit (CDA failed) and ends the
        // sub-chain the same way.
        val WRITE_DATA_STORAGE_TEMPLATEError: (OdaData) -> Unit = {
            context.processingData().j().markFailed()
            context.finish()
        }

        // Checks run in order; any failing check aborts the flow
        Pipeline<OdaData>()
            .add(ConditionalStep<OdaData>(
                {it.signedDynamicDataBytes.isNotEmpty() &&
                        it.signedDynamicDataBytes.size == it.modulus.size},
                { },
                { WRITE_DATA_STORAGE_TEMPLATEError(it) }
            ))
            .add(Building())
            .add(
                ConditionalStep<OdaData>(
                    {
                        // The recovered structure must satisfy the validator carried in the same
                        // object, so recovery and format checks happen together.
                        build -> build.validator.matches(build.recovered)
                    },
                    {
                    },
                    WRITE_DATA_STORAGE_TEMPLATEError
                )
            )
            .add(
                ConditionalStep<OdaData>(
                    { build ->
                        val sdaData = build.recovered.iccDynamicData
                        // The declared first length must lie inside the allowed range; for
                        // example, with a range of 2..8, a firstLen of 9 fails the flow.
                        sdaData.range.contains(sdaData.firstLen)
                    },
                    {
                    },
                    WRITE_DATA_STORAGE_TEMPLATEError
                )
            )
            .add(
                ConditionalStep<OdaData>(
                    { build ->
                        build.recovered.hashResult.contentEquals(build.hash)
                    },
                    {
                    },
                    WRITE_DATA_STORAGE_TEMPLATEError
                )
            )
            .add(
                ConditionalStep<OdaData>(
                    { build ->
                        build.cryptogramInformationDataBytes.contentEquals(build.recovered.iccDynamicData.chunkA)
                    },
                    {
                    },
                    WRITE_DATA_STORAGE_TEMPLATEError
                )
            )
            .add(
                ConditionalStep<OdaData>(
                    { build ->
                        build.transactionDataHash.contentEquals(build.recovered.iccDynamicData.chunkC)
                    },
                    {
                    },
                    WRITE_DATA_STORAGE_TEMPLATEError
                )
            )
            .onComplete { build ->
                context.processingData().x =
                    build.recovered.iccDynamicData.chunkB
                (context.data() as KernelData).recoveredData =
                    build.recovered.iccDynamicData.chunkD
                // Both chunks are stored before tryFinish, so whatever finishes the context can
                // see them.
                context.tryFinish()
            }

            .build().run(odaBuilder)
    }
}
