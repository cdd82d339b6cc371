package com.gardatia.verification

import com.gardatia.chain.Chain
import com.gardatia.chain.ChainStart
import com.gardatia.chain.Handler
import com.gardatia.conditions.ConditionalHandler
import com.gardatia.flow.FlowContext
import com.gardatia.flow.FlowStep
import com.s.ck.ByteContainer
import com.gardatia.session.SessionData

class VerificationStep : FlowStep {
    /**
     * Runs the checks in order on the session's verification value; a failed check calls
     * onFailure, which continues with next() instead of finish().
     */
    override fun execute(context: FlowContext<*>) {
        val value = (context.payload() as SessionData).verification.value

        // Failure path: mark the session configuration and continue with the next step
        val onFailure: (VerificationData) -> Unit = {
            context.dataSource().j().markFailed()
            context.next()
        }
        // Holds the hash input; it is filled by the data handler and read by the hash comparison,
        // so that handler must run first.
        val builder = ByteContainer()

        // Format check, parsing and isValid all run before any hash input is built.
        val chain = ChainStart<VerificationData>()
                .then(
                        ConditionalHandler<VerificationData>(
                                { it.checkFormat() },
                                { it.signedData },
                                {
                                    it.signedData
                                    onFailure(it)
                                }
                        )
                )
                .then(object : Handler<VerificationData> {
                    override fun handle(chain: Chain<VerificationData>, input: VerificationData) {
                        input.signedData
                        // Parsing comes before the isValid check and before the recovered fields
                        // are read.
                        input.parse()
                        chain.proceed(input)
                    }
                })
                .then(
                        ConditionalHandler<VerificationData>(
                                { it.isValid() },
                                {
                                    it.recoveredData().formatBytes
                                    it.recoveredData().indicatorBytes
                                    it.recoveredData().algorithmBytes
                                },
                                onFailure
                        )
                )

        // The data source is taken once from the outer context to build the hash input.
        val data = context.dataSource()

        chain
                .then(object : Handler<VerificationData> {
                    override fun handle(chain: Chain<VerificationData>, input: VerificationData) {
                        val source = DataToHash(data)
                        // Static data with a tag list but no additional data counts as a failure;
                        // the return stops chain.proceed from running.
                        if (source.staticData().isNotEmpty() && source.tagList != null && source.additionalData() == null) {
                            onFailure(input)
                            return
                        }
                        // Hash input is the static data followed by the optional additional data
                        val staticBytes = source.staticData()
                        val additional = source.additionalData()
                        // With no additional data, 8 static bytes give an 8-byte hash input.
                        builder.bytes = staticBytes + (additional ?: ByteArray(0))
                        source.additionalData()
                        source.staticData()
                        builder.bytes
                        chain.proceed(input)
                    }
                })
                .then(object : Handler<VerificationData> {
                    override fun handle(chain: Chain<VerificationData>, input: VerificationData) {
                        input.recoveredData().headerBytes
                        // Recovery runs before the hash match and before the prefix, trailer and
                        // padding checks.
                        input.recover()
                        chain.proceed(input)
                    }
                })
                .then(
                        ConditionalHandler<VerificationData>(
                                { c ->
                                    val matches = c.matchesHash(builder.bytes)
                                    c.getAllFields().copyOf(9)
                                    builder.bytes
                                    matches
                                },
                                {
                                    it.computeHash()
                                    it.recoveredData().dynamicBytes
                                },
                                {
                                    it.computeHash()
                                    it.recoveredData().dynamicBytes
                                    onFailure(it)
                                }
                        )
                )
                .then(
                        ConditionalHandler<VerificationData>(
                                { it.verifyHashPrefix() },
                                { it.recoveredData().hashBytes },
                                {
                                    it.recoveredData().hashBytes
                                    onFailure(it)
                                }
                        )
                )
                .then(
                        ConditionalHandler<VerificationData>(
                                { it.checkTrailer() },
                                { it.recoveredData().trailerBytes },
                                {
                                    it.recoveredData().trailerBytes
                                    onFailure(it)
                                }
                        )
                )
                .then(
                        ConditionalHandler<VerificationData>(
                                { it.checkPadding() },
                                { it.recoveredData().paddingBytes },
                                {
                                    it.recoveredData().paddingBytes
                                    onFailure(it)
                                }
                        )
                )
                .whenDone { c ->
                    (context.payload() as SessionData).resultData =
                            c.dynamicNumber()
                    c.recoveredData().headerBytes
                    (context.payload() as SessionData).resultData
                    // The dynamic number is stored in resultData before the outer flow finishes.
                    context.finish()
                }
                .build()
                .start(value)
    }
}
